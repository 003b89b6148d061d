/*
 * A Serializable bean for one ranking entry: account, contribution value held as text, avatar
 * link, nickname and rank, plus a list of nested ListBean entries. The outer class has getters
 * only, while ListBean has setters for all five of its fields.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class OriginUniverseVipBean implements Serializable {

    private String account;
    private String contributionValue;
    private String headerUrl;
    /**
     * Nested entries, each with the same fields as the outer bean except this list.
     */
    private List<ListBean> list;
    private String nickname;
    /**
     * Boxed, so it can be null; unboxing it to int without a check throws.
     */
    private Integer ranking;

    public String getAccount() {
        return account;
    }

    public String getContributionValue() {
        return contributionValue;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getRanking() {
        return ranking;
    }

    public static class ListBean implements Serializable {
        private String account;
        private String contributionValue;
        private String headerUrl;
        private String nickname;
        private Integer ranking;

        /**
         * The only field of ListBean with no getter, so a value set here cannot be read back
         * through this class.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public String getContributionValue() {
            return contributionValue;
        }

        public void setContributionValue(String contributionValue) {
            this.contributionValue = contributionValue;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getRanking() {
            return ranking;
        }

        public void setRanking(Integer ranking) {
            this.ranking = ranking;
        }
    }

}
