/*
 * Lets the user build a list of hashtag topics in one text box and hands it back to the screen
 * that opened it. Text typed after the last "#" is sent to DynamicRepository.selectTopicList, and
 * the matches fill the list. Tapping a match swaps that search term for the topic's title. The
 * complete button splits the box on "#" and posts the topics with DynamicRepository.addTopic. Only
 * when that call succeeds does it return the result under "topicId" with RESULT_OK and close.
 * start opens the screen for a result with request code 10000.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityTopicBinding
import com.brimetro.newmusicTrend.ui.dynamic.adapter.TopicAdapter
import com.brimetro.newmusicTrend.ui.repository.DynamicRepository
import java.io.Serializable

class TopicActivity : AppActivity<ActivityTopicBinding>(), TextWatcher {

    private val topicAdapter by lazy {
        TopicAdapter()
    }

    // Box text as last set by an item click.
    private var pickedBody = ""

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, TopicActivity::class.java), 10000)
            context.overridePendingTransition(R.anim.anim_music_activity_in, 0)
        }
    }

    override fun getViewBind(): ActivityTopicBinding {
        return ActivityTopicBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled() = false

    override fun initView() {
        mBD.etBody.requestFocus()

        KeyboardUtils.showSoftInput(this)

        mBD.rlv.apply {
            layoutManager = LinearLayoutManager(this@TopicActivity)
            adapter = topicAdapter
        }

        topicAdapter.setOnItemClickListener { _, _, position ->
            val title = topicAdapter.data[position].title
            val body = mBD.etBody.text.toString().trim()
            // A box holding only "#" is cleared first, so a click gives "#rock" and not "##rock".
            // Text typed after the last "#" is a search term and is replaced by the title.
            // For example, "#pop" set by a click plus a click on "rock" gives "#pop#rock", and so does "#pop#ro".
            val kept = if (body == pickedBody.trim()) body else body.substringBeforeLast("#", "")
            pickedBody = (if (kept == "#") "" else kept) + "#$title"
            // setText fires afterTextChanged, which searches for the title just added, so the list
            // narrows to matches for it.
            mBD.etBody.setText(pickedBody)
        }

        mBD.tvComplete.setOnClickListener {
            val body = mBD.etBody.text.toString().trim();

            // Text that starts with "#" splits into an empty first piece, so empty pieces are
            // dropped: "#pop#rock" gives ["pop", "rock"]. If nothing is left, the tap does
            // nothing.
            val topicList = body.split("#").filter { it.isNotEmpty() }
            if (topicList.isNotEmpty()) {
                DynamicRepository.addTopic(
                    this,
                    mutableMapOf<String, List<String>>(Pair("topicList", topicList))
                ) {
                    // On a failed call the screen stays open and the text is kept, so the user can
                    // tap again.
                    if (it.responseStatus.isSuccess()) {
                        val intent = Intent()
                        intent.putExtra("topicId", it.result as Serializable)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
        mBD.etBody.addTextChangedListener(this)
    }

    override fun initData() {
        getTopic()
    }

    /**
     * An empty value asks for the unfiltered list, as initData does; each successful reply
     * replaces the adapter's items.
     */
    private fun getTopic(value: String = "") {
        DynamicRepository.selectTopicList(this, value) {
            if (it.responseStatus.isSuccess()) {
                topicAdapter.setList(it.result)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Plays the exit animation that pairs with the enter animation set in start.
        overridePendingTransition(0, R.anim.anim_music_activity_out)
    }

    override fun afterTextChanged(s: Editable) {
        // split never returns an empty list, so the search term is the last piece: "#pop#ro" gives
        // "ro". An empty box or one ending in "#" gives "", which sends no request and leaves the
        // previous results shown.
        val list = s.split("#");
        val value = list.last()
        if (list.isNotEmpty() && value.isNotEmpty()) {
            getTopic(value)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
