/*
 * Serializable list of card records; each record has a cover, an introduction, a name and a price
 * held as a string. All fields have getters only. The nested class is static, so a deserializer
 * can build it without an outer instance.
 */
package com.brimetro.newmusicTrend.bean.idol;

import java.io.Serializable;
import java.util.List;

public class TalentScoutCardBean implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String cardCover;
        private String introduce;
        private String name;
        private String price;

        public String getCardCover() {
            return cardCover;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

}
