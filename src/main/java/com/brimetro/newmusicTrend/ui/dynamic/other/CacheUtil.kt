/*
 * Writes a chosen idol and a topic list into the disk cache of the blankj CacheDiskUtils library
 * under fixed keys, so other code can read them back by key.
 */
package com.brimetro.newmusicTrend.ui.dynamic.other

import android.os.Parcelable

import com.blankj.utilcode.util.CacheDiskUtils
import com.brimetro.newmusicTrend.ui.dynamic.bean.IdolBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean

import java.io.Serializable

class CacheUtil {

    companion object {
        fun putIdolBean(
            id: String,
            account: String,
            idolName: String,
            idolUrl: String
        ) {
            val idolBean = IdolBean()
            idolBean.isCheck=true
            idolBean.id=id
            idolBean.idolUrl=idolUrl
            idolBean.idolName= idolName
            idolBean.account=account

            // The cast selects the Parcelable overload of put, and each call replaces the single
            // IDOL entry.
            CacheDiskUtils.getInstance().put("IDOL",idolBean as Parcelable)

        }
        fun putTopic(topicListBean: TopicListBean){
            CacheDiskUtils.getInstance().put("TOPIC",topicListBean as Serializable)
        }
    }



}
