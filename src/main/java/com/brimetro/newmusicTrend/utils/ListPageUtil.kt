package com.brimetro.newmusicTrend.utils

import com.brimetro.newmusicTrend.action.StatusAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Shows one page of a paged list's answer: the first page replaces the rows (an empty one shows the empty state),
 * a later page is added; a page shorter than pageSize is the last. A failed answer shows the error state, whose tap
 * refreshes again. rows is read only from a successful answer.
 */
fun <T> StatusAction.showPage(
    refresh: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>, first: Boolean, pageSize: Int,
    success: Boolean, rows: () -> List<T>
) {
    if (success) {
        val list = rows()
        if (first) {
            if (list.isEmpty()) {
                showEmpty()
            } else {
                adapter.setList(list)
                showComplete()
            }
        } else {
            adapter.addData(list)
        }
        if (list.size < pageSize) {
            refresh.finishLoadMoreWithNoMoreData()
        } else {
            refresh.finishLoadMore()
        }
    } else {
        showError { refresh.autoRefresh() }
        refresh.finishLoadMore()
    }
    refresh.finishRefresh()
}

/**
 * Adds one page (pages counted from 1) of a list screen: page 1 replaces the rows, a later page is added, and the
 * next page is returned; last tells whether the page was the last. No list (a failed answer) only ends the loading
 * and keeps the page. The empty state shows while no row is held.
 */
fun <T> StatusAction.addPage(
    refresh: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>, page: Int, list: List<T>?, last: (List<T>) -> Boolean
): Int {
    refresh.finishRefresh()
    var next = page
    if (list != null) {
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        if (last(list)) {
            refresh.finishLoadMoreWithNoMoreData()
        } else {
            refresh.finishLoadMore()
        }
        next++
    } else {
        refresh.finishLoadMore()
    }
    if (adapter.data.isEmpty()) showEmpty() else showComplete()
    return next
}
