/*
 * Shows one exchange activity, fetched by the "ID" extra, in which the user fills every material
 * slot of a chosen group with albums and then submits an exchange, optionally for several copies
 * at once. initData loads the activity, records the batch limit and state in mFusion, and builds
 * the grid, banner and group radio buttons. Choosing a group or changing the batch count clears
 * all selections and rebuilds the grid through setMaterialData. Clicking a slot opens
 * ChoiceAlbumActivity, and its result fills choiceMap. The button then sends either a composite or
 * a smelter request, whose reply reaches formatData; on success back() resets the screen and
 * reloads it.
 */
package com.brimetro.newmusicTrend.ui.synthetic.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.databinding.ActivitySyntheticDetailBinding
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean
import com.brimetro.newmusicTrend.ui.home.bean.DiscFusionRes
import com.brimetro.newmusicTrend.ui.home.bean.FusionDiscInfo
import com.brimetro.newmusicTrend.ui.home.dialog.FusionSuccDialog
import com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil.OnSingleOrLockClickCallback
import com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil.setOnSingleOrLockClickCallback
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity
import com.brimetro.newmusicTrend.ui.repository.SyntheticRepository
import com.brimetro.newmusicTrend.ui.synthetic.adapter.SyntheticBannerAdapter
import com.brimetro.newmusicTrend.ui.synthetic.adapter.binder.DataBinder
import com.brimetro.newmusicTrend.ui.synthetic.adapter.binder.EmptyBinder
import com.brimetro.newmusicTrend.ui.synthetic.adapter.binder.PlaceholderBinder
import com.brimetro.newmusicTrend.ui.synthetic.bean.DiscFusionInfo
import com.brimetro.newmusicTrend.ui.synthetic.bean.MeltingSyntheticBean
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticDetailBean
import com.brimetro.newmusicTrend.ui.box.dialog.OpenBoxDialog
import com.brimetro.newmusicTrend.ui.synthetic.entity.PlaceholderEntity
import com.brimetro.newmusicTrend.ui.synthetic.utils.RecyclerViewScrollHelper
import com.brimetro.newmusicTrend.utils.NumUtils

class SyntheticDetailActivity : AppActivity<ActivitySyntheticDetailBinding>() {
    /**
     * Recreated by initRecyclerview on every successful load, so grid state does not survive a
     * reload.
     */
    private var syntheticSelectAlbumAdapter: BaseBinderAdapter? = null
    private var dataBinder: DataBinder? = null

    private val REQUEST_CODE = 1001
    /**
     * Picks returned by the album picker, keyed by the picker's "id" extra. The group counts as
     * complete once the map holds as many keys as the current group has slots.
     */
    private val choiceMap = HashMap<String, List<DetailsListBean.ListBean>>()
    private var discFusionInfos: List<DiscFusionInfo>? = null
    private var mFusion: SyntheticDetailBean? = null
    private var qualifications = false
    /**
     * Adapter position of the last clicked slot. Because the grid mixes in placeholders and empty
     * cells, this is not an index into the material list.
     */
    private var position = 0
    /**
     * Maximum batch count, taken from the server on each load; both the add button's limit and its
     * enabled state compare against it.
     */
    private var batchCompositeLimit = 1
    private var batchCount = 1
    /**
     * Zero-based index of the selected group; requests send it as index + 1.
     */
    private var materialsGroup = 0

    private var num = 1

    /**
     * Smelter group per clicked item, keyed by the item's cdNftId and read back by choiceMap key
     * when building a smelter request.
     */
    private var smelterGroup: MutableMap<String, String> = LinkedHashMap()

    //拼接数据，原始
    private var activityMaterialDisc: MutableList<List<DiscFusionInfo>> = ArrayList()
    var list: List<List<DiscFusionInfo>> = ArrayList()

    private val REQUEST_DATA = "REQUEST_DATA"

    private val bannerScrollHelper = RecyclerViewScrollHelper()


    override fun getViewBind(): ActivitySyntheticDetailBinding {
        return ActivitySyntheticDetailBinding.inflate(layoutInflater)
    }

    override fun getNavigationBarColor(): Int {
        return R.color.color_synthetic_bg
    }

    override fun initView() {
        queryBulletWindowByType(1)
        // The checked id equals the group index, because setRgData assigns each button's id from
        // its index. A clearCheck delivers -1, which the bounds test skips, so only the selections
        // are reset.
        mBD.rg.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            choiceMap.clear()

            // Selection flags on the previously shown group are cleared before the data source is
            // switched, so returning to that group shows no stale ticks.
            if (null != discFusionInfos) {
                for (discFusionInfo in discFusionInfos!!) {
                    discFusionInfo.isChoice = false
                }
            }
            if (activityMaterialDisc.size - 1 >= i && i != -1) {
                //选择数据源
                discFusionInfos = activityMaterialDisc[i]
                setMaterialData(activityMaterialDisc, i)
            }
            checkStatus(false)
        }
        setOnClickListener(R.id.btn, R.id.tv_rule)

        mBD.checkText.setOnClickListener { view -> mBD.checkBox.setChecked(!mBD.checkBox.isChecked()) }
        mBD.ivSub.setOnSingleOrLockClickCallback(object : OnSingleOrLockClickCallback {
            override fun callback() {
                // toInt throws if the count text is not a plain integer. The displayed value gates
                // the step, while batchCount is the value that changes.
                num = mBD.tvNum.text.toString().trim { it <= ' ' }.toInt()
                if (num > 1) {
                    batchCount--
                    mBD.tvNum.setText(batchCount.toString())
                }
            }

            // The grid is rebuilt only when the stepping ends, not on each step.
            override fun stop() {
                batchCount()
            }
        })
        mBD.ivAdd.setOnSingleOrLockClickCallback(object : OnSingleOrLockClickCallback {
            override fun callback() {
                num = mBD.tvNum.text!!.toString().trim { it <= ' ' }.toInt()
                if (num < batchCompositeLimit) {
                    //大于可兑换数量则停止
                    batchCount++
                    mBD.tvNum.setText(batchCount.toString())
                }
            }

            override fun stop() {
                batchCount()
            }
        })
    }

    /**
     * Changing the batch count invalidates every pick, since the binder is told the new count.
     * Choices are cleared, the current group is redrawn and the step buttons are refreshed.
     */
    private fun batchCount() {
        choiceMap.clear()
        for (discFusionInfo in activityMaterialDisc[materialsGroup]) {
            discFusionInfo.isChoice = false
        }
        dataBinder?.setNum(batchCount)
        setMaterialData(activityMaterialDisc, materialsGroup)
        checkStatus(false)
        initAddView()
    }

    /**
     * With a limit of 3: at count 1 only add is enabled, at 2 both are, and at 3 only subtract is.
     * With a limit of 1, both buttons are disabled.
     */
    private fun initAddView() {
        mBD.ivSub.isEnabled = batchCount != 1
        if (batchCount == 1){
            mBD.ivSub.setImageResource(R.drawable.ic_synthetic_sub_no)
        } else {
            mBD.ivSub.setImageResource(R.drawable.ic_synthetic_sub)
        }
        mBD.ivAdd.isEnabled = batchCount != batchCompositeLimit
        if (batchCount == batchCompositeLimit){
            mBD.ivAdd.setImageResource(R.drawable.ic_synthetic_add_no)
        } else {
            mBD.ivAdd.setImageResource(R.drawable.ic_synthetic_add_num)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn -> {
                //点击合成
                //如果有选项没选
                if (!mBD.checkBox.isChecked) {
                    ToastUtils.show("请阅读并同意用户协议")
                    return
                }
                if (checkStatus()) {
                    if (choiceMap.size != mFusion!!.activityMaterialDisc[materialsGroup].size) {
                        ToastUtils.show("请选择交换材料.")
                        return
                    }
                    if (mFusion != null && mFusion!!.compositeType == 0) {
                        // qualifications selects the batch variant of the request.
                        requestFusionDisc(qualifications)
                    } else {
                        meltingRequestFusionDisc(qualifications)
                    }
                }
            }
            R.id.tv_rule -> {
                BrowserActivity.start(this, "https://app.example/exchangeAgreement")
            }
            else -> {}
        }
    }

    /**
     * Builds one request entry per choiceMap key, each holding that slot's chosen cdNftId/castNum
     * pairs. The activity ID is sent as a string, unlike requestFusionDisc.
     */
    private fun meltingRequestFusionDisc(qualifications: Boolean) {
        val meltingInfo = MeltingSyntheticBean()
        meltingInfo.number = batchCount
        meltingInfo.activityId = getString("ID");
        meltingInfo.materialsGroup = materialsGroup + 1
        meltingInfo.smelterCompositeRequestList = ArrayList()
        for ((key, value) in choiceMap) {
            val smelterCompositeRequest = MeltingSyntheticBean.SmelterCompositeRequestList()
            // Map lookup yields null if no smelter group was stored under this key.
            smelterCompositeRequest.smelterGroup = smelterGroup[key]
            smelterCompositeRequest.material = ArrayList()
            for (listBean in value) {
                val material = MeltingSyntheticBean.Material()
                material.key = listBean.cdNftId
                material.value = listBean.castNum
                smelterCompositeRequest.material.add(material)
            }
            meltingInfo.smelterCompositeRequestList.add(smelterCompositeRequest)
        }
        showDialog()
        SyntheticRepository.smelterComposite(this, meltingInfo, if (qualifications) "batchSmelterComposite" else "smelterComposite") { dataResult ->
            hideDialog()
            formatData(dataResult)
        }
    }

    /**
     * Shared reply handler for both request kinds. In batch mode, success opens OpenBoxDialog and
     * resets the screen, and failure shows the message in that dialog. Otherwise, success goes
     * through showFusionSuccDialog, and failure shows a toast. The out-of-stock message also
     * disables the button and reloads the activity.
     */
    private fun formatData(dataResult: DataResult<DiscFusionRes>) {
        if (dataResult.responseStatus.isSuccess) {
            if (qualifications) {
                OpenBoxDialog(this).show()
                back()
            } else {
                showFusionSuccDialog(dataResult.result)
            }
        } else {
            if (qualifications) {
                OpenBoxDialog(this, dataResult.responseStatus.responseCodeOrMsg).show()
            } else {
                if ("库存不足" == dataResult.responseStatus.responseCodeOrMsg) {
                    mBD.btn.setBackgroundResource(R.drawable.ic_synthetic_btn_over)
                    mBD.btn.isEnabled = false
                    choiceMap.clear()
                    initData()
                }
                ToastUtils.show(dataResult.responseStatus.responseCodeOrMsg)
            }
        }
    }

    /**
     * Flattens every slot's picks into one material list. toLong throws if the ID extra is not
     * numeric.
     */
    private fun requestFusionDisc(qualifications: Boolean) {
        val info = FusionDiscInfo()
        info.activityId = getString("ID").toLong()
        info.material = ArrayList()
        info.number = batchCount
        for (entry in choiceMap.entries) {
            for (listBean in entry.value) {
                val material = FusionDiscInfo.Material()
                material.key = listBean.cdNftId
                material.value = listBean.castNum
                info.material.add(material)
            }
        }
        showDialog()
        SyntheticRepository.requestDiscFusion(
            this,
            info,
            materialsGroup + 1,
            if (qualifications) "batchComposite" else "composite"
        ) { dataResult ->
            hideDialog()
            formatData(dataResult)
        }
    }

    /**
     * Five columns match the five-cell rows that setMaterialData produces. Each load replaces the
     * adapter and binder.
     */
    private fun initRecyclerview(compositeType: Int) {
        val layoutManager = GridLayoutManager(this, 5)
        syntheticSelectAlbumAdapter = BaseBinderAdapter()
        dataBinder = DataBinder(compositeType)
        // The picker is opened before the smelter group is recorded; both happen on every click
        // that passes the checks in setOnItemClick.
        dataBinder!!.onItemClickListener = { item: DiscFusionInfo, position: Int ->
            setOnItemClick(item, position)
            smelterGroup[item.cdNftId] = item.smelterGroup
        }
        syntheticSelectAlbumAdapter?.addItemBinder(DiscFusionInfo::class.java, dataBinder!!)
        syntheticSelectAlbumAdapter?.addItemBinder(PlaceholderEntity::class.java, PlaceholderBinder())
        // Int cells (the 0 values added in setMaterialData) render through EmptyBinder.
        syntheticSelectAlbumAdapter?.addItemBinder(Int::class.javaObjectType, EmptyBinder())


        mBD.rlv.setNestedScrollingEnabled(false)
        mBD.rlv.setAdapter(syntheticSelectAlbumAdapter)
        mBD.rlv.setLayoutManager(layoutManager)
    }

    /**
     * Lays out items in rows of three, padded to five cells. Remainder 0: 3 items give [A, ph, B,
     * ph, C]. Remainder 1: the last item is centred, so 4 items give A,ph,B,ph,C then [0, 0, D, 0,
     * 0]. Remainder 2: the last two are spread, so 5 items give A,ph,B,ph,C then [0, D, ph, E, 0].
     * One item gives just [0, 0, X, 0, 0]; an empty group gives an empty list.
     */
    private fun setMaterialData(data: List<List<DiscFusionInfo>>, id: Int) {
        //选择数据源
        materialsGroup = id
        val discFusionInfos = data[id]
        val discFusionInfos1: MutableList<Any> = ArrayList()
        val size = discFusionInfos.size
        when (size % 3) {
            0 -> {
                for (i in discFusionInfos.indices) {
                    if (i % 3 == 1 || i % 3 == 2) {
                        discFusionInfos1.add(PlaceholderEntity())
                    }
                    discFusionInfos1.add(discFusionInfos[i])
                }
            }
            1 -> {
                for (i in discFusionInfos.indices) {
                    if (i == size - 1) {
                        discFusionInfos1.add(0)
                        discFusionInfos1.add(0)
                        discFusionInfos1.add(discFusionInfos.get(i))
                        discFusionInfos1.add(0)
                        discFusionInfos1.add(0)
                        break
                    }
                    if (i % 3 == 1 || i % 3 == 2) {
                        discFusionInfos1.add(PlaceholderEntity())
                    }
                    discFusionInfos1.add(discFusionInfos[i])
                }
            }
            2 -> {
                for (i in discFusionInfos.indices) {
                    if (i == size - 2) {
                        discFusionInfos1.add(0)
                        discFusionInfos1.add(discFusionInfos.get(i))
                        discFusionInfos1.add(PlaceholderEntity())
                        discFusionInfos1.add(discFusionInfos.get(i + 1))
                        discFusionInfos1.add(0)
                        break
                    }
                    if (i % 3 == 1 || i % 3 == 2) {
                        discFusionInfos1.add(PlaceholderEntity())
                    }
                    discFusionInfos1.add(discFusionInfos[i])
                }
            }
        }
        // The list is only applied when initRecyclerview has already built the adapter.
        if (null != syntheticSelectAlbumAdapter) {
            syntheticSelectAlbumAdapter?.setList(discFusionInfos1)
        }
    }

    /**
     * Only used when there are several groups. Checking the button at materialsGroup fires the
     * radio listener, which is what fills the grid in that case.
     */
    private fun setRgData(size: Int) {
        mBD.tvCombination.visibility = View.VISIBLE
        mBD.scrollView.visibility = View.VISIBLE
        mBD.line1.visibility = View.VISIBLE
        mBD.rg.removeAllViews()
        // The resulting -1 callback is ignored by the listener's bounds check.
        mBD.rg.clearCheck()
        for (i in 0 until size) {
            val radioButton =
                LayoutInflater.from(this).inflate(R.layout.layout_radio_btn, mBD.rg, false) as RadioButton
            radioButton.text = "组合" + NumUtils.toChineseLower(i + 1)
            radioButton.id = i
            mBD.rg.addView(radioButton)
            if (i == materialsGroup) {
                radioButton.isChecked = true
            }
        }
    }

    private fun setBanner(activityTargetDisc: List<DiscFusionInfo>) {
        val bannerAdapter = SyntheticBannerAdapter()
        mBD.banner.setAdapter(bannerAdapter)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBD.banner.setLayoutManager(linearLayoutManager)
        bannerAdapter.setList(activityTargetDisc)
        mBD.banner.start()
        // Removing the listener first keeps repeated reloads from attaching the same listener more
        // than once.
        mBD.banner.removeOnScrollListener(bannerScrollHelper)
        mBD.banner.addOnScrollListener(bannerScrollHelper)
    }

    /**
     * Every load unchecks the agreement box, so the user must agree again after each exchange. On
     * failure the screen closes.
     */
    override fun initData() {
        mBD.checkBox.setChecked(false)
        showDialog()
        SyntheticRepository.selectCompositeActivity(this, getString("ID")) { dataResult: DataResult<SyntheticDetailBean> ->
            hideDialog()
            if (dataResult.responseStatus.isSuccess) {
                // The limit is set before initAddView so the buttons reflect the new limit.
                batchCompositeLimit = dataResult.result!!.batchCompositeLimit
                initAddView()
                mFusion = dataResult.result
                initRecyclerview(dataResult.result!!.compositeType)
                if (!dataResult.result!!.activityTargetDisc.isEmpty()) {
                    setBanner(dataResult.result!!.activityTargetDisc)
                }
                //groups数据
                activityMaterialDisc.clear()
                activityMaterialDisc.addAll(dataResult.result!!.activityMaterialDisc)
                // A single group is drawn directly; several groups are drawn through the radio
                // buttons that setRgData creates.
                if (activityMaterialDisc.size == 1) {
                    setMaterialData(activityMaterialDisc, materialsGroup)
                    checkStatus(false)
                }
                if (activityMaterialDisc.size > 1) {
                    setRgData(activityMaterialDisc.size)
                }
                mBD.tvNotice.setText(dataResult.result!!.activityNotice);
                // Follows the server on every reload, so batch mode can also turn off.
                qualifications = dataResult.result!!.qualifications
                if (qualifications) {
                    mBD.clAdd.visibility = View.VISIBLE
                } else {
                    mBD.clAdd.visibility = View.GONE
                }
            } else {
                ToastUtils.show("数据加载错误,请重试")
                finish()
            }
        }
    }

    /**
     * checkStatus is called with its default, so a blocked activity shows its toast here.
     */
    private fun setOnItemClick(item: DiscFusionInfo, position: Int) {
        if (checkStatus()) {
            this.position = position
            ChoiceAlbumActivity.start(this, item, mFusion!!.compositeType, batchCount, REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both "id" and the serialized list must be present, or the !! operators throw. The entry
        // at the saved position is assumed to be a DiscFusionInfo, which holds for clicks coming
        // from DataBinder.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            val id = data?.getStringExtra("id")
            val discFusionInfo =
                data?.getSerializableExtra(REQUEST_DATA) as List<DetailsListBean.ListBean>?
            val bean = syntheticSelectAlbumAdapter!!.data[position] as DiscFusionInfo
            bean.isChoice = true
            syntheticSelectAlbumAdapter?.notifyItemChanged(position)
            // A repeated pick under the same id replaces the earlier one, so the map size still
            // counts distinct slots.
            choiceMap[id!!] = discFusionInfo!!
            if (choiceMap.size == mFusion!!.activityMaterialDisc[materialsGroup].size) {
                mBD.btn.setBackgroundResource(R.drawable.ic_synthetic_btn)
            }
        }
    }

    /**
     * With click set to false the state checks stay silent; that mode is used for plain redraws.
     * The "loading" toast still shows while mFusion is null. The button first falls back to the
     * inactive look and turns active only when every slot of the group is filled. True means only
     * that the activity allows an exchange, not that all slots are filled.
     */
    private fun checkStatus(click: Boolean = true): Boolean {
        if (mFusion == null) {
            ToastUtils.show("加载数据中,请稍后")
            return false
        }
        if (mFusion != null) {
            mBD.btn.setBackgroundResource(R.drawable.ic_synthetic_btn_no_click)
            //开始时间是否到了
            if (mFusion!!.activityProgress == 0) {
                if (click) {
                    ToastUtils.show("未到开始时间")
                }
                return false
            }
            if (mFusion!!.activityProgress == 2) {
                mBD.btn.setBackgroundResource(R.drawable.ic_synthetic_btn_over)
                if (click) {
                    ToastUtils.show("活动已结束")
                }
                return false
            }
            if (1 == mFusion!!.activityStatus) {
                if (click) {
                    ToastUtils.show("暂停开放")
                }
                return false
            }
            //资格
            if (mFusion!!.activityConditionForbidden) {
                if (click) {
                    ToastUtils.show("暂无资格,请看交换规则")
                }
                return false
            }
            //上限
            if (mFusion!!.activityFusionTransfinite) {
                if (click) {
                    ToastUtils.show("已达到交换次数上限")
                }
                return false
            }
            if (choiceMap.size == mFusion!!.activityMaterialDisc.get(materialsGroup).size) {
                mBD.btn.setBackgroundResource(R.drawable.ic_synthetic_btn)
            }
        }
        return true
    }

    /**
     * back() runs right after the dialog is shown, so the screen reloads behind it.
     */
    private fun showFusionSuccDialog(res: DiscFusionRes) {
        val fusionSuccDialog = FusionSuccDialog(this, res)
        fusionSuccDialog.create()
        fusionSuccDialog.show()
        
        back()
    }

    /**
     * Resets the count to 1, clears picks and reloads. initAddView then sets the final button
     * images against the new limit.
     */
    private fun back() {
        mBD.btn.setBackgroundResource(R.drawable.ic_synthetic_btn_over)
        choiceMap.clear()
        mBD.tvNum.text = "1"
        mBD.ivSub.setImageResource(R.drawable.ic_synthetic_sub_no)
        mBD.ivAdd.setImageResource(R.drawable.ic_synthetic_add_num)
        batchCount = 1
        initAddView()
        initData()
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, id: String): Intent {
            val intent = Intent(context, SyntheticDetailActivity::class.java)
            intent.putExtra("ID", id)
            return intent
        }

        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(getIntent(context, id))
        }
    }
}
