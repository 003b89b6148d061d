/*
 * Serializable payload describing one composite run: the activity id, the group count and
 * per-group quantity, and one entry per slot group. Each slot group lists its materials as key and
 * value pairs.
 */
package com.brimetro.newmusicTrend.ui.synthetic.bean;

import java.io.Serializable;
import java.util.List;

public class MeltingSyntheticBean implements Serializable {
    /**
     * 活动id
     */
    public String activityId;
    /**
     * 合成组数
     */
    public int materialsGroup;
    /**
     * 合成材料数单组
     */
    public int number;
    /**
     * 多次合成卡槽
     */
    public List<SmelterCompositeRequestList> smelterCompositeRequestList;

    public static class SmelterCompositeRequestList implements Serializable{
        /**
         * 卡槽组
         */
        public String smelterGroup;

        /**
         * Each Material pairs a cdNftId key with the count taken from this slot group.
         */
        public List<Material> material;
    }

    public static class Material implements Serializable {
        /**
         * 原材料类型（0-alpha，1-beta，2-delta，3-gama）对应的cdNftId
         */
        public String key;
        /**
         * 合成材料数
         */
        public int value;
    }

}
