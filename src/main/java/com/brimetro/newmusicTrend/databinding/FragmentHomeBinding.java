/*
 * Binds the fragment_home layout, which holds a banner, several image and search views, a list, a
 * refresh container and six included sections, each wrapped in its own nested binding. inflate
 * builds the tree and calls bind. bind looks up every required child in a fixed order, turns each
 * included section's root view into its nested binding on the spot, and returns a binding with all
 * fourteen fields set or throws at the first gap. Callers reach the sections through fields such
 * as layoutAlbum, which expose their inner views.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BannerViewPager banner2;

    @NonNull
    public final ImageView ivPassword;

    @NonNull
    public final AppCompatImageView ivPasswordBox;

    @NonNull
    public final ShapeLinearLayout ivSearch;

    @NonNull
    public final ShapeableImageView ivUniversiade;

    /**
     * Nested bindings rather than plain views: each one wraps the root of an included layout and
     * already holds that layout's own child views.
     */
    @NonNull
    public final LayoutHomeAlbumBinding layoutAlbum;

    @NonNull
    public final LayoutHomeBestSellBinding layoutBest;

    @NonNull
    public final LayoutHomeFreeMusicBinding layoutMusic;

    @NonNull
    public final LayoutHomePlanetBinding layoutPlanet;

    @NonNull
    public final LayoutHomePopularBinding layoutPopular;

    @NonNull
    public final LayoutHomeRecommendBinding layoutRecommend;

    @NonNull
    public final RecyclerView rlvKingKong;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Private, so only bind creates instances, with every view and nested binding already
     * resolved.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull BannerViewPager banner2,
                                @NonNull ImageView ivPassword, @NonNull AppCompatImageView ivPasswordBox,
                                @NonNull ShapeLinearLayout ivSearch, @NonNull ShapeableImageView ivUniversiade,
                                @NonNull LayoutHomeAlbumBinding layoutAlbum, @NonNull LayoutHomeBestSellBinding layoutBest,
                                @NonNull LayoutHomeFreeMusicBinding layoutMusic, @NonNull LayoutHomePlanetBinding layoutPlanet,
                                @NonNull LayoutHomePopularBinding layoutPopular, @NonNull LayoutHomeRecommendBinding layoutRecommend,
                                @NonNull RecyclerView rlvKingKong, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.banner2 = banner2;
        this.ivPassword = ivPassword;
        this.ivPasswordBox = ivPasswordBox;
        this.ivSearch = ivSearch;
        this.ivUniversiade = ivUniversiade;
        this.layoutAlbum = layoutAlbum;
        this.layoutBest = layoutBest;
        this.layoutMusic = layoutMusic;
        this.layoutPlanet = layoutPlanet;
        this.layoutPopular = layoutPopular;
        this.layoutRecommend = layoutRecommend;
        this.rlvKingKong = rlvKingKong;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root gets no layout params from a container until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached even when a parent is given, and addView attaches it
        // afterwards, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so when a check breaks out, id names the view that was
        // absent and the code after the block reports it.
        missingId: {
            id = R.id.banner2;
            // findChildViewById searches the views below rootView, so a matching id on rootView
            // itself would not count.
            BannerViewPager banner2 = ViewBindings.findChildViewById(rootView, id);
            if (banner2 == null) {
                break missingId;
            }

            id = R.id.iv_password;
            ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.iv_password_box;
            AppCompatImageView ivPasswordBox = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordBox == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ShapeLinearLayout ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_universiade;
            ShapeableImageView ivUniversiade = ViewBindings.findChildViewById(rootView, id);
            if (ivUniversiade == null) {
                break missingId;
            }

            // An included section is found as a plain View and then handed to its own binding
            // class.
            id = R.id.layout_album;
            View layoutAlbum = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlbum == null) {
                break missingId;
            }
            // The nested bind runs before id moves on; if the included layout lacks one of its own
            // views, the exception thrown by LayoutHomeAlbumBinding.bind propagates from here
            // instead of the message below.
            LayoutHomeAlbumBinding binLayoutAlbum = LayoutHomeAlbumBinding.bind(layoutAlbum);

            id = R.id.layout_best;
            View layoutBest = ViewBindings.findChildViewById(rootView, id);
            if (layoutBest == null) {
                break missingId;
            }
            LayoutHomeBestSellBinding binLayoutBest = LayoutHomeBestSellBinding.bind(layoutBest);

            id = R.id.layout_music;
            View layoutMusic = ViewBindings.findChildViewById(rootView, id);
            if (layoutMusic == null) {
                break missingId;
            }
            LayoutHomeFreeMusicBinding binLayoutMusic = LayoutHomeFreeMusicBinding.bind(layoutMusic);

            id = R.id.layout_planet;
            View layoutPlanet = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanet == null) {
                break missingId;
            }
            LayoutHomePlanetBinding binLayoutPlanet = LayoutHomePlanetBinding.bind(layoutPlanet);

            id = R.id.layout_popular;
            View layoutPopular = ViewBindings.findChildViewById(rootView, id);
            if (layoutPopular == null) {
                break missingId;
            }
            LayoutHomePopularBinding binLayoutPopular = LayoutHomePopularBinding.bind(layoutPopular);

            id = R.id.layout_recommend;
            View layoutRecommend = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecommend == null) {
                break missingId;
            }
            // By this point all six included sections have been bound; a failure in any nested
            // bind stops the whole binding before the list and refresh container are checked.
            LayoutHomeRecommendBinding binLayoutRecommend = LayoutHomeRecommendBinding.bind(layoutRecommend);

            id = R.id.rlv_king_kong;
            RecyclerView rlvKingKong = ViewBindings.findChildViewById(rootView, id);
            if (rlvKingKong == null) {
                break missingId;
            }

            // Checked last, so if both it and an earlier view are absent, only the earlier one is
            // reported.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException after all
            // lookups succeed.
            return new FragmentHomeBinding((RelativeLayout) rootView, banner2, ivPassword,
                    ivPasswordBox, ivSearch, ivUniversiade, binLayoutAlbum, binLayoutBest, binLayoutMusic, binLayoutPlanet,
                    binLayoutPopular, binLayoutRecommend, rlvKingKong, smartRefreshLayout);
        }
        // getResourceName converts the int id into a readable resource name so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
