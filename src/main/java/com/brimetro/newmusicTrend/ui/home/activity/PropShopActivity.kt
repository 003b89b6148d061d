package com.brimetro.newmusicTrend.ui.home.activity

import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity

/**
 * 道具商城: the prop shop web page in the in-app browser (JS bridge included). Callers start it
 * without extras, so it supplies its own address and title.
 */
class PropShopActivity : BrowserActivity() {

    override fun initView() {
        intent.putExtra("url", "https://music.example/propShop")
        intent.putExtra("title", "道具商城")
        super.initView()
    }
}
