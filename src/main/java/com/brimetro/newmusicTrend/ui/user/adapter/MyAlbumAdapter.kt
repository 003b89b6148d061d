/*
 * Binds collection records to album rows. Each row gets a cover, a title and a tv_zz label whose
 * style depends on the all flag. The owner sets that flag through setAll and handles taps on the
 * play icon through the adapter's child-click listener.
 */
package com.brimetro.newmusicTrend.ui.user.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.PersonalCenterCollectionPageBean

class MyAlbumAdapter(id: Int = R.layout.item_my_album_d, private val isSecond: Boolean = false) :
    BaseQuickAdapter<PersonalCenterCollectionPageBean.VoPageBean.RecordsBean, BaseViewHolder>(id) {

    init {
        // Registers the play icon so that its taps go to the child-click listener instead of the
        // row click.
        addChildClickViewIds(R.id.iv_play_music)
    }

    private var all = false

    /**
     * This does not rebind rows already on screen, so only rows bound later by convert use the new
     * value.
     */
    fun setAll(all: Boolean) {
        this.all = all

    }

    override fun convert(holder: BaseViewHolder, item: PersonalCenterCollectionPageBean.VoPageBean.RecordsBean) {
        GlideUtils.loadPicToImageView(context, item.cdNftCover, holder.getView(R.id.iv_cover))
        val
                tv_zz = holder.getView<ShapeTextView>(R.id.tv_zz);
        holder.setText(R.id.tv_title, item.cdNftName)
        // When all is set, the label shows item.total after a fixed prefix, in gray with no
        // background. Otherwise it shows "#" plus numbers with a gradient stroke, so numbers 7
        // gives "#7".
        if (all) {
            tv_zz.setTextColor(Color.parseColor("#999999"))
            tv_zz.text = "持有 | " + item.total
            tv_zz.background = null
        } else {
            tv_zz.setTextColor(Color.parseColor("#1E1E1E"))
            tv_zz.text = "#" + item.numbers
            val builder = tv_zz.shapeDrawableBuilder

            builder.setStrokeGradientColors(Color.parseColor("#D2F4F3"), Color.parseColor("#D9E8FE")).intoBackground()
        }

    }
}
