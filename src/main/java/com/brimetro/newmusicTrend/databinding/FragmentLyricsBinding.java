/*
 * Gives typed access to the three required views of the fragment_lyrics layout, including the
 * custom LrcViewNftBuy widget, under a LinearLayout root. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves each child by ID in a fixed order and builds
 * the binding only if all of them are present. Otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.LrcViewNftBuy;

public final class FragmentLyricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LrcViewNftBuy lrcViewNftBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, so every argument has already been checked for null.
   */
  private FragmentLyricsBinding(@NonNull LinearLayout rootView,
      @NonNull LrcViewNftBuy lrcViewNftBuy, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lrcViewNftBuy = lrcViewNftBuy;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root from parent's
    // layout params and still return the root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.lrcViewNftBuy;
      // The result is cast to the variable's type, so a view with this ID that is not an
      // LrcViewNftBuy fails with ClassCastException instead of the missing-view error.
      LrcViewNftBuy lrcViewNftBuy = ViewBindings.findChildViewById(rootView, id);
      if (lrcViewNftBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new FragmentLyricsBinding((LinearLayout) rootView, lrcViewNftBuy, tvName, tvTitle);
    }
    // Converting the ID to a name can itself throw Resources.NotFoundException if the current
    // resources have no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
