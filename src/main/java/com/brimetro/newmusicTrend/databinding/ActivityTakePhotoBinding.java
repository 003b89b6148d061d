/*
 * Exposes the take-photo layout's LinearLayout root and eight required children as final fields.
 * Either inflate overload builds the tree and calls bind. bind looks up camera, ll_button, photo,
 * rg, rlv, sv_camera, sv_photo and vp in that order and throws on the first one missing. getRoot
 * hands back the root.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.activity_take_photo.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * camera and photo are held as separate RadioButton fields; bind finds each by id alone and does
   * not check that either sits inside rg.
   */
  @NonNull
  public final RadioButton camera;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RadioButton photo;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final NestedScrollView svCamera;

  @NonNull
  public final NestedScrollView svPhoto;

  /**
   * Typed as ViewPager2, so the layout's R.id.vp view must be that class for the lookup's cast to
   * succeed.
   */
  @NonNull
  public final ViewPager2 vp;

  private ActivityTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull RadioButton camera,
      @NonNull LinearLayout llButton, @NonNull RadioButton photo, @NonNull RadioGroup rg,
      @NonNull RecyclerView rlv, @NonNull NestedScrollView svCamera,
      @NonNull NestedScrollView svPhoto, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.camera = camera;
    this.llButton = llButton;
    this.photo = photo;
    this.rg = rg;
    this.rlv = rlv;
    this.svCamera = svCamera;
    this.svPhoto = svPhoto;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. A given parent still shapes layout params,
    // and attaching below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still set to its own lookup. For example, if sv_photo is
    // absent while the earlier six are found, the message names R.id.sv_photo and vp is never
    // searched.
    missingId: {
      id = R.id.camera;
      RadioButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.photo;
      RadioButton photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      NestedScrollView svCamera = ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.sv_photo;
      NestedScrollView svPhoto = ViewBindings.findChildViewById(rootView, id);
      if (svPhoto == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed, so the constructor sees no null argument.
      return new ActivityTakePhotoBinding((LinearLayout) rootView, camera, llButton, photo, rg,
      rlv, svCamera, svPhoto, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
