/*
 * Serves as the base fragment for AppActivity hosts. It forwards loading-dialog calls to the host
 * and silently ignores them when no host is attached. It unregisters from EventBus when its view
 * is destroyed. It also picks popups for a screen position: gift popovers from HomeDataRepository
 * shown through DialogManager, or bullet-window ads passed to AdDialogUtil with an ad type derived
 * from the position.
 */
package com.brimetro.newmusicTrend.app;

import com.hjq.base.BaseFragment;
import com.brimetro.newmusicTrend.action.ToastAction;
import com.brimetro.newmusicTrend.bean.RecordsBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.manager.DialogManager;
import com.brimetro.newmusicTrend.ui.dialog.GiftDialog;
import com.brimetro.newmusicTrend.ui.homepage.bean.DialogBean;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.utils.AdDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> implements  ToastAction{

    public boolean isShowDialog() {
        // getAttachActivity can be null when the fragment has no host, so each dialog helper
        // checks it before delegating.
        AppActivity activity = (AppActivity) getAttachActivity();
        return activity != null && activity.isShowDialog();
    }

    public void showDialog() {
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity != null) {
            activity.showDialog();
        }
    }

    public void showDialog(boolean cancelable, String message) {
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity != null) {
            activity.showDialog(cancelable, message);
        }
    }

    public void hideDialog() {
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity != null) {
            activity.hideDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, so events stop reaching this fragment once its
        // view is going away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    /**
     * Reused across queries; each call overwrites only the occurrencePosition entry.
     */
    private HashMap<String, Object> map;
    // Positions 0 and 5 first check for gift popovers, falling back to ad windows
    protected void queryBulletWindowByType(int occurrencePosition) {
        if(Session.isSessionOpend() && (occurrencePosition == 0 || occurrencePosition == 5)){
            // Maps the position to a popover type: position 5 sends type 1, and position 0 sends
            // type 0.
            handleGiftData(occurrencePosition == 5 ? 1 : 0, occurrencePosition);
        }else{
            queryBulletWindowByType2(occurrencePosition);
        }
    }
    private void handleGiftData(int type, int occurrencePosition) {
        HomeDataRepository.popover(getAttachActivity(), type, dataResult -> {
            // Falls back to the ad query when the call fails or the result is null. A successful
            // empty list still goes to showGiftDialog, adds no dialogs and shows no ad.
            if(dataResult.getResponseStatus().isSuccess() && dataResult.getResult() != null){
                showGiftDialog(dataResult.getResult());
            }else{
                queryBulletWindowByType2(occurrencePosition);
            }
        });
    }

    private void showGiftDialog(List<RecordsBean> result) {
        List dialogs = new ArrayList<>();
        for (RecordsBean recordsBean : result) {
            dialogs.add(new GiftDialog(getAttachActivity(), recordsBean));
        }
        // DialogManager is obtained for this fragment and receives one GiftDialog per record, in
        // result order.
        DialogManager.getInstance(this).addDialog(dialogs);
    }

    private void queryBulletWindowByType2(int occurrencePosition) {
        if(null == map) {
            map = new HashMap<>();
        }
        map.put("occurrencePosition", occurrencePosition);
        HomeDataRepository.queryBulletWindowByType(getAttachActivity(), map, data -> {
            if(data.getResponseStatus().isSuccess() && data.getResult() != null){
                DialogBean dialogBean = data.getResult();
                String adType;
                // Positions 0, 2, 3, 4 and 5 each map to their own ad type; any other position,
                // such as 1, gets an empty type.
                switch (occurrencePosition){
                    case 5:
                        adType = "USER_AD";
                        break;
                    case 4:
                        adType = "BOX_AD";
                        break;
                    case 3:
                        adType = "MUSIC_AD";
                        break;
                    case 2:
                        adType = "MARKET_AD";
                        break;
                    case 0:
                        adType = "HOME_AD";
                        break;
                    default:
                        adType = "";
                }
                // Created on the first successful ad response and reused for later ones.
                if (adDialogUtil == null) {
                    adDialogUtil = new AdDialogUtil();
                }
                adDialogUtil.formatData(dialogBean, adType, getAttachActivity());
            }
        });
    }

    private AdDialogUtil adDialogUtil;
}
