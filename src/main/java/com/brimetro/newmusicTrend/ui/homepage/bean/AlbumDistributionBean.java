/*
 * Holds one album distribution record as public fields with no logic, read and written directly.
 * Several fields are typed Object, so any value can be stored in them, and readers must cast or
 * check the type before use.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

import java.util.List;

public class AlbumDistributionBean {

    public int sort;
    public String show;
    public String topImg;
    public String publisher;
    public String ofName;
    public String name;
    /**
     * Object type: readers must check the runtime type before use.
     */
    public Object cdNftMusic;
    public Object marketId;
    public int goodsType;
    public int isAirDrop;
    public long price;
    public Object source;
    public int songCount;
    public int feedType;
    public int digitalCount;
    public Object url;
    public String threeUrl;
    public int status;
    public String createDate;
    public String lastModifiedDate;
    public int limitBuycount;
    public Object createUser;
    public Object lastModifiedUser;
    /**
     * Stored as Object here, while HomePavilionAlbumBean keeps marketPrice as an int.
     */
    public Object marketPrice;
    public boolean isApple;
    public String id;
    public int pre;
    public long snapshotStartTime;
    public long snapshotEndTime;
    public long createDateTime;
    public long priorityStartTime;
    public long priorityEndTime;
    public long saleTime;
    /**
     * Times are kept as long values; the code does not fix their unit.
     */
    public long purchaseStartTime;//购买开始时间
    public long purchaseEndTime;
    public String objectId;
    public int num;
    public List<Integer> showPosition;

}
