/*
 * Connects the fragment_picture layout to code: inflate builds the LinearLayout-rooted tree, and
 * bind resolves ivClose1, linearLayout8, the RecyclerView rlv and the ShapeTextView tvNext from it
 * by id. The private constructor is reached only from bind after every lookup succeeds, so callers
 * get either a complete binding or an exception.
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

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose1;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final ShapeTextView tvNext;

  private FragmentPictureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose1, @NonNull LinearLayout linearLayout8,
      @NonNull RecyclerView rlv, @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.ivClose1 = ivClose1;
    this.linearLayout8 = linearLayout8;
    this.rlv = rlv;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind requires. Supplying
    // parent still lets the inflater apply that parent's layout params.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in declaration order, and the break leaves id at the failing one. If only
    // tv_next is absent, the first three lookups succeed and the message still names tv_next.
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

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new FragmentPictureBinding((LinearLayout) rootView, ivClose1, linearLayout8, rlv,
          tvNext);
    }
    // getResourceName converts the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
