/*
 * Declares an interface whose defaults report no bottom view, a null bottom container and non-dark
 * styling.
 */
package com.brimetro.newmusicTrend.ui.player.mini_helper;

import android.view.ViewGroup;

public interface PlayerToolShowHelper {

    default boolean isAddBottom(){
        return false;
    }

    default ViewGroup getBottomContainView(){
        return null;
    }



    default boolean isDark(){return false;}

}
