/*
 * Loads the digital items for a CD and turns each DigitalCDBean in the result into a
 * DigitalHobbyBean holding its name, thumbnail url and detail list, marking the first as selected.
 * Loading is hidden once the response arrives, whatever its status; on success the list goes to
 * the view, otherwise the response message is shown as a toast.
 */
package com.brimetro.newmusicTrend.ui.nftcd.presenter

import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.app.mvp.BasePresenter
import com.brimetro.newmusicTrend.bean.music.DigitalCDBean
import com.brimetro.newmusicTrend.bean.music.DigitalHobbyBean
import com.brimetro.newmusicTrend.ui.nftcd.view.DigitalHobbyView
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository

class DigitalHobbyPresenter : BasePresenter<DigitalHobbyView>() {

    fun requestList(cdNftId:String) {
        // cdNftId must be a decimal integer string, or parseInt throws NumberFormatException
        // before any request is made.
        NFTServiceRepository.getDigitalDetailDataByCdNftId(Integer.parseInt(cdNftId)){
            if (viewUi != null) viewUi!!.hideLoading()
            if (it.responseStatus.isSuccess) {
                val list: ArrayList<DigitalHobbyBean> =
                    ArrayList<DigitalHobbyBean>()

                // A null result leaves the list empty, and that empty list is still passed to the
                // view.
                val hobbys = it.result as ArrayList<*>?

                hobbys?.let {
                    for ( i in 0 until it.size) {
                        val dh = it.get(i) as DigitalCDBean
                        val bean: DigitalHobbyBean = DigitalHobbyBean()

                        if (i == 0) {
                            bean.isClick = true
                        }
                        bean.name = dh.digitalName
                        bean.url = dh.digitalThumbnailUrl
                        bean.digitalListDetails = dh.digitalListDetails
                        list.add(bean)
                    }
                }

                viewUi?.resultList(list)
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }
}
