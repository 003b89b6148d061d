package com.brimetro.newmusicTrend.app.mvp;

import androidx.viewbinding.ViewBinding;

/**
 * Screen with a presenter, laid out from getLayoutId().
 */
public abstract class BaseMVPActivity<P extends BasePresenter<V>, V extends BaseView>
        extends BaseMVPBindActivity<P, V, ViewBinding> {
}
