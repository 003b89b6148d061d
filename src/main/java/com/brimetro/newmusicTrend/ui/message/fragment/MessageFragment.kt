/*
 * Shows system notices in a pull-to-refresh list, loaded 20 at a time through
 * NFTServiceRepository.messageList. initData marks all notices read and starts an automatic
 * refresh. A refresh resets page to 1, and load-more raises page before it fetches. A failed fetch
 * beyond page 1 steps page back so the same page is asked for again. Tapping a row reports that
 * notice through PushServiceRepository.clickOrRead. The pending list request is disposed together
 * with the view.
 */
package com.brimetro.newmusicTrend.ui.message.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.message.MessageDataBean
import com.brimetro.newmusicTrend.databinding.FragmentMessageBinding
import com.brimetro.newmusicTrend.ui.message.activity.MessageActivity
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.repository.PushServiceRepository
import com.brimetro.newmusicTrend.utils.DateTimeUtil
import com.brimetro.newmusicTrend.utils.showPage
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 系统通知: the notices page by page (page 1 first); opening the list marks every notice read,
 * a tap marks that one read.
 */
class MessageFragment : BindViewFragment<MessageActivity, FragmentMessageBinding>(),
    StatusAction, OnRefreshLoadMoreListener {

    /**
     * Holds the latest list request so onDestroyView can dispose it.
     */
    private var modelSubscriber: ModelSubscriber<*>? = null
    /**
     * The page being requested. 1 means the list is being refreshed; a higher number means more
     * rows are being appended.
     */
    private var page = 1
    private val pageSize = 20
    private val adapter = MessageAdapter()

    override fun getViewBind(view: View?): FragmentMessageBinding? {
        return FragmentMessageBinding.bind(view!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initBindView() {
        mBD.messageRecView.layoutManager = LinearLayoutManager(mBD.messageRecView.context)
        mBD.messageRecView.adapter = adapter
        mBD.messageRefreshLayout.setOnRefreshLoadMoreListener(this)
        // position indexes adapter.data directly, so the tapped row's id and messageId are the
        // ones sent.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            PushServiceRepository.clickOrRead(attachActivity, item.id, item.messageId)
        }
    }

    override fun initData() {
        // Runs before the first refresh is triggered, so the read-all request is sent as soon as
        // the page opens.
        PushServiceRepository.oneKeyRead(attachActivity)
        mBD.messageRefreshLayout.autoRefresh()
    }

    private fun getMessages() {
        // Both values are sent as strings. For example, the third load-more sends page "3" and
        // pageSize "20".
        val map = mutableMapOf("page" to page.toString(), "pageSize" to pageSize.toString())
        modelSubscriber = NFTServiceRepository.messageList(this, map) {
            // page == 1 tells showPage whether this reply is a refresh. A null result is handed
            // over as an empty list.
            showPage(mBD.messageRefreshLayout, adapter, page == 1, pageSize, it.responseStatus.isSuccess) { it.result ?: emptyList() }
            // Undoes the increment from onLoadMore. For example, if page 3 fails, page goes back
            // to 2 and the next load-more asks for 3 again. A failed refresh stays at 1.
            if (!it.responseStatus.isSuccess && page > 1) page--
        }
    }

    override fun getStatusLayout(): StatusLayout? = mBD.status

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request is sent. getMessages lowers it again if the request fails.
        page++
        getMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the request subscription when the view is destroyed.
        modelSubscriber?.dispose()
    }

    class MessageAdapter : BaseQuickAdapter<MessageDataBean, BaseViewHolder>(R.layout.item_message) {
        override fun convert(holder: BaseViewHolder, item: MessageDataBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
            // createTime is shown as year.month.day and 24-hour hour:minute.
            holder.setText(R.id.tv_time, DateTimeUtil.format(item.createTime, "yyyy.MM.dd HH:mm"))
        }
    }
}
