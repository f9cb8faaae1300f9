/*
 * Lets the user pick one video, extracts its audio track to a cache file on a worker thread, then
 * plays and uploads that audio. The start button first requests storage permissions, and only a
 * full grant opens the picker. The picker is limited to a single video and uses GlideLoader for
 * thumbnails. Its result returns through onActivityResult under REQUEST_SELECT_IMAGES_CODE. A
 * successful extraction posts a toast, playback in the mediaPlayer field and an upload back to the
 * main thread.
 */
package com.mimeza.voicetool.toolBox.tool3;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.minelio.fast.FastActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.UploadMp3Bean;
import com.mimeza.voicetool.databinding.ActivityVideoVoiceBinding;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.tools.Tools;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提取视音频音频
 */
public class ActivityVideoVoice extends FastActivity {
    protected ActivityVideoVoiceBinding _binding;

    /**
     * Requested together before the picker opens; a partial grant is treated like a refusal.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Shared by the picker launch and onActivityResult, so only this picker's result is handled.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;

    /**
     * Plays the extracted audio; released before the next extraction plays and at destroy.
     */
    private MediaPlayer mediaPlayer;


    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_video_voice);
    }

    @Override
    protected void refresh() {
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(ActivityVideoVoice.this)
                        .permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // If any permission is denied nothing happens, and noPermission is
                                // empty, so the user sees no message.
                                if (!isAll) {
                                    return;
                                }
                                // Only videos are listed, and at most one can be chosen.
                                ImagePicker.getInstance()
                                        .setTitle("标题")  //设置标题
                                        .showCamera(false)  //是否显示拍照按钮
                                        .showImage(false)  //是否显示图片
                                        .showVideo(true)  //是否显示视频
                                        .setMaxCount(1)  //最大选择图片数量
                                        .setSingleType(true)  //图片视频不能同时选择
                                        .setImageLoader(new GlideLoader())  //图片加载引擎
                                        .start(ActivityVideoVoice.this, REQUEST_SELECT_IMAGES_CODE);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                            }
                        });

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            StringBuffer sb = new StringBuffer();
            sb.append("当前选中图片路径：\n\n");
            // Extraction runs off the main thread; the toast, playback and upload are posted back.
            new Thread(() -> {
                // Each selected path is extracted in turn; with the picker capped at one item the
                // loop normally runs once.
                for (int i = 0; i < images.size(); i++) {
                    sb.append(images.get(i) + "\n\n");
                    // The output is always the fixed file yyy.mp3 in the external cache directory,
                    // so every extraction overwrites the previous one.
                    File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator + "yyy.mp3");
                    // A return of 0 is treated as success; any other value skips the toast,
                    // playback and upload without notice.
                    int result = Tools.GetVideoAudio(images.get(i), file.getAbsolutePath());
                    if (result == 0) {
                        runOnUiThread(() -> {
                            // Nothing plays once the screen has been left.
                            if (isDestroyed()) {
                                return;
                            }
                            Toast.makeText(ActivityVideoVoice.this, "提取成功!", Toast.LENGTH_LONG).show();
                            try {
                                //播放音频
                                // The previous extraction's player is released before a new one
                                // plays.
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }
                                // prepare is synchronous, so start can follow at once. Errors from
                                // the data source or prepare fall into the empty catch, which also
                                // skips the upload.
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(file.getAbsolutePath());
                                mediaPlayer.prepare();
                                mediaPlayer.start();


                                //上传音频文件
                                Net.sendVoiceFile(file.getAbsolutePath(), new Callback<UploadMp3Bean>() {
                                    @Override
                                    public void onResponse(Call<UploadMp3Bean> call, Response<UploadMp3Bean> response) {
                                        Log.e("jj","2222");
                                        UploadMp3Bean bean = response.body();
                                    }

                                    @Override
                                    public void onFailure(Call<UploadMp3Bean> call, Throwable t) {
                                        Log.e("jj","2222");
                                    }
                                },"22");
                            } catch (Exception e) {

                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the extracted audio so it does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * @描述: 自定义ImageLoader
     */
    public class GlideLoader implements ImageLoader {

        /**
         * Grid thumbnails are center-cropped and decoded as RGB_565, which takes two bytes per
         * pixel instead of four. They show a default icon while loading.
         */
        private RequestOptions mOptions;
        /**
         * Previews bypass Glide's memory cache, so full-size preview images are not kept there.
         */
        private RequestOptions mPreOptions;

        {
            // The instance initializer builds both option sets once per loader, and every load
            // through that loader shares them.
            mOptions = new RequestOptions()
                    .centerCrop()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.icon_image_default);
            mPreOptions = new RequestOptions()
                    .skipMemoryCache(true);
        }

        @Override
        public void loadImage(ImageView imageView, String imagePath) {
            // Glide is bound to the image view's context, so each load follows that context's
            // lifecycle.
            Glide.with(imageView.getContext())
                    .load(imagePath)
                    .apply(mOptions)
                    .into(imageView);
        }

        @Override
        public void loadPreImage(ImageView imageView, String imagePath) {
            Glide.with(imageView.getContext())
                    .load(imagePath)
                    .apply(mPreOptions)
                    .into(imageView);
        }

        @Override
        public void clearMemoryCache() {

        }
    }
}
