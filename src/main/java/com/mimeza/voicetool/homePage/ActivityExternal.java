/*
 * Lists audio files for import in four tabs, filled first from rows stored by DbHelper and then
 * from four ScanManager scans that start once storage permission is granted. Tab 1 shows type 2
 * beans, tab 2 type 4, tab 3 type 5 and tab 4 type 6, and typing in the search box swaps those
 * rows for database matches. Tapping a row, or a file returned by LFilePicker, opens a language
 * sheet and then copyFileToCache, which copies or converts the file to a target path and passes
 * that path to afterClone. refreshUi rebuilds the adapter rows from these lists and keeps
 * curPosition on the bean that is playing.
 */
package com.mimeza.voicetool.homePage;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.ActivityExternalBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.toolBox.tool45.VxVoice;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.weight.ImportAudioDialog;
import com.leon.lfilepickerlibrary.LFilePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 导入外部数据
 */
public class ActivityExternal extends FastActivity {
    protected ActivityExternalBinding _binding;
    private ExternalAdapter externalAdapter;
    /**
     * Selected tab, 1 to 4; refreshUi maps it to list2, list4, list5 and list6 in that order.
     */
    private int tab = 1;
    /**
     * Adapter index of the row whose audio is playing, or -1 when none; refreshUi works it out
     * again after each rebuild.
     */
    private int curPosition = -1;
    /**
     * Extensions handed to LFilePicker as its filter; copyFileToCache copies mp3, converts amr
     * through VxVoice and converts the others through Tools.ConverAudio.
     */
    String[] fileType={".mp3",".wav" ,".m4a",".amr"  ,".ogg",".aac"};
    private List<FileLibraryBean> list1 = new ArrayList<>();
    private List<FileLibraryBean> list2 = new ArrayList<>();
    private List<FileLibraryBean> list3 = new ArrayList<>();
    private List<FileLibraryBean> list4 = new ArrayList<>();
    private List<FileLibraryBean> list5 = new ArrayList<>();
    private List<FileLibraryBean> list6 = new ArrayList<>();
    /**
     * Database matches for the current query, shown instead of a tab list when refreshUi is called
     * with true.
     */
    private List<FileLibraryBean> searchList = new ArrayList<>();
    /**
     * Counts scans that reported success; the loading overlay hides once it reaches 4, one for
     * each scan in refreshData.
     */
    int finishTimes = 0;
    private ImportAudioDialog importAudioDialog;
    /**
     * Request code given to LFilePicker and checked again in onActivityResult.
     */
    int REQUESTCODE_FROM_ACTIVITY = 1000;
    private static final int FILE_SELECT_CODEB=1;
    /**
     * Folder from the launching intent's "path" extra. When non-empty, imports are written into it
     * and the result goes back to the caller instead of opening MainActivity.
     */
    private String toPath = "";
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_external);
        externalAdapter = new ExternalAdapter(R.layout.item_file, null);
        initRecyclerView(_binding.rvFile, externalAdapter, LinearLayoutManager.VERTICAL);
        _binding.scanLoading.setVisibility(View.VISIBLE);
        // The overlay's GIF is started by hand and stays on screen until four scans have
        // succeeded.
        GifDrawable gifDrawable = (GifDrawable) _binding.gifView.getDrawable();
        gifDrawable.start();
        toPath = getIntent().getStringExtra("path");
        // Any exception here, such as a type or time that is not a number, is swallowed, and the
        // times not yet read stay at 0.
        try {
            GetLastTime();
        } catch (Exception e) {

        }
    }

    HashMap<String, String> hash;
    long lastModifyTime1 = 0;
    long lastModifyTime2 = 0;
    long lastModifyTime3 = 0;
    long lastModifyTime4 = 0;
    long lastModifyTime5 = 0;

    /**
     * Reads the stored last scan time for each type and maps types 2, 4, 5 and 6 onto
     * lastModifyTime1 to lastModifyTime4, which refreshData passes to the matching scan; rows of
     * any other type are ignored.
     */
    private void GetLastTime() {
        DbHelper dbh = new DbHelper(this);
        ArrayList<HashMap<String, String>> list = dbh.outVoiceScanGetLastTime();
        for (int i = 0; i < list.size(); i++) {
            hash = list.get(i);
            int type = Integer.parseInt(hash.get("type"));
            switch (type) {
                case 2:
                    lastModifyTime1 = Long.parseLong(hash.get("time"));
                    break;
                case 4:
                    lastModifyTime2 = Long.parseLong(hash.get("time"));
                    break;
                case 5:
                    lastModifyTime3 = Long.parseLong(hash.get("time"));
                    break;
                case 6:
                    lastModifyTime4 = Long.parseLong(hash.get("time"));
                    break;
            }
        }
    }


    @Override
    protected void refresh() {
        // Order matters: listeners first, then the stored rows so the tabs show counts at once,
        // and only after permission the live scans, which append to those same lists.
        initClick();
        GetDbData();
        refreshUi(false);
        Tool.getPermission(this, 3, () -> refreshData(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void initClick() {
        _binding.btBack.setOnClickListener((v) -> {
            finish();
        });
        // Each tab button sets tab to its own number and shows only its own highlight.
        _binding.tab1.setOnClickListener(v -> initTab(1, _binding.tabBg1));
        _binding.tab2.setOnClickListener(v -> initTab(2, _binding.tabBg2));
        _binding.tab3.setOnClickListener(v -> initTab(3, _binding.tabBg3));
        _binding.tab4.setOnClickListener(v -> initTab(4, _binding.tabBg4));
        // Single-file picker limited to fileType; the chosen path arrives in onActivityResult.
        _binding.fileInput.setOnClickListener(v -> {
            new LFilePicker()
                    .withActivity(ActivityExternal.this)
                    .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                    .withIconStyle(2)
                    .withMaxNum(1)
                    .withMutilyMode(false)
                    .withFileFilter(fileType)//自定义文件过滤
                    .start();
        });
        externalAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item:
                    // The import runs only after a language is picked from the sheet.
                    DataManager.showLanguageBottomSheet(ActivityExternal.this, (lan) -> {
                        copyFileToCache(externalAdapter.getData().get(position).getName(),lan);
                    },2);

                    break;
                case R.id.openMusic:
                    // All flags are cleared first, so at most one row shows as playing.
                    for (FileLibraryBean bean : externalAdapter.getData()) {
                        bean.setPlaying(false);
                    }
                    // Tapping the playing row again stops it; tapping any other row switches
                    // playback to that row.
                    if (curPosition == position) {
                        curPosition = -1;
                        MediaPlayerManager.getInstance().stop();
                        externalAdapter.notifyItemChanged(position);
                    } else {
                        externalAdapter.getData().get(position).setPlaying(true);
                        externalAdapter.notifyDataSetChanged();
                        curPosition = position;
                        // Matches the ".amr" or ".slk" extension of the lowercased path.
                        if (externalAdapter.getData().get(position).getName().toLowerCase().endsWith(".amr")||externalAdapter.getData().get(position).getName().toLowerCase().endsWith(".slk")) {
                            //wxvoice转更换播放器
                            MediaPlayerManager.getInstance().playWxVoice(externalAdapter.getData().get(position).getName(), this, mediaPlayer -> {
                                // On completion the saved position and every flag are reset, so
                                // the icon goes back to idle.
                                curPosition = -1;
                                for (FileLibraryBean bean : externalAdapter.getData()) {
                                    bean.setPlaying(false);
                                }
                                externalAdapter.notifyItemChanged(position);
                            }, 1.0f);
                        } else {
                            // Same completion handling as the voice-file branch above.
                            MediaPlayerManager.getInstance().setMediaPlayer(externalAdapter.getData().get(position).getName(), mediaPlayer -> {
                                curPosition = -1;
                                for (FileLibraryBean bean : externalAdapter.getData()) {
                                    bean.setPlaying(false);
                                }
                                externalAdapter.notifyItemChanged(position);
                            }, 1.0f, 0);
                        }

                    }
                    break;
            }
        });
        _binding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke queries the database again.
                queryDb(s.toString());
            }
        });
    }

    /**
     * Releases the player because the rows are about to change. Clearing the query text also fires
     * the watcher, so queryDb runs before the final refreshUi.
     */
    private void initTab(int position, View view) {
        curPosition = -1;
        tab = position;
        _binding.tabBg1.setVisibility(View.GONE);
        _binding.tabBg2.setVisibility(View.GONE);
        _binding.tabBg3.setVisibility(View.GONE);
        _binding.tabBg4.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        MediaPlayerManager.getInstance().release();
        _binding.editQuery.setText("");
        refreshUi(false);
    }

    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts the four scans, each with its type's last stored time. Each callback tags its beans
     * with the type, appends them to that type's list and refreshes the screen; only a callback
     * with isSuccess true sorts the list with Tools.SortNameAndTime and counts toward finishTimes.
     * Example: after three scans succeed finishTimes is 3 and the overlay stays; the fourth
     * success makes it 4 and hides the overlay.
     */
    private void refreshData() {
        ScanManager.getInstance().GetFileWx2(lastModifyTime1, this, (list, isSuccess) -> {
            for (FileLibraryBean item : list) {
                item.setType(2);
            }
            // Appends rather than replaces, so the rows GetDbData loaded are kept.
            list2.addAll(list);
            if (isSuccess) {
                Collections.sort(list2, new Tools.SortNameAndTime());
                finishTimes++;
                if (finishTimes >= 4) {
                    _binding.scanLoading.setVisibility(View.GONE);
                }
            }
            refreshUi(false);
        });
        ScanManager.getInstance().GetFileQq2(lastModifyTime2, (list, isSuccess) -> {

            for (FileLibraryBean item : list) {
                item.setType(4);
            }
            list4.addAll(list);
            if (isSuccess) {
                Collections.sort(list4, new Tools.SortNameAndTime());
                finishTimes++;
                if (finishTimes >= 4) {
                    _binding.scanLoading.setVisibility(View.GONE);
                }
            }
            refreshUi(false);
        }, this);
        ScanManager.getInstance().GetSystemRecord(lastModifyTime3, (list, isSuccess) -> {

            for (FileLibraryBean item : list) {
                item.setType(5);
            }
            list5.addAll(list);
            if (isSuccess) {
                Collections.sort(list5, new Tools.SortNameAndTime());
                finishTimes++;
                if (finishTimes >= 4) {
                    _binding.scanLoading.setVisibility(View.GONE);
                }
            }
            refreshUi(false);
        }, this);
        ScanManager.getInstance().GetSystemMusic(lastModifyTime4, (list, isSuccess) -> {

            for (FileLibraryBean item : list) {
                item.setType(6);
            }
            list6.addAll(list);
            // Only this scan updates the progress text, using the file name of the first bean in
            // each batch.
            if (list.size() > 0) {
                Log.i("DSADADADAD", ScanManager.getLastName(list.get(0).getName()));
                _binding.scanShow.setText("正在扫描:" + ScanManager.getLastName(list.get(0).getName()));
            }

            if (isSuccess) {
                Collections.sort(list6, new Tools.SortNameAndTime());
                finishTimes++;
                if (finishTimes >= 4) {
                    _binding.scanLoading.setVisibility(View.GONE);
                }
            }
            refreshUi(false);
        }, this);
    }

    /**
     * Replaces each list with the rows stored for its type. It has to run before refreshData,
     * whose scans append to these same lists.
     */
    private void GetDbData() {
        DbHelper dbHelper = new DbHelper(this);
        list2 = dbHelper.outVoiceGetList(2);
        list4 = dbHelper.outVoiceGetList(4);
        list5 = dbHelper.outVoiceGetList(5);
        list6 = dbHelper.outVoiceGetList(6);
        refreshUi(false);
    }


    /**
     * Rebuilds the header counts and the adapter rows: isClear true shows searchList, and false
     * shows the list of the current tab.
     */
    private void refreshUi(boolean isClear) {
        // Counts above 99 are shown as 99+: 150 beans shows 99+, while 99 beans shows 99.
        String number1 = list2.size() + "";
        if (list2.size() > 99) {
            number1 = "99+";
        }
        _binding.wxNumber.setText("微信(" + number1 + ")");
        String number2 = list4.size() + "";
        if (list4.size() > 99) {
            number2 = "99+";
        }
        _binding.qqNumber.setText("QQ(" + number2 + ")");
        String number3 = list5.size() + "";
        if (list5.size() > 99) {
            number3 = "99+";
        }
        String number4 = list6.size() + "";
        if (list6.size() > 99) {
            number4 = "99+";
        }
        _binding.systemNumber.setText("系统录音(" + number3 + ")");
        _binding.otherNum.setText("其他文件(" + number4 + ")");
        // Taken before the rows are cleared, because curPosition indexes the old data.
        FileLibraryBean playing = curPosition >= 0 && curPosition < externalAdapter.getData().size() ? externalAdapter.getData().get(curPosition) : null;
        // The adapter's own list is refilled in place, and the single notifyDataSetChanged at the
        // end redraws it.
        externalAdapter.getData().clear();
        if (isClear) {
            externalAdapter.addData(searchList);
        } else {
            switch (tab) {
                case 1:
                    externalAdapter.addData(list2);
                    break;
                case 2:
                    externalAdapter.addData(list4);
                    break;
                case 3:
                    externalAdapter.addData(list5);
                    break;
                case 4:
                    externalAdapter.addData(list6);
                    break;
            }
        }
        for (FileLibraryBean fileLibraryBean : externalAdapter.getData()) {
            fileLibraryBean.setPlaying(false);
        }
        // The scans append and re-sort, so the playing bean is found again in the new data.
        curPosition = externalAdapter.getData().indexOf(playing);
        // indexOf gives -1 when nothing was playing or the bean is not among the new rows, so no
        // row is marked and curPosition stays -1.
        if (externalAdapter.getData().size() > curPosition) {
            if (curPosition >= 0) {
                externalAdapter.getData().get(curPosition).setPlaying(true);
            }
        }

        // With no rows, an empty-state view is installed.
        if (externalAdapter.getData().size() <= 0) {
            externalAdapter.getData().clear();
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            externalAdapter.setEmptyView(emptyView);
        }
        externalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview when the screen is destroyed.
        MediaPlayerManager.getInstance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
                //得到传回的文件
                List<String> list = data.getStringArrayListExtra("paths");

                Toast.makeText(this, "选中了" + list.size() + "个文件", Toast.LENGTH_SHORT).show();
                // The picker allows one file, so only the first path is used.
                String chosenPath = list.get(0);

                DataManager.showLanguageBottomSheet(this, (lan) -> {
                    copyFileToCache(chosenPath,lan);
                },2);
            }
        }
    }
    /**
     * The target is Tools.GetSolePath with spaces removed, or that file name inside toPath when
     * toPath is set. The file is then imported by suffix: amr, or any suffix containing slk, goes
     * through VxVoice.convert with a hello.mp3 scratch file in the external cache (success is 1);
     * mp3 is copied as is; every other suffix goes through Tools.ConverAudio (success is 0).
     * afterClone runs only on success.
     */
    private void copyFileToCache(String path ,String lan) {
        String targetPath = Tools.GetSolePath(this, path, null);
        targetPath = targetPath.replaceAll(" ", "");
        if (Tool.isOkStr(toPath)) {
            targetPath = toPath + File.separator + Tools.getLastName(targetPath);
        }
        // Text after the last dot, lowercased: "/x/Rec.AMR" gives "amr". With no dot, lastIndexOf
        // is -1, so the whole lowercased path is used and the last branch converts it.
        String suffix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        if (suffix.equals("amr") || suffix.contains("slk")) {
            File cachedir = getExternalCacheDir();
            File file = new File(cachedir, "hello.mp3");
            int result = VxVoice.convert(path, targetPath, file.getAbsolutePath());
            if (result == 1) {
                afterClone(targetPath,lan);
                Tool.Tip("成功", ActivityExternal.this);
            } else {
                Tool.Tip("导入文件库失败，源文件不存在", ActivityExternal.this);
            }
        } else if (suffix.equals("mp3")) {
            if (Tools.copyFile(path, targetPath)) {
                afterClone(targetPath,lan);
                Tool.Tip("成功", ActivityExternal.this);
            } else {
                Tool.Tip("导入文件库失败，源文件不存在", ActivityExternal.this);
            }
        } else {
            int result = Tools.ConverAudio(path, targetPath);
            if (result == 0) {
                afterClone(targetPath,lan);
                Tool.Tip("成功", ActivityExternal.this);

            } else {
                Tool.Tip("导入文件库失败，源文件不存在", ActivityExternal.this);
            }
        }
    }



    /**
     * With toPath set, the new path, tab 1, the language and an empty TXT go back to the caller
     * with result code 1; otherwise the same extras open MainActivity. Both branches close this
     * screen.
     */
    private void afterClone(String outVoice,String language) {
        if (Tool.isOkStr(toPath)) {
            Intent intent = new Intent();
            intent.putExtra("path", outVoice);
            intent.putExtra("tab", 1);
            intent.putExtra("language", "" + language);
            intent.putExtra("TXT", "");
            setResult(1, intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("path", outVoice);
            intent.putExtra("tab", 1);
            intent.putExtra("language", "" + language);
            intent.putExtra("TXT", "");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Non-empty text shows database search results. Either way the rows change, so playback stops;
     * empty text shows the current tab again.
     */
    private void queryDb(String str){
        // Reset first, so refreshUi finds no playing bean to carry over.
        curPosition = -1;
        if(Tool.isOkStr(str)) {
            MediaPlayerManager.getInstance().release();
            DbHelper dbHelper=new DbHelper(this);
            searchList=dbHelper.outVoiceSearch(str);
            refreshUi(true);
        }else {

            MediaPlayerManager.getInstance().release();
            refreshUi(false);
        }

    }
}
