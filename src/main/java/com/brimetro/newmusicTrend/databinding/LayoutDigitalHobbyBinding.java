/*
 * Binds the four required children of the digital hobby layout, rooted in a RelativeLayout: an
 * AppCompatImageView, a ShapeTextView, a TextView and a ViewPager2. Callers inflate it through
 * either inflate overload or call bind on an existing view. bind checks each id in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

/**
 * 数字爱好者
 */
public final class LayoutDigitalHobbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView tvDownload;

  @NonNull
  public final TextView tvNum;

  /**
   * The binding only holds this pager; nothing here attaches an adapter to it.
   */
  @NonNull
  public final ViewPager2 vp;

  private LayoutDigitalHobbyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView tvDownload,
      @NonNull TextView tvNum, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDownload = tvDownload;
    this.tvNum = tvNum;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_digital_hobby, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitalHobbyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id of the failed lookup; with several views missing, the first
    // in this order is reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_download;
      ShapeTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after the lookups, so a wrongly typed root that contains
      // all four ids fails here with ClassCastException.
      return new LayoutDigitalHobbyBinding((RelativeLayout) rootView, ivClose, tvDownload, tvNum,
          vp);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
