/*
 * Holds the views of the voice_recyclerview_dialog layout under a ShapeRelativeLayout root: an
 * avatar view, a cancel image, a voice list and a title. Both inflate overloads end in bind, which
 * resolves four ids in turn. The holder is constructed only after each id is found. A missing id
 * aborts the whole bind with a NullPointerException, so bind never returns a partly filled holder.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class VoiceRecyclerviewDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvVoiceList;

  @NonNull
  public final TextView tvTitle;

  private VoiceRecyclerviewDialogBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvVoiceList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.ivCancel = ivCancel;
    this.rvVoiceList = rvVoiceList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout root rather than the parent because inflation never attaches. When
    // attachToParent is true, the root is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.voice_recyclerview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecyclerviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is avatarImageTagView, iv_cancel, rv_voice_list, tv_title. The first null ends the
    // block with id pointing at that view.
    missingId: {
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_voice_list;
      RecyclerView rvVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeRelativeLayout. This can
      // happen only after all four children were found.
      return new VoiceRecyclerviewDialogBinding((ShapeRelativeLayout) rootView, avatarImageTagView,
          ivCancel, rvVoiceList, tvTitle);
    }
    // Resolves the integer id to its resource name for the message. If the id has no resource
    // entry, getResourceName throws Resources.NotFoundException in place of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
