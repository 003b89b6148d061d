package com.brimetro.newmusicTrend.app.mvp;

import androidx.viewbinding.ViewBinding;

import com.brimetro.newmusicTrend.app.AppActivity;

/**
 * Screen with a presenter, laid out from its view binding (getViewBind) or getLayoutId().
 */
public abstract class BaseMVPBindActivity<P extends BasePresenter<V>, V extends BaseView, VB extends ViewBinding> extends AppActivity<VB>
        implements BaseView {

    private P mPresenter;

    protected abstract P createPresenter();

    /** The view the presenter talks to, normally this screen. */
    protected abstract V getUi();

    @Override
    protected void initActivity() {
        mPresenter = createPresenter();
        mPresenter.attachView(getUi(), this);
        super.initActivity();
        createPresenterFinish();
    }

    /** Runs once the presenter exists and the views are set up. */
    public void createPresenterFinish() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showToastTip(CharSequence tip) {
        toast(tip);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
