package com.brimetro.newmusicTrend.ui.nftcd.bean;

import java.io.Serializable;

/**
 * A payment looked up by its pay number: status 1 is paid, anything else is not (yet).
 */
public class PayResultBean implements Serializable {

    public int status;
}
