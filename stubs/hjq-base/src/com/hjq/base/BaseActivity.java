// Stands in for the unserved com.hjq.base module (AndroidProject base): the activity base on rxlifecycle4 with view binding.
package com.hjq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.BundleAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity
        implements ActivityAction, ClickAction, HandlerAction, BundleAction {

    /** The binding of getViewBind(); null for screens that give a layout id instead. */
    protected VB mBD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /** The binding of this screen, or null to use getLayoutId(). */
    protected VB getViewBind() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initLayout() {
        mBD = getViewBind();
        if (mBD != null) {
            setContentView(mBD.getRoot());
        } else if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    /** The content container of the window. */
    public ViewGroup getContentView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** A screen brought back by its launch mode reads the extras it was brought back with. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    protected void onDestroy() {
        removeCallbacks();
        super.onDestroy();
    }
}
