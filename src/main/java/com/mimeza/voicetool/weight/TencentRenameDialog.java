/*
 * Rename dialog that shows a file name for editing, together with an apply-to-all toggle, and
 * passes the new name and the toggle state to BtnSureClick on confirm. setTitle must be called
 * before the dialog is first shown, because onCreate builds the view and reads title to prefill
 * the field and place the cursor; a null title there throws. On confirm the text is checked with
 * Tool.isOkStr. An unchanged name closes the dialog without a callback; any other valid name calls
 * back and then closes.
 */
package com.mimeza.voicetool.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;

public class TencentRenameDialog extends Dialog {

    private BtnSureClick btnSureClick;
    private EditText editFileName;
    private TextView dialogTitle;
    private TextView paySelectBg1;
    private TextView btnSure;
    private TextView delete;
    private LinearLayout tabAll;
    /**
     * Starts true and flips on each tabAll tap; the value at confirm is passed as the second
     * callback argument.
     */
    private boolean isChangeAll = true;
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * This String overload only stores the text for the edit field and does not call Dialog's own
     * setTitle, so no window title is set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public BtnSureClick getBtnSureClick() {
        return btnSureClick;
    }

    public void setBtnSureClick(BtnSureClick btnSureClick) {
        this.btnSureClick = btnSureClick;
    }

    public TencentRenameDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public TencentRenameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TencentRenameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tencent_rename_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        editFileName = findViewById(R.id.editFileName);
        dialogTitle = findViewById(R.id.dialogTitle);
        paySelectBg1 = findViewById(R.id.paySelectBg1);
        btnSure = findViewById(R.id.btnSure);
        delete = findViewById(R.id.delete);
        tabAll = findViewById(R.id.tabAll);

        // setSelection(title.length()) puts the cursor after the last character, for example at
        // index 8 for an 8-character name.
        editFileName.setText(title);
        editFileName.requestFocus();
        editFileName.setSelection(title.length());

        // Clears the field and brings up the keyboard on it through Tool.showInput.
        delete.setOnClickListener(view -> {
            editFileName.setText("");
            Tool.showInput(editFileName,getContext());
        });

        tabAll.setOnClickListener(view -> {
            // Background v_pic_35 marks the on state and v_pic_34 the off state.
            isChangeAll = !isChangeAll;
            if (isChangeAll){
                paySelectBg1.setBackgroundResource(R.drawable.v_pic_35);
            }else {
                paySelectBg1.setBackgroundResource(R.drawable.v_pic_34);
            }
        });

        // Empty or rejected text shows a tip and keeps the dialog open. An unchanged name closes
        // it without calling btnSureClick, so the callback only sees real renames; btnSureClick
        // must be set before a changed name is confirmed.
        btnSure.setOnClickListener(view -> {
            if (Tool.isOkStr(editFileName.getText().toString())){
                if (title.equals(editFileName.getText().toString())){
                    this.dismiss();
                }else {
                    btnSureClick.BtnSure(editFileName.getText().toString(),isChangeAll);
                    this.dismiss();
                }
            }else {
                Tool.Tip("文件名不能为空",getContext());
            }
        });

        // Widening the window to MATCH_PARENT needs the window, which is ready once setContentView
        // has run in onCreate.
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(mParams);
    }

    public interface BtnSureClick {
        void BtnSure(String fileName, boolean isChangeAll);
    }

    // Alias name ActivityWx/ActivityQq use for BtnSureClick.
    public interface OnBtnClick extends BtnSureClick {
        void onClickSureBtn(String title, boolean isAll);
        /**
         * This default forwards BtnSure to onClickSureBtn. Implementers of OnBtnClick therefore
         * write only onClickSureBtn and can still be passed to setBtnSureClick.
         */
        default void BtnSure(String fileName, boolean isChangeAll) { onClickSureBtn(fileName, isChangeAll); }
    }
}
