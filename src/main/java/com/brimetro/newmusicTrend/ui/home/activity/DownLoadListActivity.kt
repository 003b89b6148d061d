/*
 * Shows the locally downloaded tracks in a searchable list and lets the user play, delete, share,
 * like them or add them to song sheets. initView registers with EventBus and wires the adapter and
 * search box. It then fills the list from DownloadMusicUtil2 and fetches the sheet count and cover
 * that ChooseSheetDialog needs later. Playback and the per-row menu index into the adapter's data,
 * not into the activity's list. A SessionEvent of type 1012 reloads the list, and onDestroy
 * unregisters from EventBus to match initView.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.brimetro.musicTrend.player.helper.DownloadMusicPlayerHelper
import com.brimetro.musicTrend.utils.DownloadMusicUtil2
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.aop.CheckLogin
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.AddRecommendSongBean
import com.brimetro.newmusicTrend.bean.RecommendSongCollectedBean
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityDownloadListBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.dialog.ShareDialog
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean
import com.brimetro.newmusicTrend.ui.homepage.adapter.DownLoadListAdapter
import com.brimetro.newmusicTrend.ui.homepage.dialog.ChooseSheetDialog
import com.brimetro.newmusicTrend.ui.homepage.dialog.MusicDownLoadDialog
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class DownLoadListActivity : AppActivity<ActivityDownloadListBinding>(),OnItemClickListener,
    StatusAction, OnItemChildClickListener {
    /**
     * songNumber and loveCover are set only when queryRecommendSongListIsCollected succeeds, so
     * they stay 0 and null until then; ChooseSheetDialog receives loveCover through toString,
     * which turns null into the text "null".
     */
    private var songNumber = 0
    private var loveCover: String? = null
    override fun initData() {
    }

    private var downLoadAdapter: DownLoadListAdapter? = null
    /**
     * Cleared and refilled in place on each reload and handed to the adapter; its size drives the
     * empty state and the count label.
     */
    private val list: MutableList<NFTCDPlayerBean> = ArrayList()
    override fun getViewBind(): ActivityDownloadListBinding {
        return ActivityDownloadListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Paired with the unregister in onDestroy; without it onSessionChanged never receives
        // events.
        EventBus.getDefault().register(this)
        downLoadAdapter = DownLoadListAdapter()
        mBD.rvStatusList.layoutManager = LinearLayoutManager(context)
        mBD.rvStatusList.adapter = downLoadAdapter
        downLoadAdapter?.setOnItemClickListener(this)
        downLoadAdapter?.setOnItemChildClickListener(this)

        setOnClickListener(R.id.ll_play)
        // Each keystroke runs the adapter's filter with the whole current text.
        mBD.tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                downLoadAdapter!!.filter.filter(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // The downloaded list is loaded at once; the sheet info arrives asynchronously and is only
        // read once the sheet dialog opens.
        queryRecommendedSongDetails()
        queryRecommendSongListIsCollected()
    }

    /**
     * Rebuilds the list from DownloadMusicUtil2; if getList returns null the list stays empty,
     * which shows the empty state and the label "(0)", while three downloads give "(3)".
     */
    private fun queryRecommendedSongDetails() {
        list.clear()
        DownloadMusicUtil2.getList()?.let { list.addAll(it) }
        downLoadAdapter?.setList(list)
        downLoadAdapter?.setData(list)
        upStatus()
        mBD.tvMusicNum.text = "(" + list.size + ")"

    }

    private fun upStatus() {
        if (list.size == 0) {
            showEmpty()
        } else {
            showComplete()
        }
    }

    /**
     * Only type 1012 reloads; any other SessionEvent type posted on the bus is ignored here.
     */
    @Subscriber
    fun onSessionChanged(event: SessionEvent) {
        if (event.type == 1012) {
            queryRecommendedSongDetails()
        }
    }

    /**
     * Handles the view registered through setOnClickListener in initView; with an empty list
     * nothing happens, otherwise the adapter data is queued from index 0 and a type 1002 event
     * carrying 0 is posted before the player view shows.
     */
    @CheckLogin
    @SingleClick
    override fun onClick(view:View) {
        if (list.isNotEmpty()) {
            DownloadMusicPlayerHelper.addDownloadMusic(downLoadAdapter!!.data, 0)
            EventBus.getDefault().post(SessionEvent(1002, 0))
            showPlayerView()
        }
    }

    /**
     * Queues the whole adapter data, starts at the tapped position, and posts the same 1002 event
     * with that position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DownloadMusicPlayerHelper.addDownloadMusic(downLoadAdapter!!.data, position)
        EventBus.getDefault().post(SessionEvent(1002, position))
        showPlayerView()
    }

    /**
     * tv_delete hands the row's bean to DownloadMusicUtil2's dialog; iv_more records the track id
     * in musicIds and opens the menu dialog.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id==R.id.tv_delete){
            DownloadMusicUtil2.showDialog(downLoadAdapter!!.data[position] as NFTCDPlayerBean)
        }else if (view.id==R.id.iv_more){
            // appAddMusicListToRecommendSongList reads musicIds instead of a position, so the id
            // must be stored here before the sheet flow starts.
            musicIds=(downLoadAdapter!!.data[position] as NFTCDPlayerBean).nftMusicId
            var bean=(downLoadAdapter!!.data[position] as NFTCDPlayerBean)
            var dialog = MusicDownLoadDialog(this,bean)
            // 0 and 1 go through the share check, 3 adds to a song sheet, anything else queues playback
            dialog.onItemClickListener = { type, musicName ->
                when(type){
                    0->{
                        queryMusicFlagVo(position,type)
                    }
                    1->{
                        queryMusicFlagVo(position,type)
                    }
                    3->{
                        queryAppRecommendSongList(position)
                    }
                    else->{
                        var list : MutableList<HomeMusicBean> = ArrayList()
                        var music = HomeMusicBean()
                        // With an empty musicId, every row is converted to HomeMusicBean and
                        // playback starts at position. Otherwise only the tapped track is queued
                        // to play next, and nothing happens if it is already the current track.
                        var nftMusicId = PlayerManager.getInstance().musicId
                        if (nftMusicId.isEmpty()) {
                            for (i in 0 until downLoadAdapter!!.data.size) {
                                music = HomeMusicBean()
                                music.id = (downLoadAdapter!!.data[i] as NFTCDPlayerBean).nftMusicId
                                music.musicEncodeUrl = (downLoadAdapter!!.data[i] as NFTCDPlayerBean).playUrl
                                music.name = (downLoadAdapter!!.data[i] as NFTCDPlayerBean).musicName
                                music.nftCover = (downLoadAdapter!!.data[i] as NFTCDPlayerBean).playCdInfoVO.nftImage
                                // sign is a JSON array with one object holding the singer name
                                // under the key "singer".
                                music.sign = "[{\"name\":\"" + (downLoadAdapter!!.data[i] as NFTCDPlayerBean).singerName + "\",\"key\":\"singer\"}]"
                                list.add(music)
                            }
                            HomePlayerHelper.transformNftMusic(list, position)
                            EventBus.getDefault().post(SessionEvent(1002, position))
                            showPlayerView()
                        } else {
                            if ((downLoadAdapter!!.data[position] as NFTCDPlayerBean).nftMusicId != PlayerManager.getInstance().musicId) {
                                music.id = (downLoadAdapter!!.data[position] as NFTCDPlayerBean).nftMusicId
                                music.musicEncodeUrl = (downLoadAdapter!!.data[position] as NFTCDPlayerBean).playUrl
                                music.name = (downLoadAdapter!!.data[position] as NFTCDPlayerBean).musicName
                                music.nftCover = (downLoadAdapter!!.data[position] as NFTCDPlayerBean).playCdInfoVO.nftImage
                                music.sign =  "[{\"name\":\"" + (downLoadAdapter!!.data[position] as NFTCDPlayerBean).singerName + "\",\"key\":\"singer\"}]"
                                HomePlayerHelper.nextPlay(music,position)
                            }
                        }
                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * The result is used only on success with type 0: shareFlag 1 opens the share dialog, and any
     * other value shows a toast instead.
     */
    private fun queryMusicFlagVo(position: Int,type:Int) {
        val nftMusicId = (downLoadAdapter!!.data[position] as NFTCDPlayerBean).nftMusicId
        MusicServiceRepository.queryMusicFlagVo(this, musicId = nftMusicId) {
            if (it.responseStatus.isSuccess && type==0) {
                val shareBean = it.result as ShareBean
                if (shareBean.shareFlag == 1) {
                    share(position)
                } else {
                    ToastUtils.show("该音乐禁止分享")
                }
            }
        }
    }
    /**
     * Builds the share link from the CD id, the account from Session and the track id, and fills
     * title, caption and logo from the same row; a null or empty singer name puts a fixed label in
     * the description.
     */
    fun share(position: Int){
        val account=Session.tryToGetAccount()
        var nftCdId=  (downLoadAdapter!!.data[position] as NFTCDPlayerBean).playCdInfoVO.cdNftId.toString()
        val shareUrl = "https://music.example/playerSharing?nftCdId=" + nftCdId +"&account="+account+"&musicId="+(downLoadAdapter!!.data[position] as NFTCDPlayerBean).nftMusicId

        ShareDialog.Builder(context)
            .setSavePicShow(false)
            .setShareTitle("《" + (downLoadAdapter!!.data[position] as NFTCDPlayerBean).musicName + "》")
            .setShareCircleTitle("《" + (downLoadAdapter!!.data[position] as NFTCDPlayerBean).musicName + "》\n" + (downLoadAdapter!!.data[position] as NFTCDPlayerBean).singerName)
            .setShareDescription(if ((downLoadAdapter!!.data[position] as NFTCDPlayerBean).singerName.isNullOrEmpty()) "晨光唱片" else (downLoadAdapter!!.data[position] as NFTCDPlayerBean).singerName)
            .setShareLogo((downLoadAdapter!!.data[position] as NFTCDPlayerBean).playCdInfoVO.nftImage)
            .setShareUrl(shareUrl)
            .setOnDismissListener(){
                // When the dismiss listener reports true, the share is recorded through
                // musicCollectOrShare with type "1"; false records nothing.
                if (it){
                    musicCollectOrShare("1",(downLoadAdapter!!.data[position] as NFTCDPlayerBean).nftMusicId)
                }

            }
            .show()
    }

    /**
     * collection defaults to "0" unless the caller passes one; the result callback is empty, so
     * the outcome is not shown to the user.
     */
    private fun musicCollectOrShare(collectShareType:String,musicId:String,collection:String="0"){
        MusicServiceRepository.musicCollectOrShare(this, collectShareType,collection,musicId) {

        }
    }
    /**
     * Only a successful response updates songNumber and loveCover; a failure leaves the earlier
     * values in place.
     */
    private fun queryRecommendSongListIsCollected() {
        HomeDataRepository.queryRecommendSongListIsCollected(this,"") {
            if (it.responseStatus.isSuccess){
                songNumber= (it.result as RecommendSongCollectedBean).songNumber
                loveCover= (it.result as RecommendSongCollectedBean).loveCover
            }
        }
    }


    /**
     * On failure or a null result, a toast shows the response code or message and no dialog opens.
     * Otherwise the chosen type picks the action: 0 creates a sheet by name, 1 adds the track to
     * an existing sheet whose id arrives as the string, and 2 likes the track.
     */
    private fun queryAppRecommendSongList(position: Int){
        HomeDataRepository.queryAppRecommendSongList(this
        ) {
            if (!it.responseStatus.isSuccess || it.result == null) {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
                return@queryAppRecommendSongList
            }
            var dialog = ChooseSheetDialog(this,loveCover.toString(),it.result as List<Nothing>, songNumber)
            dialog.setOnItemClickListener { type, recommendSongName ->
                when (type) {
                    0 -> {
                       addAppRecommendSongList(recommendSongName)
                    }
                    1 -> {
                        appAddMusicListToRecommendSongList(recommendSongName)
                    }
                    2->{
                        musicCollect(position)
                    }
                }
            }
            dialog.show()
        }
    }
    /**
     * Id of the track whose menu was opened last; empty until the first iv_more tap.
     */
    private var musicIds=""
    /**
     * On success the new sheet's id is passed straight to appAddMusicListToRecommendSongList, so
     * the track in musicIds lands in the sheet just created.
     */
    fun addAppRecommendSongList(recommendSongName:String){
        HomeDataRepository.addAppRecommendSongList(this,recommendSongName
        ) {
            if (it.responseStatus.isSuccess) {
                val data = it.result as AddRecommendSongBean
                appAddMusicListToRecommendSongList(data.id)
                ToastUtils.show("新建成功")
            }else{
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }
    /**
     * Sends a map holding the sheet id and a one-element list with musicIds; the loading dialog
     * shown first is hidden in the callback whether the call succeeds or not.
     */
    fun appAddMusicListToRecommendSongList(songListId:String){
        showDialog()
        var map : MutableMap<String,Any> = HashMap()
        var musicList : MutableList<String> = ArrayList()
        musicList.add(musicIds)
        map["id"] = songListId
        map["musicIds"] = musicList
        HomeDataRepository.appAddMusicListToRecommendSongList(this, map
        ) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                ToastUtils.show("添加成功")
            }else{
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }

    /**
     * Sends collectShareType "0" with collection "1" for the tapped row, the reverse of the share
     * path's "1" and "0".
     */
    fun musicCollect(position: Int){
        val nftMusicId = (downLoadAdapter!!.data[position] as NFTCDPlayerBean).nftMusicId
        MusicServiceRepository.musicCollectOrShare(this, "0","1",nftMusicId) {
            if (it.responseStatus.isSuccess) {
                ToastUtils.show("已添加到喜欢")
            }else{
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }
    /**
     * StatusAction draws showEmpty and showComplete into this layout.
     */
    override fun getStatusLayout(): StatusLayout? {
        return mBD.hlStatusHint
    }

    /**
     * Matches the register in initView so the bus keeps no reference to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
