/*
 * Binds the activity_mybank layout, whose root is a LinearLayout, to typed fields. inflate
 * produces the view tree, and bind looks up eight required children by id, in declaration order,
 * before calling the private constructor. A lookup that comes back null aborts the whole bind with
 * a NullPointerException naming that id, so a caller either gets every field non-null or gets no
 * object. The fields are final and public, while the root stays private behind getRoot.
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

import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;

public final class ActivityMybankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerHave;

  @NonNull
  public final LinearLayout linerNoHave;

  /**
   * TitleBar comes from the com.hjq.bar library; bind looks it up like any other view, and it must
   * sit under the root with id title_bar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddBank;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvGoPush;

  /**
   * Stores the values exactly as bind passes them. No checks happen here, since bind has already
   * rejected null.
   */
  private ActivityMybankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linerHave,
      @NonNull LinearLayout linerNoHave, @NonNull TitleBar titleBar, @NonNull TextView tvAddBank,
      @NonNull TextView tvBankName, @NonNull TextView tvCardName, @NonNull TextView tvCardNum,
      @NonNull TextView tvGoPush) {
    this.rootView = rootView;
    this.linerHave = linerHave;
    this.linerNoHave = linerNoHave;
    this.titleBar = titleBar;
    this.tvAddBank = tvAddBank;
    this.tvBankName = tvBankName;
    this.tvCardName = tvCardName;
    this.tvCardNum = tvCardNum;
    this.tvGoPush = tvGoPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given, cast to LinearLayout, under which all the fields were
    // found.
    return rootView;
  }

  @NonNull
  public static ActivityMybankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflater drops the root's own layout parameters because there
    // is no container to build them for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; bind needs that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_mybank, parent, false);
    // Requires a non-null parent when true; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.liner_have;
      // findChildViewById searches below rootView and yields null on a miss instead of throwing,
      // which lets each check break to the shared error path.
      LinearLayout linerHave = ViewBindings.findChildViewById(rootView, id);
      if (linerHave == null) {
        break missingId;
      }

      id = R.id.liner_no_have;
      LinearLayout linerNoHave = ViewBindings.findChildViewById(rootView, id);
      if (linerNoHave == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_bank;
      TextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_go_push;
      TextView tvGoPush = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPush == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast assumes the layout's top-level
      // element is a LinearLayout.
      return new ActivityMybankBinding((LinearLayout) rootView, linerHave, linerNoHave, titleBar,
          tvAddBank, tvBankName, tvCardName, tvCardNum, tvGoPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is rewritten before every lookup, it always names the one view that was missing.
    // For example, it names tv_go_push if only the last check failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
