/*
 * Submits an exchange code through the repository and routes the reply to the view. On success it
 * passes an ExchangeResult to resultData; on failure it shows a toast with the response code or
 * message. The returned subscriber is kept in a field so onPause can dispose it and onDestroy can
 * drop the reference.
 */
package com.brimetro.newmusicTrend.ui.user.presenter

import android.app.Activity
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.app.mvp.BasePresenter
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.bean.ExchangeResult
import com.brimetro.newmusicTrend.ui.user.view.ExchangeCodeView
import com.brimetro.newmusicTrend.utils.DisposedUtils
import io.reactivex.rxjava3.disposables.Disposable

class ExchangeCodePresenter: BasePresenter<ExchangeCodeView>() {

    private var mModelPrivate: ModelSubscriber<Any>? = null

    fun requestConversion(activity: Activity, code: String) {
        viewUi?.showLoading()
        mModelPrivate = NFTServiceRepository.getConversion(code, 1) { result ->
            viewUi?.hideLoading()
            if (result.responseStatus.isSuccess) {
                // A successful response is expected to carry an ExchangeResult, and any other
                // result type throws ClassCastException here.
                viewUi?.resultData(result.result as ExchangeResult)
            } else {
                ToastUtils.show(result.responseStatus.responseCodeOrMsg)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposing on pause means a reply that arrives after the screen pauses never reaches the
        // view.
        DisposedUtils.dispose(mModelPrivate as Disposable?)
    }

    override fun onDestroy() {
        super.onDestroy()
        mModelPrivate = null
    }

}
