/*
 * A full-width name editor whose label, hint and confirm rule depend on type. Callers must set the
 * title, type and BtnSureClick before the dialog is shown, because onCreate builds the views from
 * them. An empty entry shows a tip and keeps the dialog open. With type 1, an unchanged name
 * closes without calling back. With other types, any non-empty name is reported.
 */
package com.mimeza.voicetool.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;

public class EidtTitleDialog extends Dialog {
    private EditText editFileName;
    private TextView dialogTitle;
    private TextView delete;
    private TextView btnSure;
    private String title;
    private BtnSureClick btnSureClick;
    public EidtTitleDialog(Context context) {
        // Uses the MyDialog style unless a theme is passed.
        super(context, R.style.MyDialog);
    }

    public EidtTitleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EidtTitleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface BtnSureClick {
        void BtnSure(String title);
    }

    // 1: rename file, 3: edit file name, otherwise: folder name
    private int type = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BtnSureClick getBtnSureClick() {
        return btnSureClick;
    }

    public void setBtnSureClick(BtnSureClick btnSureClick) {
        this.btnSureClick = btnSureClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_title_dialog);
        // Outside touches do not close it, so only confirming or the back key end the edit.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        editFileName = findViewById(R.id.editFileName);
        dialogTitle = findViewById(R.id.dialogTitle);
        btnSure = findViewById(R.id.btnSure);
        delete = findViewById(R.id.delete);
        editFileName.setText(title);
        editFileName.requestFocus();
        // Puts the cursor after the preset text, so the title must be non-null by this point.
        editFileName.setSelection(title.length());
        if (this.type == 1) {
            editFileName.setHint("输入文件名");
            dialogTitle.setText("修改文件名");
        } else if (this.type == 3) {
            dialogTitle.setText("编辑文件名");
            editFileName.setHint("输入文件名");
        } else {
            dialogTitle.setText("文件夹名");
            editFileName.setHint("输入文件夹名");
        }

        btnSure.setOnClickListener(view -> {
            if (this.type == 1) {
                if (Tool.isOkStr(editFileName.getText().toString())) {
                    // For example, with title "a.mp3" and the text left as "a.mp3", the dialog
                    // just closes; "b.mp3" is passed to BtnSure first.
                    if (title.equals(editFileName.getText().toString())) {
                        dismiss();
                    } else {
                        btnSureClick.BtnSure(editFileName.getText().toString());
                        dismiss();
                    }
                } else {
                    Tool.Tip("文件名不能为空", getContext());
                }
            } else {
                // Types other than 1 report even an unchanged name.
                if (Tool.isOkStr(editFileName.getText().toString())) {
                    btnSureClick.BtnSure(editFileName.getText().toString());
                    dismiss();
                } else {
                    Tool.Tip("文件夹名不能为空", getContext());
                }
            }
        });

        delete.setOnClickListener(view -> {
            // Clears the field and brings up the keyboard so a new name can be typed at once.
            editFileName.setText("");
            Tool.showInput(editFileName, getContext());
        });
        // Widening to MATCH_PARENT after setContentView makes the dialog span the screen width.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }
}
