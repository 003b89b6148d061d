/*
 * Serializable bean carrying one String id, readable only through its getter.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class AddRecommendSongBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

}
