package com.brimetro.newmusicTrend.app.mvp;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * Presenter of one screen. viewUi and rxAppCompatActivity are set while the screen lives and
 * cleared in onDestroy, so a late reply finds viewUi null.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V viewUi;
    /** The screen, for the requests that bind to its lifecycle. */
    protected RxAppCompatActivity rxAppCompatActivity;

    public void attachView(V view, RxAppCompatActivity activity) {
        viewUi = view;
        rxAppCompatActivity = activity;
    }

    /** The fragment of a presenter hosted by one, for the requests that bind to its lifecycle. */
    protected RxFragment rxFragment;

    public void attachView(V view, RxFragment fragment) {
        viewUi = view;
        rxFragment = fragment;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        viewUi = null;
        rxAppCompatActivity = null;
    }
}
