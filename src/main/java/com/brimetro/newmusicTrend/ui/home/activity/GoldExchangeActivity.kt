/*
 * Runs a screen that converts an entered amount between the code GB and either CB or CA, keeping
 * two linked input fields in step by means of a rate pair from the server. initData wires a
 * TextWatcher on each field and then requests the rate pair, the rate list for the adapter and the
 * account balances. The watchers read the rates and balances that those callbacks store in fields.
 * Each edit writes the converted value into the other field, records amount and afterAmount, and
 * enables the exchange button only when the input fits the matching balance. iv_change and the
 * currency dialog change exchange and exchangeBe and refetch the rates, and confirming
 * ChangeDialog posts the last amount and afterAmount.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.GoldExchangeBean
import com.brimetro.newmusicTrend.bean.QueryAccountBalanceBean
import com.brimetro.newmusicTrend.databinding.ActivityGoldExchangeBinding
import com.brimetro.newmusicTrend.ui.dialog.ChangeDialog
import com.brimetro.newmusicTrend.ui.dialog.GoldExchangeDialog
import com.brimetro.newmusicTrend.ui.home.adapter.GoldExchangeAdapter
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository

import java.math.BigDecimal
import java.text.DecimalFormat

class GoldExchangeActivity : AppActivity<ActivityGoldExchangeBinding>() {
    /**
     * True while the CB side is selected in GoldExchangeDialog. It picks cb over usableCashAmount
     * as the limit for editGold2, as the balance shown in tvUseCd and as the value tv_all2 fills
     * in.
     */
    private var isUp=true
    /**
     * True while the panels are in their starting position, where editGold1 is the source and
     * exchange is "GB". iv_change flips it and swaps the two codes.
     */
    private var TAG_firstLayoutTop=false
    private var goldExchangeDialog: GoldExchangeDialog.Builder?=null
    private var goldExchangeAdapter:GoldExchangeAdapter?=null
    private var dfs: DecimalFormat?=null
    private var exchange="GB"
    private var exchangeBe="CB"
    /**
     * The rate pair set by getExchangeRateVo. The watchers compare the two rates to choose between
     * multiplying and dividing. While both rates are still 0, neither branch runs and the
     * converted value stays 0.
     */
    private var exchangeRate=0
    private var exchangeBeRate=0
    /**
     * The values posted by getExchange. Every watcher run overwrites them, so they always describe
     * the last edit in either field.
     */
    private var amount="0"
    private var afterAmount="0"
    /**
     * Balances from getQueryAccountBalance. They stay null until it succeeds, and the watchers
     * then compare against Double.MAX_VALUE, so only the zero check can disable the button.
     */
    private var cb:String?=null
    private var gold: Long?=null
    private var usableCashAmount:String?=null
    private var changeDialog:ChangeDialog.Builder?=null

    override fun initView() {
        setOnClickListener(R.id.tv_exchange_choose,R.id.tv_all1,R.id.tv_all2,R.id.tv_dh,R.id.iv_change)
    }

    override fun initData() {
        // With this pattern, getQueryAccountBalance shows usableCashAmount with at most two
        // decimals and no trailing zeros.
        dfs=DecimalFormat("0.##")
        TAG_firstLayoutTop=true
        mBD!!.recyclerView.layoutManager=LinearLayoutManager(this)
        goldExchangeAdapter= GoldExchangeAdapter(this)
        mBD!!.recyclerView.adapter=goldExchangeAdapter
        mBD!!.editGold1.isLongClickable=false
        mBD!!.editGold2.isLongClickable=false
        // Both fields start with a 10-character limit. iv_change later raises the limit on
        // whichever field is not the source to 100.
        mBD!!.editGold1.filters= arrayOf(InputFilter.LengthFilter(10))
        mBD!!.editGold2.filters= arrayOf(InputFilter.LengthFilter(10))
        //自动打开键盘
        KeyboardUtils.showSoftInput(mBD!!.editGold1)
        mBD!!.editGold1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // After computing, it raises isJS1 and writes into editGold2. setText runs editGold2's
            // watcher at once, which clears the flag and skips, so the value is not written back
            // into this field in a loop.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()){
                    mBD!!.tvDh.isEnabled=false
                    mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_light_text_hint_color))
                }else{
                    // skip the update triggered by editGold2 writing into this field
                    if (isJS2){
                        isJS2=false
                    }else{
                        isJS1=true
                        var converted:Long
                        converted=0
                        // Multiply case: with exchangeRate 1 and exchangeBeRate 10, input 3 gives
                        // converted 30, amount "3" (the input floored) and afterAmount "30".
                        if (exchangeRate<exchangeBeRate){
                            val input=BigDecimal(mBD!!.editGold1.text.toString())
                            converted=input.multiply(BigDecimal(exchangeBeRate)).toLong()
                            amount=(Math.floor(mBD!!.editGold1.text.toString().toDouble()).toLong()).toString()
                            afterAmount=converted.toString()
                        }
                        // Divide case: rounding mode 1 is BigDecimal.ROUND_DOWN, and the result
                        // keeps the input's scale, so it truncates. amount is then rebuilt as
                        // converted times exchangeRate, so only the part that converts whole
                        // counts. With exchangeRate 10 and exchangeBeRate 1, input 25 gives
                        // converted 2, amount "20" and afterAmount "2". Equal rates match neither
                        // branch.
                        if (exchangeRate>exchangeBeRate){
                            val input=BigDecimal(mBD!!.editGold1.text.toString())
                            converted=input.divide(BigDecimal(exchangeRate),1).toLong()
                            val ariDouble = BigDecimal(converted)
                            amount=(ariDouble.multiply(BigDecimal(exchangeRate))).toString()
                            afterAmount=converted.toString()
                        }
                        // The button is disabled when the input exceeds gold or converts to 0.
                        if (mBD!!.editGold1.text.toString().toLong()>(gold?.toDouble()?:Double.MAX_VALUE)||converted.toInt()==0){
                            mBD!!.tvDh.isEnabled=false
                            mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_light_text_hint_color))
                        }else{
                            mBD!!.tvDh.isEnabled=true
                            mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_yellow))
                        }
                        mBD!!.editGold2.setText(converted.toString())
                    }
                }

            }

        })

        mBD!!.editGold2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Clearing editGold2 also clears editGold1, which then takes its own empty branch.
                // Clearing editGold1 leaves editGold2 as it is.
                if (s.toString().isEmpty()){
                    mBD!!.editGold1.setText("")
                    mBD!!.tvDh.isEnabled=false
                    mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_light_text_hint_color))
                }else {
                    // skip the update triggered by editGold1 writing into this field
                    if (isJS1){
                        isJS1=false
                    }else{
                        // Mirrors the editGold1 watcher with the same arithmetic on this field's
                        // text. isJS2 makes editGold1's watcher skip the write-back.
                        isJS2=true
                        var converted:Long
                        converted=0
                        if (exchangeRate<exchangeBeRate){
                            val input=BigDecimal(mBD!!.editGold2.text.toString())
                            converted=input.multiply(BigDecimal(exchangeBeRate)).toLong()
                            amount=(Math.floor(mBD!!.editGold2.text.toString().toDouble()).toLong()).toString()
                            afterAmount=converted.toString()
                        }
                        if (exchangeRate>exchangeBeRate){
                            val input=BigDecimal(mBD!!.editGold2.text.toString())
                            converted=input.divide(BigDecimal(exchangeRate),1).toLong()
                            amount=(BigDecimal(converted).multiply(BigDecimal(exchangeRate))).toString()
                            afterAmount=converted.toString()
                        }
                       // The limit for this field depends on the selected side: cb while isUp,
                       // otherwise usableCashAmount, which has already been divided by 100.
                       if (isUp){
                           if (mBD!!.editGold2.text.toString().toLong()>(cb?.toDouble()?:Double.MAX_VALUE)||converted.toInt()==0){
                               mBD!!.tvDh.isEnabled=false
                               mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_light_text_hint_color))
                           }else{
                               mBD!!.tvDh.isEnabled=true
                               mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_yellow))
                           }
                       }else{
                           if (mBD!!.editGold2.text.toString().toLong()>(usableCashAmount?.toDouble()?:Double.MAX_VALUE)||converted.toInt()==0){
                               mBD!!.tvDh.isEnabled=false
                               mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_light_text_hint_color))
                           }else{
                               mBD!!.tvDh.isEnabled=true
                               mBD!!.tvDh.setBackgroundColor(resources.getColor(R.color.color_yellow))
                           }
                       }
                        mBD!!.editGold1.setText(converted.toString())
                    }
                }

            }

        })

        // The three requests do not wait for one another. Until getExchangeRateVo succeeds both
        // rates are 0, so any edit yields 0 and leaves the button disabled.
        getExchangeRateVo()
        getExchangeRateVoList()
        getQueryAccountBalance()
    }

    private fun getExchangeRateVoList() {
        HomeDataRepository.getExchangeRateVoList(this) { result ->
            if (result.responseStatus.isSuccess) {
                // A failed response leaves the adapter's list unchanged.
                val exchangeRateVoList = result.result as List<GoldExchangeBean?>?
                goldExchangeAdapter?.setList(exchangeRateVoList)
            }
        }
    }


    /**
     * Fetches the rate pair for the current exchange and exchangeBe. ivChange is re-enabled on
     * every response, success or not, which ends the lock set in onClick. The rates change only on
     * success.
     */
    private fun getExchangeRateVo() {
        HomeDataRepository.getExchangeRateVo(
            this,
            exchange,
            exchangeBe
        ) { result ->
            mBD!!.ivChange.isEnabled=true
            if (result.responseStatus.isSuccess) {
                exchangeRate=(result.result as GoldExchangeBean).exchangeRate
                exchangeBeRate=(result.result as GoldExchangeBean).exchangeBeRate
            }
        }
    }

    /**
     * Posts the amount and afterAmount from the last watcher run together with the current codes.
     * On success it clears both fields and refreshes the balances; otherwise it shows the server's
     * code or message as a toast.
     */
    private fun getExchange(){
        showDialog()
        val params: MutableMap<String, Any> = mutableMapOf()
        params["amount"]=amount
        params["afterAmount"]=afterAmount
        params["exchange"]=exchange
        params["exchangeBe"]=exchangeBe
        params["platform"]="1"
        HomeDataRepository.getExchange(this,params) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                mBD!!.editGold1.setText("")
                mBD!!.editGold2.setText("")
                KeyboardUtils.hideSoftInput(this)
                ToastUtils.show("兑换成功")
                getQueryAccountBalance()
            }else{
                ToastUtils.show(result.responseStatus.responseCodeOrMsg)
            }
        }
    }
    /**
     * Re-entry guards for the two watchers. Each is set by one watcher just before it calls
     * setText on the other field, and is cleared by the other watcher as it skips.
     */
    private var isJS1=false
    private var isJS2=false
    private fun getQueryAccountBalance() {
        MarketServiceRepository.getQueryAccountBalance(this) { result ->
            if (result.responseStatus.isSuccess) {
                val qb=result.result as QueryAccountBalanceBean
                cb=qb.cb
                gold=qb.gold
                if (dfs!=null){
                    // The raw value is divided by 100 before formatting, so 12345 becomes "123.45"
                    // and 12300 becomes "123".
                    usableCashAmount=dfs!!.format(qb.usableCashAmount.toFloat()/100)
                }else{
                    usableCashAmount=null
                }
                // tvUseCd shows whichever balance matches the selected side, while tvUseGold shows
                // gold either way.
                if (isUp){
                    mBD!!.tvUseCd.text=cb
                }else{
                    mBD!!.tvUseCd.text=usableCashAmount
                }
                mBD!!.tvUseGold.text=gold.toString()
            }
        }
    }

    override fun getViewBind(): ActivityGoldExchangeBinding {
        return ActivityGoldExchangeBinding.inflate(layoutInflater)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            // Slides the two panels past each other over 300 ms and swaps which field is the
            // source. ivChange stays disabled until getExchangeRateVo answers, so taps on it are
            // ignored until the new rates arrive.
            R.id.iv_change->{
                mBD!!.ivChange.isEnabled=false
                if (TAG_firstLayoutTop){
                    // Both fields are cleared first, so the button goes through the empty branches
                    // and starts disabled in the new layout.
                    mBD!!.editGold1.setText("")
                    mBD!!.editGold2.setText("")
                    ObjectAnimator.ofFloat(mBD!!.layoutTwo,"TranslationY",-460f).setDuration(300).start()
                    ObjectAnimator.ofFloat(mBD!!.layoutOne,"TranslationY",460f).setDuration(300).start()
                    mBD!!.editGold1.isFocusableInTouchMode=false
                    mBD!!.editGold1.setFocusable(false)
                    mBD!!.editGold1.clearFocus()
                    KeyboardUtils.hideSoftInput(this)
                    KeyboardUtils.showSoftInput(mBD!!.editGold2)
                    mBD!!.tvAll1.visibility= View.INVISIBLE
                    mBD!!.tvAll2.visibility= View.VISIBLE
                    TAG_firstLayoutTop=false
                    // In the swapped layout the selected side's code is the source and GB is the
                    // target. The code is CB when tvExchangeChoose shows the isUp label, otherwise
                    // CA.
                    exchange=if (mBD!!.tvExchangeChoose.text!="巢豆"){
                        "CA"
                    }else{
                        "CB"
                    }
                    mBD!!.editGold1.filters= arrayOf(InputFilter.LengthFilter(100))
                    mBD!!.editGold2.filters= arrayOf(InputFilter.LengthFilter(10))
                    exchangeBe="GB"
                    getExchangeRateVo()
                }else{
                    mBD!!.editGold1.setText("")
                    mBD!!.editGold2.setText("")
                    ObjectAnimator.ofFloat(mBD!!.layoutOne,"TranslationY",0f).setDuration(300).start()
                    ObjectAnimator.ofFloat(mBD!!.layoutTwo,"TranslationY",0f).setDuration(300).start()
                    TAG_firstLayoutTop=true
                    mBD!!.editGold2.isFocusableInTouchMode=false
                    mBD!!.editGold2.setFocusable(false)
                    mBD!!.editGold2.clearFocus()
                    KeyboardUtils.hideSoftInput(this)
                    KeyboardUtils.showSoftInput(mBD!!.editGold1)
                    mBD!!.tvAll1.visibility= View.VISIBLE
                    mBD!!.tvAll2.visibility= View.INVISIBLE
                    exchange="GB"
                    exchangeBe=if (mBD!!.tvExchangeChoose.text!="巢豆"){
                        "CA"
                    }else{
                        "CB"
                    }
                    mBD!!.editGold1.filters= arrayOf(InputFilter.LengthFilter(10))
                        mBD!!.editGold2.filters= arrayOf(InputFilter.LengthFilter(100))
                    getExchangeRateVo()
                }
            }
            R.id.tv_all1->{
                // Fills editGold1 with the whole gold balance and places the cursor at its end.
                // The watcher then converts it as if typed.
                mBD!!.editGold1.setText(gold?.toDouble()?.toInt()?.toString())
                if (gold!=null){
                    mBD!!.editGold1.setSelection(gold!!.toDouble().toInt().toString().length)
                }
            }
            R.id.tv_all2->{
                if (isUp){
                    // Fills editGold2 with the selected balance floored to a whole number, so
                    // "123.45" becomes "123", with the cursor at the end.
                    mBD!!.editGold2.setText(cb?.let { Math.floor(it.toDouble()).toInt().toString() })
                    if (cb!=null){
                        mBD!!.editGold2.setSelection(Math.floor(cb!!.toDouble()).toInt().toString().length)
                    }
                }else{
                    mBD!!.editGold2.setText(usableCashAmount?.let { Math.floor(it.toDouble()).toInt().toString() })
                    if (usableCashAmount!=null){
                        mBD!!.editGold2.setSelection(Math.floor(usableCashAmount!!.toDouble()).toInt().toString().length)
                    }
                }

            }
            R.id.tv_dh->{
                changeDialog()
            }
            R.id.tv_exchange_choose->{
               // The dialog and its callback are built only once. Each later open only refreshes
               // the balances the dialog shows.
               if (goldExchangeDialog==null){
                   goldExchangeDialog=GoldExchangeDialog.Builder(activity)

                   // On a side change it clears both fields and updates the label, icon and
                   // balance. It then derives the codes from the new label: GB stays the source
                   // while TAG_firstLayoutTop is true and becomes the target otherwise. Finally it
                   // fetches the rate pair again.
                   goldExchangeDialog!!.setOnSelectUpOrDown { isUp ->
                       this.isUp = isUp
                       mBD!!.editGold1.setText("");
                       mBD!!.editGold2.setText("")
                       if (isUp) {
                           mBD!!.tvExchangeChoose.setText("巢豆")
                           mBD!!.tvUseCd.setText(cb)
                           mBD!!.ivCdRed.setImageResource(R.drawable.iv_cd_img)
                       } else {
                           mBD!!.tvExchangeChoose.setText("现金红包")
                           mBD!!.ivCdRed.setImageResource(R.drawable.iv_red_img)
                           mBD!!.tvUseCd.setText(usableCashAmount)
                       }
                       if (TAG_firstLayoutTop) {
                           exchange = "GB"
                           exchangeBe = if (mBD!!.tvExchangeChoose.text != "巢豆") {
                               "CA"
                           } else {
                               "CB"
                           }
                       } else {
                           exchange = if (mBD!!.tvExchangeChoose.text != "巢豆") {
                               "CA"
                           } else {
                               "CB"
                           }
                           exchangeBe = "GB"
                       }
                       getExchangeRateVo()
                   }
               }
                goldExchangeDialog!!.setText(cb,usableCashAmount)
                goldExchangeDialog!!.show()
            }
        }
    }

    /**
     * The dialog is created once, but its listener is set again on every tap. Confirming it runs
     * getExchange with the values from the last edit.
     */
    private fun changeDialog() {
        if (changeDialog==null){
            changeDialog=ChangeDialog.Builder(this)
        }
        changeDialog!!.setListener(object : ChangeDialog.OnListener{
            override fun onSelected(dialog: BaseDialog?) {
                getExchange()
            }

        })
        changeDialog!!.show()
    }
}
