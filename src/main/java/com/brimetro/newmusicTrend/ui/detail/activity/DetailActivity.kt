/*
 * Shows one record's detail screen, for the record whose id arrives as an intent extra, and lets
 * the user play its tracks, play a voice clip, send barrage text and open share and
 * unlockable-prize views. initView reads the extras, wires the three lists and the click handlers,
 * and loads the cover and title into bean through getMyBuyCdNdtCastList. initData runs two
 * separate requests: purchase details fill dataBean, musicList and the prize rows, and casting
 * records fill the purchase list. Most unlock decisions compare dataBean.haveCount with each
 * prize's num. playList does nothing until musicList, dataBean and bean have all arrived, and
 * those come from different requests with no fixed order.
 */
package com.brimetro.newmusicTrend.ui.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hjq.bar.TitleBar
import com.hjq.base.BaseAdapter
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail
import com.brimetro.newmusicTrend.databinding.ActivityDetailBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.http.glide.GlideApp
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.detail.PurchaseBean
import com.brimetro.newmusicTrend.ui.detail.adapter.DetailMusicAdapter
import com.brimetro.newmusicTrend.ui.detail.adapter.DigitalHobbyAdapter
import com.brimetro.newmusicTrend.ui.detail.adapter.PurchaseAdapter
import com.brimetro.newmusicTrend.ui.detail.dialog.DigitalHobbyDialog
import com.brimetro.newmusicTrend.ui.detail.dialog.NewDetailShareDialog
import com.brimetro.newmusicTrend.ui.detail.other.DetailSpaceItemDecoration
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInBean
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.utils.BlurUtil
import com.brimetro.player.helper.VoicePlayerHelper

import org.simple.eventbus.EventBus
import java.io.IOException

/**
 * Serves as the click listener for both lists: onItemChildClick handles track rows in
 * musicAdapter, and onItemClick handles the horizontal digitalHobbyAdapter list.
 */
class DetailActivity : AppActivity<ActivityDetailBinding>(), OnItemChildClickListener,
    BaseAdapter.OnItemClickListener {

    /**
     * Set only in initData, and only when the response holds tracks, so null means "no songs" for
     * the play buttons and the purchase rows.
     */
    private var musicList: MutableList<NFTAlbumBean>? = null
    /**
     * First record of the cast list from getMyBuyCdNdtCastList; it supplies the cover image,
     * title, cdNftId and castId used by playback, sharing and navigation.
     */
    var bean: DetailsListBean.ListBean? = null
    /**
     * Purchase details; its haveCount is the owned count against which every prize threshold is
     * checked.
     */
    var dataBean: DetailBean? = null
    /**
     * Asks the server for the share flag of dataBean's cdNftId and only opens the share dialog
     * when the call succeeds and shareFlag is 1; every other outcome shows the same toast. Does
     * nothing while dataBean is still null. The ivQuestion button calls this with a null title
     * bar.
     */
    override fun onRightClick(titleBar: TitleBar?) {
       dataBean?.let {
            MusicServiceRepository.queryMusicFlagVo(
                this,
                dataBean!!.cdNftId.toString(),
                "",
                0
            ) { responseBean ->
                if (responseBean.getResponseStatus().isSuccess) {
                    if ((responseBean.result as ShareBean).shareFlag == 1) {
                        // The loading dialog shown here is hidden in all three target callbacks,
                        // so it closes whether the cover loads, fails or is cleared.
                        showDialog()
                        GlideApp.with(getContext())
                            .asBitmap()
                            .load(dataBean?.nftCover)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    hideDialog()
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    hideDialog()
                                }

                                // The cover bitmap is handed straight to the share dialog together
                                // with a share address built from bean's cdNftId.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    hideDialog()
                                    val url =
                                        "https://share.example/digital_album?cdNftId=" + bean?.cdNftId
                                    NewDetailShareDialog.Builder(getContext(), dataBean, resource, url).show()
                                }
                            })
                    } else {
                        ToastUtils.show("该唱片禁止分享")
                    }
                } else {
                    ToastUtils.show("该唱片禁止分享")
                }
            }
        }
    }


    override fun getViewBind(): ActivityDetailBinding {
        return ActivityDetailBinding.inflate(layoutInflater)
    }

    private var cdnftId: String = ""
    private var cdnftName: String = ""

    override fun initView() {
        // A value of 0 shows mBD.ll and any other value hides it; for example start(..., isAirDrop
        // = 1) leaves it GONE.
        val int = getInt(ISAIRDROP)
        mBD.ll.visibility = if (int == 0) View.VISIBLE else View.GONE
        mBD.ivBack.setOnClickListener {
            finish()
        }
        // Both extras must be read before getMyBuyCdNdtCastList at the end of this method, which
        // sends cdnftId, and before purchaseAdapter is first touched.
        cdnftId = getString(CDNFTID)
        cdnftName = getString(CDNFTNAME)

        // The avatar and nickname come from the signed-in user's session, not from the record.
        val detail: UserInfoDetail = Session.tryToGetUserInfo()
        GlideUtils.loadPicToImageView(
            getContext(),
            detail.headerUrlLink,
            mBD.ivAvatar
        )
        mBD.tvUserAccount.text = detail.nickname
        mBD.layoutDetail.rlvMusic.layoutManager = LinearLayoutManager(getContext())
        mBD.layoutDetail.rlvMusic.adapter = musicAdapter

        digitalHobbyAdapter.setOnItemClickListener(this)
        mBD.layoutDetail.rlvDigital.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBD.layoutDetail.rlvDigital.adapter = digitalHobbyAdapter
        mBD.layoutDetail.rlvDigital.addItemDecoration(DetailSpaceItemDecoration())

        musicAdapter.setOnItemChildClickListener(this)

        mBD.layoutDetail.rlvPurchase.layoutManager = LinearLayoutManager(this)
        // First access creates the lazy purchaseAdapter, so it receives the cdnftName read above;
        // touching it before that line would capture the empty string.
        mBD.layoutDetail.rlvPurchase.adapter = purchaseAdapter
        // Any purchase row starts playback from the first track; the tapped position is not used.
        purchaseAdapter.setOnItemClickListener { adapter, view, position ->
            if (musicList.isNullOrEmpty()) {
                ToastUtils.show("暂无歌曲")
            } else {
                playList(0)
            }
        }
        setOnClickListener(
            mBD.tvSupport,
            mBD.layoutDetail.tvPurchaseMore,
            mBD.layoutDetail.tvSend,
            mBD.ivQuestion,
            mBD.layoutDetail.ivVoice,
            mBD.ivAlbumPlay
        )
        getMyBuyCdNdtCastList()
    }

    /**
     * Requests cast records for cdnftId, passing 0 and 30, but keeps only the first. If the result
     * is not a DetailsListBean or its list is empty, the lambda returns early: bean keeps its old
     * value, the cover and title stay unset and playList stays blocked.
     */
    fun getMyBuyCdNdtCastList() {
        NFTServiceRepository.getMyBuyCdNdtCastList(this, cdnftId, 0, 30
        ) castList@{
            bean = (it.result as? DetailsListBean)?.list?.firstOrNull() ?: return@castList
            // The same image is loaded twice, as a blurred background and as the sharp cover.
            BlurUtil.blurImageView(
                getContext(),
                bean!!.nftImage,
                mBD.ivCoverBg
            )
            GlideUtils.loadPicToImageView(
                getContext(),
                bean!!.nftImage,
                mBD.ivCover
            )
            mBD.tvTitle.text = bean!!.nftCdName
            mBD.tvName.text = bean!!.nftShow


        }
    }

    /**
     * Created on first use by casting ivVoicePlay's background to AnimationDrawable; onClick
     * starts it with the voice clip and playList stops it.
     */
    private val voiceDrawable by lazy {
        mBD.layoutDetail.ivVoicePlay.background as AnimationDrawable
    }

    private val musicAdapter by lazy {
        DetailMusicAdapter()
    }

    private val digitalHobbyAdapter by lazy {
        DigitalHobbyAdapter(this)
    }

    /**
     * Each call returns the same getInstance() object, so the release calls in playList and
     * onDestroy act on the player that onClick started.
     */
    private fun getPlayerHelper(): VoicePlayerHelper {
        return VoicePlayerHelper.getInstance()
    }

    /**
     * Stays empty until setPrizeKindData finds a voice-pack entry with a resource; while empty the
     * voice button click returns at once.
     */
    private var voiceUrl = ""

    override fun onClick(view: View) {
        if (view == mBD.ivAlbumPlay) {
            if (musicList.isNullOrEmpty()) {
                ToastUtils.show("暂无歌曲")
            } else {
                playList(0)
            }
        } else if (view == mBD.layoutDetail.ivVoice) {
            if (voiceUrl.isEmpty()) {
                return
            }
            // The callback set on each click only logs the player state.
            getPlayerHelper().setMediaPlayerHelperCallBack { state, helper, args ->
                LogUtils.eTag("setMediaPlayerHelperCallBack", state)
            }

            getPlayerHelper().apply {
                // Pauses the main music player before the clip starts so the two do not sound at
                // the same time.
                if (PlayerManager.getInstance().isPlaying) {
                    PlayerManager.getInstance().pauseAudio()
                }
                play(voiceUrl)
                voiceDrawable.start()
            }
        } else if (view == mBD.ivQuestion) {
            onRightClick(null)
        } else if (view == mBD.tvSupport) {
            FansWebDetailActivity.start(this, bean?.cdNftId)
        } else if (view == mBD.layoutDetail.tvPurchaseMore) {
            PurchaseMoreActivity.start(
                this,
                bean?.cdNftId,
                bean?.nftCdName
            )
        } else if (view == mBD.layoutDetail.tvSend) {
            // Whitespace-only input counts as empty. The input box is cleared after the response
            // whether the send succeeded or not.
            val content = mBD.layoutDetail.etBarrage.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
            NFTServiceRepository.addDanmaku(this, bean?.cdNftId, content) {
                if (it.responseStatus.isSuccess) {
                    ToastUtils.show("发送成功")
                } else {
                    ToastUtils.show(it.responseStatus.responseCodeOrMsg)
                }
                mBD.layoutDetail.etBarrage.setText("")
            }
        }
    }


    /**
     * Collects one item per resource of each "数字周边" entry and is never cleared, so several such
     * entries append to the same list that digitalHobbyAdapter shows.
     */
    private val prizeInListBean =
        mutableListOf<PrizeInBean>()


    private val purchaseAdapter by lazy {
        PurchaseAdapter(cdnftName, false)
    }

    /**
     * The two requests below are independent and may answer in either order.
     */
    override fun initData() {
        NFTServiceRepository.purchaseDetails(this, cdnftId) {
            if (it.getResponseStatus().isSuccess) {
                dataBean = it.result as DetailBean
                // The track title and list are only made visible when tracks exist; otherwise they
                // keep the layout's default visibility.
                if (!dataBean!!.cdNftMusicLists.isNullOrEmpty()) {
                    musicList = dataBean!!.cdNftMusicLists
                    musicAdapter.setList(musicList)
                    // For example 5 tracks give "（共5首）".
                    mBD.layoutDetail.tvMusicNum.text = "（共" + musicList!!.size + "首）"
                    mBD.layoutDetail.tvMusicTitle.visibility = View.VISIBLE
                    mBD.layoutDetail.rlvMusic.visibility = View.VISIBLE
                }

                mBD.tvSellNum.text = "已购" + dataBean!!.haveCount + "张"
                // prizeInKind holds a JSON array as text; each element is mapped to a
                // PrizeInKindBean with Gson, and asJsonArray throws if the text is not an array.
                if (dataBean!!.prizeInKind != null) {
                    val gson = Gson()
                    val prizeInKindBeanList = mutableListOf<PrizeInKindBean>()
                    for (i in JsonParser.parseString(dataBean!!.prizeInKind).asJsonArray) {
                        val prizeInListBean = gson.fromJson(i, PrizeInKindBean::class.java)
                        prizeInKindBeanList.add(prizeInListBean)
                    }
                    setPrizeKindData(prizeInKindBeanList)
                }

            }
        }

        // Asks for 4 records but shows at most 3: a fourth record only signals that more exist.
        // With 4 records the "more" link appears and 3 rows show; with 3 or fewer the link keeps
        // its default state.
        NFTServiceRepository.castingDetails(
            this,
            Session.tryToGetAccount(),
            cdnftId,
            0,
            4
        ) {
            if (it.responseStatus.isSuccess) {
                if ((it.result as PurchaseBean).records.size > 3) {
                    mBD.layoutDetail.tvPurchaseMore.visibility = View.VISIBLE
                }
                purchaseAdapter.setList((it.result as PurchaseBean).records.take(3))
            }
        }
    }

    /**
     * Stops the voice clip and its animation first, then acts only when tracks, dataBean and bean
     * are all loaded. Tapping the track that is already playing pauses it; any other track queues
     * all of musicList from that position, posts SessionEvent 1002, shows the player view and
     * marks the row. The adapter is refreshed in both branches so the play indicators update.
     */
    private fun playList(position: Int) {
        voiceDrawable.stop()
        getPlayerHelper().release()
        if (!musicList.isNullOrEmpty() && dataBean != null && bean != null) {
            val listBean = NFTAlbumListBean.ListBean()
            listBean.cdNftId = bean!!.cdNftId
            listBean.castId = bean!!.castId!!.toInt()
            listBean.nftImage = bean!!.nftImage
            // position indexes the adapter data, which initData filled from musicList, so it also
            // matches the index passed to addMusicLibAndPlays.
            val currentPlayMusic = musicAdapter.data[position]
            if (PlayerManager.getInstance().isPlaying
                && PlayerManager.getInstance().currentPlayingMusic.musicId == currentPlayMusic.nftMusicId
            ) {
                PlayerManager.getInstance().pauseAudio()
            } else {
                // A universityFlag of 1 lets the player change the cover for this list.
                if (dataBean!!.universityFlag == 1) {
                    listBean.canChangeCover = true
                }
                HomePlayerHelper.addMusicLibAndPlays(musicList, listBean, position)
                EventBus.getDefault().post(SessionEvent(1002, position))
                showPlayerView()
                musicAdapter.setPlay(position)
            }
            musicAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Handles each prize entry by its type text; an entry counts as unlocked when haveCount is at
     * least num. For example haveCount 2 with num 3 is locked, and haveCount 3 is unlocked.
     */
    private fun setPrizeKindData(prizeInKindBeans: MutableList<PrizeInKindBean>) {
        for (bean in prizeInKindBeans) {
            when (bean.type) {
                "弹幕" -> {
                    // The barrage row appears only when unlocked; when locked it keeps the
                    // layout's default visibility.
                    if (dataBean!!.haveCount >= bean.num) {
                        mBD.layoutDetail.tvBarrage.visibility = View.VISIBLE
                        mBD.layoutDetail.llBarrage.visibility = View.VISIBLE
                    }
                }
                "语音包" -> {
                    if (!bean.linkedResources.isNullOrEmpty()) {
                        // Only the first linked resource becomes the voice URL; a later voice-pack
                        // entry would overwrite it.
                        voiceUrl = bean.linkedResources[0]
                        // prepareAsync() loads the remote file in the background only to read its
                        // duration. The player is released right after, or when loading fails.
                        val mediaPlayer = MediaPlayer()
                        mediaPlayer.setOnPreparedListener { mp ->
                            val duration = mp.duration / 1000
                            // 时长显示为 分' 秒''，不足一分钟时省略分
                            val voiceTime: String = if (duration / 60 == 0) {
                                ""
                            } else {
                                (duration / 60).toString() + "'"
                            }
                            // For example a 75-second clip shows 1'15'' and a 42-second clip shows
                            // 42''.
                            mBD.layoutDetail.tvVoiceTime.text = voiceTime + "" + (duration % 60) + "''"
                            mp.release()
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener.
                        mediaPlayer.setOnErrorListener { mp, _, _ ->
                            mp.release()
                            true
                        }
                        // setDataSource can throw IOException for an unreadable source; the player
                        // is then released and the duration text stays unset.
                        try {
                            mediaPlayer.setDataSource(voiceUrl)
                            mediaPlayer.prepareAsync()
                        } catch (e: IOException) {
                            mediaPlayer.release()
                        }
                        // The voice row is shown even when locked; in that case the lock icon
                        // appears and the button is disabled, so onClick never sees it.
                        mBD.layoutDetail.rlVoice.visibility = View.VISIBLE
                        mBD.layoutDetail.tvVoiceTitle.visibility = View.VISIBLE
                        if (dataBean!!.haveCount < bean.num) {
                            mBD.layoutDetail.ivLock.visibility = View.VISIBLE
                            mBD.layoutDetail.ivVoice.isEnabled = false
                        }
                        GlideUtils.loadPicToImageView(
                            getContext(),
                            dataBean!!.idolHeadUrl,
                            mBD.layoutDetail.ivVoiceAvatar
                        )
                        mBD.layoutDetail.tvVoiceName.text = dataBean!!.idolName
                    }

                }
                "数字周边" -> {
                    if (!bean.linkedResources.isNullOrEmpty()) {
                        mBD.layoutDetail.tvDigital.visibility = View.VISIBLE
                        mBD.layoutDetail.rlvDigital.visibility = View.VISIBLE
                        // Builds one PrizeInBean per resource, each carrying the entry's threshold
                        // and lock state. this.bean is the activity's record, not the loop
                        // variable, and its image becomes topCover, which is null if the cast list
                        // has not arrived yet.
                        for (i in bean.linkedResources.indices) {
                            val prizeInListBean = PrizeInBean()
                            prizeInListBean.linkedResources = bean.linkedResources[i]
                            prizeInListBean.num = bean.num
                            prizeInListBean.isLock = dataBean!!.haveCount < bean.num
                            prizeInListBean.topCover = this.bean?.nftImage
                            this.prizeInListBean.add(prizeInListBean)
                        }
                        // Outside the loop the name refers to the field list again, so the count
                        // covers every item collected so far; three resources give "（共3张）".
                        digitalHobbyAdapter.setData(prizeInListBean)
                        mBD.layoutDetail.tvDigitalNum.text = "（共" + prizeInListBean.size + "张）"
                    } else {
                        mBD.layoutDetail.tvDigital.visibility = View.GONE
                        mBD.layoutDetail.rlvDigital.visibility = View.GONE
                    }

                }
                else -> {
                    // Every other type is inflated as a welfare card and appended to llWelfare, in
                    // the order the entries arrive.
                    mBD.layoutDetail.llWelfare.addView(
                        getWelfare(bean)
                    )
                }
            }
        }
    }

    private fun getWelfare(prizeInKindBean: PrizeInKindBean): View {
        // Inflating with a null parent drops the root's layout parameters, so addView gives the
        // card default ones. The lock icon appears when haveCount is below num, and the cover uses
        // the first resource when there is one.
        val welfareView: View =
            LayoutInflater.from(getContext()).inflate(R.layout.item_welfare, null)
        if (dataBean!!.haveCount < prizeInKindBean.num) {
            welfareView.findViewById<View>(R.id.iv_lock).visibility = View.VISIBLE
        }
        welfareView.findViewById<TextView>(R.id.tv_title).text = prizeInKindBean.name
        if (prizeInKindBean.linkedResources.isNotEmpty()) {
            GlideUtils.loadPicToImageView(
                getContext(),
                prizeInKindBean.linkedResources[0],
                welfareView.findViewById(R.id.iv_cover)
            )
        }
        return welfareView
    }

    /**
     * Any child click on a track row plays, or pauses if already playing, the track at that
     * position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (musicList != null) {
            playList(position)
        }
    }

    /**
     * Reused holder that is cleared on each click and then holds only the tapped item for the
     * dialog.
     */
    var data: MutableList<PrizeInBean> = mutableListOf()
    /**
     * Locked items do nothing and show no message; unlocked ones open the dialog at index 0 of the
     * one-item list. The toast appears only when dataBean or the adapter data is null.
     */
    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        if (dataBean != null && digitalHobbyAdapter.data != null) {
            data.clear()
            data.addAll(listOf(digitalHobbyAdapter.data!![position]))
            if (!digitalHobbyAdapter.data!![position].isLock) {
                DigitalHobbyDialog.Builder(this, data, 0).show()
            }
        } else {
            ToastUtils.show("唱片信息获取失败")
        }
    }

    /**
     * Refreshes the track rows on return, since playback may have changed while another screen was
     * in front.
     */
    override fun onResume() {
        super.onResume()
        musicAdapter.notifyDataSetChanged()
    }

    /**
     * Releases the voice player only; the main PlayerManager playback is left running.
     */
    override fun onDestroy() {
        super.onDestroy()
        getPlayerHelper().release()
    }

    companion object {
        const val ISAIRDROP = "isAirDrop"
        const val CDNFTID = "cdnftId"
        const val CDNFTNAME = "cdnftName"

        /**
         * [cdnftId] 唱片 ID
         * [isAirDrop] 是否空投
         */
        @JvmStatic
        fun start(context: Context, cdnftId: String, cdnftName: String,isAirDrop: Int) {
            // The three extra keys match the getString and getInt reads in initView, and an
            // isAirDrop of 0 shows the ll section.
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(CDNFTID, cdnftId)
            intent.putExtra(CDNFTNAME, cdnftName)
            intent.putExtra(ISAIRDROP, isAirDrop)
            context.startActivity(intent)
        }
    }
}
