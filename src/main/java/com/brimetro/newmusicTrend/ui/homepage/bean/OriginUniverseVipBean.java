package com.brimetro.newmusicTrend.ui.homepage.bean;

import java.io.Serializable;

public class OriginUniverseVipBean implements Serializable {

    public static class ListBean implements Serializable {
        private String contributionValue;
        private String headerUrl;
        private String nickname;
        private int ranking;

        public String getContributionValue() {
            return contributionValue;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRanking() {
            return ranking;
        }
    }

}
