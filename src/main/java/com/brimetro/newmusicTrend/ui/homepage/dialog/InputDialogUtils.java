/*
 * Builds a bottom dialog as wide as the screen around one text field and sends its two buttons to
 * an InputDialogListener. Confirm passes the field on only when it holds text. Cancel passes it on
 * too, or dismisses when no listener is set. show focuses the field and raises the keyboard;
 * dismiss hides the keyboard and clears the text before closing, so each opening starts empty.
 */
package com.brimetro.newmusicTrend.ui.homepage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brimetro.newmusicTrend.R;

/**
 * Name input for a new song list, pinned to the bottom of the screen. With showNow it shows
 * itself as soon as it is constructed; otherwise the caller calls show().
 */
public class InputDialogUtils extends Dialog {

    private EditText editText;

    private Context mContext;

    public InputDialogListener listener;


    /**
     * initDialog runs before the showNow check because show reads editText, which initDialog
     * assigns.
     */
    public InputDialogUtils(Context context, int defStyleRes, boolean showNow) {
        super(context, defStyleRes);
        mContext = context;
        initDialog();
        if (showNow) {
            show();
        }
    }


    private void initDialog() {
        View view = LinearLayout.inflate(mContext, R.layout.pop_view_sheet_input, null);
        setContentView(view);

        editText = view.findViewById(R.id.sessionInputEd);
        getWindow().setGravity(Gravity.BOTTOM);

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text does nothing and the dialog stays open.
                if (editText.getText().toString().isEmpty()) {
                    return;
                }
                // Confirm does not dismiss; closing after a valid entry is left to the listener.
                if (listener != null) {
                    listener.getInputTxt(editText);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener set, cancel does not close the dialog by itself; the listener
                // decides.
                if (listener != null) {
                    listener.onCancel(editText);
                } else {
                    dismiss();
                }
            }
        });

        // A back press cancels the dialog, and Dialog.cancel goes through the overridden dismiss,
        // so the keyboard is hidden and the text cleared then as well.
        setCancelable(true);

        // The window width is set after setContentView and replaces the theme's width with the
        // full screen width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
    }


    public interface InputDialogListener {
        void onConfirm(int type);

        void onCancel(EditText editText);

        void getInputTxt(EditText editText);
    }


    public void setListener(InputDialogListener inputDialogListener) {
        listener = inputDialogListener;
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(editText);
        editText.setText("");
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }
}
