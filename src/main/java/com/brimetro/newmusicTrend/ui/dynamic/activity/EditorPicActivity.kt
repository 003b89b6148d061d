/*
 * Shows one chosen picture, passed in as a URI string, in two image views and lets the user close,
 * go back to add more, or move on to publishing. The add button posts SessionEvent(1019) on the
 * default EventBus and then finishes; next opens PublishDynamicActivity with the URI and a map
 * holding just 0 to 0, then finishes.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.content.Context
import android.content.Intent
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityEditorBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import org.simple.eventbus.EventBus

//对选择的进行编辑图片 选择背景
class EditorPicActivity : AppActivity<ActivityEditorBinding>(){

    companion object {
        fun start(context: Context,uri:String) {
            val intent = Intent(context, EditorPicActivity::class.java)
            intent.putExtra("URI",uri)
            context.startActivity(intent)
        }
    }

    override fun getViewBind(): ActivityEditorBinding {
        return ActivityEditorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBD.ivAdd.setOnClickListener {
            EventBus.getDefault()
                .post(SessionEvent(1019))
            finish()
        }
        mBD.ivClose1.setOnClickListener {
            finish()
        }
        // The same URI string feeds both image views and is passed on unchanged by the next
        // button.
        val URI = getString("URI")
        GlideUtils.loadPicToImageView(this,URI,mBD.iv)
        GlideUtils.loadPicToImageView(this,URI,mBD.ivPic)
        mBD.tvNext.setOnClickListener {
            PublishDynamicActivity.start(this,URI, mutableMapOf(0 to 0))
            finish()
        }
    }

    override fun initData() {  }

    /**
     * 设置状态栏字体图标为深色，需要状态栏支持修改
     *
     * @return `true`: 是，灰色图标 `false`: 否，白色图标
     */
    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

}
