/*
 * Empty presenter that only ties PayResultView to the base presenter and adds no requests.
 */
package com.brimetro.newmusicTrend.ui.other.presenter;

import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.ui.other.view.PayResultView;

public class PayResultPresenter extends BasePresenter<PayResultView> {
}
