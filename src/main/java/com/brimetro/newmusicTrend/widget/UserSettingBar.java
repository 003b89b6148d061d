package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.widget.layout.SettingBar;

/**
 * A row of the user settings screen (label left, state such as the WeChat binding right).
 */
public class UserSettingBar extends SettingBar {

    public UserSettingBar(Context context) {
        super(context);
    }

    public UserSettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
