/*
 * Shows one music pavilion from a HomePavilionBean passed in the extras: its title, synopsis,
 * gradient colours, member avatars and member count. A pager that cannot be swiped holds an album
 * list (page 0) and a music list (page 1), and both receive the pavilion id. The price and hot
 * tabs each cycle their own sort order and push it to the album fragment, while the music tab
 * shows page 1 and resets both orders. initView must read the bean before getFragments runs, and
 * getFragments creates the album fragment that the tab clicks call into.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.os.Bundle
import android.view.View
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.app.AppFragment
import com.brimetro.newmusicTrend.databinding.ActivityMusicPavilionBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.CommunityBean
import com.brimetro.newmusicTrend.ui.home.dialog.CommunityDialog
import com.brimetro.newmusicTrend.ui.homepage.adapter.FragmentPagerAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean
import com.brimetro.newmusicTrend.ui.homepage.bean.SortType
import com.brimetro.newmusicTrend.ui.homepage.fragment.PavilionAlbumFragment
import com.brimetro.newmusicTrend.ui.homepage.fragment.PavilionMusicFragment
import com.brimetro.newmusicTrend.ui.homepage.titles

/**
 * 音乐馆
 */
class MusicPavilionActivity : AppActivity<ActivityMusicPavilionBinding>() {

    /**
     * Null when the extra is missing. The header then stays unfilled and both fragments receive a
     * null id.
     */
    private var homePavilionBean: HomePavilionBean? = null
    /**
     * Price starts at DOWN, so the first price tap changes it to UP and does not change page. Hot
     * starts at DEFAULT, so its first tap changes it to DOWN and selects page 0.
     */
    private var priceStatus = SortType.DOWN
    private var hotStatus = SortType.DEFAULT
    /**
     * Assigned only in getFragments; a tab click before initView would throw.
     */
    private lateinit var pavilionAlbumFragment: PavilionAlbumFragment


    override fun getViewBind(): ActivityMusicPavilionBinding {
        return ActivityMusicPavilionBinding.inflate(layoutInflater)
    }


    private fun getFragments(): List<AppFragment<MusicPavilionActivity>> {
        val fragments: MutableList<AppFragment<MusicPavilionActivity>> = ArrayList()
        val bundle = Bundle()
        // One Bundle instance is shared by both fragments, and each reads musicHallId from it.
        bundle.putString("musicHallId", homePavilionBean?.id)
        pavilionAlbumFragment = PavilionAlbumFragment()
        val fragment2 = PavilionMusicFragment()
        pavilionAlbumFragment.arguments = bundle
        fragment2.arguments = bundle
        fragments.add(pavilionAlbumFragment)
        fragments.add(fragment2)
        return fragments
    }

    override fun initView() {
        // This must come before getFragments, which reads the id from the bean.
        homePavilionBean = getSerializable("HomePavilionBean") as HomePavilionBean?
        val adapter = FragmentPagerAdapter(this, getFragments())
        mBD.vp.adapter = adapter
        // Swiping is disabled, so pages change only through the tab clicks below.
        mBD.vp.isUserInputEnabled = false
        setOnClickListener(
            R.id.tv_price, R.id.tv_hot, R.id.tv_music, R.id.rl_one,
            R.id.rl_two, R.id.rl_three, R.id.rl_more, R.id.iv_join_club
        )

        // Three avatar slots, filled in order from the bean's header URLs.
        val list = mutableListOf(mBD.imageView1, mBD.imageView2, mBD.imageView3)
        homePavilionBean?.headerUrlList?.let {
            for (index in 0 until it.size) {
                GlideUtils.loadCirclePicToImageViewWithPlaceholder(
                    context,
                    it[index].headerUrl,
                    list[index]
                )
            }
        }
        mBD.tvNum.text = "+" + homePavilionBean?.hallNumber

    }

    override fun initData() {
        homePavilionBean?.let {
            mBD.tvContent.text = it.synopsis
            // The title is looked up by pavilion name in titles. A name that is not in the map
            // sets null text.
            mBD.tvTitle.text = titles[it.name]
            mBD.shapeLayout.shapeDrawableBuilder.setSolidGradientColors(it.color).intoBackground()
            // The title bar uses the first gradient colour.
            titleBar?.setBackgroundColor(it.color[0])
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_join_club -> {
                // A null or empty QR code only shows a toast. Otherwise a one-entry community list
                // is built, named after the current title text.
                if (homePavilionBean?.communityQrCode.isNullOrEmpty()) {
                    ToastUtils.show("社区正在建设中")
                } else {
                    val communityCodeList = java.util.ArrayList<CommunityBean>()
                    val communityBean = CommunityBean()
                    communityBean.communityName =
                        mBD.tvTitle.text.toString() + "社群"
                    communityBean.communityDescription = "微信扫码立即加入"
                    communityBean.communityCode = homePavilionBean?.communityQrCode
                    communityCodeList.add(communityBean)
                    CommunityDialog.Builder(this, communityCodeList)
                        .show()
                }
            }

            R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_more -> {
                // All four header areas open PavilionMoreActivity, but only when the bean has a
                // non-empty cdNftId.
                if (!homePavilionBean?.cdNftId.isNullOrEmpty())
                    PavilionMoreActivity.start(this, homePavilionBean)
            }

            R.id.tv_hot -> {
                mBD.tvHot.isChecked = true
                mBD.tvMusic.isChecked = false
                mBD.tvPrice.isChecked = false

                // Hot cycle: DEFAULT goes to DOWN, DOWN goes to UP, and UP goes to DOWN, so taps
                // after a reset give DOWN, UP, DOWN. Only DEFAULT switches to page 0. A
                // non-default state means hot was the last tab tapped, because the price and music
                // tabs both reset it, so page 0 is already showing.
                when (hotStatus) {
                    SortType.DEFAULT -> {
                        mBD.vp.currentItem = 0
                        hotStatus = SortType.DOWN
                        mBD.ivHot.setBackgroundResource(R.drawable.ic_sort_down)
                    }
                    SortType.UP -> {
                        hotStatus = SortType.DOWN
                        mBD.ivHot.setBackgroundResource(R.drawable.ic_sort_down)
                    }
                    SortType.DOWN -> {
                        hotStatus = SortType.UP
                        mBD.ivHot.setBackgroundResource(R.drawable.ic_sort_up)
                    }
                }
                // Sends type 2 with the new order; the price tab sends 0.
                pavilionAlbumFragment.setSortType(2,hotStatus)

                // Resetting price makes the next price tap start from DEFAULT, with the down
                // indicator.
                priceStatus = SortType.DEFAULT
                mBD.ivPrice.setBackgroundResource(R.drawable.ic_sort)
            }

            R.id.tv_music -> {
                mBD.tvMusic.isChecked = true
                mBD.tvPrice.isChecked = false
                mBD.tvHot.isChecked = false

                mBD.ivPrice.setBackgroundResource(R.drawable.ic_sort)
                mBD.ivHot.setBackgroundResource(R.drawable.ic_sort)
                // Both orders are reset without notifying the album fragment, so the next price or
                // hot tap restarts at DOWN and returns to page 0.
                priceStatus = SortType.DEFAULT
                hotStatus = SortType.DEFAULT
                mBD.vp.currentItem = 1
            }

            R.id.tv_price -> {
                mBD.tvPrice.isChecked = true
                mBD.tvHot.isChecked = false
                mBD.tvMusic.isChecked = false
                // Price cycle, matching the hot cycle. From DEFAULT the tap also selects page 0;
                // from a non-default state hot was reset, so price was the last tab tapped and
                // page 0 is showing.
                when (priceStatus) {
                    SortType.DEFAULT -> {
                        mBD.vp.currentItem = 0
                        priceStatus = SortType.DOWN
                        mBD.ivPrice.setBackgroundResource(R.drawable.ic_sort_down)
                    }
                    SortType.UP -> {
                        priceStatus = SortType.DOWN
                        mBD.ivPrice.setBackgroundResource(R.drawable.ic_sort_down)
                    }
                    SortType.DOWN -> {
                        priceStatus = SortType.UP
                        mBD.ivPrice.setBackgroundResource(R.drawable.ic_sort_up)
                    }
                }
                // The album fragment gets type 0 with the new price order.
                pavilionAlbumFragment.setSortType(0,priceStatus)

                // Resetting hot makes the next hot tap start from DEFAULT.
                hotStatus = SortType.DEFAULT
                mBD.ivHot.setBackgroundResource(R.drawable.ic_sort)

            }
        }

    }


}
