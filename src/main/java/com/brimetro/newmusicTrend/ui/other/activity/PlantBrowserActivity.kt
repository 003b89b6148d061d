package com.brimetro.newmusicTrend.ui.other.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The artists' planet page: the star browser (same JS bridge and encrypted URL) opened on the
 * planet address.
 */
class PlantBrowserActivity : BrowserStarActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PlantBrowserActivity::class.java)
            intent.putExtra("url", "https://music.example/planet")
            intent.putExtra("title", "")
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
