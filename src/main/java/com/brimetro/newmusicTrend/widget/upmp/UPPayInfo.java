package com.brimetro.newmusicTrend.widget.upmp;

/**
 * A UnionPay payment: the transaction number (tn) the server issued for the order.
 */
public class UPPayInfo implements PayInfo {

    /** "00" is the UnionPay production environment. */
    public static final String MODE = "00";

    public String tn;
}
