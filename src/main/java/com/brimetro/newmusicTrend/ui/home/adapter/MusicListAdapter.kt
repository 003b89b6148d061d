/*
 * Shows a playlist with load-more support and highlights the row whose layout position equals
 * PlayerManager's album index. That row shows the shared animated GIF, started or stopped
 * according to the playback state, and its title is drawn in yellow; other rows hide the GIF and
 * use black and gray text.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.player.PlayerAlbum
import com.brimetro.newmusicTrend.player.PlayerManager
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * One GifDrawable is shared by all rows; only the current row attaches it, so the animation
 * follows playback rather than any single view.
 */
class MusicListAdapter(var gifDrawable: GifDrawable?) :
    BaseQuickAdapter<PlayerAlbum.TestMusic, BaseViewHolder>(R.layout.item_home_music_list),
    LoadMoreModule {

    private val yellowColor = Color.parseColor("#F9D038")
    init {
        // Taps on the delete icon are reported through the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: PlayerAlbum.TestMusic) {
        val textView = holder.getView<TextView>(R.id.tv_name)
        // The artist suffix is added only when an artist with a non-empty name exists; otherwise
        // the title stands alone.
        val str: String =
            if (item.artist != null && !TextUtils.isEmpty(item.artist.name)) {
                " - " + item.artist.name
            } else {
                ""
            }
        val gifView = holder.getView<GifImageView>(R.id.gif_play)

        // The match uses layoutPosition, so the highlight depends on the list order matching the
        // player's album order.
        if (holder.layoutPosition == PlayerManager.getInstance().getAlbumIndex()) {
            gifView.setImageDrawable(gifDrawable)
            if (PlayerManager.getInstance().isPlaying) {
                gifDrawable?.start()
            } else {
                gifDrawable?.stop()
            }
            gifView.visibility = View.VISIBLE
            SpanUtils.with(textView)
                .append(item.title)
                .setFontSize(15, true)
                .setForegroundColor(yellowColor)
                .append(str)
                .setFontSize(12, true)
                .setForegroundColor(yellowColor)
                .create()
        } else {
            // Non-current rows hide the GIF and show the title at 15sp in black and the artist at
            // 12sp in gray.
            gifView.visibility = View.GONE

            SpanUtils.with(textView)
                .append(item.title)
                .setFontSize(15, true)
                .setForegroundColor(Color.BLACK)
                .append(str)
                .setFontSize(12, true)
                .setForegroundColor(Color.GRAY)
                .create()
        }
    }

}
