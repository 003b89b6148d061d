/*
 * Binds the fragment_record layout's four views, an ImageView, a MagicIndicator, a TextView and a
 * ViewPager2, under a LinearLayout root. inflate builds the tree and calls bind, which looks the
 * views up by id in order and either returns the binding or throws naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brimetro.newmusicTrend.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.fragment_record.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the view passed to bind, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private; only bind creates instances, after each lookup succeeded.
   */
  private FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView titleBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached by inflate itself, so bind always receives this layout's
    // root; addView attaches it afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_search, magic_indicator, title_bar, then vp. The first null ends the block and
    // leaves id at that view's id.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // title_bar must be a TextView here; a view of another type with this id makes the
      // assignment throw ClassCastException.
      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Root cast runs last, so a non-LinearLayout root fails only after every child was found.
      return new FragmentRecordBinding((LinearLayout) rootView, ivSearch, magicIndicator, titleBar,
      vp);
    }
    // Example: if iv_search, magic_indicator and title_bar are found but vp is not, the message
    // names vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
