/*
 * Holds a list of MusicLibPlayerBean entries with total record, total page and pageFlag counts.
 */
package com.brimetro.newmusicTrend.bean.home;

import com.brimetro.newmusicTrend.bean.music.MusicLibPlayerBean;

import java.io.Serializable;
import java.util.List;

public class MusicLibBean implements Serializable {

    /**
     * totalPage : 18
     * totalRecord : 521
     * pageFlag : 10
     */

    public int totalRecord;
    public int pageFlag;
    public List<MusicLibPlayerBean> list;
    public int totalPage;

}
