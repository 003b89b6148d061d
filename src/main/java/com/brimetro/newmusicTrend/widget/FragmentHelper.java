package com.brimetro.newmusicTrend.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one of several tab fragments in a container: the first switch to a fragment adds it,
 * later ones show it again; the fragment shown before is hidden.
 */
public class FragmentHelper {

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private Fragment mCurrent;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    /**
     * The fragment reads idolNameAccount from its arguments when it is created.
     */
    public void switchFragment(Fragment fragment, String idolNameAccount) {
        if (fragment == mCurrent) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("idolNameAccount", idolNameAccount);
            fragment.setArguments(bundle);
            transaction.add(mContainerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrent = fragment;
    }
}
