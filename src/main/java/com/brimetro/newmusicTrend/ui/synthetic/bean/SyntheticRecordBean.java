/*
 * Serializable record of one composite order: order number, account, activity id, the material and
 * target messages, and the target card's name and cover.
 */
package com.brimetro.newmusicTrend.ui.synthetic.bean;

import java.io.Serializable;

/**
 * createTime is a long and updateTime a String here, the reverse of SyntheticListBean.
 */
public class SyntheticRecordBean implements Serializable {
    /**
     * 材料消息
     */
    public String materialMessage;
    /**
     * 订单号
     */
    public String orderNo;
    /**
     * id
     */
    public int id;
    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 目标消息
     */
    public String targetMessage;
    /**
     * 修改时间
     */
    public String updateTime;
    /**
     * 合成活动id
     */
    public int compositeActivityId;
    /**
     * 用户账户
     */
    public String account;
    /**
     * 目标CDNFT封面
     */
    public String targetCdNftCover;
    /**
     * cdNft名称
     */
    public String cdNftName;

}
