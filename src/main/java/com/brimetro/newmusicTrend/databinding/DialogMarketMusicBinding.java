/*
 * Binds the dialog_market_music layout to typed fields: a CheckBox, a close image, two
 * ShapeRadioButtons with their RadioGroup, and a ViewPager2. Inflating leads to bind, and bind
 * resolves the six ids in declaration order before calling the private constructor. Every field is
 * final and is set once from that one lookup pass. A missing id stops binding with an exception
 * that carries the id's resource name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.brimetro.newmusicTrend.R;

public final class DialogMarketMusicBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final CheckBox ckLook;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeRadioButton rbBeauty;

  @NonNull
  public final ShapeRadioButton rbOrdinary;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ViewPager2 vp;

  private DialogMarketMusicBinding(@NonNull ShapeRelativeLayout rootView, @NonNull CheckBox ckLook,
      @NonNull ImageView ivClose, @NonNull ShapeRadioButton rbBeauty,
      @NonNull ShapeRadioButton rbOrdinary, @NonNull RadioGroup rg, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ckLook = ckLook;
    this.ivClose = ivClose;
    this.rbBeauty = rbBeauty;
    this.rbOrdinary = rbOrdinary;
    this.rg = rg;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately keeps the returned view the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_market_music, parent, false);
    if (attachToParent) {
      // The caller must pass a parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketMusicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ck_look;
      CheckBox ckLook = ViewBindings.findChildViewById(rootView, id);
      if (ckLook == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_beauty;
      // Both radio buttons are looked up as ShapeRadioButton, so a plain RadioButton under either
      // id fails with ClassCastException on assignment.
      ShapeRadioButton rbBeauty = ViewBindings.findChildViewById(rootView, id);
      if (rbBeauty == null) {
        break missingId;
      }

      id = R.id.rb_ordinary;
      ShapeRadioButton rbOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (rbOrdinary == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The views are passed by position, so their order must match the constructor's parameter
      // list.
      return new DialogMarketMusicBinding((ShapeRelativeLayout) rootView, ckLook, ivClose,
          rbBeauty, rbOrdinary, rg, vp);
    }
    // getResourceName turns the failing int id into its resource name to make the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
