package com.brimetro.player.bean.base;

import java.io.Serializable;

/**
 * The performer of a track or album.
 */
public class BaseArtistItem implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
