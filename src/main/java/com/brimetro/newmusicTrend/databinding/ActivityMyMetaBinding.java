/*
 * Holds the views of the activity_my_meta layout: a LinearLayout root with a child LinearLayout,
 * two RecyclerViews and a TitleBar. Both inflate overloads end in bind. bind resolves the four ids
 * in order and throws on the first missing one; otherwise it passes them to the private
 * constructor. The object is immutable afterwards.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;

public final class ActivityMyMetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerTj;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView with its own id. bind requires both, so a layout with only one cannot be
   * bound.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMyMetaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linerTj,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.linerTj = linerTj;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view for bind. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMetaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the throw after this block can name whichever view was
    // missing first.
    missingId: {
      id = R.id.liner_tj;
      LinearLayout linerTj = ViewBindings.findChildViewById(rootView, id);
      if (linerTj == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMyMetaBinding((LinearLayout) rootView, linerTj, recyclerView, recyclerView2,
          titleBar);
    }
    // For example, a missing recyclerView2 gives a message ending in id/recyclerView2, after
    // liner_tj and recyclerView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
