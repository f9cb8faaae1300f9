/*
 * A bottom-sheet panel with five action buttons whose listeners are supplied by the caller's
 * callback. setCallBack calls onClick1 through onClick5 once each and attaches the returned
 * listeners to btn1 through btn5. None of these buttons dismisses the sheet, so any returned
 * listener that should close it must do so itself. Cancel dismisses the sheet passed to setDialog,
 * which therefore has to be set first.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.FileDialogBinding;

public class FileActionDialog extends LinearLayout {

    private View view;
    protected FileDialogBinding _binding;
    private BottomSheetDialog _dlg = null;
    private CallBack callBack;

    public FileActionDialog(Context context) {
        super(context);
        initView(context);
    }

    public FileActionDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FileActionDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public interface CallBack {
        View.OnClickListener onClick1();

        View.OnClickListener onClick2();

        View.OnClickListener onClick3();

        View.OnClickListener onClick4();

        View.OnClickListener onClick5();
    }

    /**
     * Listeners are fixed when this runs, and before it the five buttons do nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        _binding.btn1.setOnClickListener(callBack.onClick1());
        _binding.btn2.setOnClickListener(callBack.onClick2());
        _binding.btn3.setOnClickListener(callBack.onClick3());
        _binding.btn4.setOnClickListener(callBack.onClick4());
        _binding.btn5.setOnClickListener(callBack.onClick5());
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    private void initView(Context context) {
        view = inflate(context, R.layout.file_dialog, this);
        view.setTag("layout/file_dialog_0");
        _binding = DataBindingUtil.bind(view);
        // _dlg is null until setDialog runs, so setDialog must come before the sheet is shown.
        _binding.cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                _dlg.dismiss();
            }
        });
    }
}
