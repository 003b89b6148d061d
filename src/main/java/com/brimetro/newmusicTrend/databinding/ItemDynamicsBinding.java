/*
 * Holds typed references to the views of the item_dynamics layout, whose root is a LinearLayout,
 * so callers reach its nine child views without looking them up again. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id in a fixed order
 * and either returns a finished binding or throws on the first id it cannot find. Every field is
 * final and set once in the private constructor, so one binding always describes exactly one
 * inflated tree, and a new tree needs a new bind call.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class ItemDynamicsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so that view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView2;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivDz;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvTop;

  private ItemDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull AvatarImageTagView avatarImageTagView2,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivDz, @NonNull ShapeView shapeView,
      @NonNull TextView tvAccountName, @NonNull TextView tvArtistName, @NonNull TextView tvTitle,
      @NonNull ShapeTextView tvTop) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.avatarImageTagView2 = avatarImageTagView2;
    this.ivCover = ivCover;
    this.ivDz = ivDz;
    this.shapeView = shapeView;
    this.tvAccountName = tvAccountName;
    this.tvArtistName = tvArtistName;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attach lets the inflater create layout params that
    // suit the parent's type without adding the view. addView below then attaches the view only
    // when asked, so the returned root sits in the parent at most once.
    View root = inflater.inflate(R.layout.item_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The labeled block ends either with the return at its bottom or with a break. When a break
    // happens, id still holds the id that was just checked. For example, if iv_cover is absent, id
    // equals R.id.iv_cover and the exception names that resource.
    missingId: {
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

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_dz;
      ImageView ivDz = ViewBindings.findChildViewById(rootView, id);
      if (ivDz == null) {
        break missingId;
      }

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_artistName;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      ShapeTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemDynamicsBinding((LinearLayout) rootView, avatarImageTagView,
          avatarImageTagView2, ivCover, ivDz, shapeView, tvAccountName, tvArtistName, tvTitle,
          tvTop);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
