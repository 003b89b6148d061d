/*
 * Serializable holder for one material or target disc of a composite activity. It carries the
 * activity and group the disc belongs to, the quantity used per run, the display name and cover,
 * and the isChoice flag. The UI can flip isChoice to mark a selection.
 */
package com.brimetro.newmusicTrend.ui.synthetic.bean;

import java.io.Serializable;

/**
 * Every field is public and read or written directly, with no accessors. Being Serializable, an
 * instance can be passed as an Intent or Bundle extra.
 */
public class DiscFusionInfo implements Serializable {
    /**
     * 合成活动id
     */
    public int compositeActivityId;
    /**
     * 合成原材料组
     */
    public int materialsGroup;
    /**
     * 合成原材料单次需要数量
     */
    public int number;
    /**
     * 材料CDNFT ID
     */
    public String cdNftId;
    /**
     * cdNft名称
     */
    public String cdNftName;
    /**
     * 图片封面
     */
    public String nftCover;
    /**
     * 主键id
     */
    public int id;
    /**
     * 原材料类型（0-alpha，1-beta，2-delta，3-gama）
     */
    public int type;
    /**
     * 修改时间
     */
    public long updateTime;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 用于表示是否选中
     */
    public boolean isChoice = false;

    /**
     * 1-固定卡槽；2-固定CDNFT；
     */
    public int goodsType;

    /**
     * 卡槽组
     */
    public String smelterGroup;

    /**
     * 多个cdNftId 逗号分隔
     */
    public String cdNftIdList;

}
