/*
 * Binds the activity_degital_read layout into one object that never changes after construction.
 * The layout's root is a ConstraintLayout holding a VideoView, a PhotoView, a back ImageView, a
 * save Button and a plain background View. inflate builds the tree and defers to bind, which
 * resolves five IDs in order and constructs the binding only when all of them are found. Otherwise
 * bind throws with the name of the first missing ID.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.brimetro.newmusicTrend.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityDegitalReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup for this ID is typed as VideoView, so the view under digitalPlayerIV must be a
   * VideoView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final VideoView digitalPlayerIV;

  @NonNull
  public final ImageView digitalReadBackIV;

  @NonNull
  public final View digitalReadNavBgView;

  @NonNull
  public final PhotoView digitalReadPV;

  /**
   * Typed as Button, so the layout must supply a Button or a subclass under digitalReadSaveTV.
   */
  @NonNull
  public final Button digitalReadSaveTV;

  private ActivityDegitalReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView digitalPlayerIV, @NonNull ImageView digitalReadBackIV,
      @NonNull View digitalReadNavBgView, @NonNull PhotoView digitalReadPV,
      @NonNull Button digitalReadSaveTV) {
    this.rootView = rootView;
    this.digitalPlayerIV = digitalPlayerIV;
    this.digitalReadBackIV = digitalReadBackIV;
    this.digitalReadNavBgView = digitalReadNavBgView;
    this.digitalReadPV = digitalReadPV;
    this.digitalReadSaveTV = digitalReadSaveTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDegitalReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDegitalReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, so the root returned
    // by the inflater is the inflated view itself.
    View root = inflater.inflate(R.layout.activity_degital_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDegitalReadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Lookups run in field order, from digitalPlayerIV to digitalReadSaveTV, so a missing earlier
    // view hides any later gaps from the error message.
    missingId: {
      id = R.id.digitalPlayerIV;
      VideoView digitalPlayerIV = ViewBindings.findChildViewById(rootView, id);
      if (digitalPlayerIV == null) {
        break missingId;
      }

      id = R.id.digitalReadBackIV;
      ImageView digitalReadBackIV = ViewBindings.findChildViewById(rootView, id);
      if (digitalReadBackIV == null) {
        break missingId;
      }

      id = R.id.digitalReadNavBgView;
      View digitalReadNavBgView = ViewBindings.findChildViewById(rootView, id);
      if (digitalReadNavBgView == null) {
        break missingId;
      }

      id = R.id.digitalReadPV;
      PhotoView digitalReadPV = ViewBindings.findChildViewById(rootView, id);
      if (digitalReadPV == null) {
        break missingId;
      }

      id = R.id.digitalReadSaveTV;
      Button digitalReadSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (digitalReadSaveTV == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout as the layout root.
      return new ActivityDegitalReadBinding((ConstraintLayout) rootView, digitalPlayerIV,
          digitalReadBackIV, digitalReadNavBgView, digitalReadPV, digitalReadSaveTV);
    }
    // getResourceName turns the last ID tried into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
