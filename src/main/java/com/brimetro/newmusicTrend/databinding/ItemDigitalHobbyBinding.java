/*
 * Wraps the view tree of R.layout.item_digital_hobby in a typed holder with a RelativeLayout root
 * and two child views. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each child by id and creates the holder through the private constructor. bind can also be called
 * directly on a tree that was inflated somewhere else.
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

/**
 * Holds the views of R.layout.item_digital_hobby.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ItemDigitalHobbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View digitalHobbyBgView;

  @NonNull
  public final TextView digitalHobbyContentTV;

  private ItemDigitalHobbyBinding(@NonNull RelativeLayout rootView,
      @NonNull View digitalHobbyBgView, @NonNull TextView digitalHobbyContentTV) {
    this.rootView = rootView;
    this.digitalHobbyBgView = digitalHobbyBgView;
    this.digitalHobbyContentTV = digitalHobbyContentTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done by hand below. Passing the
    // parent still lets the inflater build layout params of the parent's type. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_digital_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalHobbyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup. A break therefore leaves id holding the
    // first view that was not found, and the code after the block names that view in the
    // exception.
    missingId: {
      id = R.id.digital_hobby_bg_view;
      View digitalHobbyBgView = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyBgView == null) {
        break missingId;
      }

      id = R.id.digital_hobby_content_t_v;
      TextView digitalHobbyContentTV = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyContentTV == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException.
      return new ItemDigitalHobbyBinding((RelativeLayout) rootView, digitalHobbyBgView,
      digitalHobbyContentTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
