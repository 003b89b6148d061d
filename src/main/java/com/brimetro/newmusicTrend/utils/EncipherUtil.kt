/*
 * Asks for an encrypted string built from the given map. On success it opens a share dialog with
 * the bitmap, the CD name and the url followed by "?" and that string. On failure it opens
 * nothing.
 */
package com.brimetro.newmusicTrend.utils

import android.graphics.Bitmap

import com.brimetro.newmusicTrend.ui.dialog.NewShareDialog
import com.brimetro.newmusicTrend.ui.repository.CommissionRepository
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

class EncipherUtil {
    companion object {
        fun encipher(context: RxAppCompatActivity, resource: Bitmap, map: Map<String, String>, url: String, nftCdName: String?) {
            CommissionRepository.encryption(context, map) { result ->
                if (result.responseStatus.isSuccess) {
                    val ret = result.result as String

                    // For url "share" and result "abc", the dialog gets "share?abc".
                    NewShareDialog.Builder(
                            context, null, resource,
                            url + "?${result.result}", nftCdName
                    ).show()
                }
            }
        }
    }
}
