/*
 * Connects the fragment_star_guide2 layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which finds six required children by id and
 * passes them, with the NestedScrollView root, to the private constructor. bind can also be called
 * directly on a tree that was inflated elsewhere. The fields are final, so a binding stays tied to
 * the one tree it was built from. If a child is absent, bind throws an exception that names its
 * id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class FragmentStarGuide2Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it with its NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeTextView tvChoose;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final ShapeTextView tvFlag2;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final ShapeTextView tvNext;

  private FragmentStarGuide2Binding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerview, @NonNull ShapeTextView tvChoose,
      @NonNull TextView tvFlag, @NonNull ShapeTextView tvFlag2, @NonNull TextView tvJump,
      @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvChoose = tvChoose;
    this.tvFlag = tvFlag;
    this.tvFlag2 = tvFlag2;
    this.tvJump = tvJump;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the parent
    // still supplies layout params while bind receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_star_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarGuide2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block gives one exit for every missing view: each null check breaks out with id
    // still set to the view that failed, and only full success returns. Lookups stop at the first
    // null, so if tv_flag and tv_next were both absent the message would name tv_flag.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      ShapeTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_flag2;
      ShapeTextView tvFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new FragmentStarGuide2Binding((NestedScrollView) rootView, recyclerview, tvChoose,
          tvFlag, tvFlag2, tvJump, tvNext);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
