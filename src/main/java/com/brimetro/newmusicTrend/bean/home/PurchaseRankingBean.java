/*
 * Serializable list of ranking entries plus a total kept as a string. Each entry carries only a
 * header image address.
 */
package com.brimetro.newmusicTrend.bean.home;

import java.io.Serializable;
import java.util.List;

public class PurchaseRankingBean implements Serializable {

    private List<ListBean> list;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Static nested, so a deserializer can create it without an outer instance.
     */
    public static class ListBean implements Serializable {
        private String headerUrl;

        public String getHeaderUrl() {
            return headerUrl;
        }
    }

}
