package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class SelectOneLevelBean implements Serializable {

    public static class RecordsBean implements Serializable {
        private String createTime;
        private String headUrl;
        private String nickName;

        public String getCreateTime() {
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
