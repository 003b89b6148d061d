/*
 * Wraps the item_portrait_video layout in a holder with fixed, typed fields: jzVideo, shape1 and
 * tvJs under a RelativeLayout root. inflate creates the views and delegates to bind, so both entry
 * points run the same checks. bind looks up the three children in a fixed order and builds the
 * holder only when all are present. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.utils.MyJzvdStd;

import net.center.blurview.ShapeBlurView;

public final class ItemPortraitVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyJzvdStd jzVideo;

  @NonNull
  public final ShapeBlurView shape1;

  @NonNull
  public final TextView tvJs;

  private ItemPortraitVideoBinding(@NonNull RelativeLayout rootView, @NonNull MyJzvdStd jzVideo,
      @NonNull ShapeBlurView shape1, @NonNull TextView tvJs) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
    this.shape1 = shape1;
    this.tvJs = tvJs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout parameters and
    // keeps the returned view as the root itself. The manual addView that follows dereferences
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_portrait_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    // Lookups stop at the first miss. For example, if both shape_1 and tv_js are absent, the
    // exception names only shape_1, because id still holds that value when the block is left.
    missingId: {
      id = R.id.jz_video;
      MyJzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.shape_1;
      ShapeBlurView shape1 = ViewBindings.findChildViewById(rootView, id);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.tv_js;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the children were already
      // type-checked by the assignments above.
      return new ItemPortraitVideoBinding((RelativeLayout) rootView, jzVideo, shape1, tvJs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
