/*
 * Bottom-sheet content view with three share targets that reports the tapped one as 1, 2 or 3
 * through CallBack.shareTo. Every constructor binds the layout. set_dlg must come before a cancel
 * tap, which dismisses the stored sheet, and setCallBack makes the targets respond. Picking a
 * target does not close the sheet from here.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ShareViewBinding;

public class ShareDialog extends LinearLayout {

    private Context context;
    private View view;
    private ShareViewBinding _binding;

    private BottomSheetDialog _dlg = null;

    private CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;

        // The numbers follow the row order, type1 to type3. The lambdas capture the parameter, so
        // calling this again rebinds all three rows to the new callback.
        _binding.type1.setOnClickListener(view -> {
            callBack.shareTo(1);
        });
        _binding.type2.setOnClickListener(view -> {
            callBack.shareTo(2);
        });
        _binding.type3.setOnClickListener(view -> {
            callBack.shareTo(3);
        });
    }

    public ShareDialog(Context context) {
        super(context);
        initView(context);
    }

    public ShareDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BottomSheetDialog get_dlg() {
        return _dlg;
    }

    public void set_dlg(BottomSheetDialog _dlg) {
        this._dlg = _dlg;
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.share_view, this);
        view.setTag("layout/share_view_0");
        _binding = DataBindingUtil.bind(view);
        this.context = context;

        _binding.cancel.setOnClickListener(view -> {
            _dlg.dismiss();
        });
    }

    public interface CallBack {

        /**
         * 分享
         */
        void shareTo(int type);

    }
}
