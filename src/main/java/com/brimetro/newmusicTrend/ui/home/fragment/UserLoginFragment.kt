/*
 * Drives the signed-in account page: a header with avatar, name, ID, balance, order badge and
 * verification mark, a horizontal row of bought albums, and two song-sheet tabs in a ViewPager2
 * paired with a magic indicator. initBindView wires the views and pull-to-refresh, and getData
 * fires four independent requests whose callbacks write straight into the binding; it runs on
 * every onResume and every refresh. price, hasBox and dexs are shared between those callbacks and
 * the click handler. The fragment registers with EventBus in initBindView and unregisters in
 * onDestroy, and session events either re-render the header or reset it.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brimetro.musicTrend.utils.DownloadMusicUtil2
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppDataManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail
import com.brimetro.newmusicTrend.databinding.FragmentUserLoginBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.ui.box.activity.MyBoxActivity
import com.brimetro.newmusicTrend.ui.home.activity.DownLoadListActivity
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity
import com.brimetro.newmusicTrend.ui.home.activity.QuestionsActivity
import com.brimetro.newmusicTrend.ui.home.adapter.BuildSongSheetListAdapter
import com.brimetro.newmusicTrend.ui.home.adapter.SongSheetIndicatorAdapter
import com.brimetro.newmusicTrend.ui.home.weight.MyViewPagerHelper
import com.brimetro.newmusicTrend.ui.homepage.adapter.RevisionFAdapter
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.send.activity.FansAlbumActivity
import com.brimetro.newmusicTrend.ui.user.activity.IncomeActivity
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity
import com.brimetro.newmusicTrend.ui.coupon.activity.CouponActivity
import com.brimetro.newmusicTrend.ui.user.activity.SettingActivity
import com.brimetro.newmusicTrend.ui.user.activity.UserSettingActivity
import com.brimetro.newmusicTrend.utils.CommonUtils
import com.brimetro.newmusicTrend.utils.DisposedUtils
import com.brimetro.newmusicTrend.utils.getPrice
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import com.trello.rxlifecycle4.components.support.RxFragment

class UserLoginFragment
    : UserLogoutFragment(true) {


    // Casts the parent's mBD on every access, so it throws ClassCastException if the parent
    // inflated a different binding type.
    private val binding: FragmentUserLoginBinding
        get() = mBD as FragmentUserLoginBinding

    // Formatted usable amount from the last successful balance request; it is null before that and
    // after sign-out, and the eye toggle writes it back into tvMoney.
    var price: String? = null
    // List order fixes the tab positions: index 0 is BuildSongSheetFragment and index 1 is
    // BuildSongSheetFragment2, matching the dexs values the refresh listener checks.
    private val fragments: MutableList<androidx.fragment.app.Fragment> = ArrayList()

    /**
     * 音乐人认证信息
     */
    private var isIdentity = false

    private val albumAdapter: RevisionFAdapter
            by lazy { RevisionFAdapter() }

    /**
     * 建歌单
     */
    private var songIndicator: SongSheetIndicatorAdapter? = null
    private var buildSongSheet: BuildSongSheetListAdapter? = null
    private var userInfo: ModelSubscriber<UserInfoDetail?>? = null
    // Selected tab index, set only by the indicator's onSelect callback and starting at 0; the
    // refresh listener uses it to choose which child list to reload.
    private var dexs = 0
    private var buildFragment1: BuildSongSheetFragment? = null
    private var buildFragment2: BuildSongSheetFragment2? = null
    override fun initBindView() {
        super.initBindView()
        // Must be paired with the unregister in onDestroy so onSessionChanged stops receiving
        // events after the fragment is destroyed.
        EventBus.getDefault().register(this)
        buildFragment1 = BuildSongSheetFragment()
        buildFragment2 = BuildSongSheetFragment2()
        // The list must be filled before the ViewPager2 adapter is created below, because
        // FragmentAdapter reads it for its item count.
        fragments.add(buildFragment1!!)
        fragments.add(buildFragment2!!)
        binding.ivId.visibility = View.VISIBLE
        binding.ivCopy.visibility = View.VISIBLE
        // When the download list is null, tvNum keeps the text it already had; otherwise it shows
        // the count followed by 首.
        if (DownloadMusicUtil2.getList() != null) {
            binding.tvNum.text = DownloadMusicUtil2.getList()?.size.toString()+"首"
        }
        binding.ivEyes.setImageResource(if (getShowMoney()) R.drawable.ic_open_eyes else R.drawable.ic_close_eyes)
        binding.smartRefreshLayout.setEnablePureScrollMode(false)
        binding.smartRefreshLayout.setEnableOverScrollDrag(true)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // A pull reloads the download count, the header and the four getData requests, then only
        // the visible tab's list. For example, dexs 1 calls querySongListCollect, while dexs 0
        // calls queryAppRecommendSongList.
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            if (DownloadMusicUtil2.getList() != null) {
                binding.tvNum.text = DownloadMusicUtil2.getList()?.size.toString()+"首"
            }
            initUserData()
            getData()
            if (dexs == 0) {
                if (buildFragment1 != null) {
                    buildFragment1!!.queryAppRecommendSongList()
                }
            } else if (dexs == 1) {

                if (buildFragment2 != null) {
                    buildFragment2!!.querySongListCollect()
                }
            }

            // The callback ignores the result; the subscription is stored only so onPause can
            // dispose it.
            userInfo = AccountServiceRepository.getUserInfo(Session.tryToGetAccount()) { }
        }

        binding.rlvAlbum.layoutManager = LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false)
        binding.rlvAlbum.adapter = albumAdapter
        // Every item opens the same FansAlbumActivity with no extras, whatever position was
        // tapped.
        albumAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            startActivity(Intent(
                context,
                FansAlbumActivity::class.java
            ))
        }


        songIndicator = SongSheetIndicatorAdapter(binding.vp)
        val commonNavigator = CommonNavigator(attachActivity)
        // Adjust mode spreads the indicator's tabs evenly across the navigator width instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = songIndicator
        buildSongSheet = BuildSongSheetListAdapter()

        songIndicator?.setOnIndicatorSelectListener(object : SongSheetIndicatorAdapter.OnIndicatorSelectListener {
            override fun onSelect(dex: Int) {
                dexs = dex
            }
        })
        binding.magicIndicator.setNavigator(commonNavigator)
        // Serves the two fragment instances created above rather than building new ones per
        // position.
        binding.vp.adapter= FragmentAdapter(this, fragments)
        MyViewPagerHelper.bind(binding.magicIndicator, binding.vp)
        initUserData()

        // 显示金额
        getShowMoney()
    }

    private fun getFansNFTCDBuy() {
        // On success, an empty list shows the linerZw placeholder and a non-empty list hides it;
        // the adapter is replaced either way. On failure nothing on screen changes.
        NFTServiceRepository.getFansNFTCDBuy(this, 0, "") { it ->
            if (it.responseStatus.isSuccess()) {
                val items = it.result.list
                if (items.isEmpty()){
                    binding.linerZw.visibility = View.VISIBLE
                }else{
                    binding.linerZw.visibility = View.GONE
                }
                albumAdapter.setList(items)
            }
        }
    }


    /**
     * 获取音乐人认证信息
     */
    private fun getIdentityVerifyStatus() {
        AccountServiceRepository.getIdentityVerifyStatus(this) {
            if (it.responseStatus.isSuccess()) {
                val status = it.result.status
                // Only status 1 sets the flag and badge; any other status leaves the previous
                // state, which is cleared only by a sign-out event.
                if (status != null && status == 1) {
                    isIdentity = true
                    binding.ivIdentity.setBackgroundResource(R.drawable.ic_user_identity)
                }
            }
        }
    }

    private fun getShowMoney(): Boolean {
        // Defaults to false, so amounts are masked until the user taps the eye icon.
        return AppDataManager.getBoolean("IS_SHOW_MONEY", false)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // Starts a fresh user-info request on every resume of this page; the result is discarded.
        userInfo = AccountServiceRepository.getUserInfo(Session.tryToGetAccount()) { }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the most recent user-info request when the page leaves the foreground.
        DisposedUtils.dispose(userInfo)
    }

    // The two checks are independent: type 4 re-renders the header from the session, and types 0
    // and 1 clear every account-specific view and flag.
    @Subscriber
    fun onSessionChanged(event: SessionEvent?) {
        // 4: 用户信息变化
        if (event != null && event.type == 4) {
            initUserData()
        }
        // 0: 退出登录, 1: 注销账号: the page shows the signed-out state a fresh start shows
        if (event != null && (event.type == 0 || event.type == 1)) {
            binding.avatarImageTagView.loadPic(null)
            binding.tvName.text = "登录"
            binding.tvId.text = ""
            price = null
            binding.tvMoney.text = ""
            binding.tvGold.text = ""
            binding.tvOrderNum.visibility = View.GONE
            isIdentity = false
            hasBox = false
            binding.ivIdentity.background = null
            // Empties the bought-album row so nothing from the previous account stays visible.
            albumAdapter.setList(null)
        }
    }

    // 渲染数据
    private fun initUserData() {
        // With no cached user info the method returns early and the header keeps whatever it last
        // showed.
        val info = Session.tryToGetUserInfo() ?: return
        binding.avatarImageTagView.loadPic(info.headerUrlLink)
        val nickname = info.nickname
        binding.tvName.text = nickname
        binding.tvId.text = info.name
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_setting -> {
                startActivity(Intent(context, SettingActivity::class.java))
            }
            R.id.avatarImageTagView,
            R.id.tv_name -> {
                startActivity(UserSettingActivity::class.java)
            }
            R.id.iv_copy ->run {
                CommonUtils.copy(context, binding.tvId.text.toString().trim())
                toast("已复制")
            }

            // Reads the stored flag, shows the opposite state, then saves its negation. For
            // example, flag false sets the open-eye icon, shows price and stores true.
            R.id.iv_eyes ->run {
                val showMoney = getShowMoney()
                binding.ivEyes.setImageResource(if (showMoney) R.drawable.ic_close_eyes else R.drawable.ic_open_eyes)
                binding.tvMoney.text = if (showMoney) "******" else price
                AppDataManager.put("IS_SHOW_MONEY", !showMoney)
            }

            R.id.re_more -> {
                MyWalletActivity.start(context)
            }

            R.id.re_gold_more -> {
                 // A failed request opens IncomeActivity with false. A successful one forwards the
                 // result, which the cast requires to be a Boolean, or it throws.
                 AccountServiceRepository.selectAccountWhiteListByAccount(attachActivity){
                     if (it.responseStatus.isSuccess()){
                         it.result as Boolean
                         IncomeActivity.start(
                             attachActivity, it.result)
                     }else{
                         IncomeActivity.start(
                             attachActivity, false)
                     }
                 }
            }

            R.id.tv_card->{
                startActivity(Intent(attachActivity, CouponActivity::class.java))
            }
            // hasBox comes from the pending-order request, so it reflects the last cdNftWaitToPay
            // response that reported a blind box.
            R.id.tv_order -> OrderActivity.start(attachActivity, hasBox)
            R.id.tv_album_more -> {
                startActivity(Intent(context, FansAlbumActivity::class.java))
            }
            R.id.tv_service -> {
                startActivity(Intent(attachActivity, QuestionsActivity::class.java))
            }
            R.id.tv_notice->{
                // Opens the system app-details settings screen for this package, with the new-task
                // flag requested by true.
                startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName(), true))
            }
            R.id.tv_box -> {
                MyBoxActivity.start(attachActivity)
            }
            R.id.shape_download->{
                startActivity(Intent(context, DownLoadListActivity::class.java))
            }
            R.id.tv_dh -> {
                // tv_dh and tv_exchange open the same page.
                BrowserActivity.start(attachActivity,"https://shop.example/CDKEY")
            }
            R.id.tv_exchange -> {
                BrowserActivity.start(attachActivity,"https://shop.example/CDKEY")
            }
            else -> {
            }
        }
    }

    private var hasBox = false

    // 获取数据
    fun getData() {
        // Each call is asynchronous and updates its own views, so the order here does not set the
        // order in which results arrive.
        cdNftWaitToPay()
        getQueryAccountBalance()
        getIdentityVerifyStatus()
        getFansNFTCDBuy()
    }


    /**
     * 待支付订单
     */
    private fun cdNftWaitToPay() {
        NFTServiceRepository.cdNftWaitToPay(this, "3") {
            if (it.responseStatus.isSuccess()) {
                val record = it.result.record
                val blindBox = it.result.blindBox
                // Only set to true here and cleared only on sign-out, so once a blind box is seen
                // OrderActivity keeps getting true for that session.
                if (blindBox > 0) {
                    hasBox = true
                }
                // The badge counts both kinds of pending order. For example, 80 records plus 25
                // blind boxes gives 105 and shows "99+", while 3 plus 0 shows "3". Zero, or a
                // failed request, hides the badge.
                val size = record + blindBox
                if (size > 0) {
                    binding.tvOrderNum.text = if (size > 99) "99+" else size.toString()
                    binding.tvOrderNum.visibility = View.VISIBLE
                } else {
                    binding.tvOrderNum.visibility = View.GONE
                }
            } else {
                binding.tvOrderNum.visibility = View.GONE
            }
        }
    }

    private fun getQueryAccountBalance() {
        MarketServiceRepository.getQueryAccountBalance(this) {
            if (it.responseStatus.isSuccess()) {
                // The usable amount is masked as "******" unless the show flag is set, but the
                // total amount in tvGold is always shown.
                price = it.result.usableAmount.getPrice()
                binding.tvMoney.text = if (getShowMoney()) price else "******"
                binding.tvGold.text =  it.result.totalAmount.getPrice()
            }
            // Runs after both success and failure, so this callback is what ends the
            // pull-to-refresh animation; no other request in getData finishes it.
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserLoginFragment {
            return UserLoginFragment()
        }
    }

    // Returns the given instances by position, with the item count equal to the list size; the
    // first argument is the hosting fragment the FragmentStateAdapter is tied to.
    class FragmentAdapter(fragment: RxFragment, var fragment2: List<Fragment>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragment2.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragment2[position]
        }
    }
}
