/*
 * Each side of the card is picked and cropped through PictureSelectorManger, shown as a preview at
 * once, and uploaded under a key built from the account, the current time and a suffix for the
 * side. That key is stored only when the upload reports completion. submit checks the name, an
 * 18-character ID number and both stored keys, then sends all four in a map to
 * DigServiceRepository and finishes the activity on success. A loading dialog covers each upload
 * and the submission.
 */
package com.brimetro.newmusicTrend.ui.listenmusic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.huawei_obs.HUploadUtility;
import com.brimetro.newmusicTrend.other.PictureSelectorManger;
import com.brimetro.newmusicTrend.ui.repository.DigServiceRepository;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个税登记: name, ID number and both sides of the ID card (uploaded to object storage), sent to
 * the server. The status from judgeExistIDCard comes in the "status" extra; 1 means a
 * registration is waiting for review, so nothing more is sent.
 */
public class UploadActivity extends AppActivity {

    private EditText etName;
    private EditText etIdCard;
    private ImageView ivFront;
    private ImageView ivBack;
    /** Object keys of the uploaded front and back pictures. */
    private String frontKey;
    private String backKey;
    /**
     * Holds only the latest upload; picking again replaces it, and onDestroy cancels whichever
     * upload this refers to.
     */
    private HUploadUtility hupload;

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, UploadActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    protected void initView() {
        setTitle("个税登记");
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        ivFront = findViewById(R.id.iv_card_bg_z);
        ivBack = findViewById(R.id.iv_card_bg_f);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        ivFront.setOnClickListener(v -> selectCard(true));
        ivBack.setOnClickListener(v -> selectCard(false));
        // With status 1 the submit button is disabled and gets no listener, though pictures can
        // still be picked and uploaded.
        if (getInt("status") == 1) {
            tvSubmit.setEnabled(false);
            tvSubmit.setText("审核中");
        } else {
            tvSubmit.setOnClickListener(v -> submit());
        }
    }

    @Override
    protected void initData() {
    }

    private void selectCard(boolean front) {
        PictureSelectorManger.selectCard(this, 1, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    String path = PictureSelectorManger.getCropImage(result.get(0));
                    GlideUtils.loadPicToImageView(UploadActivity.this, path, front ? ivFront : ivBack);
                    upload(path, front);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void upload(String path, boolean front) {
        // Example: account a1 picking the back at millisecond 123 gives a1/123_card_f.jpg. The
        // timestamp gives each upload its own key unless two uploads start in the same
        // millisecond.
        String key = Session.tryToGetAccount() + "/" + System.currentTimeMillis() + (front ? "_card_z.jpg" : "_card_f.jpg");
        hupload = new HUploadUtility(new HUploadUtility.UploadStatusCallback() {
            @Override
            public void OnUploadComplete(String dstPath, String objName, int status) {
                hideDialog();
                // The side comes from the enclosing call, so a completion fills the side its own
                // upload was started for; a later completion for the same side overwrites the
                // earlier key.
                if (front) {
                    frontKey = key;
                } else {
                    backKey = key;
                }
            }
        });
        hupload.setUploadStatusErrorCallback(new HUploadUtility.UploadStatusErrorCallback() {
            @Override
            public void OnUploadError(String dstPath, String msg) {
                // On error the key for that side stays as it was, so submit still refuses when
                // that side never finished an upload.
                hideDialog();
                toast(msg);
            }
        });
        hupload.setFamily("idcard");
        hupload.upload(key, path);
        // The dialog is shown after the upload starts; both callbacks call hideDialog.
        hupload.start();
        showDialog();
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        // Only the length is checked: 18 characters after trimming, with no check of the
        // characters themselves.
        if (idCard.length() != 18) {
            toast("请输入正确的身份证号");
            return;
        }
        // A null key means that side has no finished upload yet.
        if (frontKey == null || backKey == null) {
            toast("请上传身份证正反面");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", idCard);
        // The map carries the object keys, which are paths rather than full links, under frontUrl
        // and backUrl.
        map.put("frontUrl", frontKey);
        map.put("backUrl", backKey);
        showDialog();
        DigServiceRepository.Companion.insertMusicMineAccount(this, map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                toast("提交成功");
                finish();
            } else {
                toast(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hupload != null) {
            hupload.cancel();
        }
    }
}
