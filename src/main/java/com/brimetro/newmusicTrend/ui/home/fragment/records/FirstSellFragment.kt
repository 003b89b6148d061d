/*
 * Shows a paged feed of first-sale items under a header that holds a grid of shortcut cards, an
 * image banner, a two-line notice marquee and a radio group that filters by goods type.
 * initBindView builds the header, starts the marquee request and loads the first page, and the
 * header setup itself triggers the card and banner requests. Paging is cursor based:
 * createDateTime holds the sort value of the last item received and is sent in the shared request
 * map. Tab changes and pull-to-refresh clear the cursor before reloading, while load-more keeps
 * it. Item and child clicks route to a detail screen by goodsType or run the draw sign-up flow.
 */
package com.brimetro.newmusicTrend.ui.home.fragment.records

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.aop.CheckLogin
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppDataManager
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.user.IdentityInfo
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.FirstSellHeaderViewBinding
import com.brimetro.newmusicTrend.databinding.FragmentFirstSellBinding
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity
import com.brimetro.newmusicTrend.ui.dialog.GlobalDialog
import com.brimetro.newmusicTrend.ui.gift.activity.GiftActivity
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity
import com.brimetro.newmusicTrend.ui.home.activity.CommissionActivity
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.activity.PavilionListActivity
import com.brimetro.newmusicTrend.ui.home.activity.PropShopActivity
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.home.adapter.FirstSellAdapter
import com.brimetro.newmusicTrend.ui.home.adapter.HomeBannerAdapter
import com.brimetro.newmusicTrend.ui.home.adapter.RegionAdapter
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean
import com.brimetro.newmusicTrend.ui.home.dialog.SaleTimeDialog
import com.brimetro.newmusicTrend.ui.homepage.activity.IncubationActivity
import com.brimetro.newmusicTrend.ui.homepage.bean.HomeKongoListBean
import com.brimetro.newmusicTrend.ui.homepage.factory.DoubleTextMarqueeFactory
import com.brimetro.newmusicTrend.ui.other.bannerClick
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity
import com.brimetro.newmusicTrend.ui.other.activity.BrowserNoticeActivity
import com.brimetro.newmusicTrend.ui.other.activity.BrowserVoteActivity
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticActivity
import com.brimetro.newmusicTrend.ui.user.activity.AccountSmBindStep1Activity
import com.brimetro.newmusicTrend.ui.user.activity.DropRecordActivity
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsShareDialog
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * Description:
 * 首发
 */
class FirstSellFragment : BindViewFragment<HomeActivity, FragmentFirstSellBinding>(),
    StatusAction, OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener,
    OnBannerListener<BannerListBean> {

    private lateinit var firstSellAdapter: FirstSellAdapter
    private lateinit var regionAdapter: RegionAdapter
    private var saleTimeDialog: SaleTimeDialog? = null
    /**
     * Request parameters shared by every getData call; goodsType and sort are rewritten before
     * each request, and pageSize 10 must match the page-size check in getData.
     */
    private val map: MutableMap<String, Any> = mutableMapOf("cdNftSource" to 4, "pageSize" to 10)
    private var goodsType = ""
    /**
     * Paging cursor: empty means "first page, replace the list", otherwise it is the sort value of
     * the last loaded item and the next page is appended after it.
     */
    private var createDateTime = ""
    /**
     * Lazily inflated header binding, so the first call to getHeaderView creates it and onResume
     * reuses the same instance.
     */
    private val fsBind by lazy { FirstSellHeaderViewBinding.inflate(layoutInflater) }
    private val homeBannerAdapter by lazy { HomeBannerAdapter(null, attachActivity) }
    /**
     * Together with column this defines one "page" of shortcut cards (2 × 4 = 8); lines must equal
     * the span count given to the region GridLayoutManager for rearrange to order cards correctly.
     */
    private val lines = 2  //卡片行数
    private val column = 4 //卡片列数

    override fun getLayoutId(): Int {
        return R.layout.fragment_first_sell
    }

    override fun getViewBind(view: View): FragmentFirstSellBinding {
        return FragmentFirstSellBinding.bind(view)
    }

    /**
     * The header is attached before the list request so it sits above the first page; building it
     * also starts the card and banner requests.
     */
    override fun initBindView() {
        regionAdapter = RegionAdapter()
        firstSellAdapter = FirstSellAdapter()
        mBD.rlv.apply {
            layoutManager = LinearLayoutManager(attachActivity)
            adapter = firstSellAdapter
            firstSellAdapter.setHeaderView(getHeaderView())
        }
        map["goodsType"] = goodsType
        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        firstSellAdapter.setOnItemChildClickListener(this)
        firstSellAdapter.setOnItemClickListener(this)
        getBannerData()
        getData()
        //搜索
        mBD.tvSearch.setOnClickListener {
            startActivity(Intent(attachActivity,SearchActivity::class.java))
        }
    }

    /**
     * With an empty cursor the result replaces the list, otherwise it is appended. The cursor is
     * then moved to the last item's sort value. Fewer than 10 results ends paging, for example 7
     * items mark "no more data". A failed request shows the error state with a retry that repeats
     * this call using the same cursor. finishRefresh runs on both branches so the pull indicator
     * always closes.
     */
    private fun getData() {
        map["goodsType"] = goodsType
        map["sort"] = createDateTime
        MarketServiceRepository.selectPreFeedList(this, map) { t ->
            if (t.responseStatus.isSuccess) {
                showComplete()
                if (createDateTime.isEmpty()) {
                    firstSellAdapter.setList(t.result)
                } else {
                    firstSellAdapter.addData(t.result)
                }
                if (!t.result.isNullOrEmpty()) {
                    createDateTime = t.result.last().sort.toString()
                }
                if (t.result.size < 10) {
                    mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else {
                mBD.smartRefreshLayout.finishLoadMore(false)
                showError {
                    getData()
                }
            }
            mBD.smartRefreshLayout.finishRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // A static flag set elsewhere asks this page to open the fans tab; checking the radio
        // button fires the group listener, which reloads the list, and the flag is cleared so it
        // happens once.
        if (HomeActivity.SELECT_FRAGMENT) {
            fsBind.rbFans.isChecked = true
            HomeActivity.SELECT_FRAGMENT = false
        }
    }

    /**
     * The region grid is horizontal with 2 spans, so cards fill column by column; rearrange
     * reorders them so they read across rows. On a tab change, no-more-data is reset and the
     * cursor cleared, so the new filter starts from its first page. goodsType "1", "0" and "2" map
     * to box, album and fans, and "" requests all types.
     */
    private fun getHeaderView(): View {
        fsBind.rlvRegion.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            adapter = regionAdapter
        }.also {
            queryCdNftKongoDistrictList()
        }
        regionAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as HomeKongoListBean
            setClickData(item)
        }
        fsBind.banner.setIndicator(CircleIndicator(attachActivity))
        fsBind.banner.setAdapter(homeBannerAdapter)
        homeBannerAdapter.setOnBannerListener(this)
        fsBind.rg.setOnCheckedChangeListener { _, checkedId ->
            mBD.smartRefreshLayout.resetNoMoreData()
            when (checkedId) {
                R.id.rb_box -> goodsType = "1"
                R.id.rb_album -> goodsType = "0"
                R.id.rb_fans -> goodsType = "2"
                R.id.rb_all -> goodsType = ""
            }
            createDateTime = ""
            getData()
        }

        fsBind.ivNewsMore.setOnClickListener {
            BrowserNoticeActivity.start(attachActivity, "https://music.app.example/notice")
        }
        return fsBind.root
    }

    /**
     * jumpType 0 opens an in-app screen (one title goes straight to the pavilion list, others go
     * through jump), 1 opens jumpAddress in the browser when it is set, and any other jumpType
     * does nothing.
     */
    private fun setClickData(item: HomeKongoListBean) {
        when (item.jumpType) {
            0 -> {
                if (item.title == "音乐馆") {
                    startActivity(Intent(attachActivity, PavilionListActivity::class.java))
                } else {
                    jump(item)
                }
            }
            1 -> {
                if (!item.jumpAddress.isNullOrEmpty()) {
                    BrowserActivity.start(attachActivity, item.jumpAddress)
                }
            }
        }
    }

    /**
     * Dispatches on the card title; a title not matched here falls back to opening jumpAddress in
     * the browser, or does nothing if it is empty. The invite entry builds a share link carrying
     * the current account as the invite code.
     */
    @CheckLogin
    private fun jump(item: HomeKongoListBean) {
        when (item.title) {
            "唱片孵化" -> {
                startActivity(Intent(activity, IncubationActivity::class.java))
            }
            "唱片交换" -> {
                SyntheticActivity.start(attachActivity)
            }
            "道具商城" -> {
                startActivity(Intent(activity, PropShopActivity::class.java))
            }
            "好友赠礼" -> {
                startActivity(Intent(attachActivity, GiftActivity::class.java))
            }
            "邀请好友" -> {
                val params = "https://music.app.example/team?inviteCode=${Session.tryToGetAccount()}"
                EarningsShareDialog.Builder(attachActivity, params, R.layout.dialog_user_share, 62).show()
            }
            "空投奖励" -> {
                startActivity(Intent(attachActivity, DropRecordActivity::class.java))
            }
            "社区投票" -> {
                BrowserVoteActivity.start(attachActivity)
            }
            "珍藏馆" -> {
                startActivity(Intent(activity, CommissionActivity::class.java))
            }
            else -> {
                if (!item.jumpAddress.isNullOrEmpty()) {
                    BrowserActivity.start(attachActivity, item.jumpAddress)
                }
            }
        }
    }

    /**
     * The badge requests in getHeaderData run only after the card list has been set, because
     * setMsgData looks cards up in regionAdapter.data. The banner request runs in parallel, and
     * the banner is hidden on failure or an empty list.
     */
    private fun queryCdNftKongoDistrictList() {
        HomeDataRepository.queryCdNftKongoDistrictList(this) { t ->
            if (t.responseStatus.isSuccess) {
                regionAdapter.setList(rearrange(t.result))
                getHeaderData()
            }
        }
        HomeDataRepository.selectBannerList(this) { t ->
            if (t.responseStatus.isSuccess && !t.result.isNullOrEmpty()) {
                fsBind.banner.setDatas(t.result)
                fsBind.banner.visibility = View.VISIBLE
            } else {
                fsBind.banner.visibility = View.GONE
            }
        }

    }

    /**
     * Four independent badge counts, each written to the card with the matching title; the order
     * in which responses arrive does not matter, since each touches only its own card.
     */
    private fun getHeaderData() {
        HomeDataRepository.selectCompositeActivityNumber(this) { t ->
            if (t.responseStatus.isSuccess) {
                setMsgData(t.result, "唱片交换")
            }
        }
        HomeDataRepository.queryVoteActivityIsLiving(this) { t ->
            if (t.responseStatus.isSuccess) {
                setMsgData(t.result, "社区投票")
            }
        }
        HomeDataRepository.quantity(this) { t ->
            if (t.responseStatus.isSuccess) {
                setMsgData(t.result, "好友赠礼")
            }
        }
        HomeDataRepository.activityNumber(this) { t ->
            if (t.responseStatus.isSuccess) {
                setMsgData(t.result, "幸运抽奖")
            }
        }
    }

    /**
     * Only the first card with that title is considered, and the loop returns after it whether or
     * not it was updated. An empty or "0" count leaves the card's existing badge as it was instead
     * of clearing it, for example a previous "3" stays when "0" arrives.
     */
    private fun setMsgData(msg: String?, msgName: String) {
        val list = regionAdapter.data
        list.forEachIndexed { index, it ->
            if (it.title == msgName) {
                if (!msg.isNullOrEmpty() && msg != "0") {
                    it.msgNum = msg
                    regionAdapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * Feeds the notice marquee, not the image banner. Notices are grouped into pairs, one pair per
     * marquee page, with at most three pages: 5 notices give pages [0,1], [2,3], [4], and with 7
     * the seventh is dropped. An empty or missing notice list leaves the marquee untouched.
     * Clicking a notice opens its detail page by id.
     */
    private fun getBannerData() {
        NFTServiceRepository.getHomeBanner(attachActivity) { t ->
            if (t.responseStatus.isSuccess) {
                val listNotice = arrayListOf<Map<Int, BannerListBean>>()//公告
                t.result?.noticeList?.let { list ->
                    if (list.isNotEmpty()) {
                        for (i in 0..2) {
                            val secondItem = mutableMapOf<Int, BannerListBean>()
                            if (list.size >= (2 * i + 1)) {
                                //有第一条就放进去 如果有第二条 也放进去 如果没有 结束循环
                                secondItem[0] = list[2 * i]
                                if (list.size >= (2 * i + 2)) {
                                    secondItem[1] = list[2 * i + 1]
                                    listNotice.add(secondItem)
                                } else {
                                    listNotice.add(secondItem)
                                    break
                                }
                            } else {
                                break
                            }
                        }
                        val factory = DoubleTextMarqueeFactory(attachActivity)
                        factory.setData(listNotice)
                        factory.onItemClickListener = { id ->
                            BrowserNoticeActivity.start(
                                attachActivity,
                                "https://music.app.example/noticeInfo?id=$id"
                            )
                        }
                        fsBind.marqueeView.setMarqueeFactory(factory)
                        fsBind.marqueeView.startFlipping()
                    }
                }
            }
        }
    }


    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    /**
     * Clears the cursor so the first page replaces the list, and reloads the shortcut cards, their
     * badges and the banner. The notice marquee is loaded only once in initBindView and is not
     * refreshed here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        createDateTime = ""
        getData()
        queryCdNftKongoDistrictList()
    }

    /**
     * Keeps the cursor, so the request returns items after the last loaded one and getData appends
     * them.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData()
    }

    /**
     * goodsType 1 opens box details, 2 opens the fans web page, and any other value, including 0,
     * opens the album screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = adapter.data[position] as HomeFeedListBean
        if (itemData.goodsType == 1) {
            BoxDetailsActivity.start(attachActivity, itemData.objectId)
        } else if (itemData.goodsType == 2) {
            FansWebDetailActivity.start(attachActivity, itemData.objectId)
        } else {
            BuyerAlbumActivity.start(attachActivity, itemData.objectId, true)
        }
    }

    /**
     * For the draw button: not signed in goes to sign-in. A drawLotsResult of 1 or 2 opens the
     * item's detail screen like a row click. Otherwise a verified identity joins the draw, and an
     * unverified one gets a dialog leading to card binding. Any other child view opens a
     * SaleTimeDialog for the item.
     */
    @SingleClick
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val itemData = firstSellAdapter.data[position]
        if (view.id == R.id.tv_draw) {
            if (!Session.isSessionOpend()) {
                LoginHelper.launchSignIn(attachActivity)
                return
            }
            if (itemData.drawLotsResult == 1 || itemData.drawLotsResult == 2) {
                if (itemData.goodsType == 1) {
                    BoxDetailsActivity.start(attachActivity, itemData.objectId)
                } else if (itemData.goodsType == 2) {
                    FansWebDetailActivity.start(attachActivity, itemData.objectId)
                } else {
                    BuyerAlbumActivity.start(attachActivity, itemData.objectId, true)
                }
                return
            }
            if (getIndentity()) {
                MarketServiceRepository.accountJoinDrawLots(this, itemData.objectId) { t ->
                    if (t.responseStatus.isSuccess) {
                        ToastUtils.show("预约成功")
                        // Marks the item locally as joined so its row redraws without reloading
                        // the list; position indexes the data list, and the +1 converts it to the
                        // adapter position that includes the header view.
                        itemData.drawLotsResult = 0
                        firstSellAdapter.notifyItemChanged(position + 1)
                    } else {
                        ToastUtils.show(t.responseStatus.responseCodeOrMsg)
                    }
                }
            } else {
                val builder = GlobalDialog.Builder(attachActivity).setConfirm("立即实名绑卡")
                    .setCancel("再想想").setContent("完成实名绑卡后才能报名抽签活动")
                builder.onCommitClickListener = {
                    attachActivity.startActivity(
                        Intent(
                            this@FirstSellFragment.context,
                            AccountSmBindStep1Activity::class.java
                        )
                    )
                }
                builder.show()
            }
        } else {
            if (saleTimeDialog == null) {
                val dialog = SaleTimeDialog(attachActivity)
                dialog.setData(itemData)
                dialog.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        firstSellAdapter.removeAdapter()
    }

    /**
     * Reads the identity record cached under a key built from the user's name; only status 1
     * counts as verified, and no signed-in user, no cached record or a null status all yield
     * false.
     */
    private fun getIndentity(): Boolean {
        Session.tryToGetUserInfo()?.let { u ->
            var status = 0
            val indentInfo =
                AppDataManager.getParcelable<IdentityInfo>("IdentityInfo_${u.name}", IdentityInfo::class.java)
            indentInfo?.run {
                status = indentInfo.status ?: 0
            }
            return status == 1
        }
        return false
    }

    /**
     * Reorders cards for the horizontal 2-row grid, which places items top then bottom in each
     * column. Within each group of 8, output slot i takes source index x + y*4 with x = temp/2 and
     * y = temp%2, so slots 0..7 take 0,4,1,5,2,6,3,7. The top row then shows cards 0–3 and the
     * bottom row 4–7. Slots whose index is past the data end get a placeholder card built with
     * true.
     */
    private fun rearrange(data: List<HomeKongoListBean>): List<HomeKongoListBean> {
        val num = lines * column//卡片总数
        val size = data.size
        val arr = ArrayList<HomeKongoListBean>()
        //补空卡片
        val count = dealNullCard(size, num)
        for (i in 0 until count) {
            val t = i / num
            //先找到相对位置，再从0开始算
            val temp = i - t * num
            //列相对位置
            val x = temp / lines
            //行相对位置
            val y = temp % lines
            //原位置 + 是第几大轮 * 一轮数量
            val index = x + y * column + t * num

            if (index in 0..size - 1) {
                arr.add(data[index])
            } else {
                arr.add(HomeKongoListBean(true))
            }
        }
        return arr
    }

    /**
     * Number of slots, real cards plus placeholders, that rearrange fills. With 3 cards that is 6,
     * three columns whose bottom row is placeholders. 6 cards give 8, a full group with indices 6
     * and 7 blank. 16 cards give 16. 10 cards give 8 + 2×2 = 12, where the last two columns hold
     * cards 8 and 9 on top and blanks below. 13 cards give 16, filling out the second group.
     */
    private fun dealNullCard(size: Int, num: Int) = when {
        //总数比一轮数量小：比列数小-》行数*总数，否则一轮数量
        size < num -> {
            if (size < column) {
                lines * size
            } else {
                num
            }
        }

        //总数大于轮数余数为0-》总长度
        size % num == 0 -> {
            size
        }

        //总数模除轮数小于列数-》数量向最近的一轮取列数的倍数 + 余数1列
        size % num < column -> {
            num * (size / num) + size % num * lines
        }

        else -> {
            //总数模除轮数不小于列数-》补满到下一轮
            num * ((size / num) + 1)
        }
    }

    /**
     * Delegates banner clicks to the shared bannerClick handler with the clicked item.
     */
    override fun OnBannerClick(data: BannerListBean, position: Int) {
        bannerClick(data, attachActivity)
    }

}
