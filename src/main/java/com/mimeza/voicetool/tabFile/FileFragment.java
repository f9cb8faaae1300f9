/*
 * Lists the user's audio files, read from a local database, above a list of directories, and lets
 * the user play, open, rename, move, split, share, delete, search and sort them. Row clicks open
 * bottom-sheet dialogs. Their callbacks change files on disk and records through DbHelper, then
 * reload the rows with refreshData or refreshDirectory. curPosition is the index of the row whose
 * audio plays through the shared MediaPlayerManager, so code that rebuilds or reorders rows either
 * resets it or finds the file again by name. Arguments carrying a path are stored as a new record
 * on creation, and a background speech-recognition routine can write recognized text back to a row
 * and its record.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.minelio.fast.FastFragment;
import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.DirectoryBean;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.FileFragmentBinding;
import com.mimeza.voicetool.homePage.ActivityExternal;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.manager.ShareManager;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.toolBox.tool7.ActivitySplit;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.FileUtil;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.DirectoryActionDialog;
import com.mimeza.voicetool.weight.EidtTitleDialog;
import com.mimeza.voicetool.weight.FileActionDialog;
import com.mimeza.voicetool.weight.MoveFileDialog;
import com.mimeza.voicetool.weight.ShareDialog;
import com.mimeza.voicetool.weight.SortDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

public class FileFragment extends FastFragment {

    /**
     * Inflated in onCreateView; every view of the layout is reached through this binding.
     */
    protected FileFragmentBinding _binding;
    private View view;

    /**
     * Last list read from the database by a refresh; the adapter's own list is cleared and
     * refilled from it.
     */
    private List<FileLibraryBean> fileList = new ArrayList<>();
    /**
     * Result of the last search with a non-empty key; it replaces the adapter rows only when it
     * has hits.
     */
    private List<FileLibraryBean> searchList = new ArrayList<>();

    private FileAdapter fileAdapter;

    private PromptDialog promptDialog;

    /**
     * Index into fileAdapter.getData() of the row that is playing, or -1 when nothing plays. It is
     * an index and not a name, so any change to the rows can leave it pointing at another file.
     */
    private int curPosition = -1;

    private SortDialog sortDialog;

    private FileActionDialog fileActionDialog;

    /**
     * Replaced wholesale by the refreshDirectory callback; moveFile offers these as move targets
     * and refreshData reads it to decide whether to show the empty view.
     */
    private List<DirectoryBean> directoryBeans = new ArrayList<>();

    private DirectoryAdapter directoryAdapter;

    private DirectoryActionDialog directoryActionDialog;

    private ShareDialog shareDialog;
    private MoveFileDialog moveFileDialog;

    /**
     * 用于保存语音服务识别出的文本。
     */
    protected ArrayList<String> _list = new ArrayList<String>();


    /**
     * Android re-creates fragments through a public no-argument constructor, so it must stay.
     */
    public FileFragment() {
    }

    /**
     * Attaches an empty argument bundle, which setFileToDb later reads for "path", "language" and
     * "TXT" and then clears.
     */
    public static FileFragment newInstance() {
        FileFragment fragment = new FileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container adds the returned view itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.file_fragment, container, false);
        view = _binding.getRoot();
        initView();

        return view;
    }

    /**
     * Adapters must exist before initRecyclerView and initClick use them. refreshData's choice of
     * empty view reads directoryBeans, which only the directory callback fills, so
     * refreshDirectory is called first.
     */
    private void initView() {
        promptDialog = new PromptDialog(getMyActivity());
        fileAdapter = new FileAdapter(R.layout.item_file, null, false);
        directoryAdapter = new DirectoryAdapter(R.layout.item_directory,null);
        initRecyclerView(_binding.rvFile, fileAdapter, LinearLayoutManager.VERTICAL);
        initRecyclerView(_binding.rvDirectory,directoryAdapter,LinearLayoutManager.VERTICAL);
        initClick();
        refreshDirectory();
        refreshData();
        setFileToDb();

    }


    private void initClick() {

        // Dispatches on the clicked child view: the row body opens the file, "more" opens the
        // action sheet, "openMusic" toggles playback and "share" shares the file.
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.item:
                    // Playback is released before leaving so the audio does not keep running
                    // behind ShowFileActivity.
                    resetVoice();
                    Intent intent = new Intent(getMyActivity(), ShowFileActivity.class);
                    // The row bean goes as JSON under "data"; the receiving activity must parse it
                    // as the same type.
                    intent.putExtra("data", new Gson().toJson(fileAdapter.getData().get(position)));
                    startActivity(intent);
                    break;

                case R.id.more:
                    showDialog(position);
                    break;
                case R.id.openMusic:

                    // All flags are cleared first so that at most one row is shown as playing.
                    for (FileLibraryBean bean : fileAdapter.getData()) {
                        bean.setPlaying(false);
                    }

                    // Tapping the playing row again stops it. With row 3 playing, tapping row 3
                    // sets curPosition to -1 and redraws only row 3. Tapping row 5 instead flags
                    // row 5 and redraws every row, because row 3's icon changes too.
                    if (curPosition == position) {
                        curPosition = -1;
                        MediaPlayerManager.getInstance().stop();
                        fileAdapter.notifyItemChanged(position);
                    } else {
                        fileAdapter.getData().get(position).setPlaying(true);
                        fileAdapter.notifyDataSetChanged();
                        curPosition = position;

                        // The file name, which holds the full path, is passed to the player. On
                        // completion the callback clears the state using the position captured at
                        // click time.
                        MediaPlayerManager.getInstance().setMediaPlayer(fileAdapter.getData().get(position).getName(), isFinish -> {
                            curPosition = -1;
                            for (FileLibraryBean bean : fileAdapter.getData()) {
                                bean.setPlaying(false);
                            }
                            fileAdapter.notifyItemChanged(position);
                        }, 1f,0);
                    }
                    break;

                case R.id.share:
                    ShareManager.showShareDialog(getMyActivity(),fileAdapter.getData().get(position),promptDialog);

                    break;

            }
        });

        // Searching happens on every edit of the query box, through afterTextChanged only.
        _binding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                queryDb(s.toString());
            }
        });

        _binding.createDirectory.setOnClickListener(v -> {

            createDirectory();

        });

        // Opening a directory passes its name together with the whole directory list as JSON.
        directoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item) {
                resetVoice();
                // 打开查看文件夹
                Intent intent = new Intent(getMyActivity(), DirectoryDetailsActivity.class);
                intent.putExtra("directoryName",directoryAdapter.getData().get(position).getName());
                intent.putExtra("directoryJson",new Gson().toJson(directoryAdapter.getData()));
                startActivity(intent);
            } else if (id == R.id.more) {
                showDirectoryDialog(position);
            }
        });

        _binding.menu.setOnClickListener(v -> btnMenu(v));
    }

    /**
     * Uses release rather than stop and clears the flags without notifying the adapter, so the
     * cleared icons show only when the rows are next drawn.
     */
    private void resetVoice() {
        curPosition = -1;
        MediaPlayerManager.getInstance().release();
        for (FileLibraryBean bean : fileAdapter.getData()) {
            bean.setPlaying(false);
        }
    }

    /**
     * Shared setup for both lists; setHasFixedSize(false) because the row count changes with every
     * refresh.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 展示弹框
     */
    private void showDialog(int position) {
        // A new sheet is built on each call. The five callbacks capture position, so each action
        // (to text, rename, split, move, delete) applies to the row that was tapped.
        BottomSheetDialog dlg = new BottomSheetDialog(getMyActivity(), R.style.BottomSheetDialog);

        fileActionDialog = new FileActionDialog(getMyActivity());
        fileActionDialog.setDialog(dlg);
        fileActionDialog.setCallBack(new FileActionDialog.CallBack() {
            @Override
            public View.OnClickListener onClick1() {
                return view -> {
                    dlg.dismiss();
                    SeverVoiceToText(position, false);
                };
            }

            @Override
            public View.OnClickListener onClick2() {
                return view -> {
                    dlg.dismiss();
                    modifyTitle(fileAdapter.getData().get(position));
                };
            }

            @Override
            public View.OnClickListener onClick3() {
                return view -> {
                    dlg.dismiss();
                    Intent intent = new Intent(getMyActivity(), ActivitySplit.class);
                    intent.putExtra("data", new Gson().toJson(fileAdapter.getData().get(position)));
                    startActivity(intent);
                };
            }

            @Override
            public View.OnClickListener onClick4() {
                return view -> {
                    // Moving needs at least one directory as a target; otherwise the sheet stays
                    // open and a warning is shown.
                    if (directoryBeans.size()>0){
                        dlg.dismiss();
                        moveFile(position);
                    }else {
                        // promptDialog is created in initView, but it is rebuilt here if it is
                        // null, because showWarn needs an instance.
                        if (promptDialog==null){
                            promptDialog = new PromptDialog(getMyActivity());
                        }
                        promptDialog.showWarn("无可移动文件夹");
                    }

                };
            }

            @Override
            public View.OnClickListener onClick5() {
                return view -> {
                    dlg.dismiss();
                    deleteFile(position);
                };
            }
        });

        dlg.setContentView(fileActionDialog);
        // The translucent-status flag lets the sheet's window draw under the status bar.
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dlg.setCancelable(true); // 可以用“返回键”取消
        dlg.setCanceledOnTouchOutside(true); // 可以根据点击 Dialog 外部取消
        dlg.show();
        // Makes the sheet's container transparent so that only the custom view's own background
        // shows. The cast sits in a try block because the parent's type comes from the dialog's
        // internals.
        try {
            ((ViewGroup) fileActionDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sheet pattern as showDialog, offering rename and delete for the directory row at
     * position.
     */
    private void showDirectoryDialog(int position) {
        BottomSheetDialog dlg = new BottomSheetDialog(getMyActivity(), R.style.BottomSheetDialog);

        directoryActionDialog = new DirectoryActionDialog(getMyActivity());
        directoryActionDialog.setDialog(dlg);
        directoryActionDialog.setCallBack(new DirectoryActionDialog.CallBack() {
            @Override
            public View.OnClickListener onClick1() {
                return view -> {

                    dlg.dismiss();
                    modifyDirectoryTitle(directoryAdapter.getData().get(position));


                };
            }

            @Override
            public View.OnClickListener onClick2() {
                return view -> {
                    dlg.dismiss();
                    deleteDir(position);
                };
            }
        });

        dlg.setContentView(directoryActionDialog);
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dlg.setCancelable(true); // 可以用“返回键”取消
        dlg.setCanceledOnTouchOutside(true); // 可以根据点击 Dialog 外部取消
        dlg.show();
        try {
            ((ViewGroup) directoryActionDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除文件
     */
    private void deleteFile(int position) {
        // Runs only after the user confirms. Playback is released and curPosition reset first,
        // because the deleted row's index would otherwise point at another file once the list
        // reloads.
        DataManager.ShowNormalDialog(getMyActivity(), "您确定要删除此文件", "取消", "确定", new DataManager.DialogCallBack() {
            @Override
            public void callBack(boolean isOk) {
                if (isOk) {
                    MediaPlayerManager.getInstance().release();
                    for (FileLibraryBean bean : fileAdapter.getData()) {
                        bean.setPlaying(false);
                    }
                    curPosition = -1;

                    DbHelper dbHelper = new DbHelper(getMyActivity());
                    // The database record is removed by the file's full path, then the file on
                    // disk. The success tip appears only if the disk delete succeeds, but the list
                    // reloads either way.
                    dbHelper.fileDepotDelFile(fileAdapter.getData().get(position).getName());
                    if (Tools.deleteSingleFile(fileAdapter.getData().get(position).getName(), getMyActivity())) {
                        Tool.Tip("删除成功", getMyActivity());
                    }

                    refreshData();
                }
            }
        });
    }

    /**
     * 删除文件夹
     */
    private void deleteDir(int position) {
        DataManager.ShowNormalDialog(getMyActivity(), "您确定要删除此文件夹", "取消", "确定", new DataManager.DialogCallBack() {
            @Override
            public void callBack(boolean isOk) {
                if (isOk) {
                    DbHelper dbHelper = new DbHelper(getMyActivity());
                    // The database call takes the value ScanManager.getLastName derives from the
                    // directory name, while the disk delete takes the full name.
                    String dir = ScanManager.getLastName(directoryAdapter.getData().get(position).getName());
                    dbHelper.fileDepotDelDir(dir);

                    if (Tools.deleteDirectory(directoryAdapter.getData().get(position).getName(), getMyActivity())) {
                        Tool.Tip("删除成功", getMyActivity());
                    }

                    // Only the directory list is reloaded here; the file rows are left as they
                    // are.
                    refreshDirectory();
                }
            }
        });
    }

    /**
     * 移动文件
     */
    private void moveFile(int index) {
        // index is the file's row; the position inside the click listener is the chosen row of
        // directoryBeans.
        BottomSheetDialog dlg = new BottomSheetDialog(getMyActivity(), R.style.BottomSheetDialog);

        moveFileDialog = new MoveFileDialog(getMyActivity());
        moveFileDialog.set_dlg(dlg);
        moveFileDialog.setData(directoryBeans);
        moveFileDialog.setCallBack(new MoveFileDialog.CallBack() {
            @Override
            public BaseQuickAdapter.OnItemClickListener click() {
                return (adapter, view, position) -> {
                    dlg.dismiss();
                    // moveToDirectory returns the new path, and any result Tool.isOkStr rejects
                    // counts as failure, reported as a name clash.
                    String movedPath = Tools.moveToDirectory(getMyActivity(),fileAdapter.getData().get(index).getName(),ScanManager.getLastName(directoryBeans.get(position).getName()));
                    if (Tool.isOkStr(movedPath)){
                        FileLibraryBean bean = fileAdapter.getData().get(index);
                        // The bean is updated in place with its new directory and path before its
                        // record is written back.
                        bean.setDir(ScanManager.getLastName(directoryBeans.get(position).getName()));
                        bean.setName(movedPath);
                        DbHelper helper = new DbHelper(getMyActivity());
                        helper.fileDepotModifyFile(bean);
                        // The list shrinks and reorders, so playback stops as on delete.
                        MediaPlayerManager.getInstance().release();
                        curPosition = -1;
                        refreshData();
                        Tool.Tip("移动文件成功",getMyActivity());
                    }else {
                        Tool.Tip("移动文件失败，文件库已存在",getMyActivity());
                    }
                };
            }

            @Override
            public View.OnClickListener noClick() {
                // Returning null adds no listener for the dialog's cancel button.
                return null;
            }
        });

        dlg.setContentView(moveFileDialog);
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dlg.setCancelable(true); // 可以用“返回键”取消
        dlg.setCanceledOnTouchOutside(true); // 可以根据点击 Dialog 外部取消
        dlg.show();
        try {
            ((ViewGroup) moveFileDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 修改文件标题
     */
    private void modifyTitle(FileLibraryBean bean) {
        // The edit box is pre-filled with the file name without its directory or extension.
        EidtTitleDialog dialog = new EidtTitleDialog(getMyActivity());
        dialog.setType(1);
        dialog.setTitle(ScanManager.getFileNameNoEx(ScanManager.getLastName(bean.getName())));
        dialog.setBtnSureClick(newTitle -> {
            String oldName = bean.getName();
            // FixFileName returns the path to store, so comparing it with the old path is how
            // failure is detected.
            bean.setName(Tools.FixFileName(bean.getName(), newTitle));
            // FixFileName keeps the old path when the name is taken or the rename fails.
            if (oldName.equals(bean.getName())) {
                Tool.Tip("文件已存在，请重新命名", getMyActivity());
                return;
            }

            DbHelper dbHelper = new DbHelper(getMyActivity());
            if (dbHelper.fileDepotModifyFile(bean)) {
                // refreshData rebuilds the rows without playing flags, in an order the new name
                // may change, so the playing file is found again by its name.
                if (curPosition != -1) {
                    // For example, if "b.mp3" plays at row 1 and renaming another file moves
                    // "b.mp3" to row 2 in the sorted list, the loop sets curPosition to 2, reflags
                    // that row and redraws it.
                    String playingName = fileAdapter.getData().get(curPosition).getName();
                    refreshData();
                    for (int t = 0; t < fileAdapter.getData().size(); t++) {
                        if (playingName.equals(fileAdapter.getData().get(t).getName())) {
                            curPosition = t;
                        }
                    }
                    fileAdapter.getData().get(curPosition).setPlaying(true);
                    fileAdapter.notifyItemChanged(curPosition);
                } else {
                    refreshData();
                }
                Tool.Tip("修改成功", getMyActivity());
            }
        });
        dialog.show();
    }

    /**
     * 修改文件夹标题
     */
    private void modifyDirectoryTitle(DirectoryBean bean) {
        // Pre-fills the edit box with the directory's last path segment. renameDirectory returns
        // the new directory value, or a value Tool.isOkStr rejects when the name is taken.
        EidtTitleDialog dialog = new EidtTitleDialog(getMyActivity());
        dialog.setType(1);
        dialog.setTitle(ScanManager.getLastName(bean.getName()));
        dialog.setBtnSureClick(newTitle -> {

            String newDirectory = Tools.renameDirectory(getMyActivity(),bean.getName(),newTitle);
            if (Tool.isOkStr(newDirectory)){
                DbHelper dbHelper = new DbHelper(getMyActivity());
                // The database rename is keyed by the old last segment and given the new directory
                // value. The directory list reloads only if that update succeeds.
                if (dbHelper.fileDepotRenameDir(ScanManager.getLastName(bean.getName()),newDirectory,getMyActivity())) {

                    refreshDirectory();
                    Tool.Tip("修改成功", getMyActivity());
                }
            }else {
                Tool.Tip("文件夹已存在，请重新命名",getMyActivity());
            }

        });
        dialog.show();

    }

    /**
     * 建立文件夹
     */
    private void createDirectory() {
        // Type 2 with a fixed title is the create mode of the same edit dialog. It is dismissed
        // before creating, and nothing is shown if creation fails.
        EidtTitleDialog dialog = new EidtTitleDialog(getMyActivity());
        dialog.setType(2);
        dialog.setTitle("新建文件夹");
        dialog.setBtnSureClick(newTitle -> {

            dialog.dismiss();
            String dir = Tools.createDirectory(getMyActivity(),newTitle);
            if (Tool.isOkStr(dir)){
                refreshDirectory();
            }

        });
        dialog.show();
    }

    /**
     * 获取文件夹列表
     */
    private void refreshDirectory() {
        // The callback replaces directoryBeans and rebuilds the directory rows, hiding the list
        // entirely when none exist.
        ScanManager.getInstance().GetDirectoryList(getMyActivity(),(ret, isCopy) -> {
            directoryBeans = ret;
            directoryAdapter.getData().clear();
            if (directoryBeans.size() > 0){
                _binding.rvDirectory.setVisibility(View.VISIBLE);
                directoryAdapter.addData(directoryBeans);
                directoryAdapter.notifyDataSetChanged();
            }else {
                _binding.rvDirectory.setVisibility(View.GONE);
            }

        });
    }


    /**
     * 设置文件到数据库
     */
    public void setFileToDb() {
        // When the arguments carry a path, a record is built from the file's modification time,
        // size and duration plus the passed language and text. The id returned by the insert is
        // stored on the bean, narrowed to int.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String path = bundle.getString("path");
            if (Tool.isOkStr(path)) {
                FileLibraryBean fileLibraryBean = new FileLibraryBean();
                String language = bundle.getString("language");
                String text = bundle.getString("TXT");
                File file = new File(path);
                fileLibraryBean.setName(path);
                fileLibraryBean.setTime(file.lastModified());
                fileLibraryBean.setSize(file.length());
                fileLibraryBean.setLen(ToolsUtil.GetFileMP3Time(path));
                fileLibraryBean.setLanguage(language);
                fileLibraryBean.setText(text);
                DbHelper dbHelper = new DbHelper(getMyActivity());
                int id = (int) dbHelper.fileDepotAddFile(fileLibraryBean);
                fileLibraryBean.setId(id);
                refreshData();

                // Clearing the arguments keeps the same path from being inserted again when the
                // view is re-created and initView calls this method again.
                getArguments().clear();
                Intent intent = new Intent(getMyActivity(), ShowFileActivity.class);
                intent.putExtra("data", new Gson().toJson(fileLibraryBean));
                startActivity(intent);
            }
        }
        // The arguments are also cleared when no path was given, so stale keys never reach a later
        // call.
        if (getArguments() != null) {
            getArguments().clear();
        }
    }


    /**
     * 搜索数据库
     */
    private void queryDb(String key) {
        // An empty key restores the full list and stops playback, and so do hits, which replace
        // it. A search with no hits leaves the current list as it is.
        if (Tool.isOkStr(key)) {
            // Hits come from fileDepotSearchFile and are shown unsorted, in the order that call
            // returns them.
            DbHelper dbHelper = new DbHelper(getMyActivity());
            searchList = dbHelper.fileDepotSearchFile(key);
            if (searchList.size() > 0) {
                // The hits replace the rows, so the playing index no longer points at its file.
                curPosition = -1;
                MediaPlayerManager.getInstance().release();
                fileAdapter.getData().clear();
                fileAdapter.addData(searchList);
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            curPosition = -1;
            MediaPlayerManager.getInstance().release();
            refreshData();
        }
    }

    private void btnMenu(View v) {
        // Builds a focusable popup menu next to the menu button. Passing true makes it take focus,
        // so the back key closes it.
        View view = LayoutInflater.from(getMyActivity()).inflate(R.layout.file_pop_dlg, null); //获取视图
        PopupWindow popView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true); //获取PopupWindow实例:
        int[] location = new int[2];
        v.getLocationOnScreen(location); //返回一个包含两个元素的int[] ，指定此视图在屏幕位置的x和y。
        // A non-null background lets the popup be dismissed by touches outside it on older
        // platform versions.
        popView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置背景透明
        // Shown below the anchor and shifted left by the anchor's width, then down by the x10
        // dimension.
        popView.showAsDropDown(v, -v.getWidth(), (int) getMyActivity().getResources().getDimension(R.dimen.x10)); //设置PopupWindow显示位置
        popView.setOutsideTouchable(true); //设置可触摸弹出框以外区域
        popView.setOnDismissListener(() -> {
        });
        View btExternalAudio = view.findViewById(R.id.btExternalAudio);
        View btAddDirectory = view.findViewById(R.id.btAddDirectory);
        View btFileSort = view.findViewById(R.id.btFileSort);
        View btBatchManager = view.findViewById(R.id.btBatchManager);
        // The menu has four entries: external audio import, new directory, sort, and batch
        // management. The last one only closes the popup.
        btExternalAudio.setOnClickListener(v1 -> {
            popView.dismiss();
            Intent intent = new Intent(getMyActivity(), ActivityExternal.class);
            startActivity(intent);
        });
        btAddDirectory.setOnClickListener(v1 -> {
            popView.dismiss();
            createDirectory();
        });
        btFileSort.setOnClickListener(v1 -> {
            popView.dismiss();
            showSortDialog();
        });
        btBatchManager.setOnClickListener(v1 -> {
            popView.dismiss();
        });
    }


    /**
     * 刷新根目录数据
     */
    private void refreshData() {

        // Reads all file records in the saved sort order and refills the adapter. Playing flags
        // and curPosition are not restored here, so callers either reset playback first or find
        // the playing row again afterwards.
        DbHelper dbHelper = new DbHelper(getMyActivity());
        fileList = dbHelper.fileDepotGetList(UserConfig.getInstance().getUserConfig().getSort());
        fileAdapter.getData().clear();
        // The empty view with its add button is set only when there are no files and no
        // directories at all. With directories present, an empty file list simply shows no rows.
        if (fileList.size() <= 0 && directoryBeans.size()<=0) {
            View empty = getLayoutInflater().inflate(R.layout.empty_view, null);
            empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView ivAdd = empty.findViewById(R.id.add1);
            ivAdd.setOnClickListener(v->{
                startActivity(new Intent(getMyActivity(), ActivityExternal.class));
            });
            fileAdapter.setEmptyView(empty);
        } else {
            fileAdapter.addData(fileList);
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the chosen sort, then reloads and finds the playing file again by name. For example,
     * with "c.mp3" playing at row 0, re-sorting so that it lands at row 4 sets curPosition to 4
     * and flags that row.
     */
    private void refreshData(int sortType) {
        UserConfig.getInstance().getUserConfig().setSort(sortType);
        UserConfig.getInstance().saveUserConfig(getMyActivity());
        String fileName = "";
        if (curPosition != -1) {
            fileName = fileAdapter.getData().get(curPosition).getName();
        }
        DbHelper dbHelper = new DbHelper(getMyActivity());
        fileList = dbHelper.fileDepotGetList(sortType);
        fileAdapter.getData().clear();
        fileAdapter.addData(fileList);
        if (Tool.isOkStr(fileName)) {
            for (int t = 0; t < fileAdapter.getData().size(); t++) {
                String name = fileAdapter.getData().get(t).getName();
                if (fileName.equals(name)) {
                    curPosition = t;
                }
            }
            fileAdapter.getData().get(curPosition).setPlaying(true);
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 展示排序弹框
     */
    private void showSortDialog() {
        // Same sheet pattern as the other dialogs; choosing a sort goes straight to
        // refreshData(sortType).
        BottomSheetDialog dlg = new BottomSheetDialog(getMyActivity(), R.style.BottomSheetDialog);
        sortDialog = new SortDialog(getMyActivity());
        sortDialog.set_dlg(dlg);
        sortDialog.setCallBack(sortType -> refreshData(sortType));
        dlg.setContentView(sortDialog);
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dlg.setCancelable(true); // 可以用“返回键”取消
        dlg.setCanceledOnTouchOutside(true); // 可以根据点击 Dialog 外部取消
        dlg.show();
        try {
            ((ViewGroup) sortDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The player is shared, so it is released here to stop audio from outliving the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        curPosition = -1;
        MediaPlayerManager.getInstance().release();
    }

    /**
     * isVisible() is false while the fragment is hidden, so a hidden tab drops playback instead of
     * reloading.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isVisible()) {
            onResumeCommon();
        } else {
            resetVoice();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResumeCommon();
        } else {
            resetVoice();
        }

    }

    /**
     * Reloads the rows whenever the list becomes visible again, picking up changes made in other
     * screens.
     */
    private void onResumeCommon() {
        refreshData();
    }


    /**
     * 语音转文本
     *
     * @param position 文件行号
     * @param isNeedShared 是否分享
     */
    private void SeverVoiceToText(int position, boolean isNeedShared) {

        // VIP users go to ShowFileActivity with "isToText" set, so that activity does the
        // conversion. Other users are asked to buy VIP and, if they agree, are sent to the
        // purchase screen.
        if (UserManager.getInstance().isVip()) {
            Intent intent = new Intent(getMyActivity(), ShowFileActivity.class);
            intent.putExtra("data", new Gson().toJson(fileAdapter.getData().get(position)));
            intent.putExtra("isToText", true);
            startActivity(intent);
        } else {
            DataManager.ShowNormalDialog(getMyActivity(), "该功能仅限VIP用户使用,是否成为VIP？", "取消", "开通VIP", isOk -> {
                if (isOk) {
                    startActivity(new Intent(getMyActivity(), ActivityBuyVip.class));
                }
            });
        }
    }

    /**
     * Clears earlier text and shows a blocking loading prompt. The work then runs on a new thread,
     * because waiting on the recognizer would freeze the UI.
     */
    private void aiVoiceFile(int position, boolean isShared) {
        _list.clear();
        if (promptDialog != null) {
            promptDialog.showLoading("正在识别中", false);
        }

        new Thread(() -> {
            // The audio is converted into one fixed file name in the cache directory, which each
            // run overwrites; recognition reads from that file.
            String pcmFileName = Tools.GetCacheDir(getMyActivity()) + "333.wav";
            Tools.ConverAudio(fileAdapter.getData().get(position).getName(), pcmFileName);

            SpeechConfig config = SpeechConfig.fromSubscription("YOUR_SPEECH_SUBSCRIPTION_KEY", "chinaeast2");
            AudioConfig audioConfig = AudioConfig.fromWavFileInput(pcmFileName);
            // The recognition language is derived from the row's stored language through
            // DataManager.getVoiceEnginCode.
            config.setSpeechRecognitionLanguage(DataManager.getVoiceEnginCode(fileAdapter.getData().get(position).getLanguage(), 2, getMyActivity()));
            SpeechRecognizer r = new SpeechRecognizer(config, audioConfig);
            // The semaphore starts with zero permits, so acquire below blocks until a cancel or
            // session-stopped event releases one.
            final Semaphore stopTranslationWithFileSemaphore = new Semaphore(0);
            r.recognized.addEventListener((o, speechRecognitionEventArgs) -> {
                // Only recognized-speech results are kept. Each phrase is appended and the joined
                // text so far is pushed to the row as a partial update.
                if (speechRecognitionEventArgs.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    System.out.println("RECOGNIZED: Text=" + speechRecognitionEventArgs.getResult().getText());
                    _list.add(speechRecognitionEventArgs.getResult().getText());
                    Log.e("uuu", speechRecognitionEventArgs.getResult().getText());
                    getMyActivity().runOnUiThread(() -> {
                        toTextSuccessUi(TextUtils.join("\n", _list), false, position, isShared);
                    });
                }
            });
            r.canceled.addEventListener((o, speechRecognitionCanceledEventArgs) -> {
                System.out.println("CANCELED: Reason=" + speechRecognitionCanceledEventArgs.getReason());
                stopTranslationWithFileSemaphore.release();
            });
            r.sessionStarted.addEventListener((o, sessionEventArgs) -> {
                System.out.println("\nSession started event.");
            });
            r.sessionStopped.addEventListener((o, sessionEventArgs) -> {
                System.out.println("\nSession stopped event.");
                System.out.println("\nStop translation.");
                stopTranslationWithFileSemaphore.release();
            });
            try {
                Future<?> future = r.startContinuousRecognitionAsync();
                // This get() waits only until recognition has started; the semaphore is what waits
                // for the end of the file.
                future.get();

                // Waits for completion.
                stopTranslationWithFileSemaphore.acquire();

                // Stops translation.
                future = r.stopContinuousRecognitionAsync();
                future.get();
                // This is the final update with finish set to true. toTextSuccessUi posts to the
                // UI thread itself, so calling it from this worker thread is fine.
                toTextSuccessUi(TextUtils.join("\n", _list), true, position, isShared);

            } catch (Exception ex) {
                Log.e("eee", ex.getMessage());
            }
        }).start();


    }

    /**
     * Every call writes the text onto the row bean. Only the final call (finish true) closes the
     * loading prompt, shows success, optionally writes the text to a .txt file named after the
     * audio file and shares it, and then saves the bean to the database. For example, partial
     * calls set "hello" and then "hello\nworld", and the final call stores "hello\nworld".
     */
    private void toTextSuccessUi(String txt, boolean finish, int position, boolean isShared) {
        getMyActivity().runOnUiThread(() -> {
            fileAdapter.getData().get(position).setText(txt);
            if (finish) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                    promptDialog.showSuccess("转写成功");
                }

                if (isShared) {
                    String txtPath = FileUtil.writeTxtToFile(fileAdapter.getData().get(position).getText(), Tools.GetFileDir(getMyActivity()), ScanManager.getLastName(fileAdapter.getData().get(position).getName()) + ".txt");
                    ShareManager.shareFile(getMyActivity(), new File(txtPath));
                }
                DbHelper dbHelper = new DbHelper(getMyActivity());
                dbHelper.fileDepotModifyFile(fileAdapter.getData().get(position));

            }
        });
    }
}
