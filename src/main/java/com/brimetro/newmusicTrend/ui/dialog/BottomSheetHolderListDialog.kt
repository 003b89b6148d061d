/*
 * Shows a bottom sheet that lists a music item's holders. It reuses BottomSheetMusicListDialog's
 * sheet setup but overrides initViewBind, so the parent's queue list, play-mode controls and
 * adapter are never created. The parent's private binding therefore stays unset, and the parent's
 * show returns right after displaying, without touching the player.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.brimetro.newmusicTrend.bean.home.HolderBean
import com.brimetro.newmusicTrend.databinding.LayoutHolderBottomSheetBinding
import com.brimetro.newmusicTrend.ui.home.adapter.HolderListAdapter

class BottomSheetHolderListDialog(context: Context) : BottomSheetMusicListDialog(context) {
    private lateinit var binding: LayoutHolderBottomSheetBinding
    private lateinit var holderListAdapter: HolderListAdapter

    /**
     * Called from the parent constructor, before this class's own initialization. Both lateinit
     * fields are filled here, which is why they carry no initializers.
     */
    override fun initViewBind(): ViewBinding {
        binding = LayoutHolderBottomSheetBinding.inflate(layoutInflater)
        binding.holderRlv.layoutManager = LinearLayoutManager(context)
        holderListAdapter = HolderListAdapter()
        binding.holderRlv.adapter = holderListAdapter
        binding.close.setOnClickListener {
            dismiss()
        }
        return binding
    }

    /**
     * count appears only in the description text. list replaces the adapter's whole content.
     */
    fun setData(list: MutableList<HolderBean.ListBean>, count: Int) {
        binding.tvDes.text =
            "此音乐NFR版权持有人共" + count + "人，音乐凭证已在区块链上存证不可篡改，10年版权持续收益中，榜单只展示前15名持有者。"
        holderListAdapter.setList(list)
    }
}
