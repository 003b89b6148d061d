/*
 * Serializable record of one idol's picture URL, name, account, follow flag and fan count.
 */
package com.brimetro.newmusicTrend.ui.dynamic.bean;

import java.io.Serializable;

public class DynamicIdolBean implements Serializable {

    public String idolUrl;
    public String idolName;
    public String account;
    public boolean follow;
    public String idolFansNumber;

}
