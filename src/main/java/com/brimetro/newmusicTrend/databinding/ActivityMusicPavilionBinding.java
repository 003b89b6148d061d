/*
 * Gives typed access to R.layout.activity_music_pavilion. inflate builds the tree and hands the
 * root to bind, which looks up eighteen child views by ID, among them three CheckBoxes, four
 * RelativeLayouts, a ShapeLinearLayout and a ViewPager2. It keeps them with the root in a holder
 * whose fields are final. bind checks the IDs one after another and stops at the first one not
 * found, throwing a NullPointerException with its resource name, so a caller never receives a
 * partly filled binding.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetro.newmusicTrend.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds the views of R.layout.activity_music_pavilion.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityMusicPavilionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imageView1 to imageView3 are found by R.id.image_view1 to R.id.image_view3, with the numeric
   * suffix part of each ID name.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivJoinClub;

  @NonNull
  public final ImageView ivPrice;

  /**
   * rlMore, rlOne, rlThree and rlTwo are RelativeLayout containers. bind only looks them up and
   * attaches no listeners.
   */
  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlThree;

  @NonNull
  public final RelativeLayout rlTwo;

  /**
   * ShapeLinearLayout comes from com.hjq.shape. The layout must declare that class at shape_layout
   * for the typed assignment to succeed.
   */
  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * tvHot, tvMusic and tvPrice are typed CheckBox, so unlike the TextView fields they carry a
   * checked state and accept change listeners.
   */
  @NonNull
  public final CheckBox tvHot;

  @NonNull
  public final CheckBox tvMusic;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final CheckBox tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewPager2 from androidx. bind sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Takes nineteen parameters, root first, in the order bind passes them. It is private, so bind
   * is the only caller.
   */
  private ActivityMusicPavilionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView ivHot, @NonNull ImageView ivJoinClub, @NonNull ImageView ivPrice,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlOne,
      @NonNull RelativeLayout rlThree, @NonNull RelativeLayout rlTwo,
      @NonNull ShapeLinearLayout shapeLayout, @NonNull TextView tvContent, @NonNull CheckBox tvHot,
      @NonNull CheckBox tvMusic, @NonNull TextView tvNum, @NonNull CheckBox tvPrice,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivHot = ivHot;
    this.ivJoinClub = ivJoinClub;
    this.ivPrice = ivPrice;
    this.rlMore = rlMore;
    this.rlOne = rlOne;
    this.rlThree = rlThree;
    this.rlTwo = rlTwo;
    this.shapeLayout = shapeLayout;
    this.tvContent = tvContent;
    this.tvHot = tvHot;
    this.tvMusic = tvMusic;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPavilionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPavilionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. Attaching, when asked for, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_pavilion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPavilionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eighteen lookups run in alphabetical order of the ID names, so the message names the
      // alphabetically first missing view.
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_join_club;
      ImageView ivJoinClub = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinClub == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      // Because of that ordering, rl_three is checked before rl_two, and a layout missing both
      // reports rl_three.
      id = R.id.rl_three;
      RelativeLayout rlThree = ViewBindings.findChildViewById(rootView, id);
      if (rlThree == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A plain TextView placed at tv_hot in the layout would pass the null check but fail the
      // CheckBox assignment with ClassCastException.
      id = R.id.tv_hot;
      CheckBox tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_music;
      CheckBox tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CheckBox tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vp is the last lookup. If it alone is missing, the seventeen earlier lookups succeed and
      // id is left at R.id.vp for the error.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The root cast requires the layout root to be a
      // LinearLayout.
      return new ActivityMusicPavilionBinding((LinearLayout) rootView, imageView1, imageView2,
      imageView3, ivHot, ivJoinClub, ivPrice, rlMore, rlOne, rlThree, rlTwo, shapeLayout,
      tvContent, tvHot, tvMusic, tvNum, tvPrice, tvTitle, vp);
    }
    // Only the failed ID is turned into a resource name, and the views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
