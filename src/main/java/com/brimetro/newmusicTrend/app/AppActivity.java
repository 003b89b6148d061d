/*
 * Abstract base activity for view-binding screens. It adds a loading dialog that can be shown
 * right away or after a delay, the ImmersionBar status bar and title bar setup, and grey rendering
 * when the stored "MOURNSWITCH" flag is set. It can also wrap the layout in a bottom container,
 * query an ad popup by position, and run a draggable mini-player float. The two showDialog paths
 * and hideDialog share one mDialog and the posted loadingRunnable. The drag callback and
 * dismissPop share y1, is_show_delete_view and builder. IntentKey.IS_SHOW_MINI_MUSIC records
 * whether the float is showing.
 */
package com.brimetro.newmusicTrend.app;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.TitleBarAction;
import com.brimetro.newmusicTrend.action.ToastAction;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.other.IntentKey;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.dialog.WaitDialog;
import com.brimetro.newmusicTrend.ui.homepage.bean.DialogBean;
import com.brimetro.newmusicTrend.ui.player.mini_helper.AppBottomFloatDelegate;
import com.brimetro.newmusicTrend.ui.player.mini_helper.PlayerToolShowHelper;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.utils.AdDialogUtil;
import com.brimetro.newmusicTrend.view.floatingview.EasyFloat;
import com.brimetro.newmusicTrend.view.floatingview.FloatingMagnetView;
import com.brimetro.newmusicTrend.view.floatingview.FloatingView;
import com.brimetro.newmusicTrend.view.play.MyPopView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * description: Activity基类
 */
public abstract class AppActivity<T extends ViewBinding> extends BaseActivity<T> implements ToastAction,
        TitleBarAction, PlayerToolShowHelper {

    /**
     * Looked up from the content view by getTitleBar; the lookup runs again on every call while it
     * is still null.
     */
    private TitleBar mTitleBar;//标题栏

    private ImmersionBar mImmersionBar;//沉浸式栏
    /**
     * Shared by the delayed and immediate show paths: whichever call creates it fixes its
     * cancelable settings, and later calls reuse that instance.
     */
    private BaseDialog mDialog;
    /**
     * Reused by every ad query; only the "occurrencePosition" entry is written, so each call
     * overwrites the previous value.
     */
    private HashMap<String, Object> map;
    private AdDialogUtil adDialogUtil;

    private MyPopView.Builder builder;
    /**
     * Set on each hideOrShowMiniPlayView call from the float's current x position.
     */
    private boolean nearestLeft = true;

    //miniPlayView 左右自动移动机制
    /**
     * 应用屏幕高度
     */
    private int appScreenHeight;
    /**
     * Width of the float view, read again at the start of each hide or show animation.
     */
    private int enFloatingViewWidth;

    //延迟显示加载弹窗
    Runnable loadingRunnable = () -> {

        // The runnable can run up to 300 ms after it is posted, by which time the activity may be
        // closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

    };

    /**
     * When the stored switch is on, saturation 0 turns every colour to its grey level, and the
     * paint on a hardware layer applies this to the whole decor view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //默哀模式
        if (SPUtils.getInstance().getBoolean("MOURNSWITCH")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    public boolean isShowDialog() {

        // False when no dialog has been created yet.
        return mDialog != null && mDialog.isShowing();
    }

    public void showDialog(boolean isCancel, String msg) {

        // A pending delayed show is dropped so the dialog is not shown twice; the new show is
        // posted instead of run inline.
        removeCallbacks(loadingRunnable);
        post(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // isCancel only takes effect when this call creates the dialog.
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(this)
                        .setCancelable(isCancel)
                        .setCanceledOnTouchOutside(isCancel)
                        .create();
            }

            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        });

    }

    public void showDialog() {
        removeCallbacks(loadingRunnable);
        // The 300 ms delay means a load that ends sooner, through hideDialog removing the
        // runnable, never brings up the dialog.
        postDelayed(loadingRunnable, 300L);
    }

    public void hideDialog() {
        // Removing the runnable first also cancels a delayed show that has not run yet.
        removeCallbacks(loadingRunnable);


        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void initLayout() {
        super.initLayout();

        //动态获取app内容区的高度
        appScreenHeight = ScreenUtils.getAppScreenHeight();

        // The activity receives the title bar's clicks, so a left click goes to onLeftClick.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            // The status bar config is built lazily by getStatusBarConfig and applied here before
            // the title bar is offset beneath it.
            getStatusBarConfig().init();
            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
        //设置自定标题栏
        if (isStatusBarEnabled() && getTitleView() != null) {
            // 设置标题栏沉浸
            ImmersionBar.setTitleBar(this, getTitleView());
        }

    }

    /**
     * 获取状态栏沉浸的配置对象
     */

    public ImmersionBar getStatusBarConfig() {
        // Built once and cached, so subclasses that override createStatusBarConfig affect only the
        // first call.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(isStatusBarDarkFont())
                // 指定导航栏背景颜色
                .navigationBarColor(getNavigationBarColor())
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        // 返回真表示黑色字体

        return true;
    }

    /**
     * 是否使用沉浸式状态栏
     */

    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 导航栏颜色
     */
    protected int getNavigationBarColor() {
        // Returns a colour resource id, not a colour value.
        return R.color.white;
    }

    /**
     * 自定义页面标题栏
     */
    public View getTitleView() {
        return null;
    }

    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the string and goes through the CharSequence overload so the title bar is
        // updated too.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    /**
     * {@link TitleBar.OnTitleBarListener}
     */
    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The title bar's left button behaves like the back button.
        onBackPressed();
    }


    @Override
    public void setContentView(int layoutResID) {
        // When isAddBottom is true, the delegate inflates the layout inside its own container and
        // that container becomes the content view.
        if (isAddBottom()) {
            super.setContentView(getAppBottomFloat().setContentView(layoutResID));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public ViewGroup getBottomContainView() {
        // Creates the delegate if needed, even when isAddBottom is false.
        return getAppBottomFloat().getBottomContainView();
    }

    private AppBottomFloatDelegate appBottomFloatDelegate = null;

    private AppBottomFloatDelegate getAppBottomFloat() {
        if (appBottomFloatDelegate == null) {
            appBottomFloatDelegate = new AppBottomFloatDelegate(this);
        }
        return appBottomFloatDelegate;
    }

    private void stopFloatDelegate() {
        if (appBottomFloatDelegate != null) {
            appBottomFloatDelegate.onDestroy();
            // Cleared so a later call builds a fresh delegate instead of using a destroyed one.
            appBottomFloatDelegate = null;
        }
    }


    @Override
    protected void onDestroy() {
        // The bottom delegate is torn down before the base class destroys the activity.
        stopFloatDelegate();
        super.onDestroy();

        // Drops any pending delayed show, closes an open dialog and releases both references.
        removeCallbacks(loadingRunnable);
        if (isShowDialog()) {
            hideDialog();
        }
        mDialog = null;
        loadingRunnable = null;
    }

    /**
     * 按出现位置查询广告弹窗
     */
    protected void queryBulletWindowByType(int occurrencePosition) {
        if (map == null) {
            map = new HashMap<>();
        }

        map.put("occurrencePosition", occurrencePosition);
        HomeDataRepository.queryBulletWindowByType(this, map, new DataResult.Result<DialogBean>() {
            @Override
            public void onResult(DataResult<DialogBean> result) {
                // Nothing happens on failure or on an empty result.
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult() != null) {
                        DialogBean dialogBean = result.getResult();
                        String dialogType = "";
                        // Position 1 maps to "SYNTHETIC_AD" and 6 to "BROWSER_AD"; any other
                        // position passes an empty type to formatData.
                        switch (occurrencePosition) {
                            case 1:
                                dialogType = "SYNTHETIC_AD";
                                break;
                            case 6:
                                dialogType = "BROWSER_AD";
                                break;
                        }
                        // The ad helper is created on the first successful result and reused after
                        // that.
                        if (adDialogUtil == null) {
                            adDialogUtil = new AdDialogUtil();
                        }
                        adDialogUtil.formatData(dialogBean, dialogType, AppActivity.this);
                    }
                }
            }
        });
    }

    /**
     * miniPlayView的左右自动移动
     * hide 是否要隐藏
     */
    public void hideOrShowMiniPlayView(boolean hide) {


        // Does nothing when no float view exists.
        FloatingMagnetView floatView = FloatingView.get().getView();

        if (floatView != null) {

            //获取屏幕宽度
            int screenWidth = ScreenUtils.getScreenWidth();
            //获取图标的宽度
            enFloatingViewWidth = floatView.getWidth();

            //获取是不是在最左边
            if (floatView.getX() < 30) {
                // An x below 30 px counts as docked on the left; anything else is treated as
                // right.
                nearestLeft = true;
            } else {
                nearestLeft = false;
            }
            //X轴移动的终点值
            float afterX;

            // Example with a 1080 px screen and a 150 px view: hide left gives −163, hide right
            // gives 1080, show left gives 0, and show right gives 1080 − 150 − 13 = 917.
            if (hide) {
                //靠近左侧 移出屏幕外
                if (nearestLeft) {
                    afterX = 0 - enFloatingViewWidth - 13;
                } else {
                    //靠近右侧 移出屏幕外
                    afterX = screenWidth;
                }
            } else {
                //靠近左侧
                if (nearestLeft) {
                    afterX = 0;
                } else {
                    //靠近右侧
                    afterX = screenWidth - enFloatingViewWidth - 13;
                }
            }

            // Animates translationX to the target over 400 ms, slowing down, using a hardware
            // layer during the animation.
            floatView.animate().translationX(afterX).setDuration(400)
                    .setInterpolator(new DecelerateInterpolator()).withLayer()
                    .start();


        }

    }

    /**
     * 隐藏迷你播放器
     */
    public void dismissMiniPlayView() {
        // Clears the flag so showPlayerView can create the float again.
        IntentKey.IS_SHOW_MINI_MUSIC = false;
        EasyFloat.INSTANCE.dismiss(this);
    }


    //构造者-单例模式
    private void showDeleteView() {
        //构造者单例
        if (builder == null) {
            // Built with the top activity, which may be a different activity from this one.
            builder = new MyPopView.Builder(ActivityUtils.getTopActivity());
        }
        builder.show();
        // Stops the drag callback from calling showDeleteView again while the popup is open.
        is_show_delete_view = true;
    }

    public void dismissPop() {
        if (builder == null) return;
        // Example: screen height 2200, nav bar 130, popup 200 and float 150 give a threshold of
        // 2200 − 130 − 100 − 75 = 1895; a last drag y at or below that line closes the float,
        // pauses audio and resets y1.
        if (y1 >= (appScreenHeight - BarUtils.getNavBarHeight() - builder.getHeight() / 2.0F - FloatingView.get().getView().getHeight() / 2)) {
            EasyFloat.INSTANCE.dismiss(this);
            IntentKey.IS_SHOW_MINI_MUSIC = false;
            PlayerManager.getInstance().pauseAudio();
            y1 = -1f;
        }
        // Setting builder to null makes the next drag build a new popup.
        if (builder.isShowing()) {
            builder.dismiss();
            is_show_delete_view = false;
            builder = null;
        }
    }

    private FrameLayout.LayoutParams initLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // The 13 px left margin matches the 13 px edge offset used in hideOrShowMiniPlayView.
        lp.setMargins(13, 0, lp.rightMargin, 0);
        return lp;
    }

    private boolean is_show_delete_view = false;
    /**
     * −1 means no drag position is recorded; it is set back to −1 after the float is dismissed.
     */
    private Float y1 = -1f;

    public void showPlayerView() {
        // Returns early so only one float is shown at a time.
        if (IntentKey.IS_SHOW_MINI_MUSIC) return;
        //仿抖音音乐句式浮窗

        EasyFloat.INSTANCE
                .layout()
                .listener(new Function2<Float, Float, Unit>() {
                    @Override
                    public Unit invoke(Float x, Float y) {
                        // Called for each drag move with the current position, which dismissPop
                        // later reads.
                        y1 = y;
                        if (!is_show_delete_view) {
                            showDeleteView();
                        }
                        // Vibrates for 50 ms on every move event while the drag is inside the
                        // bottom zone of the popup.
                        if (y1 >= (appScreenHeight - BarUtils.getNavBarHeight() - builder.getHeight() / 2.0F)) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(50);
                        }


                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The second listener hands off to dismissPop, which decides from y1
                        // whether to close the player.
                        dismissPop();
                        return null;
                    }
                })
                .layoutParams(initLayoutParams())
                .dragEnable(true)
                .setAutoMoveToEdge(true)
                .show(this);

        // Set after show is called, so a second call to showPlayerView returns early.
        IntentKey.IS_SHOW_MINI_MUSIC = true;

    }
}
