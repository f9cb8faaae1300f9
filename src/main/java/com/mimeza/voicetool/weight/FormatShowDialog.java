/*
 * Bottom-sheet content view that offers three output formats and reports the chosen one as a
 * lowercase extension string through CallBack.sureClick. Every constructor inflates and binds the
 * layout, so the binding exists before any setter runs. The host must pass the sheet through
 * setDialog before cancel is tapped, because that button dismisses it, and must call setCallBack
 * to make the three format rows respond. Choosing a format does not close the sheet here; that is
 * left to the callback.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.FormatShowDialogBinding;

public class FormatShowDialog extends LinearLayout {

    private Context context;
    private View view;
    protected FormatShowDialogBinding _binding;

    private BottomSheetDialog _dlg = null;

    private CallBack callBack;

    /**
     * Any value other than 0 hides the third option; otherwise the field is only read back through
     * getType.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // Example: setType(1) hides type3, so only mp3 and wav remain. setType(0) leaves
        // visibility as it is, so it does not re-show a row hidden by an earlier call.
        if (type != 0){
            _binding.type3.setVisibility(GONE);
        }
    }

    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * The listeners are attached here rather than in initView, so the rows do nothing until a
     * callback is set. They capture the parameter, so a later call rebinds all three rows to the
     * new callback.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;

        _binding.type1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sureClick("mp3");
            }
        });
        _binding.type2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sureClick("wav");
            }
        });
        _binding.type3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sureClick("aac");
            }
        });
    }

    public FormatShowDialog(Context context) {
        super(context);
        initView(context);
    }

    public FormatShowDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FormatShowDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.format_show_dialog, this);
        // The root is tagged with the key that the generated binding checks, so
        // DataBindingUtil.bind can match this manually inflated view to FormatShowDialogBinding.
        view.setTag("layout/format_show_dialog_0");
        _binding = DataBindingUtil.bind(view);

        _binding.cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _dlg.dismiss();
            }
        });
    }

    public void setDialog(BottomSheetDialog _dlg) {
        this._dlg = _dlg;
    }

    public interface CallBack {
        /**
         * 确定
         */
        void sureClick(String type);

    }
}
