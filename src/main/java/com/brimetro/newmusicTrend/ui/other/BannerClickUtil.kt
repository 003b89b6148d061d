/*
 * Routes a tapped banner to a destination by its numeric jumpType, passing the banner's jumpUrl on
 * as a page URL, an id or a goods id. Types 2, 4, 5, 7, 8, 9, 10 and 11 first check
 * Session.isSessionOpend() and launch sign-in instead when no session is open; types 1 and 6 open
 * without that check, and any other type, such as 3, does nothing. Type 10 looks up song list
 * details through NFTServiceRepository before opening MusicRevisionActivity. Type 11 fetches album
 * play data through PlayDataRepository, hands a new track to HomePlayerHelper and posts a
 * SessionEvent. Two file-level values keep state across calls for the life of the process.
 */
package com.brimetro.newmusicTrend.ui.other

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.brimetro.newmusicTrend.bean.WebQueryRecommendSongListByIdBean
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity
import com.brimetro.newmusicTrend.ui.home.activity.InvitationActivity
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicRevisionActivity
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity
import com.brimetro.newmusicTrend.ui.other.activity.BrowserVoteActivity
import com.brimetro.newmusicTrend.ui.other.activity.LotteryMainActivity
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.repository.PlayDataRepository
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticDetailActivity
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

import org.simple.eventbus.EventBus

/**
 * Holds the most recent album play data fetched for a type 11 banner. It lives at file level, so
 * every call shares it.
 */
private var nftCdNftBean = NFTCDPlayerBean()
/**
 * Collects every HomeMusicBean built from a type 11 banner. It only grows and is shared by every
 * call in the process.
 */
private val list: MutableList<HomeMusicBean> = ArrayList()

fun bannerClick(
    data: Any,
    context: RxAppCompatActivity
) {
    // The cast throws ClassCastException when data is not a BannerListBean.
    val bean: BannerListBean = data as BannerListBean
    when (bean.jumpType) {
        //浏览器页
        1 -> BrowserActivity.startLogin(context, bean.jumpUrl)
        //抽奖页
        2 -> if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        } else {
            LotteryMainActivity.start(
                context,
                bean.jumpUrl
            )
        }

        //邀请页
        4 -> if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        } else {
            InvitationActivity.start(
                context,
                bean.jumpUrl
            )
        }

        //粉丝网页详情
        5 -> if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        } else {
            FansWebDetailActivity.start(
                context,
                bean.jumpUrl
            )
        }

        //百宝箱购买详情
        6 -> BoxDetailsActivity.start(
            context,
            bean.jumpUrl
        )

        //合成详情
        7 -> if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        } else {
            SyntheticDetailActivity.start(
                context,
                bean.jumpUrl
            )
        }

        //投票详情
        8 -> if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        } else {
            BrowserVoteActivity.startDetails(
                context,
                bean.jumpUrl
            )
        }
        //偶像主页
        9 -> if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        } else {
            ArtistHomepageActivity.start(
                context,
                bean.jumpUrl
            )
        }
        //首页-推荐歌单跳转歌单页
        10 -> if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        } else {
            webQueryRecommendSongListById(
                bean.jumpUrl,
                context
            )
        }
        //播放专辑音乐并加入播放列表
        11 -> if (!Session.isSessionOpend()) {
            // Unlike the other branches, sign-in here is launched from the passed context rather
            // than the top activity.
            LoginHelper.launchSignIn(context as Activity)
        } else {
            getMusicNftAlbumPlayByGoodsId(
                bean.jumpUrl,
                context
            )
        }
    }
}

/**
 * 获取歌单信息，跳转歌单页
 */
private fun webQueryRecommendSongListById(songListId: String, context: RxAppCompatActivity) {
    // Only a successful response opens the song list page. On failure the callback does nothing,
    // so the user stays on the current screen.
    NFTServiceRepository.webQueryRecommendSongListById(context, songListId
    ) { result ->
        if (result.responseStatus.isSuccess) {
            // Title and cover both come from result.result cast to
            // WebQueryRecommendSongListByIdBean; any other result type throws at the cast.
            context.startActivity(
                Intent(context, MusicRevisionActivity::class.java)
                    .putExtra("songListId", songListId)
                    .putExtra("title", (result.result as WebQueryRecommendSongListByIdBean).recommendSongName)
                    .putExtra("cover", (result.result as WebQueryRecommendSongListByIdBean).nftCover)

            )
        }
    }
}

/**
 * 获取专辑播放信息，加入首页播放列表
 */

private fun getMusicNftAlbumPlayByGoodsId(nftMusicId: String, context: RxAppCompatActivity) {
    // The banner's goods id is used both to fetch the play data and as the id of the new
    // HomeMusicBean.
    PlayDataRepository.getInstance()
        .getMusicNftAlbumPlayByGoodsId(nftMusicId){ result ->

        if (result.responseStatus.isSuccess) {
            // Each success overwrites the shared bean, so it keeps only the latest album's data.
            nftCdNftBean = result.result as NFTCDPlayerBean
            val bean = HomeMusicBean()
            // The name, cover and stream URL are copied from playCdInfoVO and playUrl of the
            // response.
            bean.name = (nftCdNftBean!!.playCdInfoVO.nftCdName)
            bean.id = nftMusicId
            bean.nftCover = nftCdNftBean!!.playCdInfoVO.nftImage
            bean.musicEncodeUrl = nftCdNftBean!!.playUrl
            // Tapping the same banner twice appends two beans with the same id.
            list.add(bean)
            HomePlayerHelper.addMusic(bean)
            // 发送会话事件 1002
            EventBus.getDefault().post(SessionEvent(1002))

        }
    }

}
