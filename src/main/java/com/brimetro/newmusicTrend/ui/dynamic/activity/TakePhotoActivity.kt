/*
 * Hosts a two-page pager, camera first and pictures second, with swiping disabled, plus a
 * horizontal strip of chosen picture URIs. `add` and `remove` are the public entry points that
 * update the strip and switch between it and `llButton`. Tapping a child view in the strip asks
 * `pictureFragment` to remove that position. The radio group switches pages and shows the matching
 * scroll view. EventBus registration in `initView` is paired with unregistration in `onDestroy`,
 * and a `SessionEvent` of type 1019 moves to the picture page.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityTakePhotoBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.ui.dynamic.adapter.AddPicAdapter
import com.brimetro.newmusicTrend.ui.dynamic.fragment.CameraFragment
import com.brimetro.newmusicTrend.ui.dynamic.fragment.PictureFragment
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class TakePhotoActivity : AppActivity<ActivityTakePhotoBinding>() {

    private var isCamera = false

    private val addPicAdapter by lazy {
        AddPicAdapter()
    }

    /**
     * `FragmentStateAdapter` tags fragments `f` plus the item id, so after recreation this reuses
     * the restored picture fragment instead of creating one the pager does not show.
     */
    internal val pictureFragment by lazy {
        supportFragmentManager.findFragmentByTag("f1") as? PictureFragment ?: PictureFragment()
    }

    override fun getViewBind(): ActivityTakePhotoBinding {
        return ActivityTakePhotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mBD?.vp?.isUserInputEnabled = false
        mBD?.vp?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    CameraFragment()
                } else {
                    pictureFragment
                }
            }
        }
        // Starts on the picture page, matching `photo` being checked below.
        mBD?.vp?.setCurrentItem(1,false)

        mBD?.rlv?.apply {
            layoutManager = LinearLayoutManager(this@TakePhotoActivity, RecyclerView.HORIZONTAL, false)
            adapter = addPicAdapter
        }

        // The adapter position is forwarded as is, so the strip's order must match
        // `pictureFragment`'s own list.
        addPicAdapter.setOnItemChildClickListener { _, _, position ->
            pictureFragment.remove(position)
        }

        mBD?.photo?.isChecked=true
        mBD?.rg?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.camera) {
                mBD?.vp?.setCurrentItem(0,false)
                mBD?.svCamera?.visibility = View.VISIBLE
                mBD?.svPhoto?.visibility = View.INVISIBLE
            } else {
                mBD?.vp?.setCurrentItem(1,false)
                mBD?.svPhoto?.visibility = View.VISIBLE
                mBD?.svCamera?.visibility = View.INVISIBLE
            }
        }
    }

    override fun initData() {
    }

    fun add(uri: String) {
        addPicAdapter.addData(uri)
        mBD?.rlv?.visibility = View.VISIBLE
        mBD?.llButton?.visibility = View.GONE
    }

    fun remove(uri: String) {
        addPicAdapter.remove(uri)
        if (addPicAdapter.data.isEmpty()) {
            // Returns to the camera page only when a type-1019 event has set `isCamera`.
            if (isCamera) {
                mBD?.vp?.setCurrentItem(0,false)
            }
            // Once the last URI is removed, the strip hides and the button row comes back,
            // reversing `add`.
            mBD?.rlv?.visibility = View.GONE
            mBD?.llButton?.visibility = View.VISIBLE
        }
    }

    @Subscriber
    fun onSessionChanged(event: SessionEvent) {
        // Only events of type 1019 are handled; any other type is ignored.
        if (event.type == 1019) {
            isCamera = true
            mBD?.vp?.setCurrentItem(1,false)
            // Asks the picture page to refresh its data with argument 0, right after switching to
            // that page.
            pictureFragment.setData(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
