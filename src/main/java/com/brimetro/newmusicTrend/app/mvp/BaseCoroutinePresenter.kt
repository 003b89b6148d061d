package com.brimetro.newmusicTrend.app.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Presenter with a main-thread coroutine scope that is cancelled in onDestroy.
 */
abstract class BaseCoroutinePresenter<V : BaseView> : BasePresenter<V>(){
    /**
     * A plain Job means one failing child cancels the whole scope, so later launches never start.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)

    private fun cancelUp() {
        scope.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelUp()
    }
}
