/*
 * Lists the stored voice records of type 1, then scans for newer files with GetFileWx1 and appends
 * each batch to the same list, sorting it once the scan reports completion. initView loads the
 * last scan time and the stored rows and then starts the scan; refresh attaches the tap handling.
 * A row tap can play or stop a clip, rename rows, or convert the clip into a file whose path is
 * passed to MainActivity. Rename results come back through WxHandler, which reloads the stored
 * rows. Non-VIP conversions raise the same getWechatVoice counter that ActivityQq raises.
 */
package com.mimeza.voicetool.toolBox.tool45;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.ActivityWxBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.weight.TencentRenameDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class ActivityWx extends FastActivity {
    protected ActivityWxBinding _binding;
    /**
     * Source for every adapter rebuild; GetDbData swaps in a new list of stored rows and scan
     * batches are appended to it.
     */
    List<FileLibraryBean> list = new ArrayList<>();
    /**
     * 0 unless a stored time for type 1 is found; passed to GetFileWx1.
     */
    long lastTime = 0;
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    HashMap<String, String> hash;
    private TencentVoiceAdapter tencentVoiceAdapter;
    PromptDialog promptDialog;
    /**
     * The rename thread posts to this, so it is set in the confirm callback before that thread
     * starts.
     */
    private Handler handler;

    @Override
    protected void initView(Bundle bundle) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_wx);
        tencentVoiceAdapter = new TencentVoiceAdapter(R.layout.tencent_voice_item, null);
        initRecyclerView(_binding.rvOutFile, tencentVoiceAdapter, RecyclerView.VERTICAL);
        promptDialog = new PromptDialog(this);
        // A null or non-numeric field throws during parsing; the exception is ignored and the
        // stored rows and scan still load, with lastTime at its prior value.
        try {
            GetLastTime();
        } catch (Exception e) {

        }
        GetDbData();
        refreshData();
    }

    final void GetDbData() {
        // A fresh list of stored type-1 rows replaces the current one; this also runs after a
        // successful rename.
        list = new DbHelper(this).outVoiceGetList(1);
        refreshUI();
    }

    private void refreshUI() {
        // With no rows, the adapter is cleared and given an empty view, while the count label
        // keeps its text. Otherwise the label shows the size, for example "5条" for five rows.
        if (list.size() <= 0) {
            tencentVoiceAdapter.getData().clear();
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tencentVoiceAdapter.setEmptyView(emptyView);
        } else {
            tencentVoiceAdapter.getData().clear();
            // The adapter shares these bean objects with list, so later flag and nickname changes
            // show up in both.
            tencentVoiceAdapter.addData(list);
            _binding.number.setText(list.size() + "条");
        }
        tencentVoiceAdapter.notifyDataSetChanged();
    }

    private void GetLastTime() {
        ArrayList<HashMap<String, String>> list = new DbHelper(this).outVoiceScanGetLastTime();
        // The last row of type 1 in the returned order decides lastTime.
        for (int i = 0; i < list.size(); ++i) {
            this.hash = list.get(i);
            if (Integer.parseInt(hash.get("type")) == 1)
                lastTime = Long.parseLong(hash.get("time"));
        }
    }

    @Override
    protected void refresh() {
        _binding.btBack.setOnClickListener(view -> finish());
        // Three child ids are handled: edit renames, item converts and openMusic toggles playback.
        tencentVoiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.edit:
                    Rename(position, tencentVoiceAdapter.getData().get(position).getNickName());
                    break;
                case R.id.item:
                    FileLibraryBean voice = tencentVoiceAdapter.getData().get(position);
                    // Non-VIP users may open the sheet while the counter is at most 10, so eleven
                    // opens in total (counts 0 to 10); at 11 the upgrade dialog is shown.
                    if (UserManager.getInstance().isVip()) {
                        DataManager.showLanguageBottomSheet(ActivityWx.this, new DataManager.OnVoiceSelected() {
                            @Override
                            public void getVoice(String language) {
                                // The row is the one tapped, even if a scan batch has since
                                // rebuilt the list.
                                copyFileToCache(voice.getName(), language, voice.getNickName());
                            }
                        }, 2);
                    } else if(UserConfig.getInstance().getUserConfig().getWechatVoice()<=10)
                    {
                        DataManager.showLanguageBottomSheet(ActivityWx.this, new DataManager.OnVoiceSelected() {
                            @Override
                            public void getVoice(String language) {
                                copyFileToCache(voice.getName(), language, voice.getNickName());
                            }
                        }, 2);
                        // The count is taken when the sheet opens, whatever happens afterwards in
                        // getVoice.
                        UserConfig.getInstance().getUserConfig().setWechatVoice(UserConfig.getInstance().getUserConfig().getWechatVoice()+1);
                        UserConfig.getInstance().saveUserConfig(ActivityWx.this);
                    }else{
                        // Only the confirm choice (isTrue) opens ActivityBuyVip; cancel does
                        // nothing.
                        DataManager.ShowNormalDialog(ActivityWx.this, "普通用户最多只能导入10条微信语音,成为VIP将无限制，是否成为VIP？", "取消", "开通VIP", new DataManager.callback() {
                            @Override
                            public void callback(boolean isTrue) {
                                if (isTrue) {
                                    startActivity(new Intent(ActivityWx.this, ActivityBuyVip.class));
                                }
                            }
                        });
                    }
                    break;
                case R.id.openMusic:
                    // Every playing flag is cleared first, leaving at most one row marked.
                    for (FileLibraryBean file : tencentVoiceAdapter.getData()){
                        file.setPlaying(false);
                    }
                    // A second tap on the playing row stops playback and redraws that row alone.
                    if (curPosition == position) {
                        curPosition = -1;
                        MediaPlayerManager.getInstance().stop();
                        tencentVoiceAdapter.notifyItemChanged(position);
                    } else {
                        tencentVoiceAdapter.getData().get(position).setPlaying(true);
                        tencentVoiceAdapter.notifyDataSetChanged();

                        curPosition = position;
                        // When playback ends, every flag is cleared and curPosition returns to -1,
                        // but only the captured row is redrawn.
                        MediaPlayerManager.getInstance().playWxVoice(tencentVoiceAdapter.getData().get(position).getName(), ActivityWx.this, new MediaPlayerManager.OnPlayFinishCallback() {
                            @Override
                            public void onFinishPlay(boolean finished) {
                                curPosition = -1;
                                for (FileLibraryBean file : tencentVoiceAdapter.getData()){
                                    file.setPlaying(false);
                                }
                                tencentVoiceAdapter.notifyItemChanged(position);
                            }
                        }, 1.0f);
                    }
                    break;
            }
        });
    }

    /**
     * Index of the row started last, or -1 when nothing is playing.
     */
    private int curPosition = -1;

    private void Rename(int position, String nickName) {
        TencentRenameDialog renameDialog = new TencentRenameDialog(this);
        renameDialog.setTitle(nickName);
        renameDialog.setBtnSureClick(new TencentRenameDialog.OnBtnClick() {
            @Override
            public void onClickSureBtn(String title, boolean isAll) {
                promptDialog.showLoading("", false);
                // The handler must exist before renameVoice's thread sends to it.
                handler = new WxHandler(ActivityWx.this);
                List<FileLibraryBean> renameList = new ArrayList<>();
                // isAll renames every row sharing the tapped row's old nickname; otherwise only
                // the tapped row is renamed.
                if (isAll) {
                    for (int i = 0; i < tencentVoiceAdapter.getData().size(); i++) {
                        if (tencentVoiceAdapter.getData().get(i).getNickName().equals(nickName)) {
                            FileLibraryBean file = tencentVoiceAdapter.getData().get(i);
                            // Names change in memory before the write, so they stay changed even
                            // when the write reports failure.
                            file.setNickName(title);
                            renameList.add(file);
                        }
                    }
                } else {
                    FileLibraryBean file = tencentVoiceAdapter.getData().get(position);
                    file.setNickName(title);
                    renameList.add(file);
                }

                renameVoice(renameList);
            }
        });
        renameDialog.show();
    }

    private void renameVoice(List<FileLibraryBean> renameList) {
        new Thread(() -> {
            // The database update runs on its own thread; the result reaches WxHandler as message
            // 1 or 2.
            if (new DbHelper(ActivityWx.this).outVoiceModifyFile(renameList)) {
                handler.sendEmptyMessage(1);
            } else
                handler.sendEmptyMessage(2);
        }).start();

    }

    private void copyFileToCache(String name, String language, String nickName) {
        // GetSolePath builds the target, then all spaces are stripped from it.
        String path = Tools.GetSolePath(this, name, nickName);
        path = path.replaceAll(" ", "");
        File outFile = getExternalCacheDir();

        // One shared scratch file in the external cache directory serves as the converter's third
        // argument.
        File scratchFile = new File(outFile, "hello.mp3");
        int result = VxVoice.convert(name, path, scratchFile.getAbsolutePath());
        // A result of 1 means success; anything else shows the missing-source tip.
        if (result == 1) {
            Intent i = new Intent(ActivityWx.this, MainActivity.class);
            i.putExtra("path", path);
            i.putExtra("tab", 1);
            // A null language becomes the string "null" through concatenation.
            i.putExtra("language", "" + language);
            i.putExtra("TXT", "");
            startActivity(i);
            // This screen closes once MainActivity has been started on tab 1.
            finish();
            Tool.Tip("成功", this);
        } else
            Tool.Tip("导入文件库失败，源文件不存在", this);
    }

    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        // Request code 3 asks for both storage permissions; the callback runs the scan.
        Tool.getPermission(this, 3, () -> {
            ScanManager.getInstance().GetFileWx1(lastTime, ActivityWx.this, (list, isComplete) -> {
                // Every scanned file is marked type 1 before it is appended.
                for (FileLibraryBean file : list) {
                    file.setType(1);
                }
                ActivityWx.this.list.addAll(list);
                // Only non-empty batches start the GIF and show the overlay.
                if (list.size() > 0) {
                    GifDrawable anim = (GifDrawable) _binding.gifView.getDrawable();
                    anim.start();
                    _binding.scanLoading.setVisibility(View.VISIBLE);
                    // The label shows the first entry of this batch.
                    _binding.scanShow.setText("正在扫描:" + ScanManager.getLastName(list.get(0).getName()));
                }
                // At completion, the merged list of stored and scanned rows is sorted and the
                // overlay hidden; a non-empty last batch shows and hides it in one call.
                if (isComplete) {
                    Collections.sort(ActivityWx.this.list, new Tools.SortNameAndTime());
                    _binding.scanLoading.setVisibility(View.GONE);
                }
                // The adapter is rebuilt after each batch, including empty ones.
                refreshUI();
            });
        }, permissions[0], permissions[1]);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player singleton used for clip playback on this screen.
        MediaPlayerManager.getInstance().release();
    }
}
