/*
 * Bottom-anchored text input dialog, 74dp tall at full screen width, built hidden and shown by the
 * caller. Text is submitted from the keyboard's action key rather than a button, passed to the
 * InputDialogListener and then cleared. setEnabled switches the field between a locked state (grey
 * background, the drawable loaded at init, a hint built from the idol name and price) and an open
 * state with a white background. show and dismiss open and close the soft keyboard together with
 * the field's focusability.
 */
package com.brimetro.newmusicTrend.ui.homepage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gongwen.marqueen.util.Util;
import com.hjq.shape.view.ShapeEditText;
import com.brimetro.newmusicTrend.R;

public class DmDialogUtils extends Dialog {

    private ShapeEditText editText;
    private Drawable drawable;
    private Context mContext;

    public InputDialogListener listener;

    /**
     * Last status passed to setEnabled; false until it is first called.
     */
    public boolean isEnabled;


    public DmDialogUtils(Context context, int defStyleRes) {
        super(context, defStyleRes);
        mContext = context;
        initDialog();
    }


    private void initDialog() {
        View view = LinearLayout.inflate(mContext, R.layout.pop_view_dm_input, null);
        setContentView(view);

        editText = view.findViewById(R.id.sessionInputEd);

         drawable = mContext.getResources().getDrawable(R.mipmap.iv_suo);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size before setEnabled attaches it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());



        getWindow().setGravity(Gravity.BOTTOM);


        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only unspecified and search actions are handled, and only when a KeyEvent
                // accompanies them, as with a hardware Enter key; empty text is ignored. The
                // method returns false on every path, so the editor's default action handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {

                        //处理事件
                        if (editText.getText().toString().isEmpty()) {
                            return false;
                        }
                        if (listener != null) {
                            listener.getInputTxt(editText.getText().toString());
                            editText.setText("");
                        }
                        dismiss();
                    }
                }
                return false;
            }
        });
        setCancelable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = Util.dp2Px(mContext, 74);
        getWindow().setAttributes(params);
    }


    public interface InputDialogListener {
        void getInputTxt(String str);
    }


    public void setListener(InputDialogListener inputDialogListener) {

        listener = inputDialogListener;
    }

    /**
     * Disabled: the field stops taking input, turns grey, shows the stored drawable at its start,
     * and shows a hint combining idolName and dmPrice. Enabled: white background and no drawable.
     * The hint is the default one unless sessionTitle is non-empty, in which case sessionTitle
     * becomes the hint; sessionTitle must not be null on this path.
     */
    public void setEnabled(boolean status, int dmPrice, String idolName, String sessionTitle) {

        isEnabled = status;
        if(!status){

            editText.setEnabled(false);

            editText.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D9D9D9")).intoBackground();

            editText.setHint("支持《" + idolName + "》*" + dmPrice + "，获得弹幕特权");

            editText.setCompoundDrawables(drawable, null, null, null);
            return;
        }

        editText.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
        editText.setHint("发送精彩弹幕");
        editText.setEnabled(true);
        editText.setCompoundDrawables(null, null, null, null);
        if(!sessionTitle.isEmpty()){
            editText.setHint(sessionTitle);
        }
    }

    @Override
    public void dismiss() {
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
