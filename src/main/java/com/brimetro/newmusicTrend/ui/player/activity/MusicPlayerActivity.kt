/*
 * Full-screen player screen that pages between a music fragment and a lyrics fragment. It keeps a
 * radio group and the pager in step and blurs the current track's cover into the background. While
 * resumed, it observes the player's track-change LiveData and stores the latest track in
 * changeMusicBean, which the share flow reads. The share button first asks the repository whether
 * the track may be shared, then opens a share dialog and reports the share once the dialog
 * dismisses with true. EventBus registration in initView is paired with unregistration in
 * onDestroy, and session events can close the screen or replace the background.
 */
package com.brimetro.newmusicTrend.ui.player.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityMusicPlayerBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.ui.dialog.ShareDialog
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean
import com.brimetro.newmusicTrend.ui.player.fragment.LyricsFragment
import com.brimetro.newmusicTrend.ui.player.fragment.MusicFragment
import com.brimetro.newmusicTrend.ui.player.view.SlideBackLayout
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.brimetro.newmusicTrend.utils.BlurUtil
import com.brimetro.player.bean.dto.ChangeMusic
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MusicPlayerActivity : AppActivity<ActivityMusicPlayerBinding>() {
    /**
     * Null until the first track-change event after a resume; share and queryMusicFlagVo both stop
     * with a toast while it is null.
     */
    private var changeMusicBean: ChangeMusic<*, *, *>? = null

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            val intent = Intent(context, MusicPlayerActivity::class.java)
            context.startActivity(intent)
            // Only the enter animation is set here; the overridden finish applies the matching
            // exit animation, so closing must go through finish.
            context.overridePendingTransition(R.anim.anim_music_activity_in, 0)
        }
    }

    override fun getViewBind(): ActivityMusicPlayerBinding {
        return ActivityMusicPlayerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        SlideBackLayout(this, mBD.cl).bind()
        setOnClickListener(mBD.ivClose, mBD.ivShare)
        mBD.vp.adapter = FragmentAdapter(this)
        // The radio group drives the pager: rb_music selects page 0, and any other checked id
        // selects page 1.
        mBD.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            mBD.vp.currentItem = if (checkedId == R.id.rb_music)
                0
            else
                1
        }
        // This is the reverse direction: a swipe checks the button for the new page, so the
        // buttons follow the pager as well.
        mBD.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mBD.rbMusic.isChecked = true
                } else {
                    mBD.rbLry.isChecked = true
                }
            }
        })
    }

    class FragmentAdapter(activity: MusicPlayerActivity) : FragmentStateAdapter(activity) {
        /**
         * Both fragment instances are built once with the adapter and handed out by position, so
         * the item count is 2 and createFragment returns the same object for a given position.
         */
        private val fragments = mutableListOf<BindViewFragment<MusicPlayerActivity, *>>(
                MusicFragment(), LyricsFragment()
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): BindViewFragment<MusicPlayerActivity, *> {
            return fragments[position];
        }
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false;
    }

    /**
     * The current background drawable is passed along with the new cover image to the blur call,
     * and then the track is stored for sharing.
     */
    private val changeMusic = Observer<ChangeMusic<*, *, *>> { changeMusic ->
        val drawable = mBD.ivCoverBg.drawable
        BlurUtil.blurMusicImageView(this@MusicPlayerActivity, changeMusic.img, mBD.ivCoverBg, drawable)
        changeMusicBean = changeMusic
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view == mBD.ivClose) {
            finish()
        } else if (view == mBD.ivShare) {
            queryMusicFlagVo()
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // observeForever is not tied to a lifecycle, so this registration has to be undone in
        // onPause or the observer would keep running after the screen leaves the foreground.
        PlayerManager.getInstance().changeMusicLiveData.observeForever(changeMusic)
    }

    override fun onPause() {
        super.onPause()
        PlayerManager.getInstance().changeMusicLiveData.removeObserver(changeMusic)
    }

    fun share() {
        if (changeMusicBean == null) {
            ToastUtils.show("数据错误")
            return
        }
        val account = Session.tryToGetAccount()
        // The track's musicId fills both the nftCdId and musicId query parameters, and account
        // comes from the current session.
        val shareUrl = ("https://share.example/playerSharing?"
                + "nftCdId=" + changeMusicBean!!.musicId + "&account=" + account +
                "&musicId=" + changeMusicBean!!.musicId)
        val builder = ShareDialog.Builder(context)
                .setSavePicShow(false)
                .setShareTitle("《" + changeMusicBean!!.title + "》")
                .setShareCircleTitle("《" + changeMusicBean!!.title + "》\n" + changeMusicBean!!.artist.name)
                .setShareDescription(
                        if (changeMusicBean!!.artist.name.isNullOrEmpty()) "星河乐坊" else changeMusicBean!!.artist.name
                )
                .setShareLogo(changeMusicBean!!.img)
                .setShareUrl(shareUrl)
                .setOnDismissListener { any ->
                    if (any as Boolean) {
                        // The dismiss callback's value is cast to Boolean; when it is true, a
                        // share is recorded with type "1" and the default collection value "0".
                        musicCollectOrShare("1", changeMusicBean!!.musicId)
                    }
                }
        builder.show()
    }

    private fun musicCollectOrShare(collectShareType: String, musicId: String, collection: String = "0") {
        // The empty result callback means the outcome of this report is ignored.
        MusicServiceRepository.musicCollectOrShare(
                this,
                collectShareType,
                collection,
                musicId
        ) { }
    }


    @Subscriber
    fun onSessionChanged(event: SessionEvent) {
        // Type 1011 closes the screen, and type 1013 blurs the image named by event.msg into the
        // background; other types are ignored.
        if (event.type == 1011) {
            finish()
        } else if (event.type == 1013) {
            BlurUtil.blurImageView(
                    this,
                    event.msg,
                    mBD.ivCoverBg
            )
        }
    }

    fun setLryFragment() {
        // After this jump to the lyrics page, the page callback checks rbLry.
        mBD.vp.currentItem = 1
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_music_activity_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This is the share button's entry point. share runs only when the request succeeds and
     * shareFlag is 1; a null track, a failed request or any other flag shows the same toast.
     */
    fun queryMusicFlagVo() {
        if (changeMusicBean == null) {
            ToastUtils.show("该音乐禁止分享")
            return
        }

        MusicServiceRepository.queryMusicFlagVo(this,
                "", changeMusicBean!!.musicId, 0
        ) { result ->
            if (result.responseStatus.isSuccess) {
                val shareBean = result.result as ShareBean
                if (shareBean.shareFlag == 1) {
                    share()
                } else {
                    ToastUtils.show("该音乐禁止分享")
                }
            } else {
                ToastUtils.show("该音乐禁止分享")
            }
        }
    }

}
