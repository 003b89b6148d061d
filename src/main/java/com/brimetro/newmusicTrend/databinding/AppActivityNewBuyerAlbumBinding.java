/*
 * Connects the views of the app_activity_new_buyer_album layout to typed, final fields. Either
 * inflate method builds the view tree from that layout, may add it to a parent, and then hands it
 * to bind. bind looks up every required child by its id in a fixed order. If all of them are
 * found, it creates the binding through the private constructor. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so a caller either gets a binding
 * with every field set or gets no binding.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;
import com.brimetro.newmusicTrend.widget.StatusLayout;

/**
 * Holds references to the inflated views and nothing else. All fields are final and are set once
 * in the constructor, so each binding stays tied to the single view tree it was built from.
 */
public final class AppActivityNewBuyerAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buyerAlbumDigitalHobbyLL;

    @NonNull
    public final RecyclerView buyerAlbumDigitalHobbyRecView;

    @NonNull
    public final TextView buyerAlbumDigitalHobbyTitleTV;

    @NonNull
    public final RelativeLayout buyerAlbumNavRL;

    @NonNull
    public final ShapeFrameLayout flBgTemp2;

    @NonNull
    public final FrameLayout flOwnInfo;

    @NonNull
    public final FrameLayout flTop;

    /**
     * Declared with the project's own widget type. Because findChildViewById is generic, the cast
     * happens when its result is assigned. A view with this id but a different class therefore
     * throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final NFTCDPlayerBgView homeTopView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final LinearLayout linerTime;

    @NonNull
    public final LinearLayout llButtom;

    @NonNull
    public final LinearLayout llBuyer;

    @NonNull
    public final LinearLayoutCompat llJg;

    @NonNull
    public final LinearLayout llMusic;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerBuyer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeBlur;

    /**
     * Not found by id. bind casts the root view itself and stores it here, so this is the same
     * object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final StatusLayout status;

    @NonNull
    public final TextView tvAllnum;

    @NonNull
    public final TextView tvBannerTitle;

    @NonNull
    public final TextView tvBuyerNum;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvFxf;

    @NonNull
    public final TextView tvGushi;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvM;

    @NonNull
    public final TextView tvMusicNum;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvS;

    @NonNull
    public final TextView tvSaleTime;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSingerName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final WebView webView;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup has returned non-null. The parameter order must match the argument order of the call
     * in bind, because many parameters share a type (TextView, RecyclerView) and a swap would
     * still compile.
     */
    private AppActivityNewBuyerAlbumBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout buyerAlbumDigitalHobbyLL,
        @NonNull RecyclerView buyerAlbumDigitalHobbyRecView,
        @NonNull TextView buyerAlbumDigitalHobbyTitleTV, @NonNull RelativeLayout buyerAlbumNavRL,
        @NonNull ShapeFrameLayout flBgTemp2, @NonNull FrameLayout flOwnInfo,
        @NonNull FrameLayout flTop, @NonNull NFTCDPlayerBgView homeTopView,
        @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull LinearLayout linerTime,
        @NonNull LinearLayout llButtom, @NonNull LinearLayout llBuyer,
        @NonNull LinearLayoutCompat llJg, @NonNull LinearLayout llMusic,
        @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerBuyer,
        @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeBlur,
        @NonNull RelativeLayout root, @NonNull StatusLayout status, @NonNull TextView tvAllnum,
        @NonNull TextView tvBannerTitle, @NonNull TextView tvBuyerNum, @NonNull TextView tvContact,
        @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull TextView tvFxf,
        @NonNull TextView tvGushi, @NonNull TextView tvHour, @NonNull TextView tvM,
        @NonNull TextView tvMusicNum, @NonNull TextView tvNum, @NonNull TextView tvPrice,
        @NonNull TextView tvS, @NonNull TextView tvSaleTime, @NonNull TextView tvShare,
        @NonNull TextView tvSingerName, @NonNull TextView tvStatus, @NonNull WebView webView) {
        this.rootView = rootView;
        this.buyerAlbumDigitalHobbyLL = buyerAlbumDigitalHobbyLL;
        this.buyerAlbumDigitalHobbyRecView = buyerAlbumDigitalHobbyRecView;
        this.buyerAlbumDigitalHobbyTitleTV = buyerAlbumDigitalHobbyTitleTV;
        this.buyerAlbumNavRL = buyerAlbumNavRL;
        this.flBgTemp2 = flBgTemp2;
        this.flOwnInfo = flOwnInfo;
        this.flTop = flTop;
        this.homeTopView = homeTopView;
        this.ivBack = ivBack;
        this.ivBottom = ivBottom;
        this.linerTime = linerTime;
        this.llButtom = llButtom;
        this.llBuyer = llBuyer;
        this.llJg = llJg;
        this.llMusic = llMusic;
        this.nestedScrollView = nestedScrollView;
        this.recyclerBuyer = recyclerBuyer;
        this.recyclerView = recyclerView;
        this.relativeBlur = relativeBlur;
        this.root = root;
        this.status = status;
        this.tvAllnum = tvAllnum;
        this.tvBannerTitle = tvBannerTitle;
        this.tvBuyerNum = tvBuyerNum;
        this.tvContact = tvContact;
        this.tvContent = tvContent;
        this.tvDay = tvDay;
        this.tvFxf = tvFxf;
        this.tvGushi = tvGushi;
        this.tvHour = tvHour;
        this.tvM = tvM;
        this.tvMusicNum = tvMusicNum;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvS = tvS;
        this.tvSaleTime = tvSaleTime;
        this.tvShare = tvShare;
        this.tvSingerName = tvSingerName;
        this.tvStatus = tvStatus;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityNewBuyerAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching. With no parent, the inflater cannot turn the root
        // element's layout_ attributes into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityNewBuyerAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent is used only to build layout
        // params. Attaching is done separately below. This way the returned view is the layout
        // root and not the parent, which is what LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.app_activity_new_buyer_album, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the view is attached. If a required child is missing, the
        // exception is thrown while the inflated tree is already inside the parent.
        return bind(root);
    }

    @NonNull
    public static AppActivityNewBuyerAlbumBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A labeled block gives one shared failure path. Success returns from inside the block, so
        // the code after it runs only when some break has left the block.
        missingId: {
            // Ids that are already camelCase, such as this one, keep their name as the field name.
            id = R.id.buyerAlbumDigitalHobbyLL;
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

            id = R.id.buyerAlbumNavRL;
            RelativeLayout buyerAlbumNavRL = ViewBindings.findChildViewById(rootView, id);
            if (buyerAlbumNavRL == null) {
                break missingId;
            }

            // Snake-case ids become camelCase fields, so fl_bg_temp_2 is stored as flBgTemp2.
            id = R.id.fl_bg_temp_2;
            ShapeFrameLayout flBgTemp2 = ViewBindings.findChildViewById(rootView, id);
            if (flBgTemp2 == null) {
                break missingId;
            }

            id = R.id.fl_own_info;
            FrameLayout flOwnInfo = ViewBindings.findChildViewById(rootView, id);
            if (flOwnInfo == null) {
                break missingId;
            }

            id = R.id.fl_top;
            FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.home_top_view;
            NFTCDPlayerBgView homeTopView = ViewBindings.findChildViewById(rootView, id);
            if (homeTopView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.liner_time;
            LinearLayout linerTime = ViewBindings.findChildViewById(rootView, id);
            if (linerTime == null) {
                break missingId;
            }

            id = R.id.ll_buttom;
            LinearLayout llButtom = ViewBindings.findChildViewById(rootView, id);
            if (llButtom == null) {
                break missingId;
            }

            id = R.id.ll_buyer;
            LinearLayout llBuyer = ViewBindings.findChildViewById(rootView, id);
            if (llBuyer == null) {
                break missingId;
            }

            id = R.id.ll_jg;
            LinearLayoutCompat llJg = ViewBindings.findChildViewById(rootView, id);
            if (llJg == null) {
                break missingId;
            }

            id = R.id.ll_music;
            LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
            if (llMusic == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_buyer;
            RecyclerView recyclerBuyer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBuyer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relative_blur;
            RelativeLayout relativeBlur = ViewBindings.findChildViewById(rootView, id);
            if (relativeBlur == null) {
                break missingId;
            }

            // A cast, not a lookup, so it has no null check. If rootView is not a RelativeLayout,
            // this throws ClassCastException. That can only happen after the 19 lookups above have
            // all succeeded, so a missing view among them is reported first.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.status;
            StatusLayout status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_allnum;
            TextView tvAllnum = ViewBindings.findChildViewById(rootView, id);
            if (tvAllnum == null) {
                break missingId;
            }

            id = R.id.tv_banner_title;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            id = R.id.tv_buyer_num;
            TextView tvBuyerNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyerNum == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_fxf;
            TextView tvFxf = ViewBindings.findChildViewById(rootView, id);
            if (tvFxf == null) {
                break missingId;
            }

            id = R.id.tv_gushi;
            TextView tvGushi = ViewBindings.findChildViewById(rootView, id);
            if (tvGushi == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_m;
            TextView tvM = ViewBindings.findChildViewById(rootView, id);
            if (tvM == null) {
                break missingId;
            }

            id = R.id.tv_music_num;
            TextView tvMusicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicNum == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_s;
            TextView tvS = ViewBindings.findChildViewById(rootView, id);
            if (tvS == null) {
                break missingId;
            }

            // Mixed-case ids convert the same way: tv_saleTime becomes tvSaleTime.
            id = R.id.tv_saleTime;
            TextView tvSaleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleTime == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_singer_name;
            TextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSingerName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The last lookup. The binding is built only once this one has also passed.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casts rootView again for the private field. It is the same instance as the root
            // local above, so both fields point to one object.
            return new AppActivityNewBuyerAlbumBinding((RelativeLayout) rootView,
                buyerAlbumDigitalHobbyLL, buyerAlbumDigitalHobbyRecView, buyerAlbumDigitalHobbyTitleTV,
                buyerAlbumNavRL, flBgTemp2, flOwnInfo, flTop, homeTopView, ivBack, ivBottom,
                linerTime, llButtom, llBuyer, llJg, llMusic, nestedScrollView, recyclerBuyer,
                recyclerView, relativeBlur, root, status, tvAllnum, tvBannerTitle, tvBuyerNum,
                tvContact, tvContent, tvDay, tvFxf, tvGushi, tvHour, tvM, tvMusicNum, tvNum,
                tvPrice, tvS, tvSaleTime, tvShare, tvSingerName, tvStatus, webView);
        }
        // Turns the numeric id into its full resource name for the message, for example
        // "com.brimetro.newmusicTrend:id/tv_price". id still holds the lookup that failed,
        // because every break happens right after its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind. The message
        // is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
