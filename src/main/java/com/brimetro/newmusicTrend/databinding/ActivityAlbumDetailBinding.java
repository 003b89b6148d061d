/*
 * Holds typed references to the views of the album detail layout, so the screen's code can reach
 * them without repeated findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required id beneath the root in a fixed order and builds the object only once
 * all of them are found. The first id with no view aborts the whole binding with an exception that
 * names it. The result never changes afterwards, because every view field is final and is set once
 * by the private constructor.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.weight.MarqueeTextView;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.brimetro.newmusicTrend.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAlbumDetailBinding implements ViewBinding {
  /**
   * The inflated layout root. It must be a RelativeLayout because bind casts it, and code outside
   * this class can reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ShapeImageView back;

  /**
   * browserWeb and web, further down, are two separate BrowserView instances under different ids,
   * so code that loads content has to pick the intended one.
   */
  @NonNull
  public final BrowserView browserWeb;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeImageView ivLike;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRetreat;

  @NonNull
  public final RelativeLayout layoutAlbum1;

  @NonNull
  public final LinearLayout layoutAlbum2;

  @NonNull
  public final LinearLayout layoutAlbum3;

  @NonNull
  public final LinearLayout linerBottom;

  @NonNull
  public final LinearLayout linerBuy;

  @NonNull
  public final LinearLayout linerFlag;

  @NonNull
  public final LinearLayout linerHold;

  @NonNull
  public final LinearLayout linerNo3d;

  @NonNull
  public final LinearLayout linerSong;

  /**
   * The scroll view and the refresh layout are bound like any leaf view. If either is missing, the
   * whole binding fails, however many of the other views are present.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout relFlag;

  @NonNull
  public final RelativeLayout relTopBg;

  @NonNull
  public final RelativeLayout relaSwitch1;

  @NonNull
  public final RelativeLayout relaSwitch2;

  @NonNull
  public final RelativeLayout relativeFlag;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ShapeTextView shapeDy;

  @NonNull
  public final ShapeImageView share;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * This class attaches no adapter or layout manager to any of the five list views. It only stores
   * the references, so populating the lists is left to the code that uses the binding.
   */
  @NonNull
  public final ShapeRecyclerView songRecyclerview;

  @NonNull
  public final RecyclerView subRecyclerview;

  @NonNull
  public final RecyclerView supporterRecyclerview;

  @NonNull
  public final RecyclerView tableRecyclerview;

  @NonNull
  public final RecyclerView trendsRecyclerview;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDt;

  /**
   * tvDtDetail, tvDtFlag, viewFlag1 and viewFlag3 are typed as plain View. Any widget-specific
   * method on them needs an explicit cast, even if the layout declares a more specific widget
   * under those ids.
   */
  @NonNull
  public final View tvDtDetail;

  @NonNull
  public final View tvDtFlag;

  @NonNull
  public final ShapeTextView tvFollow;

  @NonNull
  public final ShapeLinearLayout tvGoBuy;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final MarqueeTextView tvName2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShow2;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewFlag1;

  @NonNull
  public final View viewFlag3;

  @NonNull
  public final BrowserView web;

  /**
   * Only assigns fields; every check happens in bind, which is the sole caller. The parameter
   * order must therefore stay aligned, position for position, with the argument list at the end of
   * bind.
   */
  private ActivityAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ShapeImageView back,
      @NonNull BrowserView browserWeb, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeImageView ivLike, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivRetreat, @NonNull RelativeLayout layoutAlbum1,
      @NonNull LinearLayout layoutAlbum2, @NonNull LinearLayout layoutAlbum3,
      @NonNull LinearLayout linerBottom, @NonNull LinearLayout linerBuy,
      @NonNull LinearLayout linerFlag, @NonNull LinearLayout linerHold,
      @NonNull LinearLayout linerNo3d, @NonNull LinearLayout linerSong,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull LinearLayout relFlag, @NonNull RelativeLayout relTopBg,
      @NonNull RelativeLayout relaSwitch1, @NonNull RelativeLayout relaSwitch2,
      @NonNull RelativeLayout relativeFlag, @NonNull AppCompatSeekBar seekBar,
      @NonNull ShapeTextView shapeDy, @NonNull ShapeImageView share,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeRecyclerView songRecyclerview,
      @NonNull RecyclerView subRecyclerview, @NonNull RecyclerView supporterRecyclerview,
      @NonNull RecyclerView tableRecyclerview, @NonNull RecyclerView trendsRecyclerview,
      @NonNull TextView tvAllTime, @NonNull TextView tvCouponNum, @NonNull TextView tvDetail,
      @NonNull TextView tvDt, @NonNull View tvDtDetail, @NonNull View tvDtFlag,
      @NonNull ShapeTextView tvFollow, @NonNull ShapeLinearLayout tvGoBuy, @NonNull TextView tvHold,
      @NonNull TextView tvMusicName, @NonNull MarqueeTextView tvName,
      @NonNull MarqueeTextView tvName2, @NonNull TextView tvPrice, @NonNull TextView tvSell,
      @NonNull TextView tvShow, @NonNull TextView tvShow2, @NonNull TextView tvSinger,
      @NonNull TextView tvTime, @NonNull View viewFlag1, @NonNull View viewFlag3,
      @NonNull BrowserView web) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.back = back;
    this.browserWeb = browserWeb;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivRetreat = ivRetreat;
    this.layoutAlbum1 = layoutAlbum1;
    this.layoutAlbum2 = layoutAlbum2;
    this.layoutAlbum3 = layoutAlbum3;
    this.linerBottom = linerBottom;
    this.linerBuy = linerBuy;
    this.linerFlag = linerFlag;
    this.linerHold = linerHold;
    this.linerNo3d = linerNo3d;
    this.linerSong = linerSong;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.relFlag = relFlag;
    this.relTopBg = relTopBg;
    this.relaSwitch1 = relaSwitch1;
    this.relaSwitch2 = relaSwitch2;
    this.relativeFlag = relativeFlag;
    this.seekBar = seekBar;
    this.shapeDy = shapeDy;
    this.share = share;
    this.smartRefreshLayout = smartRefreshLayout;
    this.songRecyclerview = songRecyclerview;
    this.subRecyclerview = subRecyclerview;
    this.supporterRecyclerview = supporterRecyclerview;
    this.tableRecyclerview = tableRecyclerview;
    this.trendsRecyclerview = trendsRecyclerview;
    this.tvAllTime = tvAllTime;
    this.tvCouponNum = tvCouponNum;
    this.tvDetail = tvDetail;
    this.tvDt = tvDt;
    this.tvDtDetail = tvDtDetail;
    this.tvDtFlag = tvDtFlag;
    this.tvFollow = tvFollow;
    this.tvGoBuy = tvGoBuy;
    this.tvHold = tvHold;
    this.tvMusicName = tvMusicName;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPrice = tvPrice;
    this.tvSell = tvSell;
    this.tvShow = tvShow;
    this.tvShow2 = tvShow2;
    this.tvSinger = tvSinger;
    this.tvTime = tvTime;
    this.viewFlag1 = viewFlag1;
    this.viewFlag3 = viewFlag3;
    this.web = web;
  }

  /**
   * The return type is narrowed to RelativeLayout, which still satisfies ViewBinding's
   * View-returning getRoot. Callers can then use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   * That suits handing the root to a method that supplies its own, such as setContentView.
   */
  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and
    // attachToRoot is always false. With true, the inflater would return the parent rather than
    // the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If a view turns out to be missing, the root has
    // already been added to the parent by the time the exception escapes.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by the inflate methods, as long as the root is a
   * RelativeLayout and its subtree holds every id looked up below.
   */
  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with break. Normal
    // completion returns from inside the block, so the code after it runs only when a view is
    // missing, with id still holding the failing lookup's value.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // id is reported. For example, with both back and web absent, the loop stops at back and the
      // message names back, never web.
      id = R.id.avatarImageTagView;
      // findChildViewById searches beneath the root and returns an unchecked generic result, so
      // the declared variable type is what gets checked. If the view under this id is not an
      // AvatarImageTagView, a ClassCastException is thrown here instead of the missing-view
      // exception.
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.back;
      ShapeImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.browser_web;
      BrowserView browserWeb = ViewBindings.findChildViewById(rootView, id);
      if (browserWeb == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ShapeImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_retreat;
      ImageView ivRetreat = ViewBindings.findChildViewById(rootView, id);
      if (ivRetreat == null) {
        break missingId;
      }

      id = R.id.layout_album1;
      RelativeLayout layoutAlbum1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum1 == null) {
        break missingId;
      }

      id = R.id.layout_album2;
      LinearLayout layoutAlbum2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum2 == null) {
        break missingId;
      }

      id = R.id.layout_album3;
      LinearLayout layoutAlbum3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum3 == null) {
        break missingId;
      }

      id = R.id.liner_bottom;
      LinearLayout linerBottom = ViewBindings.findChildViewById(rootView, id);
      if (linerBottom == null) {
        break missingId;
      }

      id = R.id.liner_buy;
      LinearLayout linerBuy = ViewBindings.findChildViewById(rootView, id);
      if (linerBuy == null) {
        break missingId;
      }

      id = R.id.liner_flag;
      LinearLayout linerFlag = ViewBindings.findChildViewById(rootView, id);
      if (linerFlag == null) {
        break missingId;
      }

      id = R.id.liner_hold;
      LinearLayout linerHold = ViewBindings.findChildViewById(rootView, id);
      if (linerHold == null) {
        break missingId;
      }

      id = R.id.liner_no_3d;
      LinearLayout linerNo3d = ViewBindings.findChildViewById(rootView, id);
      if (linerNo3d == null) {
        break missingId;
      }

      id = R.id.liner_song;
      LinearLayout linerSong = ViewBindings.findChildViewById(rootView, id);
      if (linerSong == null) {
        break missingId;
      }

      // A container found here does not guarantee its children; each child id below is still
      // looked up separately from the root.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rel_flag;
      LinearLayout relFlag = ViewBindings.findChildViewById(rootView, id);
      if (relFlag == null) {
        break missingId;
      }

      id = R.id.rel_top_bg;
      RelativeLayout relTopBg = ViewBindings.findChildViewById(rootView, id);
      if (relTopBg == null) {
        break missingId;
      }

      id = R.id.rela_switch1;
      RelativeLayout relaSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (relaSwitch1 == null) {
        break missingId;
      }

      id = R.id.rela_switch2;
      RelativeLayout relaSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (relaSwitch2 == null) {
        break missingId;
      }

      id = R.id.relative_flag;
      RelativeLayout relativeFlag = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlag == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shape_dy;
      ShapeTextView shapeDy = ViewBindings.findChildViewById(rootView, id);
      if (shapeDy == null) {
        break missingId;
      }

      id = R.id.share;
      ShapeImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.song_recyclerview;
      // Unlike the four RecyclerView lookups that follow, this variable is declared as
      // ShapeRecyclerView, so a plain RecyclerView under song_recyclerview fails the type check
      // here.
      ShapeRecyclerView songRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (songRecyclerview == null) {
        break missingId;
      }

      id = R.id.sub_recyclerview;
      RecyclerView subRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerview == null) {
        break missingId;
      }

      id = R.id.supporter_recyclerview;
      RecyclerView supporterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (supporterRecyclerview == null) {
        break missingId;
      }

      id = R.id.table_recyclerview;
      RecyclerView tableRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerview == null) {
        break missingId;
      }

      id = R.id.trends_recyclerview;
      RecyclerView trendsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (trendsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_dt;
      TextView tvDt = ViewBindings.findChildViewById(rootView, id);
      if (tvDt == null) {
        break missingId;
      }

      id = R.id.tv_dt_detail;
      // Declared as View, so any widget type under this id passes the lookup; for this field and
      // the other three View-typed ones, only presence is checked.
      View tvDtDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDtDetail == null) {
        break missingId;
      }

      id = R.id.tv_dt_flag;
      View tvDtFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDtFlag == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      ShapeTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      ShapeLinearLayout tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      MarqueeTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show2;
      TextView tvShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow2 == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_flag1;
      View viewFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag1 == null) {
        break missingId;
      }

      id = R.id.view_flag3;
      View viewFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag3 == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means every earlier id resolved to a view
      // of the declared type.
      id = R.id.web;
      BrowserView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A root of another type
      // therefore fails with a ClassCastException rather than a missing-view error, even when
      // every child was found.
      return new ActivityAlbumDetailBinding((RelativeLayout) rootView, avatarImageTagView, back,
          browserWeb, ivCover, ivLike, ivNext, ivPlay, ivRetreat, layoutAlbum1, layoutAlbum2,
          layoutAlbum3, linerBottom, linerBuy, linerFlag, linerHold, linerNo3d, linerSong,
          nestedScrollView, progress, relFlag, relTopBg, relaSwitch1, relaSwitch2, relativeFlag,
          seekBar, shapeDy, share, smartRefreshLayout, songRecyclerview, subRecyclerview,
          supporterRecyclerview, tableRecyclerview, trendsRecyclerview, tvAllTime, tvCouponNum,
          tvDetail, tvDt, tvDtDetail, tvDtFlag, tvFollow, tvGoBuy, tvHold, tvMusicName, tvName,
          tvName2, tvPrice, tvSell, tvShow, tvShow2, tvSinger, tvTime, viewFlag1, viewFlag3, web);
    }
    // Resolves the numeric id into a full resource name, such as
    // "com.brimetro.newmusicTrend:id/back", so the message names the missing view, not an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partial binding and need no
    // null check on the result of bind or either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
