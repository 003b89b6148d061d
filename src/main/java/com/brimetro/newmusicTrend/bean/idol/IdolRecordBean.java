package com.brimetro.newmusicTrend.bean.idol;

import java.io.Serializable;

public class IdolRecordBean implements Serializable {

    public String cdNft;

}
