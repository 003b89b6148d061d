/*
 * Binds the fragment_camera layout to typed fields: the CameraX PreviewView, two
 * AppCompatImageViews, a ShapeView and a TextView, held beside the ConstraintLayout root. inflate
 * creates the views and forwards the root to bind. bind checks five ids in a fixed order and
 * either returns a fully populated binding or throws naming the first absent view.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFz;

  @NonNull
  public final ShapeView start;

  @NonNull
  public final TextView tvFz;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView camera,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFz,
      @NonNull ShapeView start, @NonNull TextView tvFz) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivClose = ivClose;
    this.ivFz = ivFz;
    this.start = start;
    this.tvFz = tvFz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the new root rather than the parent. When
    // attachToParent is set, addView does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break jumps past the constructor to the throw while id still names the view that was not
    // found. For example, if iv_fz is missing, camera and ivClose were already found but are
    // dropped, and the message reports iv_fz.
    missingId: {
      id = R.id.camera;
      PreviewView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fz;
      AppCompatImageView ivFz = ViewBindings.findChildViewById(rootView, id);
      if (ivFz == null) {
        break missingId;
      }

      id = R.id.start;
      ShapeView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_fz;
      TextView tvFz = ViewBindings.findChildViewById(rootView, id);
      if (tvFz == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, camera, ivClose, ivFz, start,
          tvFz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
