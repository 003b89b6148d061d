/*
 * Plain serializable data holder with public fields for ids, a name, result code, message, status,
 * an image URL, and a nested object carrying a file URL.
 */
package com.brimetro.newmusicTrend.ui.player.bean;

import java.io.Serializable;

public class UploadCoverBean implements Serializable {

    /**
     * castId : 11
     * cdNftId : 393
     * code : 1
     * message : SUCCESS
     * status : 0
     */

    public int castId;
    public int cdNftId;
    public String cdNftName;
    public int code;
    public DataBean data;
    public String imageUrl;
    public String message;
    public int status;

    public static class DataBean implements Serializable{

        public String fileUrl;

    }
}
