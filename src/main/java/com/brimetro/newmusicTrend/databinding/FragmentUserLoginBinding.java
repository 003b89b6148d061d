/*
 * Binds the fragment_user_login layout, whose root is a SmartRefreshLayout, to typed fields for
 * its many required children. inflate creates the tree from the resource and hands the root to
 * bind. bind looks up each child by id in a fixed order, stops at the first absent one and reports
 * it by resource name, so a binding exists only when every child was found. The root is held
 * twice, as the private rootView and as the public smartRefreshLayout field, and both are the same
 * object. All fields are final, so the binding stays tied to the one tree it was built from.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentUserLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot with its SmartRefreshLayout type; the same reference is also published as
   * smartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivEyes;

  @NonNull
  public final ImageView ivId;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed LinearLayout, so code using it can rely only on LinearLayout members. The view with id
   * iv_setting must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout ivSetting;

  @NonNull
  public final ShapeableImageView ivWhitePaper;

  @NonNull
  public final LinearLayout linerZw;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout reGoldMore;

  @NonNull
  public final RelativeLayout reMore;

  @NonNull
  public final RelativeLayout rlAvatarImageTagView;

  /**
   * bind only finds this and the other views; nothing in this class sets adapters, listeners or
   * content, so that is left to the caller.
   */
  @NonNull
  public final RecyclerView rlvAlbum;

  @NonNull
  public final ShapeRelativeLayout shapeDownload;

  /**
   * Not looked up by id: bind fills it from a cast of the root, so it is the same object as
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvAlbumMore;

  @NonNull
  public final LinearLayout tvBox;

  @NonNull
  public final LinearLayout tvCard;

  /**
   * Typed ConstraintLayout; the view with id tv_community must be one, or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvCommunity;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final LinearLayout tvDh;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ConstraintLayout tvOrder;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final LinearLayout tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Declared as plain View, so any view class with id view_line satisfies the lookup; only its
   * absence makes bind throw.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Parameters follow the field order, and many share a type such as TextView or LinearLayout. The
   * call in bind matches them only by position, so swapping two of the same type would still
   * compile but store the wrong views.
   */
  private FragmentUserLoginBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView ivCopy, @NonNull ImageView ivDownload,
      @NonNull AppCompatImageView ivEyes, @NonNull ImageView ivId, @NonNull ImageView ivIdentity,
      @NonNull ImageView ivMore, @NonNull LinearLayout ivSetting,
      @NonNull ShapeableImageView ivWhitePaper, @NonNull LinearLayout linerZw,
      @NonNull LinearLayout llNotice, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout reGoldMore, @NonNull RelativeLayout reMore,
      @NonNull RelativeLayout rlAvatarImageTagView, @NonNull RecyclerView rlvAlbum,
      @NonNull ShapeRelativeLayout shapeDownload, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvAlbumMore,
      @NonNull LinearLayout tvBox, @NonNull LinearLayout tvCard,
      @NonNull ConstraintLayout tvCommunity, @NonNull TextView tvCp, @NonNull LinearLayout tvDh,
      @NonNull TextView tvFlag, @NonNull TextView tvGold, @NonNull TextView tvId,
      @NonNull TextView tvIm, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull ShapeTextView tvNotice, @NonNull TextView tvNum,
      @NonNull ConstraintLayout tvOrder, @NonNull AppCompatTextView tvOrderNum,
      @NonNull LinearLayout tvService, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull View viewLine, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.image = image;
    this.image1 = image1;
    this.ivCopy = ivCopy;
    this.ivDownload = ivDownload;
    this.ivEyes = ivEyes;
    this.ivId = ivId;
    this.ivIdentity = ivIdentity;
    this.ivMore = ivMore;
    this.ivSetting = ivSetting;
    this.ivWhitePaper = ivWhitePaper;
    this.linerZw = linerZw;
    this.llNotice = llNotice;
    this.magicIndicator = magicIndicator;
    this.reGoldMore = reGoldMore;
    this.reMore = reMore;
    this.rlAvatarImageTagView = rlAvatarImageTagView;
    this.rlvAlbum = rlvAlbum;
    this.shapeDownload = shapeDownload;
    this.smartRefreshLayout = smartRefreshLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.tvAlbumMore = tvAlbumMore;
    this.tvBox = tvBox;
    this.tvCard = tvCard;
    this.tvCommunity = tvCommunity;
    this.tvCp = tvCp;
    this.tvDh = tvDh;
    this.tvFlag = tvFlag;
    this.tvGold = tvGold;
    this.tvId = tvId;
    this.tvIm = tvIm;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.tvOrder = tvOrder;
    this.tvOrderNum = tvOrderNum;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.viewLine = viewLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: no parent layout params and no attachment; the caller adds the root
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind always gets the SmartRefreshLayout root,
    // which it casts. With attach set to true, inflate would return the parent instead. A null
    // parent together with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each lookup assigns id before searching. When a null check breaks out of the labeled block,
    // the code after it therefore knows which view was missing, and only the path where all views
    // are found reaches the return.
    missingId: {
      id = R.id.avatarImageTagView;
      // findChildViewById is generic, and the declared type of the local sets what is expected. A
      // view of the wrong class throws ClassCastException on this assignment instead of yielding
      // null.
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_eyes;
      AppCompatImageView ivEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.iv_id;
      ImageView ivId = ViewBindings.findChildViewById(rootView, id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      LinearLayout ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_white_paper;
      ShapeableImageView ivWhitePaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWhitePaper == null) {
        break missingId;
      }

      id = R.id.liner_zw;
      LinearLayout linerZw = ViewBindings.findChildViewById(rootView, id);
      if (linerZw == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.re_gold_more;
      RelativeLayout reGoldMore = ViewBindings.findChildViewById(rootView, id);
      if (reGoldMore == null) {
        break missingId;
      }

      id = R.id.re_more;
      RelativeLayout reMore = ViewBindings.findChildViewById(rootView, id);
      if (reMore == null) {
        break missingId;
      }

      id = R.id.rl_avatarImageTagView;
      RelativeLayout rlAvatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarImageTagView == null) {
        break missingId;
      }

      id = R.id.rlv_album;
      RecyclerView rlvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlvAlbum == null) {
        break missingId;
      }

      id = R.id.shape_download;
      ShapeRelativeLayout shapeDownload = ViewBindings.findChildViewById(rootView, id);
      if (shapeDownload == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a SmartRefreshLayout throws
      // ClassCastException after the lookups above succeed and before those below run, so this
      // case never reaches the missing-view message.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_album_more;
      TextView tvAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumMore == null) {
        break missingId;
      }

      id = R.id.tv_box;
      LinearLayout tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_card;
      LinearLayout tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_community;
      ConstraintLayout tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      TextView tvCp = ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      LinearLayout tvDh = ViewBindings.findChildViewById(rootView, id);
      if (tvDh == null) {
        break missingId;
      }

      // The search covers only this binding's own root, so a tv_flag id in another layout does not
      // interfere.
      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_im;
      TextView tvIm = ViewBindings.findChildViewById(rootView, id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      ShapeTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order;
      ConstraintLayout tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      AppCompatTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_service;
      LinearLayout tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every view was found and the root cast at the
      // smartRefreshLayout step passed.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this cannot throw, because the same cast
      // already succeeded earlier in bind.
      return new FragmentUserLoginBinding((SmartRefreshLayout) rootView, avatarImageTagView, image,
          image1, ivCopy, ivDownload, ivEyes, ivId, ivIdentity, ivMore, ivSetting, ivWhitePaper,
          linerZw, llNotice, magicIndicator, reGoldMore, reMore, rlAvatarImageTagView, rlvAlbum,
          shapeDownload, smartRefreshLayout, text1, text2, tvAlbumMore, tvBox, tvCard, tvCommunity,
          tvCp, tvDh, tvFlag, tvGold, tvId, tvIm, tvMoney, tvName, tvNotice, tvNum, tvOrder,
          tvOrderNum, tvService, tvTitle, tvTitle1, viewLine, vp);
    }
    // Maps the failing id back to its full resource name for the message. For example, if iv_copy
    // were absent, the lookups for avatarImageTagView, image and image1 would run, the iv_copy
    // check would break out, and the message would name iv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
