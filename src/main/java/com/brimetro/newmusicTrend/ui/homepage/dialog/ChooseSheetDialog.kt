/*
 * Presents a bottom sheet listing song sheets to choose from and reports the user's choice through
 * a single (Int, String) callback. The constructor inflates the binding, wires the list adapter
 * and buttons, and fills the list. The caller then registers the listener with
 * setOnItemClickListener so that taps reach it. The first callback argument names the action: 1
 * with the picked sheet's id, 0 with the text typed for a new sheet, and 2 with an empty string
 * for the build-sheet row.
 */
package com.brimetro.newmusicTrend.ui.homepage.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.base.action.ClickAction
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.DialogChooseSheetBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.adapter.ChooseSheetListAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.QueryAppRecommendSongList

class ChooseSheetDialog(
    context: Activity,
    loveCover: String,
    queryAppRecommendSongList: List<QueryAppRecommendSongList>,
    songNumber: Int
) : BottomSheetDialog(context, R.style.bottom_sheet_dialog), ClickAction {
    /**
     * Every invoke goes through ?., so taps made before a listener is set only close the sheet.
     */
    private var onItemClickListener: ((Int, String) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, String) -> Unit) {
        onItemClickListener = listener
    }
    private lateinit var mBD: DialogChooseSheetBinding
    private var  chooseSheet: ChooseSheetListAdapter? = null
    private var inputDialogUtils : InputDialogUtils ? = null

    init {
        mBD = DialogChooseSheetBinding.inflate(layoutInflater)
        setContentView(mBD.root)
        // Clears the Material sheet container's background so the layout's own rounded background
        // shows through.
        window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(R.color.transparent)

        setOnClickListener(mBD.tvCancel, mBD.tvBuild, mBD.linerBuildSheet)

        mBD.tvSongNumber.text = "${songNumber}首"
        chooseSheet = ChooseSheetListAdapter()
        mBD.recyclerView.layoutManager = LinearLayoutManager(context)
        mBD.recyclerView.adapter = chooseSheet
        chooseSheet?.setOnItemClickListener { adapter, _, i ->
            // 执行回调方法将 type 和 ID 传递给方法
            onItemClickListener?.invoke(1, chooseSheet!!.data[i].id)
            dismiss()
        }

        // An empty list shows the default placeholder instead of the cover; otherwise loveCover is
        // loaded into ivCover.
        if (queryAppRecommendSongList.isEmpty()) {
            mBD.linerDefault.visibility = View.VISIBLE
            mBD.ivCover.visibility = View.GONE
        } else {
            mBD.linerDefault.visibility = View.GONE
            mBD.ivCover.visibility = View.VISIBLE

            GlideUtils.loadPicToImageView(context,loveCover,mBD.ivCover)
        }
        // At 20 or more sheets the create button is hidden: 20 sheets hide it, while 19 keep it.
        if (queryAppRecommendSongList.size >=20){
            mBD.tvBuild.visibility = View.GONE
        }
        chooseSheet?.setList(queryAppRecommendSongList)
    }

    override fun onClick(v: View) {
        when (v) {
            mBD.tvCancel -> dismiss()
            mBD.tvBuild -> {

                // The input dialog is built on the first tap and kept in the field; later taps
                // show that same instance again.
                if (inputDialogUtils == null){
                    inputDialogUtils = InputDialogUtils(getContext(), R.style.BottomDialog2, true)
                }else{
                    inputDialogUtils?.show()
                }
                inputDialogUtils?.setListener(object : InputDialogUtils.InputDialogListener {
                    override fun onConfirm(type: Int) {
                        TODO("Not yet implemented")
                    }

                    override fun onCancel(editText: EditText?) {
                        inputDialogUtils?.dismiss()
                    }

                    override fun getInputTxt(editText: EditText?) {
                        onItemClickListener?.invoke(0,editText?.text.toString())
                        inputDialogUtils?.dismiss()
                    }

                })

            }

            mBD.linerBuildSheet ->
                onItemClickListener?.invoke(2,"")
        }
        // Runs after every branch of the when, so the sheet closes whichever bound view was
        // clicked.
        dismiss()


    }
}
