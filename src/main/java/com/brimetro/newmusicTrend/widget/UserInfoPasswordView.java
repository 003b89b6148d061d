/*
 * Builds three single-line, masked password fields stacked vertically in the order old, new, new
 * again, and hands back their current text through three getters. Nothing here compares the two
 * new entries or checks them.
 */
package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The password change of the user info editor: old password, new password and the new one again.
 */
public class UserInfoPasswordView extends LinearLayout {

    private final EditText mPasswold1;
    private final EditText mPasswold2;
    private final EditText mPasswold3;

    public UserInfoPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mPasswold1 = addField(context, "请输入原始密码");
        mPasswold2 = addField(context, "请输入新密码");
        mPasswold3 = addField(context, "请再次输入新密码");
    }

    private EditText addField(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine();
        // The password variation masks the text only in combination with TYPE_CLASS_TEXT, as set
        // here.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public String getPasswold1() {
        // Returns the text exactly as typed, untrimmed; an empty field gives "".
        return mPasswold1.getText().toString();
    }

    public String getPasswold2() {
        return mPasswold2.getText().toString();
    }

    public String getPasswold3() {
        return mPasswold3.getText().toString();
    }
}
