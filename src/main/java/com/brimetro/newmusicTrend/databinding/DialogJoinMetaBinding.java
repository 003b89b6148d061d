/*
 * Binds the layout R.layout.dialog_join_meta with a LinearLayout root and three descendant views.
 * Both inflate overloads end in bind. bind looks up the three views in order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always holds all
 * three.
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

import com.brimetro.newmusicTrend.R;

public final class DialogJoinMetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goMeta;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvContent;

  private DialogJoinMetaBinding(@NonNull LinearLayout rootView, @NonNull TextView goMeta,
      @NonNull ImageView imgClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.goMeta = goMeta;
    this.imgClose = imgClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent. The optional attach is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_join_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinMetaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this block carries the id of the failed lookup to the throw. For example, if
    // go_meta is found but img_close is not, the message names img_close and tv_content is never
    // looked up.
    missingId: {
      id = R.id.go_meta;
      TextView goMeta = ViewBindings.findChildViewById(rootView, id);
      if (goMeta == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only once all three views exist. A root of
      // another class throws ClassCastException here.
      return new DialogJoinMetaBinding((LinearLayout) rootView, goMeta, imgClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
