/*
 * Single-tab screen that lists the user's records: a MagicIndicator tab strip over a ViewPager
 * holding one MyRecordFragment. ViewPagerHelper keeps the tab strip and the pager in step, and the
 * publish button opens PublishListEditActivity with true.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;

import com.hjq.base.FragmentPagerAdapter;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityAllUserMusicListBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.IndicatorAdapter;
import com.brimetro.newmusicTrend.ui.user.fragment.MyRecordFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AllUserMusicListActivity extends AppActivity<ActivityAllUserMusicListBinding> {

    /**
     * The indicator draws one tab per title while the pager shows one page per added fragment, so
     * this array and the fragments added in initView must stay the same length and order.
     */
    private final String[] mTitles = {"元宇宙唱片"};

    @Override
    protected ActivityAllUserMusicListBinding getViewBind() {
        return ActivityAllUserMusicListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter(mTitles, mBD.vp));
        mBD.magicIndicator.setNavigator(commonNavigator);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter<>(this);
        adapter.setLazyMode(true);
        adapter.addFragment(new MyRecordFragment());
        mBD.vp.setAdapter(adapter);


        // Binding after both adapters are set makes pager scrolls move the tab highlight.
        ViewPagerHelper.bind(mBD.magicIndicator, mBD.vp);
        mBD.tvPublish.setOnClickListener(v -> PublishListEditActivity.start(this, true));
    }

    @Override
    protected void initData() {


    }

    /**
     * Returns the Intent it launched, built by getIntent, so callers can use the same Intent after
     * starting the screen.
     */
    public static Intent start(Context context) {
        Intent intent = getIntent(context);
        context.startActivity(intent);
        return intent;
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, AllUserMusicListActivity.class);
    }
}
