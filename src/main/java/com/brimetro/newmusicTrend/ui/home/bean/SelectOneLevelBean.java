/*
 * An outer type with no fields of its own. It nests RecordsBean, which holds one record's creation
 * time, avatar URL and nickname, all read-only.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class SelectOneLevelBean implements Serializable {

    public static class RecordsBean implements Serializable {
        private long createTime;
        private String headUrl;
        private String nickName;

        public long getCreateTime() {
            return createTime;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }
    }

}
