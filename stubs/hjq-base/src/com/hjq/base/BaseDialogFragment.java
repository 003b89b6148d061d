// Stands in for the unserved com.hjq.base module (AndroidProject base): a dialog fragment with view binding.
package com.hjq.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends AppCompatDialogFragment
        implements View.OnClickListener {

    private VB mBD;

    public VB getMBD() {
        return mBD;
    }

    protected abstract VB getViewBind(LayoutInflater inflater);

    protected abstract void initView();

    /** Fills the views from the fields set before showing. */
    protected abstract void trySetupData();

    /** The window animation style, 0 for the theme's. */
    protected int getWindowAnimation() {
        return 0;
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBD = getViewBind(inflater);
        return mBD.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        trySetupData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(getDialogGravity());
            if (getWindowAnimation() != 0) {
                window.setWindowAnimations(getWindowAnimation());
            }
        }
    }

    /** Sends the clicks of these views to onClick. */
    protected void setClicks(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
}
