/*
 * Serializable detail of one composite activity, held as flat public fields with no methods. It
 * holds the listing status and time window, the rule and progress codes explained in the field
 * comments, and the notice text. It also holds the materials as a nested list of DiscFusionInfo
 * and the targets as a flat list of DiscFusionInfo. Condition discs sit in a separate list of the
 * nested ActivityConditionDiscBean type. Readers interpret the integer codes themselves.
 */
package com.brimetro.newmusicTrend.ui.synthetic.bean;

import java.io.Serializable;
import java.util.List;

public class SyntheticDetailBean implements Serializable {

    /**
     * Starts at 1 on a new instance, so it reads as 1 whenever nothing overwrites it.
     */
    public int batchCompositeLimit = 1;

    public int compositeType;
    /**
     * 可合成次数
     */
    public int limitCompositeNumber;

    /**
     * 上/下架（1-上，2-下）
     */
    public int upStatus;
    /**
     *  上/下架结束时间
     */
    public long activityEndTime;
    /**
     * 合成规则(1-需手动收回原材料，2-需自动收回原材料，3-系统随机获得不可销毁规则数量尘，4-可选达成条件尘销毁)，如果1和2切多选，必须两个都退
     */
    public int activityConditionRule;
    /**
     * 达成条件尘销毁规则数据
     */
    public List<ActivityConditionDiscBean> activityConditionDisc;
    /**
     * 合成封面
     */
    public String activityCover;
    /**
     * 合成名称
     */
    public String activityName;
    /**
     * 合成状态（0-未找到myDisc，1-未连接，2-待合成，3-未开始，4-已结束，5-不开放，6-合成中，7-领取中，8-销毁中）
     */
    public int activityProgress;
    /**
     * 合成原材料
     */
    public List<List<DiscFusionInfo>> activityMaterialDisc;
    /**
     * 合成目标
     */
    public List<DiscFusionInfo> activityTargetDisc;
    /**
     * 合成须知
     */
    public String activityNotice;
    /**
     * 合成开始时间
     */
    public long activityStartTime;
    /**
     * 是否完成合成资质（true-是，false-否）
     */
    public boolean qualifications;
    /**
     * 原材料不足禁止合成（true-是，false-否）
     */
    public boolean activityConditionForbidden;
    /**
     * 合成后是否销毁（1-销毁；2-不销毁）
     */
    public int putBack;
    /**
     * 合成份数限制是否超过（true-否，false-是）冗余字段
     */
    public boolean activityFusionTransfinite;
    /**
     * 状态(0-上架,1-下架)
     */
    public int activityStatus;

    /**
     * 更新时间
     */
    public long updateTime;
    /**
     * 创建时间
     */
    public String createTime;

    /**
     * One entry of activityConditionDisc, linking a card and a required count to the activity and
     * to a material group.
     */
    public static class ActivityConditionDiscBean implements Serializable {
        /**
         * 主键
         */
        public int id;
        /**
         * 合成活动ID
         */
        public int compositeActivityId;
        /**
         * 类型（1-所需达成条件(禁止合成)；2-后续赠送上架；）
         */
        public int type;
        /**
         * An int here, while DiscFusionInfo and MeltingSyntheticBean carry card ids as strings.
         */
        public int cdNftId;
        /**
         * 卡名称
         */
        public String cdNftName;
        /**
         * 卡个数
         */
        public int number;
        /**
         * 封面
         */
        public String nftCover;
        /**
         * 原材料组 0代表所有 1代表A 2代表B。。。
         */
        public int materialsGroup;
        /**
         * 更新时间
         */
        public long updateTime;
        /**
         * 创建时间
         */
        public long createTime;
    }

}
