/*
 * A bottom-sheet panel with two action buttons whose click listeners come straight from the
 * caller. setCallBack calls onClick1 and onClick2 once each and attaches the listeners they return
 * to btn1 and btn2. The buttons never close the sheet themselves; only cancel dismisses the sheet
 * given to setDialog.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.DirectoryActionDialogBinding;

public class DirectoryActionDialog extends LinearLayout {

    private View view;
    protected DirectoryActionDialogBinding _binding;
    private BottomSheetDialog _dlg = null;
    private CallBack callBack;

    public DirectoryActionDialog(Context context) {
        super(context);
        initView(context);
    }

    public DirectoryActionDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DirectoryActionDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public interface CallBack {
        View.OnClickListener onClick1();

        View.OnClickListener onClick2();
    }

    /**
     * The callback's methods run once here rather than on each click, so replacing what they
     * return later has no effect until setCallBack is called again.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        _binding.btn1.setOnClickListener(callBack.onClick1());
        _binding.btn2.setOnClickListener(callBack.onClick2());
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    private void initView(Context context) {
        view = inflate(context, R.layout.directory_action_dialog, this);
        view.setTag("layout/directory_action_dialog_0");
        _binding = DataBindingUtil.bind(view);
        // Dismisses the sheet stored by setDialog, which must already be set when cancel is
        // tapped.
        _binding.cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                _dlg.dismiss();
            }
        });
    }
}
