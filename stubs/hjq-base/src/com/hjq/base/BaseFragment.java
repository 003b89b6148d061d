// Stands in for the unserved com.hjq.base module (AndroidProject base): the fragment base on rxlifecycle4.
package com.hjq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.ResourcesAction;
import com.trello.rxlifecycle4.components.support.RxFragment;

public abstract class BaseFragment<A extends BaseActivity> extends RxFragment
        implements ActivityAction, ResourcesAction, ClickAction {

    private A mActivity;
    /** Set by the first onResume, so onFragmentResume can tell the first showing from a return. */
    private boolean mResumed;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mResumed = false;
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean first = !mResumed;
        mResumed = true;
        onFragmentResume(first);
    }

    /** Called on each resume; first is true for the first one after the view was made. */
    protected void onFragmentResume(boolean first) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public A getAttachActivity() {
        return mActivity;
    }

    /** Closes the screen this fragment sits in. */
    public void finish() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        return getView().findViewById(id);
    }
}
