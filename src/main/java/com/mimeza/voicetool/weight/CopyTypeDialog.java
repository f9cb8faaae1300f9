/*
 * A bottom-sheet panel offers two copy types and reports the pick as a boolean: true for type1,
 * false for type2. Neither option closes the sheet, so the callback owner decides whether to
 * dismiss it. Cancel only dismisses the sheet passed to setDialog, so setDialog must come before
 * the panel is shown.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.CopyTypeDialogBinding;

public class CopyTypeDialog extends LinearLayout {

    private View view;
    protected CopyTypeDialogBinding _binding;
    private BottomSheetDialog _dlg = null;
    private CallBack callBack;
    private Context context;

    public CopyTypeDialog(Context context) {
        super(context);
        initView(context);
    }

    public CopyTypeDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CopyTypeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public interface CallBack {
        void sureClick(boolean isType1);
    }

    /**
     * Option listeners exist only after this call, and each tap calls the stored callback
     * directly.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        _binding.type1.setOnClickListener(v -> {
            callBack.sureClick(true);
        });
        _binding.type2.setOnClickListener(v -> {
            callBack.sureClick(false);
        });
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    private void initView(Context context) {
        view = inflate(context, R.layout.copy_type_dialog, this);
        view.setTag("layout/copy_type_dialog_0");
        _binding = DataBindingUtil.bind(view);
        // Needs setDialog first, since _dlg starts null.
        _binding.cancel.setOnClickListener(v -> _dlg.dismiss());
    }
}
