/*
 * Shows one cd's digital items as a category list with a banner on top. `launch` puts the cd ID
 * into the intent, and `createPresenterFinish` reads it back and asks the presenter for the list.
 * `resultList` stores the groups in `digitalArr`, fills the banner and its external indicator with
 * the first group's details, and hands all groups to the list adapter. Checking a category in the
 * list swaps the banner to that group's details. Tapping a banner page opens `DigitalReadActivity`
 * for that page's item. `initView` must build `mAdapter` before `resultList` runs.
 */
package com.brimetro.newmusicTrend.ui.nftcd.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.SizeUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.mvp.BaseMVPBindActivity
import com.brimetro.newmusicTrend.bean.music.DigitalHobbyBean
import com.brimetro.newmusicTrend.databinding.ActivityDigitalHobbyBinding
import com.brimetro.newmusicTrend.ui.nftcd.adapter.DigitalHobbyAdapter
import com.brimetro.newmusicTrend.ui.nftcd.adapter.DigitalHobbyBannerAdapter
import com.brimetro.newmusicTrend.ui.nftcd.presenter.DigitalHobbyPresenter
import com.brimetro.newmusicTrend.ui.nftcd.view.DigitalHobbyView
import com.brimetro.newmusicTrend.ui.other.activity.DigitalReadActivity
import com.brimetro.newmusicTrend.utils.UIUtils
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.option.IndicatorOptions

import java.util.ArrayList

class DigitalHobbyActivity :
    BaseMVPBindActivity<DigitalHobbyPresenter, DigitalHobbyView, ActivityDigitalHobbyBinding>(),
    DigitalHobbyView, BannerViewPager.OnPageClickListener {
    private lateinit var mAdapter: DigitalHobbyAdapter
    private lateinit var mBannerAdapter: DigitalHobbyBannerAdapter
    /**
     * Groups from the last `resultList`, indexed by the list's `onCheck` position. It is empty
     * until a result arrives, and each result replaces it.
     */
    private var digitalArr: ArrayList<DigitalHobbyBean> = arrayListOf()

    companion object {
        private const val CD_ID = "cdID"

        @JvmStatic
        fun launch(activity: Activity, cdId: String?) {
            // A null `cdId` is still put into the intent, but `createPresenterFinish` then sends
            // no request, so the screen stays empty.
            val intent = Intent(activity, DigitalHobbyActivity::class.java)
            activity.apply {
                intent.putExtra(CD_ID, cdId)
                startActivity(intent)
            }
        }
    }

    override fun createPresenter(): DigitalHobbyPresenter {
        return DigitalHobbyPresenter()
    }

    /**
     * The activity implements `DigitalHobbyView` itself, so presenter callbacks such as
     * `resultList` land in this class.
     */
    override fun getUi(): DigitalHobbyView {
        return this
    }

    override fun getViewBind(): ActivityDigitalHobbyBinding {
        return ActivityDigitalHobbyBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_digital_hobby
    }

    override fun initData() {
    }

    override fun initView() {
        //修改时间与状态栏适配
        val layoutParams: ViewGroup.MarginLayoutParams =
            mBD.digitalHobbyNavBgView.layoutParams as ViewGroup.MarginLayoutParams
        // Mutates the existing params object so the nav background starts below the status bar.
        layoutParams.topMargin = UIUtils.getStatusBarHeight(this)
        //初始化头部轮播ViewPager
        mBannerAdapter = DigitalHobbyBannerAdapter(activity)
        // The banner's own indicator is hidden because `digitalHobbyIndicationView` shows the
        // position instead. The interval value is 3,600,000.
        mBD.digitalHobbyBanner
            .setIndicatorVisibility(View.GONE)
            .setOnPageClickListener(this)
            .setPageMargin(0)
            .setRevealWidth(0, 0)
            .setInterval(60 * 60 * 1000)

        val indicationViewOptions = IndicatorOptions().apply {
            slideMode = 2
            setSliderColor(
                ContextCompat.getColor(activity, R.color.white30),
                ContextCompat.getColor(activity, R.color.white)
            )
            indicatorStyle = 4
            sliderGap = SizeUtils.dp2px(3F)
            sliderWidth = SizeUtils.dp2px(12f)
            sliderHeight = SizeUtils.dp2px(2f)
        }
        mBD.digitalHobbyIndicationView.setIndicatorOptions(indicationViewOptions)
        mBD.digitalHobbyBanner.setAdapter(mBannerAdapter)
        // Keeps the external indicator in step with swipes: selecting page 2 sets
        // `currentPosition` to 2 and then redraws the indicator.
        mBD.digitalHobbyBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBD.digitalHobbyIndicationView.currentPosition = position
                mBD.digitalHobbyIndicationView.notifyDataChanged()
            }
        })
        //初始化分类
        initRecView()
        //设置点击事件
        setOnClickListener(
            mBD.digitalHobbyBackIV,
            mBD.digitalHobbyShareTV
        )
    }

    override fun createPresenterFinish() {
        val intent = intent
        // With a missing extra no request is made, so `resultList` never fills the list.
        val cdId = intent.getStringExtra(CD_ID)
        cdId?.let { presenter.requestList(it) }
    }

    private fun initRecView() {
        mAdapter = DigitalHobbyAdapter(context, R.layout.item_digital_hobby)
        mAdapter.setListener(object : DigitalHobbyAdapter.OnChangeListener {
            // `num` indexes `digitalArr`, which matches the adapter's rows because both get the
            // same list in `resultList`. If a group's details are null, the indicator page size
            // becomes 0.
            override fun onCheck(num: Int) {
                //更换头部轮播图的数据 数据为当前item下的所有数据
                mBD.digitalHobbyBanner.create(digitalArr[num].digitalListDetails)
                mBD.digitalHobbyIndicationView.setPageSize(digitalArr[num].digitalListDetails?.size ?: 0)
                mBD.digitalHobbyIndicationView.notifyDataChanged()
            }
        })
        mBD.digitalHobbyRecView.adapter = mAdapter
        mBD.digitalHobbyRecView.layoutManager = LinearLayoutManager(activity)
    }

    @SingleClick
    override fun onClick(view: View?) {
        when (view) {
            mBD.digitalHobbyBackIV -> {
                finish()
            }
            mBD.digitalHobbyShareTV -> {

            }
        }
    }

    override fun onPageClick(clickedView: View?, position: Int) {
        // Maps the clicked banner position to the banner adapter's item for that page.
        DigitalReadActivity.launch(activity, mBannerAdapter.getItemData(position))
    }

    override fun resultList(arrayList: ArrayList<DigitalHobbyBean>?) {
        // A null result becomes an empty list, which still replaces any earlier groups.
        digitalArr = arrayList ?: arrayListOf()
        // The banner is only refilled when at least one group exists. Otherwise it keeps whatever
        // it showed before.
        if (digitalArr.size > 0) {
            //设置头部轮播图的数据 数据为第一页的数据
            mBD.digitalHobbyBanner.create(digitalArr[0].digitalListDetails)
            mBD.digitalHobbyIndicationView.setPageSize(digitalArr[0].digitalListDetails?.size ?: 0)
            mBD.digitalHobbyIndicationView.notifyDataChanged()
        }
        // `addData` runs even for an empty list, and it relies on `initView` having already
        // created `mAdapter`.
        mAdapter.addData(digitalArr)
    }
}
