/*
 * Shows the stored voice records of type 3 in a list, then scans storage for newer files and
 * merges each scanned batch into the same list. initView reads the last scan time and the stored
 * rows before it starts the scan. refresh wires the row taps: play or stop a clip, rename one row
 * or all rows with a matching nickname, or convert a clip and open MainActivity with the result.
 * Renames run on a background thread and report back through a QqHandler, which reloads the rows.
 * Non-VIP conversions are counted in the user config value read by getWechatVoice, the same
 * counter ActivityWx uses.
 */
package com.mimeza.voicetool.toolBox.tool45;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.mimeza.voicetool.databinding.ActivityQqBinding;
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

public class ActivityQq extends FastActivity {
    protected ActivityQqBinding _binding;
    /**
     * Rows that back the adapter. GetDbData replaces this object with the stored rows, each scan
     * batch is appended to it, and refreshUI copies from it.
     */
    List<FileLibraryBean> list = new ArrayList<>();
    /**
     * Stays 0 unless GetLastTime finds a stored time for type 3; this is the value handed to
     * GetFileQq1.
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
     * Assigned in the rename confirm callback before renameVoice starts its thread, because that
     * thread posts to this field.
     */
    private Handler handler;

    @Override
    protected void initView(Bundle bundle) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_qq);
        tencentVoiceAdapter = new TencentVoiceAdapter(R.layout.tencent_voice_item, null);
        promptDialog = new PromptDialog(this);
        initRecyclerView(_binding.rvOutFile, tencentVoiceAdapter, RecyclerView.VERTICAL);
        // A missing or non-numeric type or time makes a parse call throw. The exception is
        // swallowed and lastTime keeps what it already held (0 if no type-3 row came first), so
        // the load and the scan still run.
        try {
            GetLastTime();
        } catch (Exception e) {

        }
        // Stored rows are shown first; the scan then appends to the same list.
        GetDbData();
        refreshData();
    }

    final void GetDbData() {
        // Replaces the list object rather than clearing it, so afterwards it holds exactly the
        // stored type-3 rows.
        list = new DbHelper(this).outVoiceGetList(3);
        refreshUI();
    }

    private void refreshUI() {
        // Both branches clear the adapter first. The count label is only written when there are
        // rows; for example, 12 rows give "12条".
        if (list.size() <= 0) {
            tencentVoiceAdapter.getData().clear();
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tencentVoiceAdapter.setEmptyView(emptyView);
        } else {
            tencentVoiceAdapter.getData().clear();
            // The adapter now holds the same bean objects as list, so playing-flag and nickname
            // changes made through getData() also change list's entries.
            tencentVoiceAdapter.addData(list);
            _binding.number.setText(list.size() + "条");
        }
        tencentVoiceAdapter.notifyDataSetChanged();
    }

    private void GetLastTime() {
        ArrayList<HashMap<String, String>> list = new DbHelper(this)
                .outVoiceScanGetLastTime();
        // If several rows have type 3, the last one in the returned order sets lastTime; rows of
        // other types are skipped.
        for (int i = 0; i < list.size(); ++i) {
            this.hash = list.get(i);
            if (Integer.parseInt(hash.get("type")) == 3)
                lastTime = Long.parseLong(hash.get("time"));
        }
    }

    @Override
    protected void refresh() {
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each child view id of a row has its own branch; any other id matches no case and does
        // nothing.
        tencentVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edit:
                        Rename(position, tencentVoiceAdapter.getData().get(position).getNickName());
                        break;
                    case R.id.item:
                        FileLibraryBean voice = tencentVoiceAdapter.getData().get(position);
                        // VIPs convert without limit. Others may open the language sheet while the
                        // counter is at most 10, so counts 0 through 10 allow eleven opens before
                        // the upgrade dialog appears.
                        if (UserManager.getInstance().isVip()) {
                            DataManager.showLanguageBottomSheet(ActivityQq.this, new DataManager.OnVoiceSelected() {
                                @Override
                                public void getVoice(String language) {
                                    // The row is the one tapped, even if a scan batch has since
                                    // rebuilt the list.
                                    copyFileToCache(voice.getName(), language, voice.getNickName());
                                }
                            }, 2);
                        }
                        else if(UserConfig.getInstance().getUserConfig().getWechatVoice()<=10)
                        {
                            DataManager.showLanguageBottomSheet(ActivityQq.this, new DataManager.OnVoiceSelected() {
                                @Override
                                public void getVoice(String language) {
                                    copyFileToCache(voice.getName(), language, voice.getNickName());
                                }
                            }, 2);
                            // The counter is raised and saved here when the sheet is shown,
                            // independent of what getVoice later does.
                            UserConfig.getInstance().getUserConfig().setWechatVoice(UserConfig.getInstance().getUserConfig().getWechatVoice()+1);
                            UserConfig.getInstance().saveUserConfig(ActivityQq.this);
                        }else{
                            // Offers the purchase screen; the confirm side (isTrue) opens
                            // ActivityBuyVip.
                            DataManager.ShowNormalDialog(ActivityQq.this, "普通用户最多只能导入10条QQ语音,成为vip将无限制，是否成为VIP？", "取消", "开通VIP", new DataManager.callback() {
                                @Override
                                public void callback(boolean isTrue) {
                                    if (isTrue) {
                                        startActivity(new Intent(ActivityQq.this, ActivityBuyVip.class));
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.openMusic:
                        // Clears every row's playing flag first, so at most one row is marked
                        // afterwards.
                        for (FileLibraryBean file : tencentVoiceAdapter.getData()){
                            file.setPlaying(false);
                        }
                        // Tapping the row that is already playing stops it and redraws only that
                        // row. For example, tapping row 2 twice plays it and then stops it.
                        if (curPosition == position) {
                            curPosition = -1;
                            MediaPlayerManager.getInstance().stop();
                            tencentVoiceAdapter.notifyItemChanged(position);
                        } else {
                            tencentVoiceAdapter.getData().get(position).setPlaying(true);
                            tencentVoiceAdapter.notifyDataSetChanged();

                            curPosition = position;
                            // The finish callback captures this tap's position: it clears the
                            // flags on all rows but redraws only that one row, and it resets
                            // curPosition to -1.
                            MediaPlayerManager.getInstance().playWxVoice(tencentVoiceAdapter.getData().get(position).getName(), ActivityQq.this, new MediaPlayerManager.OnPlayFinishCallback() {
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
            }
        });

    }
    /**
     * -1 means no row is playing; otherwise it is the adapter index of the clip started last.
     */
    private int curPosition = -1;

    private void Rename(int position, String nickName) {
        TencentRenameDialog renameDialog = new TencentRenameDialog(this);
        renameDialog.setTitle(nickName);
        renameDialog.setBtnSureClick(new TencentRenameDialog.OnBtnClick() {
            @Override
            public void onClickSureBtn(String title, boolean isAll) {
                promptDialog.showLoading("", false);
                // A new handler is made for each confirm, and it must be assigned before
                // renameVoice starts its thread.
                handler = new QqHandler(ActivityQq.this);
                List<FileLibraryBean> renameList = new ArrayList<>();
                // With isAll, every row whose nickname equals the tapped row's old nickname is
                // renamed; for example, three rows named A all take the new title.
                if (isAll) {
                    for (int i = 0; i < tencentVoiceAdapter.getData().size(); i++) {
                        if (tencentVoiceAdapter.getData().get(i).getNickName().equals(nickName)) {
                            FileLibraryBean file = tencentVoiceAdapter.getData().get(i);
                            // Beans are changed in place before the database write, so the
                            // in-memory rows hold the new name even if outVoiceModifyFile returns
                            // false.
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
            // The database write runs on a new thread. Message 1 reports success and 2 reports
            // failure, and QqHandler turns these into a prompt and a reload.
            if (new DbHelper(ActivityQq.this).outVoiceModifyFile(renameList)) {
                handler.sendEmptyMessage(1);
            } else
                handler.sendEmptyMessage(2);
        }).start();

    }

    private void copyFileToCache(String name, String language, String nickName) {
        // The target path comes from GetSolePath for this file and nickname, then every space is
        // removed; for example, "a b.mp3" becomes "ab.mp3".
        String path = Tools.GetSolePath(this, name, nickName);
        path = path.replaceAll(" ", "");
        File outFile = getExternalCacheDir();

        // A fixed scratch file in the external cache directory, reused by each conversion and
        // passed to VxVoice.convert with the source and the target.
        File scratchFile = new File(outFile, "hello.mp3");
        int result = VxVoice.convert(name, path, scratchFile.getAbsolutePath());
        // Only a result of 1 counts as success; any other value is reported as a missing source
        // file.
        if (result == 1) {
            Intent i = new Intent(ActivityQq.this, MainActivity.class);
            i.putExtra("path", path);
            i.putExtra("tab", 1);
            // The string concatenation turns a null language into the text "null" rather than a
            // null extra.
            i.putExtra("language", "" + language);
            i.putExtra("TXT", "");
            startActivity(i);
            // This screen finishes after MainActivity is launched on tab 1 with the converted
            // path.
            finish();
            Tool.Tip("成功", this);
        } else
            Tool.Tip("导入文件库失败，源文件不存在", this);
    }

    /**
     * WrongConstant is suppressed because orientation arrives as a plain int rather than as an
     * annotated constant that setOrientation expects.
     */
    @SuppressLint("WrongConstant")
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        // Requests both storage permissions with request code 3; the scan is started from the
        // callback passed here.
        Tool.getPermission(this, 3, () -> {
            ScanManager.getInstance().GetFileQq1(lastTime, new ScanManager.OnFileListener() {
                @Override
                public void onGet(List<FileLibraryBean> list, boolean isComplete) {
                    // Each batch is tagged type 3 before it joins the list.
                    for (FileLibraryBean file : list) {
                        file.setType(3);
                    }
                    ActivityQq.this.list.addAll(list);
                    // A non-empty batch starts the GIF, shows the scanning overlay and names its
                    // first file; an empty batch only reaches the redraw below.
                    if (list.size() > 0) {
                        GifDrawable anim = (GifDrawable) _binding.gifView.getDrawable();
                        anim.start();
                        _binding.scanLoading.setVisibility(View.VISIBLE);
                        _binding.scanShow.setText("正在扫描:" + ScanManager.getLastName(list.get(0).getName()));
                    }
                    // On completion, the whole list (stored and scanned rows together) is sorted
                    // once with SortNameAndTime and the overlay is hidden. A non-empty final batch
                    // shows the overlay and hides it in the same call.
                    if (isComplete) {
                        Collections.sort(ActivityQq.this.list, new Tools.SortNameAndTime());
                        _binding.scanLoading.setVisibility(View.GONE);
                    }
                    // Rebuilds the adapter after every batch, so rows appear while the scan
                    // continues.
                    refreshUI();
                }
            }, this);
        }, permissions[0], permissions[1]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the MediaPlayerManager singleton that plays clips from this screen.
        MediaPlayerManager.getInstance().release();
    }
}
