/*
 * Binds the add-photo layout to typed view fields. Both inflate methods go through bind, which
 * looks up each required child by ID in a fixed order. It builds the binding only when all five
 * are found, and otherwise throws naming the first missing ID.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivityAddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose1;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final RecyclerView rlv1;

  @NonNull
  public final ShapeTextView tvNext;

  private ActivityAddPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose1, @NonNull LinearLayout linearLayout8,
      @NonNull RecyclerView rlv, @NonNull RecyclerView rlv1, @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.ivClose1 = ivClose1;
    this.linearLayout8 = linearLayout8;
    this.rlv = rlv;
    this.rlv1 = rlv1;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so it is attached at most once.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhotoBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path can report which lookup failed.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor. For example, if
    // rlv is absent, id still holds R.id.rlv when the throw is reached.
    missingId: {
      id = R.id.iv_close1;
      AppCompatImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.rlv1;
      RecyclerView rlv1 = ViewBindings.findChildViewById(rootView, id);
      if (rlv1 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityAddPhotoBinding((LinearLayout) rootView, ivClose1, linearLayout8, rlv,
          rlv1, tvNext);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
