/*
 * Serializable result that carries two strings, failed and success.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class BatchAlbumBean implements Serializable {

    public String failed;
    public String success;

}
