/*
 * Holds typed references to the views of the item_recommend_recyclerview layout: a cover image and
 * three text views named tvName, tvNum and tvPrice under a LinearLayout root. inflate builds the
 * tree and defers to bind, so the two entry points behave the same. bind resolves the four
 * children in order and builds the holder only when every one is present. A missing child ends
 * bind with a NullPointerException that carries that child's resource name. tvNum is typed as a
 * ShapeTextView, not a plain TextView.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemRecommendRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvNum;

  @NonNull
  public final TextView tvPrice;

  private ItemRecommendRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvName,
      @NonNull ShapeTextView tvNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without becoming the return value, which keeps root
    // pointing at this layout for bind. addView then dereferences parent, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecyclerviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    // The four lookups run in the order iv_cover, tv_name, tv_num, tv_price. The first that
    // returns null leaves the block with id naming it. For example, if tv_num and tv_price are
    // both missing, the message reports tv_num only.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Each child was already checked against its declared
      // type when it was assigned from the lookup.
      return new ItemRecommendRecyclerviewBinding((LinearLayout) rootView, ivCover, tvName, tvNum,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
