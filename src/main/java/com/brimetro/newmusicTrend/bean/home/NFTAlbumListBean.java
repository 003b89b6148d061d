/*
 * Holds one page of album items with page and record totals. Each item is a ListBean that builds
 * full media links through AppConfig.getUrlNftPrefix. A ListBean can also be flattened into an
 * Android Parcel and rebuilt from one. The Parcel write and read methods must list the same fields
 * in the same order, and only part of the fields take part.
 */
package com.brimetro.newmusicTrend.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimetro.newmusicTrend.bean.nft.MusicDetailBean;
import com.brimetro.newmusicTrend.config.AppConfig;

import java.util.List;

public class NFTAlbumListBean {


    /**
     * totalPage : 4
     * totalRecord : 1
     * currentPage : 1
     */

    public int totalPage;
    public int totalRecord;
    public int currentPage;
    /**
     * Items of this page; the page counters above are separate values with no check against the
     * list size.
     */
    public List<ListBean> list;

    /**
     * Parcelable so an item can be put into an Intent or Bundle; the Creator, writeToParcel and
     * the Parcel constructor together form that contract.
     */
    public static class ListBean implements Parcelable {

        /**
         * brief : 世界上最好的声音有没有人知道答案？没有人系鞋带的声音。下雨前妈妈揉关节的声音。邻居阿姨又哭了，已经对我失声的声音。爷爷的二胡还在陪伴，我陪它在沉默的声音。我想我了解所有不开口的语言，我想世界上最好的声音应该是沉默。
         * blockchainName : ‭true.com‬
         * buyFlag : true
         * cdNftId : ttyyh0818002
         * realNameBuy : true
         * nftCdName : 沉默
         * price : 1000
         * orderNum : 0
         * topImg :
         * totalNum : 0
         * songCount : 0
         * digitalCount : 0
         * bgColor : #323842
         * limitPrice : 0
         * remainingTime : 0
         * limitTime : 1565712000000
         * saleTime : 1565689051000
         * saleStatus : 1
         * limitBuycount : 1
         * distanceTime : 27121336
         * totalAmount : 200
         * backStory :
         * blockchain : ‭true.com‬
         * sellNum : 2
         * threeUrl :
         * threeUrlSee :
         * isInterest : false
         */

        public String brief;
        public int status;//nft状态 0：停用，1：启用
        public String blockchainName;//区块链
        public boolean buyFlag;
        public String cdNftId;
        /**
         * An int, not a boolean, so it goes through writeInt and readInt in the parcel.
         */
        public int realNameBuy; //0.实名未购买 1.已购买过实名
        public String nftCdName;// nft CD藏品名字
        public String nftImage;
        /**
         * Kept as text, so any price math must parse it first.
         */
        public String price;//发布价
        public int orderNum;
        public String showName;
        public String topImg;
        public int totalNum;//发行总量
        public int songCount;//单曲个数
        public int digitalCount;//数字专辑个数
        public String bgColor;
        public String limitPrice;
        public long remainingTime; //毫秒
        public long limitTime;
        public long saleTime;
        public int saleStatus;
        public int limitBuycount;
        public String totalAmount;
        public String backStory;
        public String blockchain;
        public int sellNum;
        public String threeUrl;
        public String threeUrlSee;
        public String publisher;
        public long distanceTime;
        public boolean isInterest;
        public boolean isLove;
        /**
         * Not parceled, so an item rebuilt from a Parcel gets this initializer value of 0,
         * whatever the original held.
         */
        public int isActivityCd = 0;//是否是官方认证: 0否 1是
        public boolean canChangeCover = false;//底座是否可以改变图片

        /**
         * Not parceled, and neither are status, isInterest, isLove, pre, castId and lotteryPre;
         * after a Parcel round trip these come back as 0 or false.
         */
        public int goodsType;//商品类型：1.普通NFT; 2：盲盒; 3、持券购买（第一版）
        public int pre;//是否为私售，1：私售，0：公售--一级界面
        public int castId;//首发配置ID--一级界面
        public int lotteryPre;//是否为私售，1：私售，0：公售--抽签界面

        /**
         * Not written to the Parcel, so it is null on an item rebuilt from one.
         */
        public MusicDetailBean details; //用于显示在搜索列表，该列表中的item依据此字段生成播放列表

        /**
         * Recomputes the link on each call by passing nftImage to AppConfig.getUrlNftPrefix;
         * nothing is stored.
         */
        public String getNftImageLink() {
            return AppConfig.getUrlNftPrefix(nftImage);
        }

        public String getNftThreeUrl() {
            return AppConfig.getUrlNftPrefix(threeUrl);
        }

        /**
         * Works like the other link helpers, applied to threeUrlSee.
         */
        public String getNftThreeSeeUrl() {
            return AppConfig.getUrlNftPrefix(threeUrlSee);
        }

        /**
         * Declared so the class keeps a no-argument constructor, since declaring ListBean(Parcel)
         * removes Java's implicit one.
         */
        public ListBean() {

        }

        @Override
        public int describeContents() {
            // Zero tells Android the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the wire format: ListBean(Parcel) reads the same fields in this
            // exact order. Adding, removing or moving a write here needs the matching change
            // there, or later fields are read as the wrong types and values.
            dest.writeString(this.brief);
            dest.writeString(this.blockchainName);
            // Encodes the boolean as a byte, 1 or 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.buyFlag ? (byte) 1 : (byte) 0);
            dest.writeString(this.cdNftId);
            dest.writeInt(this.realNameBuy);
            dest.writeString(this.nftCdName);
            dest.writeString(this.nftImage);
            dest.writeString(this.price);
            dest.writeInt(this.orderNum);
            dest.writeString(this.showName);
            dest.writeString(this.topImg);
            dest.writeInt(this.totalNum);
            dest.writeInt(this.songCount);
            dest.writeInt(this.digitalCount);
            dest.writeString(this.bgColor);
            dest.writeString(this.limitPrice);
            dest.writeLong(this.remainingTime);
            dest.writeLong(this.limitTime);
            dest.writeLong(this.saleTime);
            dest.writeInt(this.saleStatus);
            dest.writeInt(this.limitBuycount);
            dest.writeString(this.totalAmount);
            dest.writeString(this.backStory);
            dest.writeString(this.blockchain);
            dest.writeInt(this.sellNum);
            dest.writeString(this.threeUrl);
            dest.writeString(this.threeUrlSee);
            // publisher and distanceTime are the last entries, so anything appended here must also
            // be read last.
            dest.writeString(this.publisher);
            dest.writeLong(this.distanceTime);
        }

        /**
         * Rebuilds an item by reading values back in the order writeToParcel wrote them. Field
         * initializers run first, so isActivityCd and canChangeCover keep 0 and false.
         */
        protected ListBean(Parcel in) {
            this.brief = in.readString();
            this.blockchainName = in.readString();
            this.buyFlag = in.readByte() != 0;
            this.cdNftId = in.readString();
            this.realNameBuy = in.readInt();
            this.nftCdName = in.readString();
            this.nftImage = in.readString();
            this.price = in.readString();
            this.orderNum = in.readInt();
            this.showName = in.readString();
            this.topImg = in.readString();
            this.totalNum = in.readInt();
            this.songCount = in.readInt();
            this.digitalCount = in.readInt();
            this.bgColor = in.readString();
            this.limitPrice = in.readString();
            this.remainingTime = in.readLong();
            this.limitTime = in.readLong();
            this.saleTime = in.readLong();
            this.saleStatus = in.readInt();
            this.limitBuycount = in.readInt();
            this.totalAmount = in.readString();
            this.backStory = in.readString();
            this.blockchain = in.readString();
            this.sellNum = in.readInt();
            this.threeUrl = in.readString();
            this.threeUrlSee = in.readString();
            this.publisher = in.readString();
            this.distanceTime = in.readLong();
        }

        /**
         * Android looks up this static CREATOR field to rebuild items; newArray gives the typed
         * array used when a list or array of items is read.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public String toString() {
            // Prints the parceled fields and no others, so status, goodsType, details and the
            // other unparceled fields never show up in logs.
            return "ListBean{" +
                    "brief='" + brief + '\'' +
                    ", blockchainName='" + blockchainName + '\'' +
                    ", buyFlag=" + buyFlag +
                    ", cdNftId='" + cdNftId + '\'' +
                    ", realNameBuy='" + realNameBuy + '\'' +
                    ", nftCdName='" + nftCdName + '\'' +
                    ", nftImage='" + nftImage + '\'' +
                    ", price='" + price + '\'' +
                    ", orderNum=" + orderNum +
                    ", showName='" + showName + '\'' +
                    ", topImg='" + topImg + '\'' +
                    ", totalNum=" + totalNum +
                    ", songCount=" + songCount +
                    ", digitalCount=" + digitalCount +
                    ", bgColor='" + bgColor + '\'' +
                    ", limitPrice='" + limitPrice + '\'' +
                    ", remainingTime=" + remainingTime +
                    ", limitTime=" + limitTime +
                    ", saleTime=" + saleTime +
                    ", saleStatus=" + saleStatus +
                    ", limitBuycount=" + limitBuycount +
                    ", distanceTime=" + distanceTime +
                    ", totalAmount='" + totalAmount + '\'' +
                    ", backStory='" + backStory + '\'' +
                    ", blockchain='" + blockchain + '\'' +
                    ", sellNum=" + sellNum +
                    ", threeUrl='" + threeUrl + '\'' +
                    ", threeUrlSee='" + threeUrlSee + '\'' +
                    ", publisher='" + publisher + '\'' +
                    '}';
        }
    }

}
