/*
 * Hosts a login dialog over an animated background image: the image view is sized to the screen
 * height minus 390 dp and filled through GlideUtils, and the activity finishes as soon as the
 * dialog is dismissed or the title bar's left button is clicked.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.dialog.LoginDialog;

public class LoginDialogBgActivity extends AppActivity {
    public static final String DEBUG_GIF_URL = "https://test-images.example/nft_login/sign.gif";
    /**
     * initView loads this address into the background image view.
     */
    public static final String RELEASE_GIF_URL = "https://images.example/nft_login/sign.gif";

    ImageView iv_gif_bg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_loginbg;
    }

    @Override
    protected void initView() {
        iv_gif_bg = findViewById(R.id.iv_gif_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_gif_bg.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // For example, on a 2400 px tall screen at 3x density this gives 2400 - 1170 = 1230 px.
        layoutParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(390);
        iv_gif_bg.setLayoutParams(layoutParams);
        GlideUtils.loadLoginImageView(this, RELEASE_GIF_URL, iv_gif_bg);

        // The dialog is created on whichever activity ActivityUtils reports as on top, with null
        // as its second argument; dismissing it in any way closes this activity.
        LoginDialog loginDialog = new LoginDialog(ActivityUtils.getTopActivity(), null);
        loginDialog.show();
        loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }
}
