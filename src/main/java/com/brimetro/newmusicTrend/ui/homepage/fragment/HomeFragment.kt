/*
 * Builds a music home screen from independent network requests, each filling one section: the top
 * banner, the recommendation and event tiles, a shortcut row, a planet row, an album grid, a
 * best-seller grid, a free-song grid and a share picture. initBindView wires views and listeners
 * and then calls getData, and pull-to-refresh calls getData again. The responses cache the
 * recommendation list, the event list and the share URL in fields, which the click handlers and
 * onResume read later. Every click first checks for an open session and sends the user to sign-in
 * if there is none. Song plays go through HomePlayerHelper, post a SessionEvent and show the
 * host's player view.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.CheckLogin
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.home.BestSellBean
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.FragmentHomeBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity
import com.brimetro.newmusicTrend.ui.home.activity.BestFreeNewActivity
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.activity.HotSelectActivity
import com.brimetro.newmusicTrend.ui.home.activity.SearchAnyActivity
import com.brimetro.newmusicTrend.ui.home.adapter.HomeRecommendBannerAdapter
import com.brimetro.newmusicTrend.ui.home.adapter.NeeBannerAdapter
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean
import com.brimetro.newmusicTrend.ui.home.bean.HomeBannerBean
import com.brimetro.newmusicTrend.ui.home.weight.HomeKKDecoration
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicRevisionActivity
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicTodayActivity
import com.brimetro.newmusicTrend.ui.homepage.adapter.FreeMusicAdapter
import com.brimetro.newmusicTrend.ui.homepage.adapter.HomeBestSellAdapter
import com.brimetro.newmusicTrend.ui.homepage.adapter.PlanetAdapter
import com.brimetro.newmusicTrend.ui.homepage.adapter.RevisionDAdapter
import com.brimetro.newmusicTrend.ui.homepage.adapter.RevisionEAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.AlbumDistributionBean
import com.brimetro.newmusicTrend.ui.homepage.bean.HomeKongoListBean
import com.brimetro.newmusicTrend.ui.homepage.bean.RecommendSongListBean
import com.brimetro.newmusicTrend.ui.other.bannerClick
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity
import com.brimetro.newmusicTrend.ui.other.activity.PlantBrowserActivity
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.send.activity.DonateActivity
import com.brimetro.newmusicTrend.ui.send.activity.FansAlbumActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.zhpan.bannerview.BaseBannerAdapter

import org.simple.eventbus.EventBus

/**
 * The fragment is its own click, item-click, child-click and refresh listener, so one onItemClick
 * and one onItemChildClick serve several adapters and tell them apart by comparing the adapter
 * they receive with each field.
 */
class HomeFragment : BindViewFragment<HomeActivity, FragmentHomeBinding>(), OnItemClickListener,
    OnRefreshListener,
    OnItemChildClickListener {

    /**
     * Created on first use in initRecyclerview and kept for the fragment's lifetime, so refreshes
     * replace its rows through setList rather than building a new adapter.
     */
    private val revisionEAdapter by lazy {
        RevisionEAdapter()
    }
    /**
     * Row adapter for the planet section; every item click opens the same browser screen, whatever
     * the position.
     */
    private val planetAdapter by lazy {
        PlanetAdapter()
    }
    /**
     * Album grid adapter; its rows are cast to AlbumDistributionBean when clicked, so it must only
     * be given that type.
     */
    private val albumAdapter by lazy {
        RevisionDAdapter()
    }
    /**
     * Best-seller adapter; its rows are cast to BestSellBean in both the item and child click
     * handlers.
     */
    private val bestSellAdapter by lazy {
        HomeBestSellAdapter()
    }

    /**
     * Free-song adapter; handles both item clicks (open the list) and child clicks (play the
     * list).
     */
    private val freeMusicAdapter by lazy {
        FreeMusicAdapter()
    }
    /**
     * Lazy, so attachActivity is read only on first access in initBanner, not when the fragment
     * object is constructed.
     */
    private val homeBannerAdapter2 by lazy {
        NeeBannerAdapter(attachActivity)
    }

    //精选推荐列表
    private var featuredRecommendationList: List<BannerListBean>? = null

    //热门活动列表
    private var popularActivityList: List<BannerListBean>? = null
    /**
     * Target of the share picture; set only when that request succeeds with an image, and read
     * when iv_universiade is clicked.
     */
    private var universiadeUrl: String = ""

    /**
     * Binds the already inflated layout view to its generated binding class.
     */
    override fun getViewBind(view: View): FragmentHomeBinding {
        return FragmentHomeBinding.bind(view)
    }

    /**
     * Listeners and adapters are set up before getData, so each response's setList or refreshData
     * lands in a view that is already configured.
     */
    override fun initBindView() {
        mBD.smartRefreshLayout.setOnRefreshListener(this)
        initBanner()
        initRecyclerview()
        getData()
        setOnClickListener(
            R.id.tv_activity_more,
            R.id.tv_recommend_more,
            R.id.tv_planet_more,
            R.id.tv_album_more,
            R.id.tv_best_more,
            R.id.tv_music_more,
            R.id.iv_left1,
            R.id.iv_left2,
            R.id.iv_right1,
            R.id.iv_right2,
            R.id.iv_middle,
            R.id.iv_universiade,
            R.id.iv_password,
            R.id.iv_password_box,
            R.id.iv_search
        )
    }

    /**
     * The session check runs before the switch, so every listed view, search included, leads to
     * sign-in for a user who is not logged in.
     */
    override fun onClick(view: View) {
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return
        }
        when (view.id) {
            // HotSelectActivity tab 0 serves the recommendation list and tab 1 the event list.
            R.id.tv_recommend_more -> {
                HotSelectActivity.start(attachActivity, 0)
            }

            R.id.tv_planet_more -> {
                context?.let { PlantBrowserActivity.start(it) }
            }

            R.id.tv_activity_more -> {
                HotSelectActivity.start(attachActivity, 1)
            }

            // BestFreeNewActivity tabs: 0 newest releases, 1 best-sellers, 2 free song lists, the
            // same mapping the shortcut titles use in onItemClick.
            R.id.tv_album_more -> {
                BestFreeNewActivity.start(attachActivity, 0)
            }

            R.id.tv_best_more -> {
                BestFreeNewActivity.start(attachActivity, 1)
            }

            R.id.tv_music_more -> {
                BestFreeNewActivity.start(attachActivity, 2)
            }

            // The event tiles a view stands for depend on how many events getData received: one
            // event shows only iv_middle (index 0); two show iv_left2 (0) and iv_right1 (1); three
            // or more show iv_left1 (0), iv_right1 (1) and iv_right2 (2). A visible tile therefore
            // always has its index in the list.
            R.id.iv_left1, R.id.iv_left2, R.id.iv_middle -> {
                if (!popularActivityList.isNullOrEmpty()) {
                    clickBanner(popularActivityList!![0])
                }
            }

            R.id.iv_right1 -> {
                if (!popularActivityList.isNullOrEmpty()) {
                    clickBanner(popularActivityList!![1])
                }
            }

            R.id.iv_right2 -> {
                if (!popularActivityList.isNullOrEmpty()) {
                    clickBanner(popularActivityList!![2])
                }
            }

            // Empty means the share picture request failed or had no image, in which case the view
            // is hidden as well.
            R.id.iv_universiade -> {
                if (universiadeUrl.isNotEmpty()) {
                    BrowserActivity.start(attachActivity, universiadeUrl)
                }
            }

            R.id.iv_password, R.id.iv_password_box -> {
                startActivity(Intent(attachActivity, DonateActivity::class.java))
            }

            R.id.iv_search -> {
                startActivity(Intent(attachActivity, SearchAnyActivity::class.java))
            }
        }
    }

    /**
     * Sets up five lists: a horizontal shortcut row, a horizontal planet row, a three-column album
     * grid, a three-row horizontal best-seller grid and a two-row horizontal free-song grid.
     */
    private fun initRecyclerview() {
        revisionEAdapter.setOnItemClickListener(this)
        mBD.rlvKingKong.addItemDecoration(HomeKKDecoration())
        mBD.rlvKingKong.layoutManager = LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false)
        mBD.rlvKingKong.adapter = revisionEAdapter

        planetAdapter.setOnItemClickListener(this)
        mBD.layoutPlanet.rlvPlanet.layoutManager =
            LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false)
        mBD.layoutPlanet.rlvPlanet.adapter = planetAdapter

        // Album clicks are handled here instead of in onItemClick, so they carry their own session
        // check.
        albumAdapter.setOnItemClickListener { _, _, position ->
            if (!Session.isSessionOpend()) {
                LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
                return@setOnItemClickListener
            }
            val data1 = albumAdapter.data[position] as AlbumDistributionBean
            // goodsType 2 opens the web detail page for objectId; any other value opens the buyer
            // album page for the same id.
            if (data1.goodsType == 2) {
                FansWebDetailActivity.start(attachActivity, data1.objectId)
            } else {
                BuyerAlbumActivity.start(attachActivity, data1.objectId, true)
            }
        }
        mBD.layoutAlbum.rlvAlbum.layoutManager = GridLayoutManager(attachActivity, 3)
        mBD.layoutAlbum.rlvAlbum.adapter = albumAdapter

        //畅销榜
        bestSellAdapter.setOnItemChildClickListener(this)
        // Tapping a best-seller row opens its detail page; the play button inside the row goes to
        // onItemChildClick instead.
        bestSellAdapter.setOnItemClickListener { _, _, position ->
            if (!Session.isSessionOpend()) {
                LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
                return@setOnItemClickListener
            }
            val dataBean = bestSellAdapter.data[position] as BestSellBean
            FansWebDetailActivity.start(attachActivity, dataBean.cdNftId)
        }
        mBD.layoutBest.rlvBest.layoutManager = GridLayoutManager(attachActivity, 3, RecyclerView.HORIZONTAL, false)
        mBD.layoutBest.rlvBest.adapter = bestSellAdapter

        //首页免费歌曲
        freeMusicAdapter.setOnItemClickListener(this)
        freeMusicAdapter.setOnItemChildClickListener(this)

        // In a two-row horizontal grid, items fill column by column: positions 0 and 1 are column
        // one, and 10 and 11 are column six. With the twelve items getData keeps, this adds 15dp
        // to the right of the last column only; shorter lists get no extra space.
        mBD.layoutMusic.rlvMusic.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 10 || itemPosition == 11) {
                    outRect.right = space
                }
            }
        })
        mBD.layoutMusic.rlvMusic.layoutManager = GridLayoutManager(
            attachActivity, 2, RecyclerView.HORIZONTAL, false
        )
        mBD.layoutMusic.rlvMusic.adapter = freeMusicAdapter
    }


    /**
     * Initialized at construction from 15dp, converted to pixels, and read by the free-song
     * decoration.
     */
    private val space: Int = SizeUtils.dp2px(15f)

    /**
     * Holds its own session check too, so it returns early for a logged-out user whatever the
     * annotation does.
     */
    @CheckLogin
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return
        }
        // For a best-seller play button: if the player is playing this same album (albumId equal
        // to cdNftId), the tap pauses it; in every other case, including a paused player on the
        // same album, the tracks are fetched again and play starts from the first.
        if (adapter == bestSellAdapter) {
            //点击畅销播放按钮
            val data = bestSellAdapter.data[position] as BestSellBean
            // A minimal album description built from the best-seller row, later passed to
            // HomePlayerHelper with the fetched tracks.
            val listBean = NFTAlbumListBean.ListBean()
            listBean.cdNftId = data.cdNftId
            listBean.nftImage = data.nftCover
            listBean.showName = data.performer
            if (PlayerManager.getInstance().isPlaying) {
                if (PlayerManager.getInstance().album.albumId == data.cdNftId) {
                    PlayerManager.getInstance().pauseAudio()
                } else {
                    getMusicList(data.cdNftId, listBean, position)
                }
            } else {
                getMusicList(data.cdNftId, listBean, position)
            }
        } else if (adapter == freeMusicAdapter) {
            // The dialog stays up until the callback, which hides it on success and on failure.
            showDialog()
            val bean = freeMusicAdapter.data[position] as RecommendSongListBean
            // map is one shared field, so these three keys overwrite those of the previous tap;
            // pageSize 500 asks for the list's tracks in one page.
            map["type"] = "4"
            map["pageSize"] = 500
            map["songListId"] = bean.id.toString()
            HomeDataRepository.queryMusicListByType(attachActivity, map) { result ->
                hideDialog()
                if (result.responseStatus.isSuccess && !result.result.isNullOrEmpty()) {
                    HomePlayerHelper.transformNftMusic(result.result)
                    // Posts event code 1002 with the song list's name as its label; getMusicList
                    // posts the same code with the best-seller label.
                    EventBus.getDefault().post(SessionEvent(1002, 0, (freeMusicAdapter.data[position] as RecommendSongListBean).recommendSongName))
                    attachActivity.showPlayerView()
                } else {
                    // A failed request and an empty track list both end in this toast, and nothing
                    // else changes.
                    ToastUtils.show("暂无歌曲")
                }
            }
        }

    }

    /**
     * Serves the shortcut, planet and free-song adapters; the album and best-seller adapters have
     * their own lambdas set in initRecyclerview.
     */
    @CheckLogin
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return
        }
        if (adapter == revisionEAdapter) {
            val bean = revisionEAdapter.data[position] as HomeKongoListBean
            // jumpType 1 opens jumpAddress in the in-app browser; any other value dispatches on
            // the exact title text, so a renamed shortcut falls through to the else branch.
            if (bean.jumpType == 1) {
                BrowserActivity.start(activity, bean.jumpAddress)
            } else {
                when (bean.title) {
                    "免费歌单" -> {
                        //免费歌单
                        BestFreeNewActivity.start(attachActivity, 2)

                    }

                    "畅销榜" -> {
                        //畅销榜
                        BestFreeNewActivity.start(attachActivity, 1)
                    }

                    "最新发布" -> {
                        //最新发布
                        BestFreeNewActivity.start(attachActivity, 0)
                    }

                    "今日推荐" -> {
                        startActivity(
                            Intent(attachActivity, MusicTodayActivity::class.java)
                                .putExtra("songListId", bean.songListId)
                                .putExtra("title", bean.title)
                        )
                    }

                    "已购" -> {
                        startActivity(Intent(attachActivity, FansAlbumActivity::class.java))
                    }

                    else -> {
                        // The fallback for any other title opens a song-list page for songListId,
                        // with an empty cover.
                        startActivity(
                            Intent(attachActivity, MusicRevisionActivity::class.java)
                                .putExtra("songListId", bean.songListId)
                                .putExtra("title", bean.title)
                                .putExtra("cover", "")
                        )
                    }

                }
            }
        } else if (adapter == planetAdapter) {
            context?.let { PlantBrowserActivity.start(it) }
        } else if (adapter == freeMusicAdapter) {
            showDialog()
            val bean = freeMusicAdapter.data[position] as RecommendSongListBean
            // The click is reported to the server first; the list page opens only if that report
            // succeeds, and a failure just closes the dialog.
            HomeDataRepository.clickRecommendSongList(attachActivity, bean.id) { result ->
                hideDialog()
                if (result.responseStatus.isSuccess) {
                    startActivity(
                        Intent(attachActivity, MusicRevisionActivity::class.java)
                            .putExtra("songListId", bean.id)
                            .putExtra("title", bean.recommendSongName)
                            .putExtra("cover", bean.nftCover)
                    )
                }
            }

        }

    }

    /**
     * A custom getter, not a stored field: each read builds a new adapter, so the three
     * recommendation banners in initBanner each get their own instance.
     */
    private val homeRecommendBannerAdapter: HomeRecommendBannerAdapter
        get() = HomeRecommendBannerAdapter(attachActivity)


    private fun initBanner() {
        // The three recommendation banners take no swipe input and send taps to clickBanner; which
        // ones are visible and what they hold is decided in getData.
        mBD.layoutRecommend.recBanner1.also { it.setAdapter(homeRecommendBannerAdapter) }
            .setUserInputEnabled(false).setOnBannerListener { data, _ ->
                clickBanner(data)
            }
        // Banners 2 and 3 get start positions 2 and 3. This matters in the case where getData
        // gives all three banners the full list, so they do not open on the same item.
        mBD.layoutRecommend.recBanner2.also { it.setAdapter(homeRecommendBannerAdapter) }
            .setUserInputEnabled(false).setOnBannerListener { data, _ ->
                clickBanner(data)
            }.setStartPosition(2)
        mBD.layoutRecommend.recBanner3.also { it.setAdapter(homeRecommendBannerAdapter) }
            .setUserInputEnabled(false).setOnBannerListener { data, _ ->
                clickBanner(data)
            }.setStartPosition(3)

        // One CubeTransFormer instance is shared by all three banners.
        val cubeTransFormer = CubeTransFormer()
        mBD.layoutRecommend.recBanner1
            .setPageTransformer(cubeTransFormer as ViewPager2.PageTransformer)
        mBD.layoutRecommend.recBanner2
            .setPageTransformer(cubeTransFormer as ViewPager2.PageTransformer)
        mBD.layoutRecommend.recBanner3
            .setPageTransformer(cubeTransFormer as ViewPager2.PageTransformer)

        mBD.banner2.setPageStyle(8, 0.93f)
        mBD.banner2.setAdapter(homeBannerAdapter2 as BaseBannerAdapter<*>?)
        // The tapped position is looked up in banner2's own data, the banner list set by getData.
        mBD.banner2.setOnPageClickListener { _, position ->
            clickBanner(mBD.banner2.data[position])
        }
    }


    /**
     * Fires seven requests with no ordering between them; each fills only its own section, so a
     * failed request leaves that section as it was, and a refresh calls this again.
     */
    private fun getData() {
        //头部Banner
        NFTServiceRepository.getHomeBanner(attachActivity) { result ->
            // Several responses call finishRefresh on success; this one calls it on a failure too,
            // so a refresh whose requests all fail still ends. The best-seller and share-picture
            // requests never call it.
            mBD.smartRefreshLayout.finishRefresh()
            if (result.responseStatus.isSuccess) {
                // Cast of the untyped result; the banner list feeds banner2, and create is called
                // after refreshData.
                val homeBannerBean = result.result as HomeBannerBean
                mBD.banner2.refreshData(homeBannerBean.bannerList)
                mBD.banner2.create()
                if (homeBannerBean.featuredRecommendationList.isNullOrEmpty()) {
                    mBD.layoutRecommend.llRecommend.visibility = View.GONE
                } else {
                    mBD.layoutRecommend.llRecommend.visibility = View.VISIBLE
                    featuredRecommendationList = homeBannerBean.featuredRecommendationList
                    val recBanner = mBD.layoutRecommend
                    // Up to three items get one banner each, with no auto-play: two items put item
                    // 0 in banner 1 and item 1 in banner 2 and hide banner 3. Four or more give
                    // every banner the full list and start all three; onResume restarts them under
                    // the same size check.
                    when (featuredRecommendationList!!.size) {
                        1 -> {
                            recBanner.recBanner1.setDatas(featuredRecommendationList)
                            recBanner.recBanner1.visibility = View.VISIBLE
                            recBanner.recBanner2.visibility = View.GONE
                            recBanner.recBanner3.visibility = View.GONE
                        }

                        2 -> {
                            recBanner.recBanner1.setDatas(
                                featuredRecommendationList!!.subList(0, 1)
                            )
                            recBanner.recBanner1.visibility = View.VISIBLE
                            recBanner.recBanner2.setDatas(
                                featuredRecommendationList!!.subList(1, 2)
                            )
                            recBanner.recBanner2.visibility = View.VISIBLE
                            recBanner.recBanner3.visibility = View.GONE
                        }

                        3 -> {
                            recBanner.recBanner1.setDatas(
                                featuredRecommendationList!!.subList(0, 1)
                            )
                            recBanner.recBanner1.visibility = View.VISIBLE
                            recBanner.recBanner2.setDatas(
                                featuredRecommendationList!!.subList(1, 2)
                            )
                            recBanner.recBanner2.visibility = View.VISIBLE
                            recBanner.recBanner3.setDatas(
                                featuredRecommendationList!!.subList(2, 3)
                            )
                            recBanner.recBanner3.visibility = View.VISIBLE
                        }

                        else -> {
                            recBanner.recBanner1.visibility = View.VISIBLE
                            recBanner.recBanner2.visibility = View.VISIBLE
                            recBanner.recBanner3.visibility = View.VISIBLE
                            recBanner.recBanner1.setDatas(featuredRecommendationList)
                            recBanner.recBanner2.setDatas(featuredRecommendationList)
                            recBanner.recBanner3.setDatas(featuredRecommendationList)
                            //开始轮播
                            recBanner.recBanner1.start()
                            recBanner.recBanner2.start()
                            recBanner.recBanner3.start()
                        }
                    }
                }


                // All five tiles are hidden first, so a smaller list after a refresh does not
                // leave tiles from a larger one visible. Only the first three events are ever
                // shown.
                if (homeBannerBean.popularActivityList.isNullOrEmpty()) {
                    mBD.layoutPopular.llPopular.visibility = View.GONE
                } else {
                    mBD.layoutPopular.llPopular.visibility = View.VISIBLE
                    popularActivityList = homeBannerBean.popularActivityList
                    mBD.layoutPopular.ivLeft1.visibility = View.GONE
                    mBD.layoutPopular.ivLeft2.visibility = View.GONE
                    mBD.layoutPopular.ivRight1.visibility = View.GONE
                    mBD.layoutPopular.ivRight2.visibility = View.GONE
                    mBD.layoutPopular.ivMiddle.visibility = View.GONE
                    when (popularActivityList!!.size) {
                        1 -> {
                            mBD.layoutPopular.ivMiddle.visibility = View.VISIBLE
                            GlideUtils.loadPicToImageView(
                                attachActivity,
                                popularActivityList!![0].imageUrl,
                                mBD.layoutPopular.ivMiddle
                            )
                        }

                        2 -> {
                            mBD.layoutPopular.ivLeft2.visibility = View.VISIBLE
                            mBD.layoutPopular.ivRight1.visibility = View.VISIBLE
                            GlideUtils.loadPicToImageView(
                                attachActivity,
                                popularActivityList!![0].imageUrl,
                                mBD.layoutPopular.ivLeft2
                            )
                            GlideUtils.loadPicToImageView(
                                attachActivity,
                                popularActivityList!![1].imageUrl,
                                mBD.layoutPopular.ivRight1
                            )
                        }

                        else -> {
                            mBD.layoutPopular.ivLeft1.visibility = View.VISIBLE
                            mBD.layoutPopular.ivRight1.visibility = View.VISIBLE
                            mBD.layoutPopular.ivRight2.visibility = View.VISIBLE
                            GlideUtils.loadPicToImageView(
                                attachActivity,
                                popularActivityList!![0].imageUrl,
                                mBD.layoutPopular.ivLeft1
                            )
                            GlideUtils.loadPicToImageView(
                                attachActivity,
                                popularActivityList!![1].imageUrl,
                                mBD.layoutPopular.ivRight1
                            )
                            GlideUtils.loadPicToImageView(
                                attachActivity,
                                popularActivityList!![2].imageUrl,
                                mBD.layoutPopular.ivRight2
                            )
                        }
                    }
                }
            }
        }
        //金刚区
        HomeDataRepository.queryHomePageKongoDistrictList(this) { result ->
            if (result.responseStatus.isSuccess) {
                // Shortcut rows are taken as the response gives them; this and the other success
                // callbacks below also end the refresh.
                revisionEAdapter.setList(result.result)
                mBD.smartRefreshLayout.finishRefresh()
            }
        }
        //星球结算
        HomeDataRepository.queryHomePageIdolSettlementList(this) { result ->
            if (result.responseStatus.isSuccess) {
                planetAdapter.setList(result.result)
                mBD.smartRefreshLayout.finishRefresh()
            }
        }
        //专辑发行
        val params = mutableMapOf<String, String>()
        // The album request sends goodsType 2 and platform 1; only the first six results are kept,
        // two rows of the three-column grid.
        params["goodsType"] = "2"
        params["platform"] = "1"
        HomeDataRepository.albumDistribution(attachActivity, params) { result ->
            if (result.responseStatus.isSuccess) {
                albumAdapter.setList((result.result as List<AlbumDistributionBean>).take(6))
                mBD.smartRefreshLayout.finishRefresh()
            }
        }
        //畅销榜单
        HomeDataRepository.selectBestsellerList(attachActivity, 1) { result ->
            if (result.responseStatus.isSuccess && !result.result.isNullOrEmpty()) {
                mBD.layoutBest.llBestSell.visibility = View.VISIBLE
                bestSellAdapter.setList((result.result as List<BestSellBean>).take(9))
            } else {
                mBD.layoutBest.llBestSell.visibility = View.GONE
            }
        }
        //免费歌曲
        HomeDataRepository.queryRecommendSongList(
            attachActivity,
            mutableMapOf("type" to "0")
        ) { result ->
            if (result.responseStatus.isSuccess) {
                // Twelve items fill six columns of the two-row grid, which matches the end padding
                // set for positions 10 and 11.
                freeMusicAdapter.setList((result.result as List<RecommendSongListBean>).take(12))
                mBD.smartRefreshLayout.finishRefresh()
            }
        }

        // Request type 2; the view is visible only on success with a non-empty imageUrl, and its
        // target URL is stored for onClick.
        HomeDataRepository.selectSharePicture(attachActivity, 2) { result ->
            mBD.ivUniversiade.visibility =
                if (result.responseStatus.isSuccess && !result.result.imageUrl.isNullOrEmpty()) {
                    universiadeUrl = result.result.url
                    GlideUtils.loadPicToImageView(
                        attachActivity, result.result.imageUrl, mBD.ivUniversiade
                    )
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

    }


    /**
     * 获取畅销榜歌曲
     */
    private fun getMusicList(
        cdNftId: String, bean: NFTAlbumListBean.ListBean, position: Int
    ) {
        //获取NFT 音乐
        NFTServiceRepository.getNftMusicList(attachActivity, cdNftId) { result ->
            if (result.responseStatus.isSuccess && !result.result.isNullOrEmpty()) {
                // The album's tracks play from the first, with the album description built from
                // the best-seller item.
                HomePlayerHelper.addMusicLibAndPlays(result.result, bean, 0)
                // Posts event code 1002 with the best-seller label and then shows the host's
                // player view.
                EventBus.getDefault().post(SessionEvent(1002, 0, "畅销榜"))
                attachActivity.showPlayerView()
            } else {
                ToastUtils.show("暂无歌曲")
            }

        }
    }

    /**
     * 点击banner对应的界面
     */
    private fun clickBanner(data: Any) {
        // Hands both banner beans and event beans to the shared bannerClick handler; the host
        // activity must be an RxAppCompatActivity, or the cast throws.
        bannerClick(data, attachActivity as RxAppCompatActivity)
    }

    /**
     * Runs the bullet-window query with type 0 on every resume, first or not.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        queryBulletWindowByType(0)

    }

    /**
     * Request parameters for free-song playback; reused across taps, so keys set for one request
     * stay in the map for the next.
     */
    private val map: MutableMap<String, Any> = mutableMapOf()

    private var homeMusicBean: MutableList<HomeMusicBean> = mutableListOf()

    /**
     * A pull-to-refresh simply reruns every request; the spinner ends at the first finishRefresh
     * called by a response.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }


    /**
     * Stops all three recommendation banners while the fragment is paused; calling stop on a
     * banner that was never started is part of this path.
     */
    override fun onPause() {
        super.onPause()
        mBD.layoutRecommend.recBanner1.stop()
        mBD.layoutRecommend.recBanner2.stop()
        mBD.layoutRecommend.recBanner3.stop()
    }

    /**
     * Restarts auto-play only when more than three recommendations are cached, the one case in
     * which getData started it.
     */
    override fun onResume() {
        super.onResume()
        //开始轮播
        if (!featuredRecommendationList.isNullOrEmpty()) {
            if (featuredRecommendationList!!.size > 3) {
                mBD.layoutRecommend.recBanner1.start()
                mBD.layoutRecommend.recBanner2.start()
                mBD.layoutRecommend.recBanner3.start()
            }
        }
    }

    /**
     * Layout inflated for this fragment, which getViewBind then binds.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

}
