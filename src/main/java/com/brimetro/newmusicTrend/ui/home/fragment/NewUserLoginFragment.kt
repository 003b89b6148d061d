/*
 * Shows the user area: an unread-message badge, a share button that opens an invite dialog, and a
 * message entry that asks for sign-in first. Below them sits a ViewPager2 with a single
 * UserLoginFragment page under a MagicIndicator. The badge is refreshed from PushServiceRepository
 * on every onResume and when a SessionEvent of type 1001 arrives, and it is hidden on types 0 and
 * 1. The fragment joins EventBus in initBindView and leaves it in onDestroy, so session events
 * reach it only between those two points.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.FragmentNewUserLoginBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.adapter.NewUserIndicatorAdapter
import com.brimetro.newmusicTrend.ui.home.weight.MyViewPagerHelper
import com.brimetro.newmusicTrend.ui.message.activity.MessageActivity
import com.brimetro.newmusicTrend.ui.repository.PushServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.SettingActivity
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsShareDialog
import com.trello.rxlifecycle4.components.support.RxFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.util.HashMap

class NewUserLoginFragment : BindViewFragment<HomeActivity, FragmentNewUserLoginBinding>() {

    override
    fun getViewBind(view: View): FragmentNewUserLoginBinding {
        return FragmentNewUserLoginBinding.bind(view)
    }

    override
    fun getLayoutId(): Int {
        return R.layout.fragment_new_user_login
    }

    override
    fun initBindView() {
        // Routes taps on these three views to onClick.
        setOnClickListener(*intArrayOf(R.id.tv_net, R.id.tv_message, R.id.iv_share))
        // Pairs with the unregister in onDestroy; without it, onSessionChanged is never called.
        EventBus.getDefault().register(this)
        mBD.tvNet.visibility = View.GONE

        val commonNavigator = CommonNavigator(attachActivity)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = NewUserIndicatorAdapter(mBD.vp)
        mBD.magicIndicator.navigator = commonNavigator
        mBD.vp.adapter = FragmentAdapter(this)
        MyViewPagerHelper.bind(mBD.magicIndicator, mBD.vp)
    }

    @Subscriber
    fun onSessionChanged(event: SessionEvent?) {
        // Type 1001 asks for a fresh unread count; the check below handles the types that hide the
        // badge.
        if (event != null && event.type == 1001) {
            getMessage()
        }
        // 0: 退出登录, 1: 注销账号: no unread badge
        if (event != null && (event.type == 0 || event.type == 1)) {
            mBD.tvMessageNum.visibility = View.INVISIBLE
        }
    }

    override
    fun onResume() {
        super.onResume()
        getMessage()
    }

    private fun getMessage() {
        val map: MutableMap<String, Any?> = HashMap()
        // The request map is empty, and the callback only changes the badge view.
        PushServiceRepository.unRedNumber(this, map) { result: DataResult<Int?> ->
            if (result.responseStatus.isSuccess) {
                // Counts above 99 are capped in the text. Example: 5 shows "5", 150 shows "99+",
                // and 0 hides the badge.
                if (result.result!! > 0) {
                    mBD.tvMessageNum.visibility = View.VISIBLE
                    mBD.tvMessageNum.text =
                        if (result.result!! > 99) "99+" else result.result.toString()
                } else {
                    mBD.tvMessageNum.visibility = View.INVISIBLE
                }
            } else {
                // A failed request hides the badge instead of keeping an old count. INVISIBLE
                // keeps the badge's space in the layout.
                mBD.tvMessageNum.visibility = View.INVISIBLE
            }
        }
    }

    override
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_setting -> {
                startActivity(Intent(context, SettingActivity::class.java))
            }
            R.id.iv_share -> {
                // The invite link ends with the current account from Session, so each user shares
                // their own code.
                val url = "https://music.example/team?inviteCode=" + Session.tryToGetAccount()
                EarningsShareDialog.Builder(attachActivity, url, R.layout.dialog_user_share, 62)
                    .show()
            }
            R.id.tv_message -> {
                // Without an open session, the user is sent to sign-in and the message screen is
                // not opened.
                if (!Session.isSessionOpend() && ActivityUtils.getTopActivity() != null) {
                    LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
                    return
                }
                MessageActivity.launch(attachActivity)
            }
            R.id.tv_net -> {
                showSwitchNet()
            }
        }
    }

    private fun showSwitchNet() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering on destroy stops the bus from calling into this fragment or its binding.
        EventBus.getDefault().unregister(this)
    }


    companion object {
        @JvmStatic
        fun newInstance() = NewUserLoginFragment()
    }

    class FragmentAdapter(fragment: RxFragment) : FragmentStateAdapter(fragment) {

        /**
         * Created once together with the adapter; createFragment hands out this same instance
         * instead of building a new one.
         */
        private val fragments: List<Fragment> = mutableListOf(
            UserLoginFragment()
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

}
