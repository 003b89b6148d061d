// Stands in for the unserved com.hjq.base module (AndroidProject base): a ViewPager adapter over a list of fragments.
package com.hjq.base;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the pager's calls on to AndroidX's FragmentPagerAdapter, made on first use so that
 * setLazyMode, called before the adapter is set on the pager, picks its behaviour: in lazy mode
 * only the page shown is resumed, so a page's onResume work runs when it is shown.
 */
public class FragmentPagerAdapter<F extends Fragment> extends PagerAdapter {

    private final FragmentManager mManager;
    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();
    private boolean mLazyMode;
    private androidx.fragment.app.FragmentPagerAdapter mDelegate;

    public FragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentPagerAdapter(FragmentManager manager) {
        mManager = manager;
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mFragmentTitle.add(title);
    }

    public void setLazyMode(boolean lazy) {
        mLazyMode = lazy;
    }

    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    /** The index of the first page of that class, or -1. */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        if (clazz != null) {
            for (int i = 0; i < mFragmentSet.size(); i++) {
                if (clazz.getName().equals(mFragmentSet.get(i).getClass().getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private androidx.fragment.app.FragmentPagerAdapter delegate() {
        if (mDelegate == null) {
            int behavior = mLazyMode ? androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                    : androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT;
            mDelegate = new androidx.fragment.app.FragmentPagerAdapter(mManager, behavior) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return mFragmentSet.get(position);
                }

                @Override
                public int getCount() {
                    return mFragmentSet.size();
                }
            };
        }
        return mDelegate;
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        delegate().startUpdate(container);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return delegate().instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        delegate().destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        delegate().setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        delegate().finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return delegate().isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return delegate().saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        delegate().restoreState(state, loader);
    }
}
