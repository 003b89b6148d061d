/*
 * Connects the activity_market layout to typed fields for twenty-six of its views. These include
 * two RecyclerViews, a WebView, a StatusLayout, seven SettingBar rows and nine TextViews. inflate
 * builds the view tree and passes its root to bind. bind looks up each id in turn and stops at the
 * first one that is absent, so that a partly bound instance never exists. The root and all views
 * are then held in final fields for the life of the instance.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.widget.layout.SettingBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;
import com.brimetro.newmusicTrend.widget.StatusLayout;

/**
 * Each public field refers to a view inside the tree returned by getRoot. An instance is therefore
 * valid only as long as the code keeps using that same inflated tree.
 */
public final class ActivityMarketBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buyerAlbumDigitalHobbyLL;

    @NonNull
    public final RecyclerView buyerAlbumDigitalHobbyRecView;

    @NonNull
    public final TextView buyerAlbumDigitalHobbyTitleTV;

    /**
     * The field name is derived from the id fl_bg_temp_2, so the trailing digit comes from the
     * layout id rather than from any count.
     */
    @NonNull
    public final ShapeFrameLayout flBgTemp2;

    @NonNull
    public final NFTCDPlayerBgView homeTopView;

    @NonNull
    public final ImageView ivBeauty;

    @NonNull
    public final LinearLayout llButtom;

    @NonNull
    public final LinearLayout llMusic;

    /**
     * This field is bound from the id recycler_view, which is separate from
     * buyerAlbumDigitalHobbyRecView; the two lists are distinct views and are never the same
     * object.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusLayout status;

    @NonNull
    public final SettingBar tvAccount;

    @NonNull
    public final SettingBar tvAddress;

    @NonNull
    public final TextView tvBannerTitle;

    @NonNull
    public final TextView tvCastNum;

    @NonNull
    public final SettingBar tvCirculation;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGushi;

    @NonNull
    public final SettingBar tvMusicHallName;

    @NonNull
    public final TextView tvMusicNum;

    @NonNull
    public final SettingBar tvNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final SettingBar tvPublisher;

    @NonNull
    public final SettingBar tvSellNum;

    @NonNull
    public final TextView tvSingerName;

    @NonNull
    public final TextView tvSupport;

    @NonNull
    public final WebView webView;

    /**
     * There are twenty-seven parameters, the root plus twenty-six views, and their order must
     * match the call in bind exactly. Many neighbours share a type, for example tvAccount and
     * tvAddress (both SettingBar) or tvContent and tvGushi (both TextView). A reordering on either
     * side would therefore still compile but bind views to the wrong fields.
     */
    private ActivityMarketBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buyerAlbumDigitalHobbyLL,
            @NonNull RecyclerView buyerAlbumDigitalHobbyRecView,
            @NonNull TextView buyerAlbumDigitalHobbyTitleTV, @NonNull ShapeFrameLayout flBgTemp2,
            @NonNull NFTCDPlayerBgView homeTopView, @NonNull ImageView ivBeauty,
            @NonNull LinearLayout llButtom, @NonNull LinearLayout llMusic,
            @NonNull RecyclerView recyclerView, @NonNull StatusLayout status,
            @NonNull SettingBar tvAccount, @NonNull SettingBar tvAddress,
            @NonNull TextView tvBannerTitle, @NonNull TextView tvCastNum,
            @NonNull SettingBar tvCirculation, @NonNull TextView tvContent,
            @NonNull TextView tvGushi, @NonNull SettingBar tvMusicHallName,
            @NonNull TextView tvMusicNum, @NonNull SettingBar tvNum, @NonNull TextView tvPrice,
            @NonNull SettingBar tvPublisher, @NonNull SettingBar tvSellNum,
            @NonNull TextView tvSingerName, @NonNull TextView tvSupport, @NonNull WebView webView) {
        this.rootView = rootView;
        this.buyerAlbumDigitalHobbyLL = buyerAlbumDigitalHobbyLL;
        this.buyerAlbumDigitalHobbyRecView = buyerAlbumDigitalHobbyRecView;
        this.buyerAlbumDigitalHobbyTitleTV = buyerAlbumDigitalHobbyTitleTV;
        this.flBgTemp2 = flBgTemp2;
        this.homeTopView = homeTopView;
        this.ivBeauty = ivBeauty;
        this.llButtom = llButtom;
        this.llMusic = llMusic;
        this.recyclerView = recyclerView;
        this.status = status;
        this.tvAccount = tvAccount;
        this.tvAddress = tvAddress;
        this.tvBannerTitle = tvBannerTitle;
        this.tvCastNum = tvCastNum;
        this.tvCirculation = tvCirculation;
        this.tvContent = tvContent;
        this.tvGushi = tvGushi;
        this.tvMusicHallName = tvMusicHallName;
        this.tvMusicNum = tvMusicNum;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvPublisher = tvPublisher;
        this.tvSellNum = tvSellNum;
        this.tvSingerName = tvSingerName;
        this.tvSupport = tvSupport;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers get
        // layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the layout root itself. If it were true, inflate
        // would return the parent, and bind would then search the wrong tree and cast a foreign
        // view.
        View root = inflater.inflate(R.layout.activity_market, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here with
            // NullPointerException, before any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup follows the same pattern: set id, find the view, and break to the code
        // after the block if it is null. The order of these steps decides which missing id is
        // reported when several are absent, not which ones are required; all twenty-six are
        // required.
        missingId: {
            id = R.id.buyerAlbumDigitalHobbyLL;
            // The result type is inferred from this local variable, so a layout element of a
            // different class under this id fails with ClassCastException rather than being
            // reported as missing.
            LinearLayout buyerAlbumDigitalHobbyLL = ViewBindings.findChildViewById(rootView, id);
            if (buyerAlbumDigitalHobbyLL == null) {
                break missingId;
            }

            id = R.id.buyerAlbumDigitalHobbyRecView;
            RecyclerView buyerAlbumDigitalHobbyRecView = ViewBindings.findChildViewById(rootView, id);
            if (buyerAlbumDigitalHobbyRecView == null) {
                break missingId;
            }

            id = R.id.buyerAlbumDigitalHobbyTitleTV;
            TextView buyerAlbumDigitalHobbyTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (buyerAlbumDigitalHobbyTitleTV == null) {
                break missingId;
            }

            id = R.id.fl_bg_temp_2;
            ShapeFrameLayout flBgTemp2 = ViewBindings.findChildViewById(rootView, id);
            if (flBgTemp2 == null) {
                break missingId;
            }

            id = R.id.home_top_view;
            // The lookup returns whatever class the layout declares under home_top_view, and the
            // assignment to this local type checks it.
            NFTCDPlayerBgView homeTopView = ViewBindings.findChildViewById(rootView, id);
            if (homeTopView == null) {
                break missingId;
            }

            id = R.id.iv_beauty;
            ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
            if (ivBeauty == null) {
                break missingId;
            }

            id = R.id.ll_buttom;
            LinearLayout llButtom = ViewBindings.findChildViewById(rootView, id);
            if (llButtom == null) {
                break missingId;
            }

            id = R.id.ll_music;
            LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
            if (llMusic == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status;
            // The local type here is StatusLayout, so the element under id status must be that
            // class or a subclass of it.
            StatusLayout status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_account;
            SettingBar tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_address;
            SettingBar tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_banner_title;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            // Ids in this layout mix snake_case and camel case, as in tv_castNum, tv_musicHallName
            // and tv_sellNum. The R.id names must match the layout spelling exactly, including
            // case.
            id = R.id.tv_castNum;
            TextView tvCastNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCastNum == null) {
                break missingId;
            }

            id = R.id.tv_circulation;
            SettingBar tvCirculation = ViewBindings.findChildViewById(rootView, id);
            if (tvCirculation == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_gushi;
            TextView tvGushi = ViewBindings.findChildViewById(rootView, id);
            if (tvGushi == null) {
                break missingId;
            }

            id = R.id.tv_musicHallName;
            SettingBar tvMusicHallName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicHallName == null) {
                break missingId;
            }

            id = R.id.tv_music_num;
            TextView tvMusicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicNum == null) {
                break missingId;
            }

            id = R.id.tv_num;
            SettingBar tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_publisher;
            SettingBar tvPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisher == null) {
                break missingId;
            }

            id = R.id.tv_sellNum;
            SettingBar tvSellNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSellNum == null) {
                break missingId;
            }

            id = R.id.tv_singer_name;
            TextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSingerName == null) {
                break missingId;
            }

            id = R.id.tv_support;
            TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvSupport == null) {
                break missingId;
            }

            id = R.id.webView;
            // This is the last lookup, so a missing webView is reported only when all twenty-five
            // earlier views were found.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // This is reached only when all twenty-six lookups have succeeded. The cast still
            // requires the layout root to be a RelativeLayout and throws ClassCastException
            // otherwise.
            return new ActivityMarketBinding((RelativeLayout) rootView, buyerAlbumDigitalHobbyLL,
                    buyerAlbumDigitalHobbyRecView, buyerAlbumDigitalHobbyTitleTV, flBgTemp2,
                    homeTopView, ivBeauty, llButtom, llMusic, recyclerView, status, tvAccount,
                    tvAddress, tvBannerTitle, tvCastNum, tvCirculation, tvContent, tvGushi,
                    tvMusicHallName, tvMusicNum, tvNum, tvPrice, tvPublisher, tvSellNum,
                    tvSingerName, tvSupport, webView);
        }
        // id still holds the value from the step that broke out. For example, if tv_price is
        // missing, the message is Missing required view with ID: followed by the full name of
        // tv_price, such as <package>:id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled as a NullPointerException rather than a dedicated exception
        // type, so callers that want to catch it must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
