/*
 * Shows the audio files stored under one directory and lets the user play, search, sort, rename,
 * move, delete and import them. The launching intent carries the directory path and a JSON list of
 * all directories. refresh() parses that list, drops the current directory from the move targets,
 * and loads rows from DbHelper using the path's last segment and the current sortType. curPosition
 * records which row is playing through the shared MediaPlayerManager, or -1 when none is. Actions
 * that replace or reorder the rows reset it and stop or release the player. Each per-row dialog
 * acts on the position captured when it opened, then reloads from the database.
 */
package com.mimeza.voicetool.tabFile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.DirectoryBean;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.DirectoryDetailsActivityBinding;
import com.mimeza.voicetool.homePage.ActivityExternal;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.EidtTitleDialog;
import com.mimeza.voicetool.weight.FileActionDialog;
import com.mimeza.voicetool.weight.MoveFileDialog;
import com.mimeza.voicetool.weight.SortDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DirectoryDetailsActivity extends FastActivity {
    protected DirectoryDetailsActivityBinding _binding;
    FileAdapter fileAdapter;
    /**
     * Index into the adapter's data of the row now playing, -1 when nothing plays; tapping that
     * same row again stops playback.
     */
    int curPosition = -1;

    private PromptDialog promptDialog;
    private MoveFileDialog moveFileDialog;
    private FileActionDialog fileActionDialog;
    private SortDialog sortDialog;

    private List<FileLibraryBean> fileList = new ArrayList<>();
    private List<FileLibraryBean> searchList = new ArrayList<>();
    /**
     * Full directory path from the intent; the database is always queried with only its last
     * segment.
     */
    private String path = "";
    /**
     * Candidate move targets: every directory from the intent except this one.
     */
    private List<DirectoryBean> directoryBeans = new ArrayList<>();

    /**
     * Sort mode handed to DbHelper, kept so reloads after search, rename, move, delete or import
     * use the order last chosen in the sort dialog.
     */
    int sortType = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.directory_details_activity);
        // Starts with no data; refreshData fills it. isHome false keeps the more and share buttons
        // visible on each row.
        fileAdapter = new FileAdapter(R.layout.item_file, null, false);
        initRecyclerView(_binding.rvFile, fileAdapter, LinearLayoutManager.VERTICAL);
        promptDialog=new PromptDialog(this);
    }

    @Override
    protected void refresh() {
        Intent intent = getIntent();
        // The extra is a full path; only its last segment is displayed and used as the database
        // key.
        path = intent.getStringExtra("directoryName");
        String directoryJson = intent.getStringExtra("directoryJson");
        Gson gson = new Gson();
        directoryBeans = gson.fromJson(directoryJson, new TypeToken<List<DirectoryBean>>() {
        }.getType());
        // Removes the current directory from the list so the move dialog cannot offer it as a
        // target.
        for (int i = 0; i < directoryBeans.size(); i++) {
            if (directoryBeans.get(i).getName().equals(path)) {
                directoryBeans.remove(i);
            }
        }
        _binding.directoryName.setText(ScanManager.getLastName(path));
        refreshData(sortType);
        initClick();
    }

    private void initClick() {
        _binding.btBack.setOnClickListener(v -> {
            finish();
        });
        // Child clicks arrive here from FileAdapter and are dispatched by the id of the tapped
        // view.
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.openMusic:
                    // Every playing flag is cleared first, so at most one row shows the playing
                    // icon afterwards.
                    for (FileLibraryBean bean : fileAdapter.getData()) {
                        bean.setPlaying(false);
                    }
                    // Example: row 2 is playing and row 2 is tapped again, so the player stops and
                    // curPosition returns to -1. A tap on row 4 instead marks row 4 and starts it.
                    if (curPosition == position) {
                        curPosition = -1;
                        MediaPlayerManager.getInstance().stop();
                        fileAdapter.notifyItemChanged(position);
                    } else {
                        fileAdapter.getData().get(position).setPlaying(true);
                        fileAdapter.notifyDataSetChanged();
                        curPosition = position;
                        MediaPlayerManager.getInstance().setMediaPlayer(fileAdapter.getData().get(position).getName(),
                            new MediaPlayerManager.CallBack() {
                                @Override
                                public void mediaBack(boolean isFinish) {
                                    curPosition = -1;
                                    for (FileLibraryBean bean : fileAdapter.getData()) {
                                        bean.setPlaying(false);
                                    }
                                    fileAdapter.notifyItemChanged(position);
                                }
                            }, 1, 0);
                    }
                    break;
                case R.id.more:
                    showDialogDo(position);
                    break;
                case R.id.item:
                    // Opening the details screen releases the player and clears flags first. The
                    // row is passed on as JSON under the data extra.
                    curPosition = -1;
                    MediaPlayerManager.getInstance().release();
                    for (FileLibraryBean bean : fileAdapter.getData()) {
                        bean.setPlaying(false);
                    }
                    Intent intent = new Intent(DirectoryDetailsActivity.this, ShowFileActivity.class);
                    Gson gson = new Gson();
                    intent.putExtra("data", gson.toJson(fileAdapter.getData().get(position)));
                    startActivity(intent);
                    break;
            }
        });
        _binding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reruns the search; queryDb handles the empty-text case by restoring
                // the full list.
                queryDb(editable.toString());
            }
        });
        _binding.menu.setOnClickListener(v -> {
            btnMenu(v);
        });
    }

    /**
     * Pops a menu just below the menu button, shifted left by the button's width. This screen
     * hides the add-directory entry and its divider.
     */
    private void btnMenu(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.file_pop_dlg, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.showAsDropDown(v, -v.getWidth(), (int) getResources().getDimension(R.dimen.x10));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setOnDismissListener(() -> {

        });
        View btExternalAudio = contentView.findViewById(R.id.btExternalAudio);
        View btAddDirectory = contentView.findViewById(R.id.btAddDirectory);
        View btFileSort = contentView.findViewById(R.id.btFileSort);
        View line1 = contentView.findViewById(R.id.line1);
        View btBatchManager = contentView.findViewById(R.id.btBatchManager);
        btAddDirectory.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        btExternalAudio.setOnClickListener(v1 -> {
            mPopWindow.dismiss();
            Intent intent = new Intent(DirectoryDetailsActivity.this, ActivityExternal.class);
            intent.putExtra("path", path);
            // Request code 0 is matched in onActivityResult, which adds the imported file only
            // when the result code is 1.
            startActivityForResult(intent, 0);
        });
        btFileSort.setOnClickListener(v2 -> {
            mPopWindow.dismiss();
            showSortDialog();
        });

        btBatchManager.setOnClickListener(v3 -> {
            mPopWindow.dismiss();
        });
    }


    /**
     * Builds a bottom sheet around SortDialog. The chosen type is stored in the field and the list
     * reloads in that order.
     */
    private void showSortDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        sortDialog = new SortDialog(this);
        sortDialog.set_dlg(bottomSheetDialog);
        sortDialog.setCallBack(sortType -> {
            this.sortType = sortType;
            refreshData(sortType);
        });
        bottomSheetDialog.setContentView(sortDialog);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        // The sheet container is made transparent only after show() attaches the content; a failed
        // cast or lookup is just logged.
        try {
            ((View) sortDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(orientation);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears and refills the adapter's own list rather than swapping in a new one. The rows come
     * straight from the database, so any search filter in effect is dropped.
     */
    private void refreshData(int sortType) {
        DbHelper db = new DbHelper(this);
        fileList = db.fileDepotGetList(ScanManager.getLastName(path), sortType);
        fileAdapter.getData().clear();
        fileAdapter.addData(fileList);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Filters rows by key within this directory; an empty or invalid key restores the full list in
     * the current sort order.
     */
    private void queryDb(String key) {
        if (Tool.isOkStr(key)) {
            DbHelper db = new DbHelper(this);
            searchList = db.fileDepotSearchFile(key, ScanManager.getLastName(path));
            // A search with no hits leaves the list as it was. Hits replace the rows, so playback
            // stops as for an empty key.
            if (searchList.size() > 0) {
                curPosition = -1;
                MediaPlayerManager.getInstance().release();
                fileAdapter.getData().clear();
                fileAdapter.addData(searchList);
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            // Clearing the search replaces the rows, so playback is released and curPosition reset
            // before reloading.
            curPosition = -1;
            MediaPlayerManager.getInstance().release();
            refreshData(sortType);
        }
    }

    /**
     * Opens the per-file action sheet. Every option dismisses the sheet first; options 2, 4 and 5
     * rename, move and delete, while 1 and 3 only dismiss. position is the row index when the
     * sheet opened.
     */
    private void showDialogDo(int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        fileActionDialog = new FileActionDialog(this);
        fileActionDialog.setDialog(bottomSheetDialog);
        fileActionDialog.setCallBack(new FileActionDialog.CallBack() {
            @Override
            public View.OnClickListener onClick1() {
                return v -> {
                    bottomSheetDialog.dismiss();
                };
            }

            @Override
            public View.OnClickListener onClick2() {
                return v -> {
                    bottomSheetDialog.dismiss();
                    FileLibraryBean bean = fileAdapter.getData().get(position);
                    modifyTitle(bean);
                };
            }

            @Override
            public View.OnClickListener onClick3() {
                return v -> {
                    bottomSheetDialog.dismiss();

                };
            }

            @Override
            public View.OnClickListener onClick4() {
                return v -> {
                    bottomSheetDialog.dismiss();
                    moveFile(position);
                };
            }

            @Override
            public View.OnClickListener onClick5() {
                return v -> {
                    bottomSheetDialog.dismiss();
                    deleteFile(position);
                };
            }
        });
        bottomSheetDialog.setContentView(fileActionDialog);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        try {
            ((View) fileActionDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rename dialog, prefilled with the file name without path or extension.
     */
    private void modifyTitle(FileLibraryBean bean) {
        EidtTitleDialog dialog = new EidtTitleDialog(this);
        dialog.setType(1);
        dialog.setTitle(ScanManager.getFileNameNoEx(ScanManager.getLastName(bean.getName())));
        dialog.setBtnSureClick(newTitle -> {
            String oldName = bean.getName();
            // bean is the adapter's own row object, so the list entry already carries the new path
            // before the database update.
            bean.setName(Tools.FixFileName(bean.getName(), newTitle));
            // FixFileName keeps the old path when the name is taken or the rename fails.
            if (oldName.equals(bean.getName())) {
                Tool.Tip("文件已存在，请重新命名", this);
                return;
            }
            DbHelper db = new DbHelper(this);
            if (db.fileDepotModifyFile(bean)) {
                // The reload builds fresh beans without the playing flag, in an order the new name
                // may change. The playing file is therefore found again by its name.
                if (curPosition != -1) {
                    String playingName = fileAdapter.getData().get(curPosition).getName();
                    refreshData(sortType);
                    // Trace: a.mp3 plays at row 0 and sorts to row 3 after the reload, so
                    // curPosition becomes 3 and that row alone regains the playing icon.
                    for (int t = 0; t < fileAdapter.getData().size(); t++) {
                        if (playingName.equals(fileAdapter.getData().get(t).getName())) {
                            curPosition = t;
                        }
                    }
                    fileAdapter.getData().get(curPosition).setPlaying(true);
                    fileAdapter.notifyItemChanged(curPosition);
                } else {
                    refreshData(sortType);
                }
                Tool.Tip("修改成功", this);
            }
        });
        dialog.show();
    }

    /**
     * Lists the other directories as targets. Choosing one moves the file on disk through
     * Tools.moveToDirectory, which returns the new path. A result failing Tool.isOkStr is reported
     * as the name already existing in the target.
     */
    private void moveFile(int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        moveFileDialog = new MoveFileDialog(this);
        moveFileDialog.set_dlg(bottomSheetDialog);
        moveFileDialog.setDetails(true);
        moveFileDialog.setData(directoryBeans);
        moveFileDialog.setCallBack(new MoveFileDialog.CallBack() {
            @Override
            public BaseQuickAdapter.OnItemClickListener click() {
                return (adapter, view, index) -> {
                    bottomSheetDialog.dismiss();
                    String tgt = Tools.moveToDirectory(DirectoryDetailsActivity.this, fileAdapter.getData().get(position).getName(),
                        ScanManager.getLastName(directoryBeans.get(index).getName()));
                    if (Tool.isOkStr(tgt)) {
                        FileLibraryBean bean = fileAdapter.getData().get(position);
                        // dir stores only the target's last segment, the same key refreshData
                        // queries by, so the moved file leaves this list.
                        bean.setDir(ScanManager.getLastName(directoryBeans.get(index).getName()));
                        bean.setName(tgt);
                        new DbHelper(DirectoryDetailsActivity.this).fileDepotModifyFile(bean);
                        // The list shrinks and reorders, so playback stops as on delete.
                        MediaPlayerManager.getInstance().release();
                        curPosition = -1;
                        refreshData(sortType);
                        Tool.Tip("移动文件成功", DirectoryDetailsActivity.this);
                    } else {
                        Tool.Tip("移动文件失败，文件库已存在", DirectoryDetailsActivity.this);
                    }
                };
            }

            @Override
            public View.OnClickListener noClick() {
                return v -> {
                    bottomSheetDialog.dismiss();
                    // The no-directory choice passes an empty target name and clears dir, so the
                    // file no longer belongs to any directory.
                    String tgt = Tools.moveToDirectory(DirectoryDetailsActivity.this, fileAdapter.getData().get(position).getName(), "");
                    if (Tool.isOkStr(tgt)) {
                        FileLibraryBean bean = fileAdapter.getData().get(position);
                        bean.setDir("");
                        bean.setName(tgt);
                        new DbHelper(DirectoryDetailsActivity.this).fileDepotModifyFile(bean);
                        // The list shrinks and reorders, so playback stops as on delete.
                        MediaPlayerManager.getInstance().release();
                        curPosition = -1;
                        refreshData(sortType);
                        Tool.Tip("移动文件成功", DirectoryDetailsActivity.this);
                    } else {
                        Tool.Tip("移动文件失败，文件库已存在", DirectoryDetailsActivity.this);
                    }
                };
            }
        });
        bottomSheetDialog.setContentView(moveFileDialog);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        try {
            ((View) moveFileDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件
     */
    private void deleteFile(int position) {
        DataManager.ShowNormalDialog(this, "您确定要删除此文件", "取消", "确定", new DataManager.DialogCallBack() {
            @Override
            public void callBack(boolean isAgree) {
                // Playback stops before removal, and curPosition resets because the reload shifts
                // the rows that follow.
                if (isAgree) {
                    MediaPlayerManager.getInstance().release();
                    for (FileLibraryBean bean : fileAdapter.getData()) {
                        bean.setPlaying(false);
                    }
                    curPosition = -1;
                    // The database row goes before the file. The list reloads even when the file
                    // delete fails, so such a failure only suppresses the success tip.
                    new DbHelper(DirectoryDetailsActivity.this).fileDepotDelFile(fileAdapter.getData().get(position).getName());
                    boolean deleted = Tools.deleteSingleFile(fileAdapter.getData().get(position).getName(), DirectoryDetailsActivity.this);
                    if (deleted) {
                        Tool.Tip("删除成功", DirectoryDetailsActivity.this);
                    }
                    refreshData(sortType);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player so audio stops when this screen is destroyed.
        MediaPlayerManager.getInstance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            if (data != null && Tool.isOkStr(data.getStringExtra("path"))) {
                FileLibraryBean bean = new FileLibraryBean();
                // This local path shadows the field; the directory is read through this.path
                // below.
                String path = data.getStringExtra("path");
                String language = data.getStringExtra("language");
                String txt = data.getStringExtra("TXT");
                File file = new File(path);
                bean.setName(path);
                bean.setTime(file.lastModified());
                bean.setSize(file.length());
                bean.setLen(ToolsUtil.GetFileMP3Time(path));
                bean.setLanguage(language);
                bean.setText(txt);
                bean.setDir(Tools.getLastName(this.path));
                DbHelper db = new DbHelper(this);
                // The id returned by the insert is narrowed to int and set on the bean, so the
                // JSON handed to ShowFileActivity carries it.
                bean.setId((int) db.fileDepotAddFile(bean));
                refreshData(sortType);
                Intent intent = new Intent(this, ShowFileActivity.class);
                Gson gson = new Gson();
                intent.putExtra("data", gson.toJson(bean));
                startActivity(intent);
            }
        }
    }
}
