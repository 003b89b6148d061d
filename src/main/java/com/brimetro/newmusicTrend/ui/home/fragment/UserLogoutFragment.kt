/*
 * One layout and one set of click registrations, which a subclass reuses by passing isLogin. The
 * binding is declared as plain ViewBinding and cast where the views are needed. This class's
 * onClick sends every registered view to sign-in only when isLogin is false.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentUserLoginBinding
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity

/**
 * 我的页（未登录）：点击任一入口都先去登录。已登录的 UserLoginFragment 传 isLogin = true 并自己处理点击。
 */
open class UserLogoutFragment(private val isLogin: Boolean = false) :
    BindViewFragment<HomeActivity, ViewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_login
    }

    /**
     * Returned as the base ViewBinding type so the generic parameter stays the same for
     * subclasses. initBindView casts it back.
     */
    override fun getViewBind(view: View): ViewBinding {
        return FragmentUserLoginBinding.bind(view)
    }

    override fun initBindView() {
        val b = mBD as FragmentUserLoginBinding
        // All fifteen views route to the one onClick, which does not tell them apart.
        setOnClickListener(
            b.ivSetting, b.avatarImageTagView, b.tvName, b.ivCopy, b.ivEyes, b.reMore,
            b.reGoldMore, b.tvCard, b.tvOrder, b.tvAlbumMore, b.tvService, b.tvNotice,
            b.tvBox, b.shapeDownload, b.tvDh
        )
    }

    override fun onClick(view: View) {
        // With isLogin true this does nothing; handling the click is then left to an override.
        if (!isLogin) {
            LoginHelper.launchSignIn(attachActivity)
        }
    }
}
