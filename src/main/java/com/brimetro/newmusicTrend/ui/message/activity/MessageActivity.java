/*
 * Hosts the notices list. launch starts the page, and initView sets the title and puts a
 * MessageFragment into fl_message, which then does all loading and reading of notices.
 */
package com.brimetro.newmusicTrend.ui.message.activity;

import android.content.Context;
import android.content.Intent;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.message.fragment.MessageFragment;

/**
 * 消息中心: the notices list (MessageFragment).
 */
public class MessageActivity extends AppActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        setTitle("消息中心");
        // After the activity is recreated, the fragment manager brings back the earlier fragment.
        // A new MessageFragment is added only when fl_message is empty, so two lists never stack.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_message) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_message, new MessageFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
