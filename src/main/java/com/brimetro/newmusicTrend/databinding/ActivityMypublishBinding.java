/*
 * Gives typed access to the three required children of the activity_mypublish layout: a
 * MagicIndicator, a TextView and a ViewPager under a LinearLayout root. inflate builds the tree
 * and hands its root to bind, which finds each child by id in turn and builds the holder only when
 * all three are present. The class only stores the indicator and the pager and does not connect
 * them.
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
import androidx.viewpager.widget.ViewPager;

import com.brimetro.newmusicTrend.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMypublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed as the androidx ViewPager, so the view at id vp must be that class or a subclass.
   */
  @NonNull
  public final ViewPager vp;

  private ActivityMypublishBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvPublish, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvPublish = tvPublish;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_mypublish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      // The result of findChildViewById is cast to the declared type on assignment. A view with
      // this id but a different class therefore fails with a ClassCastException rather than coming
      // back as null.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMypublishBinding((LinearLayout) rootView, magicIndicator, tvPublish, vp);
    }
    // Reached only through a break, with id holding whichever of the three lookups failed first.
    // For example, it is R.id.tv_publish when the indicator exists but the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
