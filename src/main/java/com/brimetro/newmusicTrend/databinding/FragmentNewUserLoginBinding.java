/*
 * Binds the fragment_new_user_login layout to seven typed views, among them a MagicIndicator and a
 * ViewPager2, under a LinearLayout root. The inflate overloads produce the tree and delegate to
 * bind, which resolves ids in a fixed order and fails on the first absent one. Its ids vp and
 * magic_indicator are also used by FragmentRecordBinding. Each bind searches only below the root
 * it is given, so the shared ids do not collide.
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
 * Holds the views of R.layout.fragment_new_user_login.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class FragmentNewUserLoginBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private constructor reached only from bind, after all seven lookups returned non-null.
   */
  private FragmentNewUserLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageNum, @NonNull TextView tvNet,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.magicIndicator = magicIndicator;
    this.tvMessage = tvMessage;
    this.tvMessageNum = tvMessageNum;
    this.tvNet = tvNet;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is what comes back, which bind expects; the
    // parent, if any, only shapes layout params until addView runs. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_new_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserLoginBinding bind(@NonNull View rootView) {
    int id;
    // The order iv_setting, iv_share, magic_indicator, tv_message, tv_message_num, tv_net, vp
    // decides which id the exception reports when several are missing.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.vp;
      // Found under this root only, so a vp in another layout's tree is never picked up here.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All lookups passed; only a root that is not a LinearLayout can still fail, with
      // ClassCastException.
      return new FragmentNewUserLoginBinding((LinearLayout) rootView, ivSetting, ivShare,
      magicIndicator, tvMessage, tvMessageNum, tvNet, vp);
    }
    // Example: if tv_message is present but tv_message_num is not, id is R.id.tv_message_num, and
    // the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
