/*
 * Bottom-sheet content view that lists six language choices in a RecyclerView; tapping a row
 * reports that language and dismisses the sheet. The names sent back come from resultList. The row
 * labels come from refreshData, which wraps the same six names in a prefix and suffix, so both
 * lists must keep the same order for a row position to pick the right name. The host must call
 * setDialog and setCallBack before a row or cancel is tapped. It must also call refreshData,
 * because the adapter starts empty.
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
import com.mimeza.voicetool.databinding.ImportAudioViewBinding;
import com.mimeza.voicetool.homePage.SelectTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImportAudioDialog extends LinearLayout {

    private Context context;
    private View view;
    protected ImportAudioViewBinding _binding;
    SelectTypeAdapter selectTypeAdapter;
    private BottomSheetDialog _dlg = null;
    private CallBack callBack;
    /**
     * Holds the plain language names sent to the callback, indexed by row position. Its order must
     * match the labels built in refreshData.
     */
    List<String> resultList = new ArrayList<>();

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ImportAudioDialog(Context context) {
        super(context);
        initView(context);
    }

    public ImportAudioDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImportAudioDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        resultList.clear();
        resultList.add("普通话");
        resultList.add("英语");
        resultList.add("粤语");
        resultList.add("四川话");
        resultList.add("日语");
        resultList.add("西班牙语");
        view = View.inflate(context, R.layout.import_audio_view, this);
        view.setTag("layout/import_audio_view_0");
        _binding = DataBindingUtil.bind(view);
        // The adapter is created with null data, so the list shows nothing until refreshData adds
        // rows.
        selectTypeAdapter = new SelectTypeAdapter(R.layout.item_type, null);
        initRecyclerView(_binding.rvType, selectTypeAdapter, RecyclerView.VERTICAL);

        selectTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes resultList, not the adapter's data, so the callback gets
                // the bare name. For example, it receives 英语 even when the row reads 导入英语视频.
                callBack.sureClick(resultList.get(position));
                _dlg.dismiss();
            }
        });

        _binding.cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _dlg.dismiss();
            }
        });
    }

    /**
     * Builds the six row labels from type. Type 0 gives the bare names, type 1 adds the prefix 导入
     * and the suffix 视频, and any other value adds 导入 and 音频. Example: type 2 makes the first row
     * 导入普通话音频. The adapter data is cleared and refilled, so repeated calls replace the rows
     * instead of appending.
     */
    public void refreshData(int type){
        String prefix = "";
        String suffix = "音频";
        if (type == 0){
            suffix = "";
        }else {
            if (type == 1){
                suffix = "视频";
            }
            prefix = "导入";
        }
        List<String> list = new ArrayList<>();
        list.add(prefix + "普通话" + suffix);
        list.add(prefix + "英语" + suffix);
        list.add(prefix + "粤语" + suffix);
        list.add(prefix + "四川话" + suffix);
        list.add(prefix + "日语" + suffix);
        list.add(prefix + "西班牙语" + suffix);
        selectTypeAdapter.getData().clear();
        selectTypeAdapter.addData(list);
        selectTypeAdapter.notifyDataSetChanged();
    }

    public void setDialog(BottomSheetDialog _dlg) {
        this._dlg = _dlg;
    }

    /**
     * Uses the context field for the layout manager, so initView sets that field before calling
     * this.
     */
    private void initRecyclerView(RecyclerView rv, BaseQuickAdapter adapter, int orientationType) {
        rv.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(orientationType);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
    }

    public interface CallBack {
        /**
         * 确定
         */
        void sureClick(String type);

    }
}
