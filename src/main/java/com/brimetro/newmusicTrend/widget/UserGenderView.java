package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The gender choice of the user info editor: 男 (1), 女 (2) or 保密 (3, the default).
 */
public class UserGenderView extends RadioGroup {

    private static final String[] NAMES = {"男", "女", "保密"};

    public UserGenderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(NAMES[i]);
            addView(button);
        }
        check(3);
    }

    /**
     * 1 male, 2 female, 3 not told.
     */
    public int getGender() {
        return getCheckedRadioButtonId();
    }
}
