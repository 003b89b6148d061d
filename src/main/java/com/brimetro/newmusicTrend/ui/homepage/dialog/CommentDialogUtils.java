/*
 * Bottom-anchored comment input dialog that appears as soon as it is constructed: each constructor
 * inflates pop_view_comment_input, wires the send button and shows the window at full screen width
 * and 50dp tall. Tapping tv_sure with non-empty text passes that text to the registered
 * InputDialogListener, clears the field and closes the dialog. The show and dismiss overrides tie
 * the soft keyboard to the field's focusability, so the keyboard opens on show and closes on
 * dismiss.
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
import com.gongwen.marqueen.util.Util;
import com.brimetro.newmusicTrend.R;

public class CommentDialogUtils extends Dialog {

    private EditText editText;

    private Context mContext;

    public InputDialogListener listener;


    public CommentDialogUtils(Context context) {
        super(context);
        mContext = context;
        initDialog();
    }

    public CommentDialogUtils(Context context, int defStyleRes) {
        super(context, defStyleRes);
        mContext = context;
        initDialog();
    }

    protected CommentDialogUtils(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initDialog();
    }


    private void initDialog() {
        View view = LinearLayout.inflate(mContext, R.layout.pop_view_comment_input, null);
        setContentView(view);

        editText = view.findViewById(R.id.sessionInputEd);
        getWindow().setGravity(Gravity.BOTTOM);

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text leaves the dialog open; with no listener set, the text is kept but
                // the dialog still closes.
                if(editText.getText().toString().isEmpty()){
                    return;
                }
                if(listener != null){
                    listener.getInputTxt(editText.getText().toString());
                    editText.setText("");
                }
                dismiss();
            }
        });


        setCancelable(true);
        // show() runs inside the constructor after editText is assigned, because the overridden
        // show dereferences it; the window size is applied afterwards, once the dialog is showing.
        show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = Util.dp2Px(mContext, 50);
        getWindow().setAttributes(params);
    }


    public interface InputDialogListener {
        void getInputTxt(String str);
    }



    public void setListener(InputDialogListener inputDialogListener){

        listener = inputDialogListener;
    }


    @Override
    public void dismiss() {
        // Turning off focusability before closing stops the field from taking focus again and
        // reopening the keyboard; show restores all three flags.
        KeyboardUtils.hideSoftInput(editText);
        editText.setFocusable(false);
        editText.setShowSoftInputOnFocus(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        super.dismiss();
    }

    @Override
    public void show() {
        KeyboardUtils.showSoftInput();
        editText.setFocusable(true);
        editText.setShowSoftInputOnFocus(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        super.show();
    }
}
