/*
 * Serializable header URL and nickname pair.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

import java.io.Serializable;

public class PavilionMasterBean implements Serializable {

    public String headerUrl;
    public String nickName;

}
