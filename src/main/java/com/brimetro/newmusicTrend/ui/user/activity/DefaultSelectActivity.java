/*
 * Shows a three-column grid of 92 preset avatars and lets the user pick one, take a photo, or
 * choose one from the album. Tapping a grid cell sends the string at the same index in a second,
 * parallel list to the presenter and closes the screen. The camera and album buttons both hand the
 * first picked image to the presenter for cropping and then close the screen. updateImage uploads
 * the entries of the result field one after another, using the shared dex counter as both the list
 * index and the uploaded file name.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.databinding.ActivityDefailtSelectBinding;
import com.brimetro.newmusicTrend.huawei_obs.HUploadUtility;
import com.brimetro.newmusicTrend.other.PictureSelectorManger;
import com.brimetro.newmusicTrend.ui.homepage.adapter.DefaultSelectAdapter;
import com.brimetro.newmusicTrend.ui.user.presenter.UserSettingPresenter;

import java.util.ArrayList;
import java.util.List;

public class DefaultSelectActivity extends AppActivity<ActivityDefailtSelectBinding> {

    private DefaultSelectAdapter defaultSelectAdapter;
    private UserSettingPresenter userSettingPresenter;
    /**
     * Image addresses that the grid displays, filled in albumDistribution; entry i here and entry
     * i of stringList2 must describe the same avatar.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Values submitted on a tap, looked up by the tapped grid position, so its order must match
     * stringList one for one.
     */
    private List<String> stringList2 = new ArrayList<>();
    HUploadUtility hupload;
    /**
     * Index of the item updateImage is currently uploading; it is also the object name, so item 2
     * is uploaded as "2.jpg".
     */
    int dex = 0;
    /**
     * The list updateImage walks; it must hold at least dex+1 items before updateImage is called.
     */
    List<LocalMedia> result;
    @Override
    protected ActivityDefailtSelectBinding getViewBind() {
        return ActivityDefailtSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        defaultSelectAdapter = new DefaultSelectAdapter();
        userSettingPresenter = new UserSettingPresenter();
        // Three columns, so the 92 avatars fill 31 rows, the last of them with two cells.
        mBD.rlvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        mBD.rlvAlbum.setAdapter(defaultSelectAdapter);
    }

    @Override
    protected void initData() {
        // Fills both lists before any click listener is attached, so a tap can always index
        // stringList2.
        albumDistribution();
        mBD.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyHeaderPic(0);
            }
        });
        mBD.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyHeaderPic(1);
            }
        });
        defaultSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position is used directly as the index, e.g. tapping the sixth cell
                // (position 5) submits stringList2.get(5); the screen closes right after, without
                // waiting for the submit to finish.
                userSettingPresenter.submitService(stringList2.get(position));
                finish();
            }
        });
    }

    /**
     * Builds the two parallel lists: 92 fixed submit values, then 92 display addresses that differ
     * only in the number 0 to 91 at the end.
     */
    private void albumDistribution() {
        stringList2.add("dXNlcl9oZWFkX2ltZy8wLmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xLmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yLmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zLmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy80LmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy81LmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy82LmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy83LmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy84LmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy85LmpwZw==");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xMC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xMS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xMi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xMy5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xNC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xNS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xNi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xNy5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xOC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8xOS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yMC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yMS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yMi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yMy5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yNC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yNS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yNi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yNy5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yOC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8yOS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zMC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zMS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zMi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zMy5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zNC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zNS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zNi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zNy5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zOC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy8zOS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80MC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80MS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80Mi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80My5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80NC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80NS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80Ni5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80Ny5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80OC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy80OS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81MC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81MS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81Mi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81My5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81NC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81NS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81Ni5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81Ny5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81OC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy81OS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82MC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82MS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82Mi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82My5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82NC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82NS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82Ni5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82Ny5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82OC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy82OS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83MC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83MS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83Mi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83My5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83NC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83NS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83Ni5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83Ny5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83OC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy83OS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84MC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84MS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84Mi5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84My5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84NC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84NS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84Ni5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84Ny5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84OC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy84OS5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy85MC5qcGc=");
        stringList2.add("dXNlcl9oZWFkX2ltZy85MS5qcGc=");

        // The bound 92 matches the number of entries added above; if the two counts ever differ, a
        // tap past the end of stringList2 throws IndexOutOfBoundsException.
        for (int i = 0; i < 92; i++) {
            stringList.add("https://avatar-images.example/user_head_img%2F" + i + ".jpg");
        }
        defaultSelectAdapter.setList(stringList);
    }


    /**
     * 0 opens the camera and any other value opens the album; both ask for one item.
     */
    public void modifyHeaderPic(int type) {
        if (type == 0)
            PictureSelectorManger.selectCamera(DefaultSelectActivity.this, 1, true, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // On a null or empty result the method returns without finishing, so the user
                    // stays on this screen.
                    if (result == null || result.isEmpty()) return;
                    // Only the first item is used; cropping and the follow-up happen in the
                    // presenter.
                    userSettingPresenter.cropImage(result.get(0));
                    finish();
                }

                // Cancelling leaves the screen open and changes nothing.
                @Override
                public void onCancel() {

                }
            });
        else
            PictureSelectorManger.selectAvatar(DefaultSelectActivity.this, 1, true, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // Same handling as the camera branch: ignore an empty pick, otherwise crop the
                    // first item and close.
                    if (result == null || result.isEmpty()) return;
                    userSettingPresenter.cropImage(result.get(0));
                    finish();
                }

                @Override
                public void onCancel() {


                }
            });
    }

    /**
     * Uploads one file per call and chains the next call from the success callback. With three
     * items and dex 0, it uploads "0.jpg", waits one second, sees 0 is not 2, moves dex to 1 and
     * uploads the compress path of item 1 as "1.jpg", and so on until dex reaches 2.
     */
    public void updateImage(String url) {
        hupload = new HUploadUtility((newUrl, originUrl, code) -> {
            // The next upload starts only after a one-second delay, and only from the success
            // path.
            postDelayed(()->{
                Log.e("图片地址",newUrl);
                hideDialog();
                // Stops once the last index has been uploaded; dex keeps that value, so a later
                // call starts from it, not from 0.
                if (dex==result.size()-1)return;
                dex++;
                updateImage(result.get(dex).getCompressPath());
            },1000);
        });
        // On failure the dialog is hidden and the chain stops, since no further upload is started.
        hupload.setUploadStatusErrorCallback((errorUrl, errorMessage) -> {
            hideDialog();
        });
        // Every object in this chain goes into the "avatar" family.
        hupload.setFamily("avatar");
        Session.tryToGetUserInfo().getName();
        hupload.upload(dex+".jpg", url);
        hupload.start();
        // The dialog is shown after start and hidden in either callback, once per upload.
        showDialog();

    }
}
