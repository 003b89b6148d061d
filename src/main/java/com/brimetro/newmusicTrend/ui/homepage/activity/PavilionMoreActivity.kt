/*
 * Lists, page by page, the people returned for one music hall, each row with a round avatar and a
 * nickname. The hall bean arrives as a serialized extra that start writes and initView reads back
 * under the same key. Its name becomes the screen title, and its cdNftId is sent with every
 * request. Pull-to-refresh resets page to 1 and load-more keeps it; both go through getData, whose
 * callback stores whatever page addPage returns.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityListBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean
import com.brimetro.newmusicTrend.ui.homepage.bean.PavilionMasterBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.utils.addPage
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * The members of a music hall (the holders of its record), 20 a page.
 */
class PavilionMoreActivity : AppActivity<ActivityListBinding>(), StatusAction {

    /**
     * May be null, since start accepts a null bean; the title and the cdNftId are then read
     * through safe calls and come out null.
     */
    private var homePavilionBean: HomePavilionBean? = null
    /**
     * Page sent with the next request; refresh puts it back to 1, and each response replaces it
     * with the value addPage returns.
     */
    private var page = 1

    private val adapter = object :
        BaseQuickAdapter<PavilionMasterBean, BaseViewHolder>(R.layout.item_home_planet) {
        override fun convert(holder: BaseViewHolder, item: PavilionMasterBean) {
            GlideUtils.loadCirclePicToImageView(context, item.headerUrl, holder.getView(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.nickName)
        }
    }

    override fun getViewBind(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // getData reads this field, so initView must run before the first load.
        homePavilionBean = getSerializable("HomePavilionBean") as HomePavilionBean?
        title = homePavilionBean?.name
        mBD.rlv.layoutManager = LinearLayoutManager(this)
        mBD.rlv.adapter = adapter
        mBD.smartRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        // Load-more leaves page as the last response set it, so the request continues from there.
        mBD.smartRefreshLayout.setOnLoadMoreListener { getData() }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        HomeDataRepository.getCdNftMusicCastVoList(this, homePavilionBean?.cdNftId, page) { result ->
            val list = if (result.responseStatus.isSuccess) result.result else null
            // A page of fewer than 20 is the last one.
            page = addPage(mBD.smartRefreshLayout, adapter, page, list) { it.size < 20 }
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    companion object {
        fun start(context: Context, homePavilionBean: HomePavilionBean?) {
            context.startActivity(
                Intent(context, PavilionMoreActivity::class.java)
                    .putExtra("HomePavilionBean", homePavilionBean)
            )
        }
    }
}
