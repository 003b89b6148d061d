/*
 * Carries fee-deduction settings as public mutable fields with no logic. It is Serializable, so it
 * can be passed or stored as one object.
 */
package com.brimetro.newmusicTrend.bean.wallet;

import java.io.Serializable;

public class DeductBean implements Serializable {

    /**
     * accountExpenseStatus
     * 是否扣费
     */
    public boolean accountExpenseStatus;

    public long accountExpense;

    /**
     * rateType
     * 扣费方式
     */
    public int rateType;
    public double rateMoney;
    public double ratio;
    public long minFee;
    public long maxFee;
}
