/*
 * Shows a rule text passed as an intent extra in a single text view. An IS_DRAW flag chooses
 * between two layouts.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;

/**
 * 规则
 */

public class RuleActivity extends AppActivity {

    private static String RULE = "rule";
    private static String IS_DRAW = "is_draw";



    /**
     * Leaves IS_DRAW unset, so only RULE is passed.
     */
    public static void start(Context context, String rule) {
        Intent intent = new Intent(context, RuleActivity.class);
        intent.putExtra(RULE, rule);
        context.startActivity(intent);
    }

    public static void start(Context context, String rule,boolean isDraw) {
        Intent intent = new Intent(context, RuleActivity.class);
        intent.putExtra(RULE, rule);
        intent.putExtra(IS_DRAW,isDraw);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The layout is chosen from the extra before the view is built. initView looks up
        // R.id.tv_rule either way, so both layouts must contain it.
        return getBoolean(IS_DRAW)?R.layout.activity_draw_rule:R.layout.activity_rule;
    }

    @Override
    protected void initView() {
        // The text passed by the caller is shown as given, with no formatting.
        String rule = getString(RULE);
        TextView textView = findViewById(R.id.tv_rule);
        textView.setText(rule);
    }

    @Override
    protected void initData() {

    }

}
