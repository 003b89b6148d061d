package com.brimetro.newmusicTrend.ui.nftcd.bean;

import java.io.Serializable;
import java.util.List;

public class PayBean implements Serializable {

    public List<Object> appid;
    public List<Object> body;
    public boolean freeSecret;
    private String orderNo;
    public String payNo;
    public List<Object> resultUrl;
    public String secretType;
    public String tn;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTn() {
        return tn;
    }

}
