/*
 * Holds the views of the activity_meta_equity layout: a LinearLayout root with five required
 * children. Both inflate overloads create the layout and pass its root to bind. bind finds each
 * child by id and hands them to the private constructor, so all fields are set once and are
 * non-null. If the layout lacks any of the five ids, bind throws rather than return a partial
 * object.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivityMetaEquityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the given view to LinearLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final ShapeTextView tvDay;

  @NonNull
  public final ShapeTextView tvMonth;

  @NonNull
  public final TextView tvName2;

  private ActivityMetaEquityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ShapeTextView tvAll, @NonNull ShapeTextView tvDay, @NonNull ShapeTextView tvMonth,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.back = back;
    this.tvAll = tvAll;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetaEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetaEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent, not the layout root
    // that bind needs. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_meta_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetaEquityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_day;
      ShapeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      ShapeTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      return new ActivityMetaEquityBinding((LinearLayout) rootView, back, tvAll, tvDay, tvMonth,
          tvName2);
    }
    // id still holds the lookup that failed. With tv_day absent, for example, the message ends in
    // its full resource name, such as package:id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
