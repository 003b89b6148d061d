/*
 * Runs the app's main screen: a ViewPager of four pages (home, music player, login, market) driven
 * by a bottom navigation bar. The static start and getIntent methods put a fragment class under
 * "index", plus an optional "taskId", and onNewIntent reads it back to pick the page. initView
 * binds the views and registers on EventBus. initData then builds the pager and replays the
 * launching intent, so the adapter and fragments exist before onNewIntent runs. Page 1 turns the
 * bar into a play/pause control, and a pause LiveData observer, active from onStart to onStop,
 * keeps that button in step with the player.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.base.FragmentPagerAdapter;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.app.AppFragment;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.other.DoubleClickHelper;
import com.brimetro.newmusicTrend.other.IntentKey;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.dialog.BottomSheetHolderListDialog;
import com.brimetro.newmusicTrend.ui.dialog.BottomSheetMusicListDialog;
import com.brimetro.newmusicTrend.ui.home.fragment.MarketFragment;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.CommonServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository;
import com.brimetro.newmusicTrend.ui.splash.SplashViewModel;
import com.brimetro.newmusicTrend.ui.user.dialog.UniversiadeDialog;
import com.brimetro.newmusicTrend.widget.AppBottomNavigationView;
import com.brimetro.newnewmusicTrend.ui.home.fragment.MusicPlayerFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public final class HomeActivity extends AppActivity
        implements AppBottomNavigationView.OnItemSelectedListener {
    /**
     * Set in queryListenMusicOldNew to true only when the server result equals 1; it stays false
     * until a successful reply arrives.
     */
    public boolean isOpenNewListenMusic = false;
    /**
     * Static, so it is shared by every instance; go() sets it to true.
     */
    public static boolean SELECT_FRAGMENT = false;
    private BottomSheetHolderListDialog bottomSheetHolderListDialog;
    private BottomSheetMusicListDialog bottomSheetMusicListDialog;
    /**
     * Created together with the activity; initData asks it to request the splash ad.
     */
    SplashViewModel splashViewModel = new SplashViewModel();
    private MusicPlayerFragment musicPlayerFragment;
    private MarketFragment marketFragment;
    private AppBottomNavigationView mBottomNavigationView;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private ImageView ivBottomPlay;
    private TextView bottomTitle;
    private ImageView ivIcon;
    private View viewLine;
    /**
     * Set when the user taps the player tab while it is already shown, so the next pause LiveData
     * change does not repaint the button; the observer clears it on every change.
     */
    private boolean isClick = false;

    public static void start(Context context) {
        start(context, HomeFragment.class);
    }

    /**
     * 跳转到首页activity
     */
    public static void start(Context context, Class<? extends AppFragment<?>> fragment) {
        // The fragment class goes in as a Serializable extra; onNewIntent reads it back with
        // getSerializable("index").
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("index", fragment);
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, plus a taskId that onNewIntent passes to the music player fragment only when
     * the index resolves to page 1; it reads 0 when absent.
     */
    public static void start(Context context, int taskId, Class<? extends AppFragment<?>> fragment) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("index", fragment);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as start without launching it, so the caller chooses when to use it.
     */
    public static Intent getIntent(Context context, Class<? extends AppFragment<?>> fragment) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("index", fragment);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        // The reply is asynchronous, so isOpenNewListenMusic is still false while the rest of
        // initView runs.
        queryListenMusicOldNew();
        ivBottomPlay = findViewById(R.id.iv_bottom_play);
        mViewPager = findViewById(R.id.vp_home_pager);
        viewLine = findViewById(R.id.view_line);
        viewLine.setVisibility(View.INVISIBLE);
        mBottomNavigationView = findViewById(R.id.bv_home_navigation);
        mBottomNavigationView.setOnItemSelectedListener(this);
        // The second child of the navigation bar is the player tab; onNavigationItemSelected hides
        // its icon and title and shows ivBottomPlay in their place while page 1 is shown.
        View childAt = mBottomNavigationView.getChildAt(1);
        ivIcon =
                childAt.findViewById(R.id.iv_icon);
        bottomTitle =
                childAt.findViewById(R.id.tv_title);
        if (Session.isSessionOpend()) {
            //登录情况极光推送注册id
            addAccountAuroraPushByRegistrationId();
        }
        // Paired with unregister in onDestroy; onSessionChanged receives events only between the
        // two calls.
        EventBus.getDefault().register(this);

    }

    /**
     * 查询是否开启新的听歌样式
     */
    private void queryListenMusicOldNew() {
        MusicServiceRepository.Companion.queryListenMusicOldNew(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                isOpenNewListenMusic = result.getResult() == 1;
            }
        });

    }

    /**
     * 登录情况极光推送注册id
     */
    private void addAccountAuroraPushByRegistrationId() {
        // The JPush registration ID is read twice, once for the log and once for the request
        // below.
        Log.d("PushMessageReceiver", JPushInterface.getRegistrationID(this));
        MusicServiceRepository.Companion.addAccountAuroraPushByRegistrationId(this, "1", JPushInterface.getRegistrationID(this), result -> {
            result.getResponseStatus().isSuccess();
        });
    }

    /**
     * Acts only on type 1007. A musicIndex of -1 refreshes and shows the music list sheet; any
     * other index shows the holder list sheet with event.list at that index. Each dialog is
     * created on first use and reused after that.
     */
    @Subscriber
    public void onSessionChanged(SessionEvent event) {
        if (event == null) return;
        int type = event.type;
        if (event.type == 1007) {
            if (event.musicIndex == -1) {
                if (bottomSheetMusicListDialog == null) {
                    bottomSheetMusicListDialog = new BottomSheetMusicListDialog(this);
                }
                bottomSheetMusicListDialog.refreshData();
                bottomSheetMusicListDialog.show();
            } else {
                if (bottomSheetHolderListDialog == null) {
                    bottomSheetHolderListDialog = new BottomSheetHolderListDialog(this);
                }
                bottomSheetHolderListDialog.setData(event.list, event.musicIndex);
                bottomSheetHolderListDialog.show();
            }
        }
    }

    @Override
    protected void initData() {
        //每次进入APP重置钱包支付标记
        SPUtils.getInstance().put("is_zhongjin_wx_ali_pay", false);

        // The order of addFragment sets the positions: 0 home, 1 music player, 2 login, 3 market.
        // onNavigationItemSelected and onNewIntent rely on 1 being the player.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        musicPlayerFragment = new MusicPlayerFragment();
        mPagerAdapter.addFragment(new HomeFragment());
        mPagerAdapter.addFragment(musicPlayerFragment);
        mPagerAdapter.addFragment(NewUserLoginFragment.newInstance());
        // The market (first sale, resale) has no tab: it is the page that start(context,
        // FirstSellFragment/SecondMarketFragment) opens.
        marketFragment = new MarketFragment();
        mPagerAdapter.addFragment(marketFragment);
        // Every page stays made: a market page made again would set its first sale's banner adapter twice.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        mViewPager.setAdapter(mPagerAdapter);
        // Replays the launching intent so its "index" extra selects the first page; this must
        // follow the adapter setup above, because onNewIntent uses mPagerAdapter, marketFragment
        // and musicPlayerFragment.
        onNewIntent(getIntent());

        // 检查应用更新
        CommonServiceRepository.checkForceUpdate();

        // Initialised with the application context, so the player does not hold this activity.
        PlayerManager.getInstance().init(Utils.getApp());

        /*
      认证状态
     */
        AccountServiceRepository.getIdentityVerifyStatus(false, null);
        // Wallet status and switch are stored only on success; after a failure AppDataManager
        // keeps whatever values it had.
        AccountServiceRepository.getMallPayByPayNo(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                AppDataManager.saveInt("WALLETSTATUS", result.getResult().getStatus());
                AppDataManager.saveBoolean("WALLETOPEN", result.getResult().isWalletSwitch());
            }
        });
        splashViewModel.requestSplashAdRemote();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getFragmentIndex gives -1 when the "index" class is none of the pages; a page of the
        // market shows the market on it; otherwise the current page is left as it is.
        Class<? extends AppFragment<?>> fragment = getSerializable("index");
        // For example, HomeFragment gives 0. A class that is not a page gives -1, and if
        // marketFragment.showPage accepts it, the index becomes the market's position, 3.
        int index = mPagerAdapter.getFragmentIndex(fragment);
        if (index == -1 && marketFragment.showPage(fragment)) {
            index = mPagerAdapter.getFragmentIndex(MarketFragment.class);
        }
        if (index == -1) {
            return;
        }
        // onNavigationItemSelected(1) switches the bar to player mode before the taskId (0 when
        // absent) reaches the player fragment. If the pager is already on page 1, that call takes
        // the reselect branch instead.
        if (index == 1) {
            int taskId = intent.getIntExtra("taskId", 0);
            onNavigationItemSelected(1);
            musicPlayerFragment.setTaskId(taskId);
        }
        mViewPager.setCurrentItem(index);
        // Keeps the bar's highlighted item matching the page set just above.
        mBottomNavigationView.setSelectedPosition(index);
    }

    /**
     * Only for logged-in sessions: when the server reports false, it fetches the boot page list
     * and opens StarGuideActivity with it; any failed reply does nothing.
     */
    public void getBootPageJudge() {
        if (Session.isSessionOpend()){
            AccountServiceRepository.getBootPageJudge(this, result -> {
                if (result.getResponseStatus().isSuccess()) {
                    if (!(Boolean) result.getResult()){
                        AccountServiceRepository.getBootPageList(this, result1 -> {
                            if (result1.getResponseStatus().isSuccess()) {
                                startActivity(new Intent(this,StarGuideActivity.class).putExtra("bootPageListBean",result1.getResult()));
                            }
                        });

                    }

                }
            });
        }
    }

    /**
     * {@link AppBottomNavigationView.OnItemSelectedListener}
     *
     * @param position 选项位置
     * @return 是否拦截事件
     */
    @Override
    public boolean onNavigationItemSelected(int position) {
        // Reselect branch: on page 1 it toggles playback when logged in and the player is
        // initialised, and otherwise just shows the play icon; on any other page it calls
        // hideOrShowMiniPlayView(false).
        if (mViewPager.getCurrentItem() == position) {
            if (position == 1) {
                // Set before pausing or playing so that the LiveData change this causes does not
                // repaint the icon already set here.
                isClick = true;
                if (Session.isSessionOpend() && PlayerManager.getInstance().isInit()) {
                    if (PlayerManager.getInstance().isPlaying()) {
                        PlayerManager.getInstance().pauseAudio();
                        ivBottomPlay.setBackgroundResource(R.drawable.home_bottom_play);
                    } else {
                        PlayerManager.getInstance().playAudio();
                        ivBottomPlay.setBackgroundResource(R.drawable.home_bottom_pause);
                    }
                } else {
                    ivBottomPlay.setBackgroundResource(R.drawable.home_bottom_play);
                }
            } else {
                hideOrShowMiniPlayView(false);
            }
            return false;
        }
        mViewPager.setCurrentItem(position);
        // Player mode: the play button replaces the tab's icon and title, the divider is hidden
        // and the bar turns transparent, with the icon chosen from the current playback state.
        if (position == 1) {
            ivBottomPlay.setVisibility(View.VISIBLE);
            bottomTitle.setVisibility(View.INVISIBLE);
            ivIcon.setVisibility(View.INVISIBLE);
            hideOrShowMiniPlayView(true);
            viewLine.setVisibility(View.INVISIBLE);
            if (PlayerManager.getInstance().isPlaying()) {
                ivBottomPlay.setBackgroundResource(R.drawable.home_bottom_pause);
            } else {
                ivBottomPlay.setBackgroundResource(R.drawable.home_bottom_play);
            }
            mBottomNavigationView.setBackgroundColor(getResources().getColor(R.color.transparent));

        } else {
            // Other pages restore the title, icon, divider and white bar; the mini player is shown
            // only when IS_SHOW_MINI_MUSIC is false and audio is playing.
            ivBottomPlay.setVisibility(View.GONE);
            bottomTitle.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            mBottomNavigationView.setBackgroundColor(Color.WHITE);
            if (!IntentKey.IS_SHOW_MINI_MUSIC) {
                if (PlayerManager.getInstance().isPlaying()) {
                    showPlayerView();
                } else {
                    hideOrShowMiniPlayView(false);
                }
            } else {
                hideOrShowMiniPlayView(false);
            }
        }
        // Returning false means the selection event is not intercepted, per the listener contract.
        return false;
    }

    /**
     * Only one listener is held; each call to setOnBackPressedListener replaces the previous one.
     */
    OnBackPressedListener onBackPressedListener;

    public interface OnBackPressedListener {
        boolean backPressedListener();

    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }


    @Override
    public void onBackPressed() {
        // A listener that returns true consumes the back press, and the exit logic below is
        // skipped.
        if (onBackPressedListener != null) {
            if (onBackPressedListener.backPressedListener()) {
                return;
            }
        }

        // 当前 Fragment 是否处理了返回事件，如果没有处理，就走自己的逻辑
        if (DoubleClickHelper.isOnDoubleClick()) {

            // A second press within DoubleClickHelper's window clears the player, dismisses the
            // mini player, sends the task to the back and finishes all activities 300 ms later; a
            // single press only shows the exit hint.
            PlayerManager.getInstance().clear();

            dismissMiniPlayView();
            moveTaskToBack(false);
            postDelayed(() -> ActivityUtils.finishAllActivities(), 300);

        } else {
            toast(R.string.home_exit_hint);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and the listener when the activity is destroyed means the pager
        // and the bar no longer point at this activity or its pages.
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnItemSelectedListener(null);
        EventBus.getDefault().unregister(this);
    }
    public UniversiadeDialog.Builder builder;
    @Override
    public void onStart() {
        super.onStart();
        // observeForever ignores lifecycles, so onStop must remove the observer; the pair keeps it
        // active only while the activity is started.
        PlayerManager.getInstance().getPauseLiveData().observeForever(aBoolean);
    }

    @Override
    public void onStop() {
        super.onStop();
        PlayerManager.getInstance().getPauseLiveData().removeObserver(aBoolean);
    }

    /**
     * On page 1 it repaints the button from isPlaying() rather than from the Boolean it receives,
     * unless isClick is set; clearing isClick each time means only one change is skipped.
     */
    Observer<Boolean> aBoolean = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (mViewPager.getCurrentItem() == 1) {
                if (!isClick) {
                    ivBottomPlay.setBackgroundResource(PlayerManager.getInstance().isPlaying() ? R.drawable.home_bottom_pause : R.drawable.home_bottom_play);
                }
            }
            isClick = false;
        }
    };

    /**
     * Sets the static flag, shows page 1 and selects the matching item in the bar.
     */
    public void go() {
        SELECT_FRAGMENT = true;
        mViewPager.setCurrentItem(1);
        mBottomNavigationView.setSelectedPosition(1);
    }

}
