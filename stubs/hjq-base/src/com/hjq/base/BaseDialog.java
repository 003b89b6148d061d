// Stands in for the unserved com.hjq.base module (AndroidProject base): the dialog base and its Builder.
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends AppCompatDialog implements ActivityAction, HandlerAction, ClickAction,
        DialogInterface.OnDismissListener {

    /** No window animation of its own (the theme's). */
    public static final int ANIM_DEFAULT = -1;
    /** Slides in from and out to the bottom. */
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;
    /** Grows in and fades out, like an iOS alert. */
    public static final int ANIM_IOS = R.style.IOSAnimStyle;

    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // This stub does not override setOnDismissListener, so a caller's own call to it replaces
        // this dialog as the listener and the added dismiss listeners stop being called;
        // AndroidProject's BaseDialog turns such a call into another added listener.
        super.setOnDismissListener(this);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setWindowAnimations(@StyleRes int id) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(id);
        }
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    @Override
    public void dismiss() {
        removeCallbacks();
        super.dismiss();
    }

    /** Click on a view of the dialog, with the dialog it belongs to. */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ActivityAction, ResourcesAction, ClickAction, HandlerAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        @StyleRes
        private int mThemeId = R.style.BaseDialogTheme;
        @StyleRes
        private int mAnimStyle = ANIM_DEFAULT;
        private int mGravity = Gravity.NO_GRAVITY;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Activity activity) {
            this((Context) activity);
        }

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // The inflated views get their layout params from a throwaway parent.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new android.widget.FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            if (isCreated()) {
                mDialog.setContentView(view);
                return (B) this;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && mWidth == ViewGroup.LayoutParams.WRAP_CONTENT && mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // The root's own size in the layout is the window's size.
                setWidth(params.width);
                setHeight(params.height);
            }
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public B setThemeStyle(@StyleRes int id) {
            mThemeId = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (isCreated()) {
                mDialog.setGravity(gravity);
            }
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            if (isCreated()) {
                applyWindow();
            }
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            if (isCreated()) {
                applyWindow();
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            if (isCreated()) {
                mDialog.setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (isCreated()) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (isCreated()) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            if (isCreated()) {
                applyWindow();
            }
            return (B) this;
        }

        public B addOnDismissListener(@NonNull OnDismissListener listener) {
            if (isCreated()) {
                mDialog.addOnDismissListener(listener);
            } else {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        /** Calls the listener with the dialog when the view with that id is clicked. */
        public B setOnClickListener(@IdRes int id, @NonNull OnClickListener<? extends View> listener) {
            // findViewById throws when no content view is set, so in this stub click listeners
            // must come after setContentView; AndroidProject's Builder keeps them by id and binds
            // them when the dialog is created.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(mDialog, v));
            }
            return (B) this;
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("the dialog has no content view");
            }
            if (isShowing()) {
                dismiss();
            }
            if (mGravity == Gravity.NO_GRAVITY) {
                mGravity = Gravity.CENTER;
            }
            // Only a bottom gravity gets an animation chosen here; AndroidProject's Builder also
            // picks the matching slide animation for top, left and right gravities.
            if (mAnimStyle == ANIM_DEFAULT && mGravity == Gravity.BOTTOM) {
                mAnimStyle = ANIM_BOTTOM;
            }
            mDialog = createDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mDialog.setGravity(mGravity);
            if (mAnimStyle != ANIM_DEFAULT) {
                mDialog.setWindowAnimations(mAnimStyle);
            }
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            mDismissListeners.clear();
            applyWindow();
            return mDialog;
        }

        private void applyWindow() {
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        /** Makes the dialog; a builder may return its own kind. */
        protected BaseDialog createDialog(Context context, @StyleRes int themeId) {
            return new BaseDialog(context, themeId);
        }

        public BaseDialog show() {
            Activity activity = getActivity();
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return mDialog;
            }
            if (!isCreated()) {
                create();
            }
            if (!isShowing()) {
                mDialog.show();
            }
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView comes first");
            }
            return mContentView.findViewById(id);
        }
    }
}
