// Stand-in for the zhpan BannerViewPager library (com.zhpan.bannerview), not served here: a
// ViewPager2 over the adapter's pages with an indicator below them. create() shows the data and
// starts auto-play, which moves to the next page every interval and wraps round to the first.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private final List<T> mData = new ArrayList<>();
    private int mInterval = 3000;
    private boolean mPlaying;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            // Going from the last page to the first scrolls backwards across every page, unlike
            // BannerViewPager, whose looping adapter keeps moving forward onto the first page
            // again.
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        int bottom = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = bottom;
        addView(mIndicatorView, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setCurrentPosition(position);
                mIndicatorView.notifyDataChanged();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mAdapter != null) mAdapter.setPageClickListener(listener);
        return this;
    }

    /** Space in pixels between neighbouring pages. */
    public BannerViewPager<T> setPageMargin(int margin) {
        mViewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /** Pixels of the previous and next page left showing at the sides of the current one. */
    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        RecyclerView inner = (RecyclerView) mViewPager.getChildAt(0);
        inner.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
        inner.setClipToPadding(leftRevealWidth == 0 && rightRevealWidth == 0);
        return this;
    }

    /** Milliseconds between auto-play page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /**
     * Any style but 0 shows the neighbouring pages beside the current one, scaled down to
     * pageScale; style 0 shows one page at a time.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle, final float pageScale) {
        if (pageStyle == 0) {
            mViewPager.setPageTransformer(null);
            return this;
        }
        int reveal = (int) (getResources().getDisplayMetrics().widthPixels * (1 - pageScale) / 2);
        setRevealWidth(reveal, reveal);
        mViewPager.setOffscreenPageLimit(1);
        // This transformer replaces the MarginPageTransformer set by setPageMargin, and
        // setPageMargin replaces this one, unlike BannerViewPager, which combines the margin and
        // the page style in one composite transformer.
        mViewPager.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                float scale = 1 - (1 - pageScale) * Math.min(1f, Math.abs(position));
                page.setScaleY(scale);
            }
        });
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the data; pages already shown are rebuilt from it. */
    public void refreshData(List<? extends T> list) {
        mData.clear();
        if (list != null) mData.addAll(list);
        if (mAdapter != null && mViewPager.getAdapter() == mAdapter) {
            mAdapter.setData(mData);
            showPageCount();
        }
    }

    /** Shows the data already set. */
    public void create() {
        create(new ArrayList<>(mData));
    }

    /** Shows the pages of list from the first and starts auto-play. */
    public void create(List<? extends T> list) {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mData.clear();
        if (list != null) mData.addAll(list);
        mAdapter.setPageClickListener(mOnPageClickListener);
        mAdapter.setData(mData);
        if (mViewPager.getAdapter() != mAdapter) mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0, false);
        showPageCount();
        startLoop();
    }

    private void showPageCount() {
        mIndicatorView.setPageSize(mData.size());
        mIndicatorView.setCurrentPosition(mViewPager.getCurrentItem());
        mIndicatorView.notifyDataChanged();
    }

    /**
     * Auto-play keeps running while the user drags a page, unlike BannerViewPager, which stops the
     * loop on touch and starts it again on release.
     */
    private void startLoop() {
        stopLoop();
        mPlaying = true;
        postDelayed(mNextPage, mInterval);
    }

    private void stopLoop() {
        mPlaying = false;
        removeCallbacks(mNextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) startLoop();
    }
}
