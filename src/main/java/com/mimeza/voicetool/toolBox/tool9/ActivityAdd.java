/*
 * Lets the user pick audio files stored in the local database, preview them and merge the picked
 * ones into one new mp3. Rows come from DbHelper into a MergeAudioAdapter. Tapping a row's
 * checkbox adds it to or removes it from two parallel lists, listPosition and listIndex, whose
 * values are copied into each row's position field so the adapter can show the pick number.
 * Pressing the confirm button reads those lists on a worker thread, converts non-mp3 files and
 * concatenates them. The result comes back through a main-thread Handler, which on success opens
 * MainActivity with the new path and closes this screen.
 */
package com.mimeza.voicetool.toolBox.tool9;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.minelio.fast.FastActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.ActivityAddBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.weight.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityAdd extends FastActivity {

    protected ActivityAddBinding _binding;
    MergeAudioAdapter mergeAudioAdapter;
    PromptDialog promptDialog;
    /**
     * Adapter positions of the ticked rows, in the order they were ticked; this is also the order
     * in which the files are concatenated.
     */
    List<Integer> listPosition = new ArrayList<>();
    /**
     * Runs parallel to listPosition and holds the 1-based number shown on each ticked row;
     * removals renumber it so it always reads 1, 2, ... n.
     */
    private List<Integer> listIndex = new ArrayList<>();
    private int curPosition = 0;
    private List<FileLibraryBean> list = new ArrayList<>();
    /**
     * Paths handed to the concatenation; cleared at each confirm press, then filled and edited on
     * the worker thread.
     */
    List<String> margeList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_add);
        mergeAudioAdapter = new MergeAudioAdapter(R.layout.item_merge_audio, null);
        initRecyclerView(_binding.rvAudio, mergeAudioAdapter, LinearLayoutManager.VERTICAL);
        loadFileList();
        initClick();
    }

    private void loadFileList() {
        DbHelper db = new DbHelper(this);
        // Each loaded bean's getName is used later as the file path for both playback and merging.
        list = db.fileDepotGetList(0);
        promptDialog = new PromptDialog(this);
        getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);//系统级别的提示框
        // Clearing first keeps a repeated load from duplicating rows.
        mergeAudioAdapter.getData().clear();
        if (list.size() > 0) {
            mergeAudioAdapter.addData(list);
        } else {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView addFile = emptyView.findViewById(R.id.add1);
            addFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // The adapter shows this view only when it has no rows, which here means the database
            // returned none.
            mergeAudioAdapter.setEmptyView(emptyView);
        }
        mergeAudioAdapter.notifyDataSetChanged();
    }

    private void initClick() {
        mergeAudioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ticking toggles: an already ticked row is removed and the rest are renumbered;
                // otherwise the row is added, subject to the VIP limits.
                if (view.getId() == R.id.checkClick) {
                    boolean picked = false;
                    for (Integer pickedPosition : listPosition) {
                        if (pickedPosition == position) {
                            picked = true;
                            break;
                        }
                    }
                    if (picked) {
                        for (int i = 0; i < listPosition.size(); i++) {
                            if (listPosition.get(i) == position) {
                                // Every number above the removed one drops by one before both
                                // parallel entries at index i are removed. Example: ticks numbered
                                // 1, 2, 3; unticking the second gives 1, 2, 2 and, after removal,
                                // 1, 2.
                                for (int x = 0; x < listIndex.size(); x++) {
                                    if (listIndex.get(x) > listIndex.get(i)) {
                                        listIndex.set(x, listIndex.get(x) - 1);
                                    }
                                }
                                listIndex.remove(i);
                                listPosition.remove(i);
                            }
                        }

                    } else {
                        if (UserManager.getInstance().isVip()) {
                            // VIP users are never blocked: once 10 or more are chosen, a further
                            // pick is still added but a long-operation warning is shown.
                            if (10 > listPosition.size()) {
                                listPosition.add(position);
                                listIndex.add(listIndex.size() + 1);
                            } else {
                                listPosition.add(position);
                                listIndex.add(listIndex.size() + 1);
                                promptDialog.showWarn("此操作为耗时操作，请谨慎使用");

                            }
                        } else {
                            // Non-VIP users get at most 3 picks; a fourth tap adds nothing and
                            // opens a dialog whose confirm choice starts ActivityBuyVip.
                            if (3 > listPosition.size()) {
                                listPosition.add(position);
                                listIndex.add(listIndex.size() + 1);
                            } else {
                                DataManager.ShowNormalDialog(ActivityAdd.this, "非会员最多只能合并3条音频,是否成为VIP？", "取消", "开通VIP", b -> {
                                    if (b) {
                                        Intent onVip = new Intent(ActivityAdd.this, ActivityBuyVip.class);
                                        startActivity(onVip);
                                    }
                                });
                            }
                        }
                    }
                    // All rows are reset to 0 (unticked) and the ticked ones reassigned, because a
                    // removal can change the numbers of other rows.
                    for (FileLibraryBean fileLibraryBean : mergeAudioAdapter.getData()) {
                        fileLibraryBean.setPosition(0);
                    }
                    for (int x = 0; x < listPosition.size(); x++) {
                        mergeAudioAdapter.getData().get(listPosition.get(x)).setPosition(listIndex.get(x));
                    }
                    mergeAudioAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.openMusic) {
                    // Only the tapped row is flagged as playing; the player callback clears every
                    // flag, so the icon returns to idle whenever playback reports back.
                    curPosition = position;
                    for (FileLibraryBean fileLibraryBean : mergeAudioAdapter.getData()) {
                        fileLibraryBean.setPlaying(false);
                    }
                    mergeAudioAdapter.getData().get(curPosition).setPlaying(true);
                    mergeAudioAdapter.notifyDataSetChanged();
                    MediaPlayerManager.getInstance().setMediaPlayer(mergeAudioAdapter.getData().get(position).getName(), new MediaPlayerManager.CallBack() {
                        @Override
                        public void mediaBack(boolean isFinish) {
                            for (FileLibraryBean fileLibraryBean : mergeAudioAdapter.getData()) {
                                fileLibraryBean.setPlaying(false);
                            }
                            mergeAudioAdapter.notifyDataSetChanged();
                        }
                    }, 1f, 0);
                }
            }
        });
        _binding.btSure.setOnClickListener(view -> {
            margeList.clear();
            // The output goes to the app's file dir with a millisecond timestamp in its name, so
            // successive merges get different names.
            String path = Tools.GetFileDir(ActivityAdd.this) + "合并文件" + new Date().getTime() + ".mp3";
            // The loading dialog stays up until the handler dismisses it for one of the three
            // outcomes.
            if (promptDialog != null) {
                promptDialog.showLoading("音频合并中", false);
            }
            // This is built inside the click listener on the main thread, so handleMessage runs
            // there and may use dialogs and start activities. 1 means fewer than two files were
            // chosen; 2 means the merge succeeded; 3 means it failed.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                            promptDialog.showInfoDelay("选中文件数需大于等于2", 2000);
                        }
                    } else if (msg.what == 2) {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                            promptDialog.showSuccess("合并成功");
                        }
                        // On success the merged file's path is handed to MainActivity and this
                        // screen finishes, so going back does not return to the picking list.
                        Intent intent = new Intent(ActivityAdd.this, MainActivity.class);
                        intent.putExtra("path", path);
                        intent.putExtra("tab", 1);
                        intent.putExtra("language", GlobalConst.language);
                        intent.putExtra("TXT", "");
                        startActivity(intent);
                        finish();
                    } else if (msg.what == 3) {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                            promptDialog.showInfoDelay("合并失败", 2000);
                        }
                    }
                }
            };
            // Conversion and concatenation run off the main thread; results come back only as
            // handler messages, so no view is touched in here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<String> listPath = new ArrayList<>();
                    listPath.clear();
                    // Paths are gathered in pick order, which fixes the order of the merged audio.
                    for (int x = 0; x < listPosition.size(); x++) {
                        listPath.add(mergeAudioAdapter.getData().get(listPosition.get(x)).getName());
                    }

                    // With fewer than two picked files nothing is converted and message 1 is sent.
                    if (listPath.size() > 1) {
                        margeList.addAll(listPath);
                        for (int i = 0; i < margeList.size(); i++) {
                            // Lowercasing lets names ending in MP3 or Mp3 skip conversion.
                            String ex = Tools.GetFileEx(margeList.get(i)).toLowerCase();
                            if (!(ex.equals("mp3"))) {
                                // A non-mp3 file is converted into the cache dir under its own
                                // base name with an mp3 extension. On success the converted path
                                // takes its place in the merge; if conversion returns non-zero,
                                // that file is dropped instead of failing the whole merge.
                                String outName = Tools.GetCacheDir(ActivityAdd.this) + Tools.getLastName(margeList.get(i)) + ".mp3";
                                int ret = Tools.ConverAudio(margeList.get(i), outName);
                                if (ret == 0) {
                                    margeList.set(i, outName);
                                } else {
                                    margeList.remove(i);
                                    // the next entry moved into slot i
                                    i--;
                                }
                            }
                        }
                        // A return of 0 from ConcatAudio is treated as success (message 2); any
                        // other value sends message 3.
                        int ret = Tools.ConcatAudio(margeList.toArray(new String[margeList.size()]), path);
                        if (ret == 0) {
                            handler.sendEmptyMessage(2);
                        } else {
                            handler.sendEmptyMessage(3);
                        }
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        });


    }

    @Override
    protected void refresh() {
        // The back button only closes this screen.
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sets up a LinearLayoutManager in the given direction before attaching the adapter; rows may
     * vary in size.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int direction) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player used for row previews when the screen is destroyed.
        MediaPlayerManager.getInstance().release();
    }
}
