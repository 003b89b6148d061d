package com.brimetro.newmusicTrend.ui.other.bean;

import java.io.Serializable;

/**
 * Plain Serializable record of a notice's text, links and numeric identifiers, with public fields
 * and no behavior.
 */
public class NoticeBean implements Serializable {

    public String title;
    public String url;
    public int type;
    public int cdNftId;
    public String content;
    public String imageUrl;
}
