/*
 * Serializable holder whose inner EditCollectBean pairs a String id with an int sort; the inner
 * class is non-static, so each instance needs an enclosing AccBean.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class AccBean implements Serializable {

    public class EditCollectBean implements Serializable {
        private String id;
        private int sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

}
