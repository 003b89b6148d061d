/*
 * Read-only serializable entry with a cover address, a type held as a string and a content
 * address.
 */
package com.brimetro.newmusicTrend.bean.music;

import java.io.Serializable;

public class DigitalTypeDetails implements Serializable {

    private String coverUrl;
    private String type;
    private String url;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
