/*
 * Shows a bottom sheet of actions for one song list. Share, the tvMixSheetName button and delete
 * report codes 0, 1 and 2 to the listener, while add-music opens SearchSongSheetAnyActivity with
 * the list id. Every click closes the sheet.
 */
package com.brimetro.newmusicTrend.ui.homepage.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.base.action.ClickAction
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.DialogSongListDetailBinding
import com.brimetro.newmusicTrend.ui.home.activity.SearchSongSheetAnyActivity

/**
 * 底部菜单对话框
 */
class SongListDetailDialog(context: Context, var songListId: String) : BottomSheetDialog(context,R.style.bottom_sheet_dialog), ClickAction {
    var onItemClickListener: ((status: Int) -> Unit)? = null
    private val mBD: DialogSongListDetailBinding = DialogSongListDetailBinding.inflate(layoutInflater)

    init {
        setContentView(mBD.root)
        // Clears the material bottom-sheet container's background, so only the inflated layout's
        // own background shows.
        window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)
        setOnClickListener(mBD.tvShare,mBD.tvAddMusic,mBD.tvMixSheetName,mBD.tvDelSheet)
    }

    override fun onClick(view: View) {
        when (view) {
            mBD.tvShare -> onItemClickListener?.invoke(0)
            // The receiving activity must read the id under the extra key "songListId".
            mBD.tvAddMusic -> context.startActivity(Intent(context, SearchSongSheetAnyActivity::class.java).putExtra("songListId", songListId))
            mBD.tvMixSheetName -> onItemClickListener?.invoke(1)
            mBD.tvDelSheet -> onItemClickListener?.invoke(2)
        }
        dismiss()
    }
}
