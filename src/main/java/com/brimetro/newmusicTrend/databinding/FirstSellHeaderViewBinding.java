/*
 * Collects the ten views of the first_sell_header_view layout into one object rooted at a
 * LinearLayout. These include a Banner, a MarqueeView, a RadioGroup with four RadioButtons and a
 * RecyclerView. inflate builds the tree and always hands it to bind; bind resolves the ids one
 * after another and either returns a full binding or throws naming the first missing id.
 * Third-party view types such as Banner and MarqueeView are found the same way as platform
 * widgets, by id under the root.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.gongwen.marqueen.MarqueeView;
import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.first_sell_header_view.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class FirstSellHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivNewsMore;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RadioButton rbAlbum;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBox;

  @NonNull
  public final RadioButton rbFans;

  /**
   * Looked up on its own, like the four radio buttons; the binding keeps no link between them, so
   * any grouping comes from the layout itself.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rlvRegion;

  @NonNull
  public final TextView tvDraw;

  /**
   * Private; bind is the only caller, after confirming every argument is non-null.
   */
  private FirstSellHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivNewsMore, @NonNull MarqueeView marqueeView,
      @NonNull RadioButton rbAlbum, @NonNull RadioButton rbAll, @NonNull RadioButton rbBox,
      @NonNull RadioButton rbFans, @NonNull RadioGroup rg, @NonNull RecyclerView rlvRegion,
      @NonNull TextView tvDraw) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivNewsMore = ivNewsMore;
    this.marqueeView = marqueeView;
    this.rbAlbum = rbAlbum;
    this.rbAll = rbAll;
    this.rbBox = rbBox;
    this.rbFans = rbFans;
    this.rg = rg;
    this.rlvRegion = rlvRegion;
    this.tvDraw = tvDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstSellHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstSellHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToRoot false, so inflate returns the
    // header's own root; attaching happens afterwards with addView when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.first_sell_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstSellHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The search covers the root's whole subtree. The radio buttons are therefore found whether or
    // not they sit inside rg, but the root itself is never matched.
    missingId: {
      id = R.id.banner;
      // If the view with this id is not a Banner, the assignment throws ClassCastException rather
      // than reaching the missing-id path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_news_more;
      ImageView ivNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsMore == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rb_album;
      RadioButton rbAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rbAlbum == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_box;
      RadioButton rbBox = ViewBindings.findChildViewById(rootView, id);
      if (rbBox == null) {
        break missingId;
      }

      id = R.id.rb_fans;
      RadioButton rbFans = ViewBindings.findChildViewById(rootView, id);
      if (rbFans == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rlv_region;
      RecyclerView rlvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlvRegion == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast can still fail if the
      // layout's root is not a LinearLayout.
      return new FirstSellHeaderViewBinding((LinearLayout) rootView, banner, ivNewsMore,
      marqueeView, rbAlbum, rbAll, rbBox, rbFans, rg, rlvRegion, tvDraw);
    }
    // Example: with banner present and marquee_view absent, id equals R.id.marquee_view; later
    // views such as rb_album are never looked up, so the message names only marquee_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
