/*
 * Holds a fusion activity's data: the activity id, a number, and a list of key/value materials,
 * all with getters and setters. Each Material pairs a String key with an int value, so a
 * material's count is its value field.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class FusionDiscInfo implements Serializable {

    private long activityId;
    private List<Material> material;
    private int number;

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public List<Material> getMaterial() {
        return material;
    }

    public void setMaterial(List<Material> material) {
        this.material = material;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * A Material whose setters were never called has a null key and a value of 0.
     */
    public static class Material implements Serializable {
        private String key;
        private int value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

}
