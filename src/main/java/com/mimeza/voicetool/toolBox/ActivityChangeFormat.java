/*
 * Lists audio files for one of three tools, chosen by the "type" intent extra: format conversion
 * (1), cropping (2) or splitting (any other value). Tab 1 shows the type-6 rows from DbHelper, and
 * a background scan appends system music found after the last recorded scan time. Tab 2 shows the
 * file depot list. Both tabs feed one DealWithAudioAdapter through refreshUI, which needs the
 * adapter that refresh creates. A tap on a row's play control toggles MediaPlayerManager playback,
 * tracked by curPosition. A tap on the row or its button either converts the file to a new one and
 * hands it to MainActivity, or opens a split screen with the row as JSON.
 */
package com.mimeza.voicetool.toolBox;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.ActivityChangeFormatBinding;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.toolBox.tool7.ActivitySplit;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.weight.FormatShowDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class ActivityChangeFormat extends FastActivity {
    protected ActivityChangeFormatBinding _binding;
    /**
     * Created in refresh with the screen's type; refreshUI clears and refills its data whenever a
     * tab is loaded or a scan batch is drawn.
     */
    DealWithAudioAdapter dealWithAudioAdapter;
    /**
     * refreshTabOne replaces this list with the database rows, while scan batches from refreshData
     * append to whatever list it holds at that moment.
     */
    private List<FileLibraryBean> tab1List = new ArrayList<>();
    private List<FileLibraryBean> tab2List = new ArrayList<>();
    /**
     * Read from the intent in refresh: 1 opens the format dialog, 2 the tool7 split screen,
     * anything else the tool8 split screen; the adapter also uses it to pick its button label.
     */
    private int type = 1;
    /**
     * Index of the row whose audio is playing, or -1 when none; a second tap on the same index
     * stops playback.
     */
    int curPosition = -1;
    /**
     * The tab shown, 1 or 2, as selectTab last set it.
     */
    private int tabIndex = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_change_format);
        try {
            // Any failure reading or parsing the stored scan time is swallowed, leaving lastTime
            // at 0 or at the last value parsed before the failure.
            GetLastTime();
        } catch (Exception e) {

        }
        // refreshData runs as the callback passed to Tool.getPermission, together with the two
        // storage permissions in permissions.
        Tool.getPermission(this, 3, () -> {
            refreshData();
        }, permissions);
    }

    HashMap<String, String> hash;

    //获取最后一次扫描时间
    private void GetLastTime() {
        DbHelper helper = new DbHelper(this);
        ArrayList<HashMap<String, String>> list = helper.outVoiceScanGetLastTime();
        // Walks every row and keeps the time of the last one whose type is 6, so with several
        // type-6 rows the later one in list order wins; a missing or non-numeric type or time
        // throws, and initView catches it.
        for (int i = 0; i < list.size(); i++) {
            hash = list.get(i);
            int typeItem = Integer.parseInt(hash.get("type"));
            if (typeItem == 6) {
                lastTime = Long.parseLong(hash.get("time"));
            }
        }
    }

    /**
     * Starting time handed to the scan; it stays 0 when no type-6 row is found.
     */
    long lastTime = 0;

    private void refreshData() {
        // The callback can arrive in batches. Each batch is tagged type 6 and appended to
        // tab1List, the list is redrawn each time while tab 1 is shown, and sorting happens only
        // once isComplete is true.
        ScanManager.getInstance().GetSystemMusic(lastTime, (beans, isComplete) -> {
            for (FileLibraryBean b : beans) {
                b.setType(6);
            }
            tab1List.addAll(beans);
            // Only a non-empty batch starts the gif and shows the short name of its first file; an
            // empty final batch just hides the loading view.
            if (beans.size() > 0) {
                ((GifDrawable) _binding.gifView.getDrawable()).start();
                _binding.scanLoading.setVisibility(View.VISIBLE);
                _binding.scanShow.setText("正在扫描:" + ScanManager.getLastName(beans.get(0).getName()));
            }
            if (isComplete) {
                Collections.sort(tab1List, new Tools.SortNameAndTime());
                _binding.scanLoading.setVisibility(View.GONE);
            }
            // Batches arriving while tab 2 is shown are kept in tab1List without a redraw, and tab
            // 1's click handler then replaces tab1List with the database list.
            if (tabIndex == 1) {
                refreshUI(tab1List);
            }
        }, ActivityChangeFormat.this);
    }

    @Override
    protected void refresh() {
        // A missing extra defaults to 1, the format conversion tool.
        type = getIntent().getIntExtra("type", 1);

        if (type == 1) {
            _binding.title.setText("音频格式转换");
        } else if (type == 2) {
            _binding.title.setText("音频裁剪");
        } else {
            _binding.title.setText("音频分割");
        }

        promptDialog = new PromptDialog(this);
        // The adapter starts with no rows; refreshTabOne at the end of this method fills it from
        // the database.
        dealWithAudioAdapter = new DealWithAudioAdapter(R.layout.item_deal_audio_item, null, type);
        initRecyclerView(_binding.rvAudio, dealWithAudioAdapter, LinearLayoutManager.VERTICAL);
        initClick();
        refreshTabOne();
    }


    private void initClick() {
        _binding.btBack.setOnClickListener(v -> {
            finish();
        });
        _binding.tab1.setOnClickListener(v -> {
            selectTab(1);
            refreshTabOne();
        });
        _binding.tab2.setOnClickListener(v -> {
            selectTab(2);
            refreshTabTwo();
        });
        // One listener serves the three child views the adapter registers: openMusic, item and
        // btnDo.
        dealWithAudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.openMusic:
                    // Every row's playing flag is cleared first, so at most one row shows the
                    // playing icon.
                    for (FileLibraryBean bean : dealWithAudioAdapter.getData()) {
                        bean.setPlaying(false);
                    }
                    // Tapping the playing row again stops it; only that row needs a redraw because
                    // every flag is already false.
                    if (curPosition == position) {
                        curPosition = -1;
                        MediaPlayerManager.getInstance().stop();
                        dealWithAudioAdapter.notifyItemChanged(position);
                    } else {
                        dealWithAudioAdapter.getData().get(position).setPlaying(true);
                        dealWithAudioAdapter.notifyDataSetChanged();
                        curPosition = position;
                        // When playback stops, the callback resets curPosition, clears every flag
                        // and redraws the position captured at tap time.
                        MediaPlayerManager.getInstance().setMediaPlayer(dealWithAudioAdapter.getData().get(position).getName(), new MediaPlayerManager.CallBack() {
                            @Override
                            public void mediaBack(boolean isStop) {
                                //停止完毕回调
                                curPosition = -1;
                                for (FileLibraryBean bean : dealWithAudioAdapter.getData()) {
                                    bean.setPlaying(false);
                                }
                                dealWithAudioAdapter.notifyItemChanged(position);
                            }
                        }, 1.0f, 0);
                    }
                    break;
                case R.id.btnDo:
                case R.id.item:
                    if (type == 1) {
                        showFormatDialog(position);
                    } else if (type == 2) {
                        // Before leaving for a split screen, playback is released and curPosition
                        // reset; the chosen row travels as Gson JSON under "data".
                        curPosition = -1;
                        MediaPlayerManager.getInstance().release();
                        Intent it = new Intent(ActivityChangeFormat.this, ActivitySplit.class);
                        it.putExtra("data", new Gson().toJson(dealWithAudioAdapter.getData().get(position)));
                        startActivity(it);
                    } else {
                        curPosition = -1;
                        MediaPlayerManager.getInstance().release();
                        Intent it = new Intent(ActivityChangeFormat.this, com.mimeza.voicetool.toolBox.tool8.ActivitySplit.class);
                        it.putExtra("data", new Gson().toJson(dealWithAudioAdapter.getData().get(position)));
                        startActivity(it);
                    }
                    break;
            }
        });
    }

    private void refreshTabOne() {
        DbHelper helper = new DbHelper(this);
        // Replaces tab1List rather than merging, so scan rows appended earlier stay only if the
        // database returns them.
        tab1List = helper.outVoiceGetList(6);
        refreshUI(tab1List);
    }

    private void refreshUI(List<FileLibraryBean> list) {
        // The adapter's list is emptied first; when the new list is empty, a full-width,
        // wrap-height empty_view is set as the adapter's empty view instead.
        dealWithAudioAdapter.getData().clear();
        if (list.size() > 0) {
            dealWithAudioAdapter.addData(list);
        } else {
            View view = getLayoutInflater().inflate(R.layout.empty_view, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dealWithAudioAdapter.setEmptyView(view);
        }
        dealWithAudioAdapter.notifyDataSetChanged();
    }

    private void refreshTabTwo() {
        DbHelper helper = new DbHelper(this);
        // Tab 2 reads fileDepotGetList with the argument 0.
        tab2List = helper.fileDepotGetList(0);
        refreshUI(tab2List);
    }

    /**
     * Only records tabIndex and restyles the two tab headers; callers load the rows themselves
     * afterwards.
     */
    private void selectTab(int index) {
        tabIndex = index;
        _binding.tab1.setTextColor(getResources().getColor(R.color.black));
        _binding.tab2.setTextColor(getResources().getColor(R.color.black));
        _binding.tabBg1.setVisibility(View.GONE);
        _binding.tabBg2.setVisibility(View.GONE);
        if (index == 1) {
            _binding.tab1.setTextColor(getResources().getColor(R.color.baseColor));
            _binding.tabBg1.setVisibility(View.VISIBLE);
        } else {
            _binding.tab2.setTextColor(getResources().getColor(R.color.baseColor));
            _binding.tabBg2.setVisibility(View.VISIBLE);
        }

    }

    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        // setHasFixedSize(false) because the item count changes with every refresh.
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private FormatShowDialog formatShowDialog;

    private void showFormatDialog(int position) {
        // The row is read when the dialog opens; the callback later receives the chosen format as
        // the file extension.
        FileLibraryBean bean = dealWithAudioAdapter.getData().get(position);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        formatShowDialog = new FormatShowDialog(this);
        formatShowDialog.setDialog(dialog);
        formatShowDialog.setCallBack(format -> {
            dialog.dismiss();
            if (promptDialog != null) {
                promptDialog.showLoading("音频转换中", false);
            } else {
                promptDialog = new PromptDialog(this);
                promptDialog.showLoading("音频转换中", false);
            }
            // The path is the app's file dir, "转格式", the current milliseconds and the extension,
            // with every space then removed; e.g. dir "/d/", time 123 and format "mp3" give
            // "/d/转格式123.mp3".
            String path = Tools.GetFileDir(this) + "转格式" + new Date().getTime() + "." + format;
            path = path.replaceAll(" ", "");
            final String finalPath = path;
            // A no-argument Handler uses the Looper of the thread that builds it, so the worker
            // thread's result is handled there: 1 reports failure, 2 success.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            if (promptDialog != null) {
                                promptDialog.dismiss();
                                promptDialog.showInfoDelay("转换失败", 2000);
                            }
                            break;
                        case 2:
                            if (promptDialog != null) {
                                promptDialog.dismiss();
                                promptDialog.showSuccess("转换成功");
                            }
                            // On success MainActivity receives the new path, tab 1, the current
                            // GlobalConst.language and an empty "TXT" extra, and this screen
                            // finishes.
                            Intent activityIntent = new Intent(ActivityChangeFormat.this, MainActivity.class);
                            activityIntent.putExtra("path", finalPath);
                            activityIntent.putExtra("tab", 1);
                            activityIntent.putExtra("language", GlobalConst.language);
                            activityIntent.putExtra("TXT", "");
                            startActivity(activityIntent);
                            finish();
                            break;
                    }
                }
            };
            // Conversion runs off the main thread. A return of 0 from ConverAudio counts as
            // success and any other value as failure. The row is the one taken when the dialog
            // opened, whatever the scan has since done to the list.
            new Thread(() -> {
                if (Tools.ConverAudio(bean.getName(), finalPath) == 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }).start();
        });
        dialog.setContentView(formatShowDialog);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The sheet's parent only exists once the dialog has been shown, so its background is made
        // transparent here; any failure is only logged.
        try {
            ((ViewGroup) formatShowDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in refresh, and created again in the conversion callback if it is still null.
     */
    PromptDialog promptDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        curPosition = -1;
        // Releases the shared player so that playback does not outlive the screen.
        MediaPlayerManager.getInstance().release();
    }

    /**
     * The storage permissions that initView requests before scanning.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
}
