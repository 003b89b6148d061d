/*
 * Holds typed references to the item_song_recyclerview layout: three text views named tvAllTime,
 * tvName and tvNum under a RelativeLayout root. Either inflate overload builds the tree and hands
 * it to bind. bind looks up each child in order and builds the holder only when all three are
 * found. Otherwise it throws a NullPointerException that names the first missing view's resource
 * id.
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

public final class ItemSongRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemSongRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAllTime, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvAllTime = tvAllTime;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps root as this layout's root view and
    // still applies the parent's layout parameters. addView afterwards requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_song_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongRecyclerviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    // Lookups run in the order tv_all_time, tv_name, tv_num. If tv_name and tv_num are both
    // absent, the message names tv_name, since the block is left before id moves on to tv_num.
    missingId: {
      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a different root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemSongRecyclerviewBinding((RelativeLayout) rootView, tvAllTime, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
