/*
 * Holds three wallet amounts as strings: a total plus the ktx and ytx figures, with plain getters
 * and setters. Nothing here converts, checks or links them, so the total is not computed from the
 * other two.
 */
package com.brimetro.newmusicTrend.bean.wallet;

public class AmountInfoBean {


    private String ktxAmount;
    private String totalAmount;
    private String ytxAmount;

    public String getKtxAmount() {
        return ktxAmount;
    }

    public void setKtxAmount(String ktxAmount) {
        this.ktxAmount = ktxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getYtxAmount() {
        return ytxAmount;
    }

    public void setYtxAmount(String ytxAmount) {
        this.ytxAmount = ytxAmount;
    }
}
