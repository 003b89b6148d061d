/*
 * Serializable image entry: width and height as strings, a URL, and its position index.
 */
package com.brimetro.newmusicTrend.ui.dynamic.bean;

import java.io.Serializable;

public class ImageSizeBean implements Serializable {

    public String width;
    public String height;
    public String url;
    public int index;//第几张

}
