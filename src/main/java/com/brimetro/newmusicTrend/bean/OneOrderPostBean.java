/*
 * Mutable serializable pair of a price string and a list typed as Object, so its elements are
 * unchecked. Both fields start null until they are set.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;
import java.util.List;

public class OneOrderPostBean implements Serializable {

    private String actualPrice;
    private List<Object> list;

    public String getActualPrice() {
        return actualPrice;
    }

    public List<Object> getList() {
        return list;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

}
