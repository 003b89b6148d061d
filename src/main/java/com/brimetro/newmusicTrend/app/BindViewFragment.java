package com.brimetro.newmusicTrend.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose views come from a view binding of its layout (getLayoutId), kept in mBD.
 */
public abstract class BindViewFragment<A extends AppActivity, VB extends ViewBinding> extends AppFragment<A> {

    protected VB mBD;

    /** Binds the view inflated from getLayoutId(). */
    protected abstract VB getViewBind(View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBD = getViewBind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        initBindView();
    }

    /** Sets up the bound views; runs before initData. */
    protected void initBindView() {
    }

    @Override
    protected void initData() {
    }
}
