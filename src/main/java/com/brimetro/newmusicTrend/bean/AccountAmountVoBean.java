/*
 * Holds four int account figures with plain getters and setters. Nothing checks or links the
 * values, so each one stays 0 until a caller sets it.
 */
package com.brimetro.newmusicTrend.bean;

public class AccountAmountVoBean {
    /**
     * An unset field reads as 0, so a 0 here cannot tell an empty amount from one that was never
     * filled in. The rating comment above the getter refers to this value.
     */
    private int starDiamondAmount;
    //星探收益总额度
    private int totalTalentScoutAmount;

    //平台拆给我的星探奖励额度
    private int talentScoutAmount;
    //我的星探植树人的总数
    private int subordinateQuantity;

    //用户用来评级的星钻个数
    public int getStarDiamondAmount() {
        return starDiamondAmount;
    }

    public int getTotalTalentScoutAmount() {
        return totalTalentScoutAmount;
    }

    public void setTotalTalentScoutAmount(int totalTalentScoutAmount) {
        this.totalTalentScoutAmount = totalTalentScoutAmount;
    }

    public void setStarDiamondAmount(int starDiamondAmount) {
        this.starDiamondAmount = starDiamondAmount;
    }

    public int getTalentScoutAmount() {
        return talentScoutAmount;
    }
    public void setTalentScoutAmount(int talentScoutAmount) {
        this.talentScoutAmount = talentScoutAmount;
    }
    public int getSubordinateQuantity() {
        return subordinateQuantity;
    }
    public void setSubordinateQuantity(int subordinateQuantity) {
        this.subordinateQuantity = subordinateQuantity;
    }
}
