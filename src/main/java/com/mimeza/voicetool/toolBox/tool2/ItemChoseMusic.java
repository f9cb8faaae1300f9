/*
 * A row for picking background music, showing a name, a play toggle and a download-or-use button.
 * The file is downloaded into the app's files directory under choseMusic. Once present, its local
 * path goes to the IchoseMusic callback, and any dialog or activity that was set is closed. Aria
 * callbacks arrive through the generated proxy and are filtered by this row's path. referesh must
 * set path and name before the buttons are used, because getSavePath and the filters depend on
 * path.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ItemChoseMusicBinding;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;

import java.io.File;

public class ItemChoseMusic extends RelativeLayout {

    public interface IchoseMusic {
        public void onChose(String url, String name);
    }

    /**
     * Static, so it is shared by every row in the process; it holds the row whose icon shows
     * playing.
     */
    protected static ItemChoseMusic nowPlaying;//只能同时播放一个
    protected IchoseMusic _callBack = null;
    protected BottomSheetDialog _dlg = null;
    protected Activity _act = null;
    protected View view;//内容显示区
    protected ItemChoseMusicBinding _binding;
    protected String path;//音乐文件的网页路径
    protected String name;
    protected boolean isPlaying = false;//当前item是否正在播放
    protected Context context;
    /**
     * Set by refreshState when the save file exists. It makes playback use the local file and
     * turns the download button into "use".
     */
    protected boolean bHave = false;
    protected boolean isDownning = false;//是否正在下载

    public ItemChoseMusic(Context context) {
        super(context);
        initView(context);
    }

    public ItemChoseMusic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemChoseMusic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setAct(Activity a) {
        this._act = a;
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    public void setDelegate(IchoseMusic cb) {
        this._callBack = cb;
    }

    protected void initView(Context context) {
        this.context = context;
        view = inflate(context, R.layout.item_chose_music, this);
        // DataBindingUtil.bind finds the binding class from the root view's layout tag, so the tag
        // is set before binding.
        view.setTag("layout/item_chose_music_0");
        _binding = DataBindingUtil.bind(view);
        // Registers for Aria callbacks, which reach running, taskComplete and taskFail through the
        // generated proxy. Detaching from the window unregisters the row, attaching registers it
        // again.
        Aria.download(this).register();
        _binding.btPlay.setOnClickListener(view -> {
            // The flag flips first, so a second click takes the pause branch, which pauses the
            // shared player.
            isPlaying = !isPlaying;
            if (isPlaying) {
                // The other row only gets its flag and icon reset; the shared player is then
                // switched to this row's URL.
                if (nowPlaying != null) {
                    nowPlaying.pausePlay();//将其它正在播放的设置关闭
                }
                _binding.btPlay.setImageResource(R.drawable.music_playing);
                String url = path;

                if (bHave)
                    url = getSavePath();//本地有就是本地数据
                // On finish, only this row's flag and icon are reset, and nowPlaying still points
                // to this row.
                MediaPlayerManager.getInstance().setMediaPlayer(url, isFinish -> {
                    pausePlay();
                }, 1.0f, 0);
                nowPlaying = this;
            } else {
                MediaPlayerManager.getInstance().pause();
                _binding.btPlay.setImageResource(R.drawable.cz_file6);
                nowPlaying = null;
            }
        });
        _binding.btDownload.setOnClickListener(view -> {
            // The callback runs first with the local path, then the dialog and activity are closed
            // if they were set.
            if (bHave) {
                if (_callBack != null)
                    _callBack.onChose(getSavePath(), name);
                if (_dlg != null)
                    _dlg.dismiss();
                if (_act != null)
                    _act.finish();
            } else {
                // isDownning blocks a second download of this row; it is not reset on completion,
                // and refreshState then switches the button through bHave. A failed download
                // resets it, so the row can be downloaded again.
                if (!isDownning) {
                    String save = getSavePath();
                    Aria.download(this)
                        .load(path)//读取下载地址
                        .setFilePath(save) //设置文件保存的完整路径
                        .create();   //创建并启动下载
                    isDownning = true;
                    _binding.btDownload.setText("下载中");
                    _binding.btDownload.setBackground(getResources().getDrawable(R.drawable.round_rect_line_blue,
                        null));
                    _binding.btDownload.setTextColor(getResources().getColor(R.color.baseColor, null));
                    _binding.progress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void referesh(String n, String url) {
        _binding.name.setText(n);
        path = url;
        name = n;
        refreshState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This pairs with the unregister on detach, so a reattached row gets download events
        // again.
        Aria.download(this).register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Aria.download(this).unRegister();
    }

    /**
     * Aria reports every task to every registered row, so each row acts only on its own URL.
     */
    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        if (!task.getKey().equals(path)) {
            return;
        }
        // getPercent gives a percentage, fed directly to the progress bar.
        _binding.progress.setProgress(task.getPercent());
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (!task.getKey().equals(path)) {
            return;
        }
        _binding.progress.setVisibility(View.GONE);
        //在这里处理任务完成的状态
        refreshState();
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        if (!task.getKey().equals(path)) {
            return;
        }
        // Clearing the flag lets the user start the download again from this row.
        isDownning = false;
        _binding.progress.setVisibility(View.GONE);
        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        refreshState();
    }

    /**
     * Builds <filesDir>/choseMusic/ followed by Tools.getLastName(path) and creates the directory
     * if it is missing. If anything throws, it returns an empty string.
     */
    protected String getSavePath() {
        String save = "";
        try {
            String name = Tools.getLastName(path);
            //不要随便动这个目录
            String dir = context.getFilesDir() + File.separator + "choseMusic";
            if (!Tools.isExistDirectory(dir)) {
                File file = new File(dir);
                if (!file.exists() && !file.isDirectory()) {
                    file.mkdirs();//创建文件夹
                }
            }
            save = dir + File.separator + name;
        } catch (Exception e) {

        }
        return save;
    }

    /**
     * bHave depends only on whether the save file exists when this runs, and getSavePath errors
     * leave it false.
     */
    protected void refreshState() {
        bHave = false;
        try {
            String s = getSavePath();
            File file = new File(s);
            if (file.exists()) {
                bHave = true;
            }
        } catch (Exception e) {

        }
        if (bHave) {
            _binding.btDownload.setText("使用");
            _binding.btDownload.setBackground(getResources().getDrawable(R.drawable.round_rect_line_blue, null));
            _binding.btDownload.setTextColor(getResources().getColor(R.color.baseColor, null));
        } else {
            _binding.btDownload.setText("下载");
            _binding.btDownload.setBackground(getResources().getDrawable(R.drawable.round_rect_light_blue, null));
            _binding.btDownload.setTextColor(getResources().getColor(R.color.white, null));
        }
    }

    /**
     * Only the flag and icon change; the player and nowPlaying are left as they are.
     */
    public void pausePlay() {
        isPlaying = false;
        _binding.btPlay.setImageResource(R.drawable.cz_file6);
    }
}
