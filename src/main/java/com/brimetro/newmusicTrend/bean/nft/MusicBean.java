/*
 * Serializable record holding a nested Details object with an int collect count, plus an int love
 * flag. All fields have getters only.
 */
package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

public class MusicBean implements Serializable {

    private Details details;
    private int loveFlag;

    public Details getDetails() {
        return details;
    }

    public int getLoveFlag() {
        return loveFlag;
    }

    public static class Details implements Serializable {
        private int collectCount;

        public int getCollectCount() {
            return collectCount;
        }
    }

}
