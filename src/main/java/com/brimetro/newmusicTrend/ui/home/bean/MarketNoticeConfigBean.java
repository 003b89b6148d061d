/*
 * Holds two notice texts, one for orders and one for publishing.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class MarketNoticeConfigBean implements Serializable {

    public String orderNotice;
    public String publishNotice;

}
