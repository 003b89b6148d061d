/*
 * Shows the ID card registered for tax, read only. initData queries it once and fills in the name,
 * the number and the front and back images. Nothing is sent back, and there is no retry.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.repository.DigServiceRepository;
import com.brimetro.newmusicTrend.ui.user.bean.PersonBean;

/**
 * 个税登记信息: the ID card already registered (name, number, both sides), read only.
 */
public class IdCardActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card;
    }

    @Override
    protected void initView() {
        setTitle("个税登记");
    }

    @Override
    protected void initData() {
        DigServiceRepository.Companion.queryIDCardPicture(this, result -> {
            PersonBean person = result.getResult();
            // A success without a person is treated like a failure: the toast shows the response's
            // code or message, and all fields stay as the layout left them.
            if (!result.getResponseStatus().isSuccess() || person == null) {
                toast(result.getResponseStatus().getResponseCodeOrMsg());
                return;
            }
            ((TextView) findViewById(R.id.tv_card_name)).setText(person.getName());
            ((TextView) findViewById(R.id.tv_card_num)).setText(person.getIdCard());
            GlideUtils.loadPicToImageView(this, person.getFrontUrl(), (ImageView) findViewById(R.id.iv_card_bg_z));
            GlideUtils.loadPicToImageView(this, person.getBackUrl(), (ImageView) findViewById(R.id.iv_card_bg_f));
        });
    }
}
