/*
 * Serializable record of one list entry: identifiers, names, a head image address, an int state
 * and an int type. Every field is private with a getter only, so values arrive through
 * deserialization.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class RecordsBean implements Serializable {

    private String castId;
    private String cdNftId;
    /**
     * Kept as a string, as total is too, so any parsing or formatting of it happens in the caller.
     */
    private String createTime;
    private String friendName;
    private String headUrl;
    private String nickName;
    private int state;
    private String total;
    private int type;

    public String getCastId() {
        return castId;
    }

    public String getCdNftId() {
        return cdNftId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getState() {
        return state;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

}
