/*
 * Holds typed references to the views of the activity_dynamics_detail layout so callers can reach
 * them without their own lookups. Callers get an instance in one of two ways: through an inflate
 * overload, which ends in bind, or by passing an already inflated root to bind directly. bind
 * looks up all twenty-six child ids in a fixed order and builds the object only when every one is
 * found. Otherwise it throws, naming the first missing id. Every field is final, and getRoot
 * returns the RelativeLayout at the top of the layout.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.dynamic.view.UCTopicEditText;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityDynamicsDetailBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and exposed through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the private constructor. Only bind calls that
   * constructor, and only after a null check for every view, so none of these fields is ever null
   * on a live instance.
   */
  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivDz;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final ImageView ivPl;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout linerB;

  @NonNull
  public final LinearLayout linerKong;

  @NonNull
  public final RelativeLayout reYyz;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ShapeTextView shapePl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentNum2;

  /**
   * Bound to id tv_content with type UCTopicEditText rather than TextView, so callers can use that
   * class's methods without a cast.
   */
  @NonNull
  public final UCTopicEditText tvContent;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFabulousNum;

  @NonNull
  public final ShapeTextView tvJr;

  @NonNull
  public final TextView tvLj;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate.
   * The argument order must match the call in bind: many arguments share a type, and a swap would
   * still compile while binding the wrong views.
   */
  private ActivityDynamicsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull AvatarImageTagView avatarImageTagView2,
      @NonNull ImageView back, @NonNull Banner banner, @NonNull ImageView ivDz,
      @NonNull ImageView ivGd, @NonNull ImageView ivPl, @NonNull LinearLayout liner,
      @NonNull LinearLayout linerB, @NonNull LinearLayout linerKong,
      @NonNull RelativeLayout reYyz, @NonNull RecyclerView recyclerView,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ShapeTextView shapePl,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCommentNum2, @NonNull UCTopicEditText tvContent,
      @NonNull TextView tvCreate, @NonNull TextView tvFabulousNum, @NonNull ShapeTextView tvJr,
      @NonNull TextView tvLj, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.avatarImageTagView2 = avatarImageTagView2;
    this.back = back;
    this.banner = banner;
    this.ivDz = ivDz;
    this.ivGd = ivGd;
    this.ivPl = ivPl;
    this.liner = liner;
    this.linerB = linerB;
    this.linerKong = linerKong;
    this.reYyz = reYyz;
    this.recyclerView = recyclerView;
    this.shapeLinearLayout = shapeLinearLayout;
    this.shapePl = shapePl;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentNum2 = tvCommentNum2;
    this.tvContent = tvContent;
    this.tvCreate = tvCreate;
    this.tvFabulousNum = tvFabulousNum;
    this.tvJr = tvJr;
    this.tvLj = tvLj;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root therefore gets no layout params from a
    // parent, and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params. Attaching
    // is done by the explicit addView below, which keeps the returned view the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_dynamics_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the same error path. id is assigned
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence. If both back and banner
      // were missing, the message would name back only.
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

      id = R.id.iv_dz;
      ImageView ivDz = ViewBindings.findChildViewById(rootView, id);
      if (ivDz == null) {
        break missingId;
      }

      id = R.id.iv_gd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.iv_pl;
      ImageView ivPl = ViewBindings.findChildViewById(rootView, id);
      if (ivPl == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.liner_b;
      LinearLayout linerB = ViewBindings.findChildViewById(rootView, id);
      if (linerB == null) {
        break missingId;
      }

      id = R.id.liner_kong;
      LinearLayout linerKong = ViewBindings.findChildViewById(rootView, id);
      if (linerKong == null) {
        break missingId;
      }

      id = R.id.re_yyz;
      RelativeLayout reYyz = ViewBindings.findChildViewById(rootView, id);
      if (reYyz == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shape_pl;
      ShapeTextView shapePl = ViewBindings.findChildViewById(rootView, id);
      if (shapePl == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num2;
      TextView tvCommentNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      UCTopicEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_fabulous_num;
      TextView tvFabulousNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFabulousNum == null) {
        break missingId;
      }

      id = R.id.tv_jr;
      ShapeTextView tvJr = ViewBindings.findChildViewById(rootView, id);
      if (tvJr == null) {
        break missingId;
      }

      id = R.id.tv_lj;
      TextView tvLj = ViewBindings.findChildViewById(rootView, id);
      if (tvLj == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout. A root of another type fails here
      // with a ClassCastException, even when all children were found.
      return new ActivityDynamicsDetailBinding((RelativeLayout) rootView, avatarImageTagView,
          avatarImageTagView2, back, banner, ivDz, ivGd, ivPl, liner, linerB, linerKong, reYyz,
          recyclerView, shapeLinearLayout, shapePl, smartRefreshLayout, tvCommentNum, tvCommentNum2,
          tvContent, tvCreate, tvFabulousNum, tvJr, tvLj, tvName, tvName2, tvTitle, viewLine);
    }
    // getResourceName gives the full name, for example "com.brimetro.newmusicTrend:id/back" when
    // the back view is absent. That is more readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. A missing view is reported as a NullPointerException with the
    // resolved resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
