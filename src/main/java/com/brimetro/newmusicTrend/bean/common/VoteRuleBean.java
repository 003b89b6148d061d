/*
 * Holds one vote activity: its title, rules, sponsor text, vote limits and condition flags, time
 * bounds, status and counters, plus the list of options with their vote counts and shares. Both
 * this class and its option class are Serializable, so the whole object, list included, can be
 * written out together.
 */
package com.brimetro.newmusicTrend.bean.common;

import java.io.Serializable;
import java.util.List;

public class VoteRuleBean implements Serializable {


    /**
     * id : 30
     * voteLimit : 1
     * voteResultDisplay : 1
     * sponsorHeadPicture : /uploadFiles/common/shareImgAndSourceImg/quanyitu.png
     * sponsor : 发起方
     * operator : 执行方
     * supplementaryDescription : 补充说明
     * activityName : 投票活动标题
     * voteRule : 投票规则说明
     * initNumber : 100
     * voteCondition : 1
     * voteCdNftIsNeed : 0
     * multipleChoice : 0
     * beginTime : 1627356010000
     * endTime : 1629345544000
     * createTime : 1628506783000
     * updateTime : 1628605477000
     * status : 2
     * views : 0
     * deleted : 0
     * optionList : [{"id":30,"voteActivityId":6,"optionName":"反对","optionNumber":1,"investedNumber":null,"percentage":"25","createTime":1628478288000,"updateTime":null,"deleted":0},{"id":31,"voteActivityId":6,"optionName":"拒绝","optionNumber":7,"investedNumber":null,"percentage":"18.75","createTime":1628478288000,"updateTime":null,"deleted":0},{"id":32,"voteActivityId":6,"optionName":"不希望","optionNumber":15,"investedNumber":null,"percentage":"15.625","createTime":1628478288000,"updateTime":null,"deleted":0},{"id":33,"voteActivityId":6,"optionName":"干扰第三方","optionNumber":1,"investedNumber":null,"percentage":"25","createTime":1628478288000,"updateTime":null,"deleted":0},{"id":34,"voteActivityId":6,"optionName":"gf","optionNumber":8,"investedNumber":null,"percentage":"18.75","createTime":1628478288000,"updateTime":null,"deleted":0}]
     * conditionList : []
     * pictureList : []
     */

    public int id;
    public int voteLimit;//投票权限。0：无限制，1：限制
    public int voteResultDisplay;//投票结果展示。0：实时展示，1：投票完成展示
    /**
     * Typed as Object, so callers must check its runtime type before using it as a path or link.
     */
    public Object sponsorHeadPicture;
    public String sponsor;
    public String operator;
    public String supplementaryDescription;
    public String activityName;
    public String voteRule;
    public int initNumber;
    public int voteCondition;//是否需要持有CD藏品投票。1：是，2：否
    public int voteCdNftIsNeed;//0：未选择藏品投票条件，1：持有特定藏品才能参与投票
    public int multipleChoice;//是否为多选投票。0：否
    public long beginTime;
    public long endTime;
    public long createTime;
    public long updateTime;
    public int status;
    public int views;
    public int deleted;
    public List<OptionListBean> optionList;
    /**
     * Element types are left open; serializing this object works only if whatever objects these
     * lists hold are themselves serializable.
     */
    public List<?> conditionList;
    public List<?> pictureList;

    /**
     * Implements Serializable because optionList is a field of a Serializable class; without it,
     * writing a VoteRuleBean with options would fail.
     */
    public static class OptionListBean implements Serializable{

        /**
         * id : 34
         * voteActivityId : 6
         * optionName : gf
         * optionNumber : 8
         * investedNumber : null
         * percentage : 18.75
         * createTime : 1628478288000
         * updateTime : null
         * deleted : 0
         */

        public int id;
        public int voteActivityId;//投票活动id
        public String optionName;//选项名称
        public int optionNumber;//票数
        /**
         * Typed as Object and may be null, as in the sample, so read it with a null check and a
         * type check.
         */
        public Object investedNumber;//该选项投资人数
        /**
         * Kept as text such as "18.75", so it needs parsing before any sum or comparison.
         */
        public String percentage;//预期收益
        public long createTime;
        public Object updateTime;
        public int deleted;
    }
}
