package com.brimetro.newmusicTrend.bean.home;

import java.io.Serializable;

public class BestSellBean implements Serializable {

    /**
     * id : 23152hhhj
     * cdNftId : 23152hhhj
     * cdNftName : 稻香2
     * nftCover : null
     * performer : 周传雄
     * salesAmount : null
     * totalSalesVolume : 165
     * weekSalesVolume : 19
     * monthSalesVolume : 42
     * createTime : 1576001771000
     * updateTime : null
     */

    public String id;
    public String cdNftId;
    public String cdNftName;
    public String nftCover;
    public String performer;
    /**
     * salesAmount and updateTime are Object because the samples send null. Cast them only after
     * checking the runtime type.
     */
    public Object salesAmount;
    /**
     * The volumes are plain ints and default to 0 when absent.
     */
    public int totalSalesVolume;
    public int weekSalesVolume;
    public int monthSalesVolume;
    public long createTime;
    public Object updateTime;
    public int goodsType;
}
