/*
 * Lets the user check at most one idol from a list fetched from the repository and hands the
 * choice back to the activity that opened it. `start` launches it for result, optionally passing a
 * preselected `IdolBean`. When the list arrives, the entry with the same account is pre-checked
 * and its index stored in `oldPosition`. Clicks keep `oldPosition` pointing at the single checked
 * row, or -1 when none is checked. The title bar's right button returns the checked idol and saves
 * its id.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.hjq.bar.TitleBar
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivitySelectIdolBinding
import com.brimetro.newmusicTrend.ui.dynamic.adapter.SelectIdolAdapter
import com.brimetro.newmusicTrend.ui.dynamic.bean.IdolBean
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository

class SelectIdolActivity : AppActivity<ActivitySelectIdolBinding>() {

    private val selectIdolAdapter by lazy {
        SelectIdolAdapter()
    }

    /**
     * Index of the one checked row, or -1 when no row is checked.
     */
    private var oldPosition = -1

    override fun getViewBind(): ActivitySelectIdolBinding {
        return ActivitySelectIdolBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val idolBean = getParcelable<IdolBean>("idolBean")
        mBD?.rlv?.apply {
            layoutManager = LinearLayoutManager(this@SelectIdolActivity)
            adapter = selectIdolAdapter
        }
        IdolServiceRepository.queryIdolList(this) { result ->
            if (result.responseStatus.isSuccess) {
                val idolList = result.result
                if (idolBean != null) {
                    // Matches on account, not object identity; only the first matching entry is
                    // checked.
                    for (i in idolList.indices) {
                        if (idolList[i].account == idolBean.account) {
                            idolList[i].isCheck = true
                            oldPosition = i
                            break
                        }
                    }
                }
                selectIdolAdapter.setList(result.result)
            }
        }
        // Toggles the tapped row, then clears the previously checked one. With row 2 checked,
        // tapping 5 checks 5, unchecks 2 and sets `oldPosition` to 5. Tapping 5 again sets it
        // false twice and sets `oldPosition` to -1.
        selectIdolAdapter.setOnItemClickListener { _, _, position ->
            val idolBeanItem = selectIdolAdapter.data[position]
            idolBeanItem.isCheck = !idolBeanItem.isCheck
            selectIdolAdapter.notifyItemChanged(position, "select")
            if (oldPosition != -1) {
                selectIdolAdapter.data[oldPosition].isCheck = false
                selectIdolAdapter.notifyItemChanged(oldPosition, "select")
            }
            oldPosition = if (!idolBeanItem.isCheck) {
                -1
            } else {
                position
            }
        }
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // By the click logic at most one item is checked, so taking index 0 picks the selection.
        val idolList = selectIdolAdapter.data.filter {
            it.isCheck
        }
        if (idolList.isNotEmpty()) {
            setResult(RESULT_OK, Intent().apply {
                putExtra("idolBean", idolList[0])
                // Stores the chosen idol's id under `IDOL` in shared preferences as well as
                // returning it in the intent.
                SPUtils.getInstance().put("IDOL", idolList[0].id)
            })
        } else {
            // Still `RESULT_OK`, but with no `idolBean` extra, so the caller sees a cleared
            // selection rather than a cancel.
            setResult(RESULT_OK)
        }
        finish()
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, idolDetailBean: IdolBean?) {
            // Request code 10001 is the value the caller's result handler must match.
            context.startActivityForResult(
                Intent(
                    context,
                    SelectIdolActivity::class.java
                ).apply {
                    idolDetailBean?.let {
                        putExtra("idolBean", it)
                    }
                }, 10001
            )
        }
    }
}
