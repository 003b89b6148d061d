/*
 * Lets the user supply two card images, one per side, and uploads each as soon as it is picked.
 * Tapping either side records which one in dex and opens a CastingDialog offering gallery or
 * camera. The picker's first result is shown by its crop path in that side's image view, with the
 * side's placeholder flag hidden, and then passed to updateImage. updateImage uploads the file
 * through HUploadUtility while a progress dialog is shown, and closes the dialog on completion or
 * on error. The confirm button moves on to MerchantSigningActivity.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.Permissions;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.huawei_obs.HUploadUtility;
import com.brimetro.newmusicTrend.other.PictureSelectorManger;
import com.brimetro.newmusicTrend.ui.dialog.CastingDialog;

import java.util.ArrayList;

public class MerchantCardActivity extends AppActivity {
    /**
     * Built on first use and reused afterwards; its listener reads dex only when a picture
     * arrives, so the image goes to whichever side was tapped last.
     */
    private CastingDialog.Builder builder;
    ImageView iv_flag1;
    ImageView iv_flag2;
    ImageView iv_card_bg_z;
    ImageView iv_card_bg_f;
    /**
     * 1正  2反
     */
    int dex;
    /**
     * Replaced by a new uploader on every updateImage call.
     */
    HUploadUtility hupload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_merchant;
    }

    @Override
    protected void initView() {
        iv_card_bg_z = findViewById(R.id.iv_card_bg_z);
        iv_card_bg_f = findViewById(R.id.iv_card_bg_f);
        iv_flag1 = findViewById(R.id.iv_flag1);
        iv_flag2 = findViewById(R.id.iv_flag2);

    }

    @Override
    protected void initData() {
        // relative_z and relative_f pick a side; tv_sure continues to the signing screen.
        setOnClickListener(R.id.relative_z, R.id.relative_f, R.id.tv_sure);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relative_z) {
            dex = 1;
            showSuccessDialog();
        }
        if (v.getId() == R.id.relative_f) {
            dex = 2;
            showSuccessDialog();
        }
        if (v.getId() == R.id.tv_sure) {
            startActivity(new Intent(MerchantCardActivity.this, MerchantSigningActivity.class));
        }
    }

    private void showSuccessDialog() {
        if (builder == null) {
            builder = new CastingDialog.Builder(this)
                    .setListener(new CastingDialog.OnListener() {
                        @Override
                        public void onGallery() {
                            modifyGalleryPic();
                        }

                        @Override
                        public void onCamera() {
                            modifyCameraPic();
                        }

                        @Override
                        public void onUpload() {

                        }
                    });
        }
        builder.show();
    }

    @Permissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    public void modifyGalleryPic() {
        PictureSelectorManger.selectCard(this, 1, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A cancelled or empty pick leaves both views unchanged, and only the first item
                // is used even if more are returned.
                if (result != null && !result.isEmpty()) {
                    // Any value other than 1 is treated as the second side.
                    if (dex == 1) {
                        iv_flag1.setVisibility(View.GONE);
                        GlideApp.with(MerchantCardActivity.this)
                                .load(result.get(0).getCutPath())
                                .into(iv_card_bg_z);
                    } else {
                        iv_flag2.setVisibility(View.GONE);
                        GlideApp.with(MerchantCardActivity.this)
                                .load(result.get(0).getCutPath())
                                .into(iv_card_bg_f);
                    }
                    updateImage(result.get(0).getCutPath(), 1);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Permissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    public void modifyCameraPic() {
        // Same flow as modifyGalleryPic, except that the photo comes from the camera.
        PictureSelectorManger.selectCamera(this, 1, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    if (dex == 1) {
                        iv_flag1.setVisibility(View.GONE);
                        GlideApp.with(MerchantCardActivity.this)
                                .load(result.get(0).getCutPath())
                                .into(iv_card_bg_z);
                    } else {
                        iv_flag2.setVisibility(View.GONE);
                        GlideApp.with(MerchantCardActivity.this)
                                .load(result.get(0).getCutPath())
                                .into(iv_card_bg_f);
                    }
                    updateImage(result.get(0).getCutPath(), 2);

                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 更新图片文件
     *
     * @param filePath
     */
    public void updateImage(String filePath, int type) {
        // Every upload goes under the avatar family, whichever side of the card the image belongs
        // to.
        String family = "avatar";

        hupload = new HUploadUtility(new HUploadUtility.UploadStatusCallback() {
            @Override
            public void OnUploadComplete(String dstPath, String objName,
                                         int MapId) {
                // The success and error callbacks only close the progress dialog opened at the end
                // of updateImage.
                hideDialog();
            }

        });
        hupload.setUploadStatusErrorCallback(new HUploadUtility.UploadStatusErrorCallback() {
            @Override
            public void OnUploadError(String dstpath, String msg) {
                hideDialog();
            }
        });
        hupload.setFamily(family);

        String uid = Session.tryToGetUserInfo().getName();

        // The object path is the user name, a slash, and the current millisecond count followed by
        // _header.jpg, as in name/<millis>_header.jpg, so repeated uploads by one user get
        // distinct paths unless two land in the same millisecond.
        String dst = uid + "/" + System.currentTimeMillis() + "_header.jpg";
        hupload.upload(dst, filePath);
        hupload.start();
        showDialog();
    }
}
