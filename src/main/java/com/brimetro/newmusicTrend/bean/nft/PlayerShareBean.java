/*
 * Plain holder, not serializable, that pairs an int srcId and a title with a View.OnClickListener.
 * All three are set in the constructor.
 */
package com.brimetro.newmusicTrend.bean.nft;

import android.view.View;

public class PlayerShareBean {

    public View.OnClickListener clickListener;
    public int srcId;
    public String title;

    public PlayerShareBean(int srcId, String title, View.OnClickListener clickListener) {
        this.srcId = srcId;
        this.title = title;
        this.clickListener = clickListener;
    }

}
