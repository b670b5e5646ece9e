/*
 * A full-width dialog with one text field and two buttons, whose child views are looked up in
 * onCreate. Because that runs when the dialog is first shown, the view fields are null and
 * getInputText fails until then. Each button calls its optional listener and then dismisses the
 * dialog. The dialog cannot be cancelled with back or outside taps.
 */
package com.zennorex.huichecarinsurance.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zennorex.huichecarinsurance.R;


public class EditDialog extends Dialog {


    public EditText titleEdit;
    public TextView positiveButton;
    public TextView negativeButton;

    public EditDialog(Context context) {
        super(context);
    }

    public EditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // clicklistener
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

    private void onPositiveClick(View v) {
        // The listener runs before the field is cleared, so it can still read the entered text
        // through getInputText.
        View.OnClickListener listener = positiveListener;
        if (listener != null) {
            listener.onClick(v);
        }

        //清空输入框中的内容
        titleEdit.setText("");

        dismiss();
    }

    private void onNegativeClick(View v) {
        View.OnClickListener listener = negativeListener;
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }

    /**
     * get input title string
     *
     * @return The string title
     */
    public String getInputText() {
        return titleEdit.getText().toString();
    }

    /**
     * init listeners of this class
     */
    public final void initListeners() {
        // With cancelling off, only the two buttons close the dialog.
        setCancelable(false);
        positiveButton.setOnClickListener(v -> onPositiveClick(v));

        negativeButton.setOnClickListener(v -> onNegativeClick(v));
    }



    public void setNegativeListener(String title,View.OnClickListener listener) {
        negativeListener = listener;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置内容视图
        setContentView(R.layout.popup_edit_layout);
        // 初始化组件
        this.titleEdit = findViewById(R.id.title_et);
        this.positiveButton = findViewById(R.id.btn_positive);
        this.negativeButton = findViewById(R.id.btn_negative);
        // 设置对话框宽度
        Window window = getWindow();
        if (window != null) {
            // Widens the window to the screen width; the window can be null, and the change is
            // skipped then.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        initListeners();
    }
}
