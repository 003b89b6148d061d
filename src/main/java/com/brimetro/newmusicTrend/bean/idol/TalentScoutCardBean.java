package com.brimetro.newmusicTrend.bean.idol;

import java.io.Serializable;
import java.util.List;

public class TalentScoutCardBean implements Serializable {

    private List<Object> records;

    public List<Object> getRecords() {
        return records;
    }

}
