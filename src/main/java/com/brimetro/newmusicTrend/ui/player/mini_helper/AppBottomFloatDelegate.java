/*
 * Wraps a screen's layout in a frame holding a bottom floating container. setContentView inflates
 * the frame, keeps its two containers and inflates the caller's layout into the content one;
 * onDestroy drops all references.
 */
package com.brimetro.newmusicTrend.ui.player.mini_helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimetro.newmusicTrend.R;

/**
 * 带底部浮层的界面布局帮助类
 */

public class AppBottomFloatDelegate {

    private LayoutInflater inflater = null;

    /**
     * Bottom浮层ViewGroup
     */
    private ViewGroup viewGroupMiNi = null;
    /***
     * Content内容ViewGoup
     */
    private ViewGroup viewGroupContent = null;

    public AppBottomFloatDelegate(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public ViewGroup getBottomContainView() {
        return viewGroupMiNi;
    }

    /**
     * 设置界面布局
     *
     * @param layoutResID
     * @return
     */
    public View setContentView(int layoutResID) {
        View view = null;
        // An id of 0 inflates nothing, returns null and leaves getBottomContainView returning
        // null; calling this after onDestroy fails because the inflater is cleared.
        if (layoutResID != 0) {
            view = inflater.inflate(R.layout.layout_base_activity_float, null, false);
            // The frame is inflated without a parent, so MATCH_PARENT params (-1) are set here
            // explicitly.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            viewGroupMiNi = view.findViewById(R.id.fl_container_mini);
            viewGroupContent = view.findViewById(R.id.base_content);
            inflater.inflate(layoutResID, viewGroupContent, true);
        }
        return view;
    }

    public void onDestroy() {
        inflater = null;
        viewGroupMiNi = null;
        viewGroupContent = null;
    }

}
