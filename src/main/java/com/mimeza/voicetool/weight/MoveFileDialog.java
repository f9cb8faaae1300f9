/*
 * Bottom-sheet content view that lists directories to move a file into, plus an optional
 * no-directory row. Both click behaviours come from the host: setCallBack installs the item
 * listener returned by click() and the row listener returned by noClick(). This class therefore
 * only displays the list and never handles a selection itself. setData fills the list and
 * setDetails shows or hides the extra row. set_dlg must be called before cancel is tapped, because
 * that button dismisses the stored sheet.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.DirectoryBean;
import com.mimeza.voicetool.databinding.MoveFileViewBinding;
import com.mimeza.voicetool.tabFile.DirectoryAdapter;

import java.util.List;

public class MoveFileDialog extends LinearLayout {

    private Context context;
    private View view;
    protected MoveFileViewBinding _binding;

    private BottomSheetDialog _dlg = null;
    DirectoryAdapter directoryAdapter;

    private CallBack callBack;

    /**
     * Only setDetails changes this flag, and it also sets the visibility of the noDirectory row.
     */
    private boolean isDetails = false;//是否详情页过来

    public boolean isDetails() {
        return isDetails;
    }

    /**
     * Works on _binding, which every constructor has bound before this can run. True shows the
     * noDirectory row and false hides it.
     */
    public void setDetails(boolean details) {
        isDetails = details;

        if (isDetails){
            _binding.noDirectory.setVisibility(VISIBLE);
        }else {
            _binding.noDirectory.setVisibility(GONE);
        }
    }

    public BottomSheetDialog get_dlg() {
        return _dlg;
    }

    public void set_dlg(BottomSheetDialog _dlg) {
        this._dlg = _dlg;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;

        // click() and noClick() are each called once, here, and their results are installed as
        // they are. A null callBack throws on the first call.
        directoryAdapter.setOnItemClickListener(callBack.click());
        _binding.noDirectory.setOnClickListener(callBack.noClick());
    }

    public MoveFileDialog(Context context) {
        super(context);
        initView(context);
    }

    public MoveFileDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoveFileDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.move_file_view, this);
        view.setTag("layout/move_file_view_0");
        _binding = DataBindingUtil.bind(view);
        // This is assigned before initRecyclerView below, which builds its layout manager from
        // this field.
        this.context = context;

        directoryAdapter = new DirectoryAdapter(R.layout.item_move_directory, null);
        initRecyclerView(_binding.rvDirectory, directoryAdapter, RecyclerView.VERTICAL);

        _binding.cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _dlg.dismiss();
            }
        });
    }

    /**
     * Marks every bean selected before showing it, which changes the caller's own objects. It then
     * clears the adapter data and adds the list, so each call replaces the shown directories; an
     * empty list leaves the view empty.
     */
    public void setData(List<DirectoryBean> list){
        for (DirectoryBean bean : list){
            bean.setSelect(true);
        }
        directoryAdapter.getData().clear();
        directoryAdapter.addData(list);
        directoryAdapter.notifyDataSetChanged();
    }


    private void initRecyclerView(RecyclerView rv, BaseQuickAdapter adapter, int orientationType) {
        rv.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(orientationType);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
    }

    public interface CallBack {
        /**
         * 不选文件夹
         */
        View.OnClickListener noClick();

        /**
         * 文件夹列表
         */
        BaseQuickAdapter.OnItemClickListener click();
    }
}
