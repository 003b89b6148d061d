/*
 * Binds the voice_item layout, a RelativeLayout holding a play icon and a text view. inflate
 * creates the view tree and bind resolves iv_voice_play, then tv_voice. bind builds the holder
 * only if both exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class VoiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoicePlay;

  @NonNull
  public final TextView tvVoice;

  private VoiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivVoicePlay, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivVoicePlay = ivVoicePlay;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two lookups there are three outcomes. If both are found, the holder is returned. If
    // iv_voice_play is absent, it is reported and tv_voice is never checked. If only tv_voice is
    // absent, tv_voice is reported.
    missingId: {
      id = R.id.iv_voice_play;
      AppCompatImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new VoiceItemBinding((RelativeLayout) rootView, ivVoicePlay, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
