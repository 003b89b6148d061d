/*
 * View contract for a screen that receives a nullable list of DigitalHobbyBean results, plus the
 * loading and toast callbacks it takes from BaseView.
 */
package com.brimetro.newmusicTrend.ui.nftcd.view

import com.brimetro.newmusicTrend.app.mvp.BaseView
import com.brimetro.newmusicTrend.bean.music.DigitalHobbyBean

import java.util.ArrayList

interface DigitalHobbyView:BaseView {

    fun resultList(arrayList: ArrayList<DigitalHobbyBean>?)
    /** 显示加载  */
    override fun showLoading()

    /** 隐藏加载  */
    override fun hideLoading()

    /** 显示提示  */
    override fun showToastTip(msg: CharSequence)
}
