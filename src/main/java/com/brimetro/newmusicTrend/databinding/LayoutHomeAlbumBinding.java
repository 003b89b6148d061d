/*
 * Binds the layout_home_album layout, a ConstraintLayout root holding an album RecyclerView and
 * two TextViews, to typed fields. inflate creates the view tree and calls bind. bind looks up the
 * three children by id in turn, then either builds the binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class LayoutHomeAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvAlbum;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvAlbumMore;

  private LayoutHomeAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvAlbum, @NonNull TextView textView29,
      @NonNull TextView tvAlbumMore) {
    this.rootView = rootView;
    this.rlvAlbum = rlvAlbum;
    this.textView29 = textView29;
    this.tvAlbumMore = tvAlbumMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The root is added to it in the next step
    // only when attachToParent is true, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.layout_home_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed; for example, it names tv_album_more if only that child is missing.
    missingId: {
      id = R.id.rlv_album;
      RecyclerView rlvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlvAlbum == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_album_more;
      TextView tvAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumMore == null) {
        break missingId;
      }

      return new LayoutHomeAlbumBinding((ConstraintLayout) rootView, rlvAlbum, textView29,
          tvAlbumMore);
    }
    // getResourceName converts the numeric id into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
