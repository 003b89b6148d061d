package com.brimetro.newmusicTrend.bean.box;

import com.brimetro.newmusicTrend.config.AppConfig;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Details of a collectible or blind box. Fields after prizeList belong to machine blind boxes.
 * Because the class is Serializable, every non-transient field, including the nested
 * PrizeListBean, must be serializable too.
 */
public class BoxDetailsBean implements Serializable {


    /**
     * cdNftId :  藏品编号
     * cdNftName :藏品名字
     * blockchain :区块链
     * blockchainIdentify :区块标识
     * blockchainName :区块链名称
     * importer :导入人
     * publisher :发布者
     * performer :演唱者
     * musician :词曲
     * copyrightOwnerPhone :版权方
     * brief :简介
     * coolCount :持有数
     * account :县级人账号
     * nftImage :nft缩略图
     * nftIntroduce :nft藏品详细介绍（图文形式）
     * nftCover :nft大图
     * goodsType :2是盲盒
     * price :购买价格
     * <p>
     * saleTime :售卖时间
     * saleStatus :售卖状态：0 未开始 1 进行中 2 已结束 3 已售罄 4 强制下架
     * maximumPurchaseQuantity :最大购买数
     * shelvesQuantity :上架数量
     * soldOut :售卖数量
     * cdNftThumbnailImage :图片集合
     * saleStatus :售卖状态
     * saleTime :上架时间
     * limitTime :限定时间
     * price :价格
     * skuId :skuId
     * skuName :sku名字
     * threeUrl ：3D地址
     * <p>
     * publisher :版权
     * isInterest :是否关注人0未关注1已关注'
     * account :用户账号
     * accountName :账号名称
     * remainingTime :限时购倒计时剩余毫秒数（识别服务器时间）
     * status :限时购状态3未开始0进行中
     * totalAmount :总金额
     * 盲盒的详情
     * threeUrlSee :3D地址
     * limitTime :结束时间
     * limitPrice :最大价格
     * limitBuycount 限购数量
     */

    public String cdNftId;
    public String cdNftName;
    public String blockchain;
    public String blockchainIdentify;
    public String blockchainName;
    public String brief;
    public String nftImage;
    public String nftIntroduce;
    public int goodsType;
    public String price;
    public long saleTime;
    public Object limitPrice;
    public List<?> nftThumbnailImages;
    public String publisher;
    public boolean isInterest;
    public String account;
    public String accountName;
    public int status;
    public String totalAmount;
    public String threeUrl;
    public Object threeUrlSee;
    //一下是机器盲盒的详情

    public List<PrizeListBean> prizeList;
    public Object songCount;
    public int totalNum;
    public int sellNum;



    public Object digitalCount;
    public boolean buyFlag;
    public String showName;
    public Object topImg;
    public Object backStory;
    public Object limitPriceLong;
    public Object buyTime;
    /**
     * holdPrice and holdTime are boxed Long and may be null. Unboxing a null value throws
     * NullPointerException.
     */
    public Long holdPrice;
    public Long holdTime;
    public int orderNum;
    public Object activityType;
    public String bgColor;
    public int remainingTime;
    public String castNum;
    public String castId;
    public Object hbImage;
    public int playType;
    public int priceLong;
    public long distanceTime;
    public String num;
    /**
     * Starts as an empty string, not null, when nothing assigns it.
     */
    public String goodsId = "";//商品ID

    /**
     * Links are built on each read, and the stored field keeps the value as received.
     */
    public String getNftImageLink() {
        return AppConfig.getUrlNftPrefix(nftImage);
    }

    public String getNftThreeUrl() {
        return AppConfig.getUrlNftPrefix(threeUrl);
    }

    /**
     * price is in hundredths. It is divided by 100 and shown with at most two decimals and no
     * trailing zeros: "1000" gives "10", "1050" gives "10.5", "1999" gives "19.99". A null price
     * throws NullPointerException and a non-numeric one throws NumberFormatException. A float
     * holds whole hundredths exactly only up to 16,777,216, which is 167,772.16.
     */
    public String getActualPrice() {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        return decimalFormat.format(Float.valueOf(price) / 100);
    }

    public String nftCdName;
    public String contractAddress;

    public int ratio;
    public int limitBuycount;
    public int seleStatus;
    public int pre;
    public int limitTime;
    public int saleStatus;

    /**
     * One prize in the blind box list. It must stay Serializable so that the outer bean can
     * serialize.
     */
    public static class PrizeListBean implements Serializable {
        /**
         * id : 1
         * prizeName : 金奖
         * prizeProbability : 10
         * prizeType : 0
         * nftCover : 222
         * cdNftId : 000111
         * prizeSource : 1
         * price : 100
         * prizeTotal : 5
         * blindBoxId : 100
         * whitelist :
         * updateTime : 2021-10-27 10:02:47
         * createTime : 2021-10-27 10:02:47
         * prizeTotalObtain :
         * prizeId :
         */

        public int id;
        public String prizeName;
        public String prizeProbability;
        public int prizeType;
        public String nftCover;
        public String cdNftId;
        public int prizeSource;
        public int price;
        public int prizeTotal;
        public int blindBoxId;
        public String whitelist;
        public long updateTime;
        public long createTime;
        public int prizeTotalObtain;
        public int prizeId;
    }
}
