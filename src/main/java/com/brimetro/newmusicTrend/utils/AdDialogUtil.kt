/*
 * Decides whether to show an ad dialog for a slot type, comparing against the last shown
 * DialogBean stored as JSON under that type key. A new or changed id shows the dialog at once and
 * stores the bean. The same id shows again only when bulletFrequency is 0 and the stored day is
 * earlier than today. A single AdDialog.Builder is created lazily and reused for every show.
 */
package com.brimetro.newmusicTrend.utils

import com.blankj.utilcode.util.GsonUtils
import com.brimetro.newmusicTrend.app.AppDataManager
import com.brimetro.newmusicTrend.ui.dialog.AdDialog
import com.brimetro.newmusicTrend.ui.homepage.bean.DialogBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

class AdDialogUtil {

    private var builder: AdDialog.Builder? = null

    fun formatData(result : DialogBean, type: String, context: RxAppCompatActivity){
        val id = result.id
        val nowTime = getNowTime()
        val dialogBean = getData(type)
        if (dialogBean == null || dialogBean.id != id){
            //弹框
            showAdDialog(result,context)
            //展示的逻辑对象
            if (result.bulletFrequency == 0){
                // Only beans with frequency 0 get a day stamp, which is what the daily comparison
                // below reads.
                result.showDate = nowTime
            }
            putData(type,result)
        }else{
            if (result.bulletFrequency == 0) {
                // Days are yyMMdd integers, so a smaller stored value means an earlier day, and
                // the dialog reappears at most once per day.
                if (dialogBean.showDate < nowTime) {
                    showAdDialog(result, context)
                    //展示的逻辑对象
                    result.showDate = nowTime
                    putData(type, result)
                }
            }
        }
    }

    private fun putData(type: String, result: DialogBean) {
        val json = GsonUtils.toJson(result)
        AppDataManager.put(type,json)
    }


    private fun getData(type: String): DialogBean? {
        val data = AppDataManager.getString(type, "")
        return if (data.isEmpty()) null else GsonUtils.fromJson(data, DialogBean::class.java)
    }

    private fun getNowTime(): Int {
        val currentTimeFormatted = DateTimeUtil.getCurrentTimeFormatted("yyMMdd")
        return currentTimeFormatted.toInt()
    }

    private fun showAdDialog(result: DialogBean, context: RxAppCompatActivity) {
        if (builder == null){
            builder = AdDialog.Builder(context)
        }
        // Data is set after show, so the dialog is filled while it is already on screen.
        builder?.show()
        builder?.setData(result)
    }
}
