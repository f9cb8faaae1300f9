/*
 * Bottom-sheet content view that offers six sort choices, numbered 0 to 5, and reports the tapped
 * one through CallBack.SortBack. At construction it reads the saved sort value from UserConfig and
 * colours the matching button with baseColor to mark the current choice. Each choice dismisses the
 * sheet first and then calls back, so set_dlg must be called before any button or cancel is used.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.SortFileViewBinding;
import com.mimeza.voicetool.manager.UserConfig;

public class SortDialog extends LinearLayout {

    private Context context;
    private View view;
    private SortFileViewBinding _binding;

    private BottomSheetDialog _dlg = null;

    private CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;

        // Dismiss runs before the callback, so the sheet is already closing when the host reacts.
        // A null _dlg throws before SortBack is reached.
        _binding.btn0.setOnClickListener(view -> {
            _dlg.dismiss();
            callBack.SortBack(0);
        });
        _binding.btn1.setOnClickListener(view -> {
            _dlg.dismiss();
            callBack.SortBack(1);
        });
        _binding.btn2.setOnClickListener(view -> {
            _dlg.dismiss();
            callBack.SortBack(2);
        });
        _binding.btn3.setOnClickListener(view -> {
            _dlg.dismiss();
            callBack.SortBack(3);
        });
        _binding.btn4.setOnClickListener(view -> {
            _dlg.dismiss();
            callBack.SortBack(4);
        });
        _binding.btn5.setOnClickListener(view -> {
            _dlg.dismiss();
            callBack.SortBack(5);
        });
    }

    public BottomSheetDialog get_dlg() {
        return _dlg;
    }

    public void set_dlg(BottomSheetDialog _dlg) {
        this._dlg = _dlg;
    }

    public SortDialog(Context context) {
        super(context);
        initView(context);
    }

    public SortDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SortDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.sort_file_view, this);
        view.setTag("layout/sort_file_view_0");
        _binding = DataBindingUtil.bind(view);
        this.context = context;

        _binding.cancel.setOnClickListener(view -> {
            _dlg.dismiss();
        });

        // The highlight is read only once, at construction. A saved value outside 0 to 5 matches
        // no case and leaves every button in its layout colour. Example: a saved sort of 3 colours
        // btn3 only.
        switch (UserConfig.getInstance().getUserConfig().getSort()){
            case 0:
                _binding.btn0.setTextColor(context.getResources().getColor(R.color.baseColor));
                break;
            case 1:
                _binding.btn1.setTextColor(context.getResources().getColor(R.color.baseColor));
                break;
            case 2:
                _binding.btn2.setTextColor(context.getResources().getColor(R.color.baseColor));
                break;
            case 3:
                _binding.btn3.setTextColor(context.getResources().getColor(R.color.baseColor));
                break;
            case 4:
                _binding.btn4.setTextColor(context.getResources().getColor(R.color.baseColor));
                break;
            case 5:
                _binding.btn5.setTextColor(context.getResources().getColor(R.color.baseColor));
                break;
        }
    }

    public interface CallBack {

        /**
         * 排序
         */
        void SortBack(int sort);

    }
}
