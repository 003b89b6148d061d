package com.brimetro.newmusicTrend.event;

import com.brimetro.newmusicTrend.bean.home.HolderBean;

import java.util.List;

/**
 * App-wide event on the EventBus. type says what happened (0 signed out, 1 account deleted,
 * 2 token refreshed, 4 user info changed, 1000 signed in, 10xx player and list events); musicIndex,
 * title and msg carry what the type needs.
 */
public class SessionEvent {

    public int type;
    public int musicIndex;
    public String title;
    public String msg;
    /** The copyright holders the home screen lists in its sheet (musicIndex is their count). */
    public List<HolderBean.ListBean> list;

    public SessionEvent(int type) {
        this.type = type;
    }

    public SessionEvent(int type, int musicIndex) {
        this.type = type;
        this.musicIndex = musicIndex;
    }

    public SessionEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public SessionEvent(int type, int musicIndex, String title) {
        this.type = type;
        this.musicIndex = musicIndex;
        this.title = title;
    }
}
