/*
 * Binds the views of the artist homepage layout to typed, final fields so callers reach each view
 * without repeated lookups. Callers get an instance from inflate, which builds the tree from
 * R.layout.activity_artist_homepage and hands its root to bind, or from bind directly when the
 * tree already exists. bind resolves each required child id in a fixed order and builds the object
 * only when all are present. The first missing id ends the search with a NullPointerException
 * naming it. Once built, the object holds no other state, and every field refers to a view inside
 * the tree returned by getRoot.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.youth.banner.Banner;

import net.center.blurview.ShapeBlurView;

/**
 * Declared final with a private constructor, so the static factories below are the only way to
 * obtain an instance.
 */
@SuppressWarnings("all")
public final class ActivityArtistHomepageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting its argument, so that
   * argument must be a RelativeLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExpandableTextView etv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivArt;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final RelativeLayout liner11;

  /**
   * Bound from R.id.liner2 as a ShapeTextView, whereas liner21 comes from the separate id
   * R.id.liner_2 as a RelativeLayout.
   */
  @NonNull
  public final ShapeTextView liner2;

  @NonNull
  public final RelativeLayout liner21;

  @NonNull
  public final RelativeLayout liner3;

  @NonNull
  public final RelativeLayout liner4;

  @NonNull
  public final LinearLayout linerArt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTopBg;

  /**
   * Bound as a LinearLayout here, so a view of another class under R.id.relative_flag fails the
   * cast in bind.
   */
  @NonNull
  public final LinearLayout relativeFlag;

  @NonNull
  public final ShapeBlurView shapeBlurView;

  @NonNull
  public final ShapeTextView shapeJoin;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ShapeTextView shapePush;

  @NonNull
  public final ShapeImageView share;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ShapeTextView tvEquity;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeView view1;

  @NonNull
  public final ShapeView view2;

  @NonNull
  public final ShapeView view3;

  @NonNull
  public final ShapeView view4;

  /**
   * Held as a plain View, so any view class under R.id.view_u_line passes bind.
   */
  @NonNull
  public final View viewULine;

  /**
   * Only bind calls this, and it passes only views it has already checked for null, which matches
   * the NonNull annotations on every parameter.
   */
  private ActivityArtistHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AvatarImageTagView avatarImageTagView,
      @NonNull AvatarImageTagView avatarImageTagView2, @NonNull ImageView back,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingtoolbarlayout,
      @NonNull CoordinatorLayout coordinator, @NonNull ExpandableTextView etv,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivArt, @NonNull ImageView ivGender,
      @NonNull LinearLayout liner1, @NonNull RelativeLayout liner11, @NonNull ShapeTextView liner2,
      @NonNull RelativeLayout liner21, @NonNull RelativeLayout liner3,
      @NonNull RelativeLayout liner4, @NonNull LinearLayout linerArt,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relTopBg,
      @NonNull LinearLayout relativeFlag, @NonNull ShapeBlurView shapeBlurView,
      @NonNull ShapeTextView shapeJoin, @NonNull ShapeLinearLayout shapeLinearLayout,
      @NonNull ShapeTextView shapePush, @NonNull ShapeImageView share,
      @NonNull RelativeLayout smartRefreshLayout, @NonNull Toolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ShapeTextView tvEquity, @NonNull TextView tvFans, @NonNull TextView tvGuest,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvTitle,
      @NonNull ShapeView view1, @NonNull ShapeView view2, @NonNull ShapeView view3,
      @NonNull ShapeView view4, @NonNull View viewULine) {
    // Each argument is stored once into a final field; nothing here checks or changes the views.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarImageTagView = avatarImageTagView;
    this.avatarImageTagView2 = avatarImageTagView2;
    this.back = back;
    this.banner = banner;
    this.collapsingtoolbarlayout = collapsingtoolbarlayout;
    this.coordinator = coordinator;
    this.etv = etv;
    this.frameLayout = frameLayout;
    this.ivArt = ivArt;
    this.ivGender = ivGender;
    this.liner1 = liner1;
    this.liner11 = liner11;
    this.liner2 = liner2;
    this.liner21 = liner21;
    this.liner3 = liner3;
    this.liner4 = liner4;
    this.linerArt = linerArt;
    this.recyclerView = recyclerView;
    this.relTopBg = relTopBg;
    this.relativeFlag = relativeFlag;
    this.shapeBlurView = shapeBlurView;
    this.shapeJoin = shapeJoin;
    this.shapeLinearLayout = shapeLinearLayout;
    this.shapePush = shapePush;
    this.share = share;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvEquity = tvEquity;
    this.tvFans = tvFans;
    this.tvGuest = tvGuest;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewULine = viewULine;
  }

  /**
   * Returns the RelativeLayout passed to bind, narrowing the View return type of ViewBinding so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form: with no parent and no attaching, the inflated root gets no layout params from
   * a container, and the caller decides where the tree goes.
   */
  @NonNull
  public static ActivityArtistHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityArtistHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the layout root, so
    // attach is always false here and done by the explicit addView below. Passing parent still
    // lets the inflater build layout params for the root that suit that container.
    View root = inflater.inflate(R.layout.activity_artist_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so the views are already in the parent when the caller
    // receives the binding.
    return bind(root);
  }

  /**
   * Accepts an existing tree whose root is a RelativeLayout. Each required child is searched for
   * below rootView, and the object is built only if every lookup succeeds.
   */
  @NonNull
  public static ActivityArtistHomepageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error path with its id.
    int id;
    // Labeled block: a successful run returns from inside it, and each failed lookup breaks out
    // past the constructor call. The lines after the block therefore run only on failure.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the id that was not
      // found. For example, if only toolbar is absent, every earlier lookup succeeds and id equals
      // R.id.toolbar when the error is built.
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none carries the id. The result is cast to the declared
      // type, so a view of an unrelated class under this id throws ClassCastException rather than
      // breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are missing only the first in the
      // sequence is reported.
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.avatarImageTagView2;
      AvatarImageTagView avatarImageTagView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView2 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout;
      CollapsingToolbarLayout collapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.etv;
      ExpandableTextView etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_art;
      ImageView ivArt = ViewBindings.findChildViewById(rootView, id);
      if (ivArt == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.liner1;
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      // R.id.liner_1 is a different id from R.id.liner1, which was looked up just before; its view
      // is stored as liner11.
      id = R.id.liner_1;
      RelativeLayout liner11 = ViewBindings.findChildViewById(rootView, id);
      if (liner11 == null) {
        break missingId;
      }

      id = R.id.liner2;
      ShapeTextView liner2 = ViewBindings.findChildViewById(rootView, id);
      if (liner2 == null) {
        break missingId;
      }

      id = R.id.liner_2;
      RelativeLayout liner21 = ViewBindings.findChildViewById(rootView, id);
      if (liner21 == null) {
        break missingId;
      }

      id = R.id.liner_3;
      RelativeLayout liner3 = ViewBindings.findChildViewById(rootView, id);
      if (liner3 == null) {
        break missingId;
      }

      id = R.id.liner_4;
      RelativeLayout liner4 = ViewBindings.findChildViewById(rootView, id);
      if (liner4 == null) {
        break missingId;
      }

      id = R.id.liner_art;
      LinearLayout linerArt = ViewBindings.findChildViewById(rootView, id);
      if (linerArt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_top_bg;
      RelativeLayout relTopBg = ViewBindings.findChildViewById(rootView, id);
      if (relTopBg == null) {
        break missingId;
      }

      id = R.id.relative_flag;
      LinearLayout relativeFlag = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlag == null) {
        break missingId;
      }

      id = R.id.shapeBlurView;
      ShapeBlurView shapeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (shapeBlurView == null) {
        break missingId;
      }

      id = R.id.shape_join;
      ShapeTextView shapeJoin = ViewBindings.findChildViewById(rootView, id);
      if (shapeJoin == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shape_push;
      ShapeTextView shapePush = ViewBindings.findChildViewById(rootView, id);
      if (shapePush == null) {
        break missingId;
      }

      id = R.id.share;
      ShapeImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Assigned by casting the root with no lookup, because findChildViewById never returns
      // rootView itself. No id is set for this step, so a failure here can only be a
      // ClassCastException, never a missing-id report.
      RelativeLayout smartRefreshLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_equity;
      ShapeTextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      ShapeView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      ShapeView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      ShapeView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id resolved.
      id = R.id.view_u_line;
      View viewULine = ViewBindings.findChildViewById(rootView, id);
      if (viewULine == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and smartRefreshLayout arrive as
      // the same object. Arguments must follow the constructor's parameter order: many neighbours
      // share a type such as TextView or ShapeView, so a swap would still compile.
      return new ActivityArtistHomepageBinding((RelativeLayout) rootView, appBarLayout,
          avatarImageTagView, avatarImageTagView2, back, banner, collapsingtoolbarlayout, coordinator,
          etv, frameLayout, ivArt, ivGender, liner1, liner11, liner2, liner21, liner3, liner4,
          linerArt, recyclerView, relTopBg, relativeFlag, shapeBlurView, shapeJoin,
          shapeLinearLayout, shapePush, share, smartRefreshLayout, toolbar, tv1, tv2, tv3, tv4,
          tvEquity, tvFans, tvGuest, tvName, tvName2, tvTitle, view1, view2, view3, view4,
          viewULine);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks one of these ids fail at bind time, with that name,
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
