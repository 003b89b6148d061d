/*
 * Gives typed access to the RecyclerView, TitleBar and two ShapeTextViews of the
 * activity_defailt_select layout, whose root is a LinearLayout. inflate builds the tree and hands
 * it to bind, which resolves the four children by id in the order rlv_album, title_bar, tv_camera,
 * tv_photo and returns a binding only when all are found; otherwise it throws, naming the first
 * missing one.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivityDefailtSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvAlbum;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvCamera;

  @NonNull
  public final ShapeTextView tvPhoto;

  /**
   * Private: bind is the only caller, after all four lookups succeed.
   */
  private ActivityDefailtSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvAlbum, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCamera,
      @NonNull ShapeTextView tvPhoto) {
    this.rootView = rootView;
    this.rlvAlbum = rlvAlbum;
    this.titleBar = titleBar;
    this.tvCamera = tvCamera;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefailtSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached and the caller is
    // responsible for adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefailtSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root itself rather than the parent,
    // which bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_defailt_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefailtSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.rlv_album;
      RecyclerView rlvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlvAlbum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      ShapeTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      ShapeTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the bound view is not a LinearLayout.
      return new ActivityDefailtSelectBinding((LinearLayout) rootView, rlvAlbum, titleBar,
          tvCamera, tvPhoto);
    }
    // id here is the one whose lookup failed, for example tv_camera when the layout lacks it, even
    // if tv_photo is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
