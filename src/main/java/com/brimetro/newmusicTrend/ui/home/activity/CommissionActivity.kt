package com.brimetro.newmusicTrend.ui.home.activity

import com.brimetro.newmusicTrend.ui.other.activity.BrowserEarningActivity

/**
 * 珍藏馆: the commission web page in the earnings browser (invite-record link and poster share
 * included). Callers start it without extras, so it supplies the address itself.
 */
class CommissionActivity : BrowserEarningActivity() {

    override fun initView() {
        intent.putExtra("url", "https://music.example/commission")
        super.initView()
    }
}
