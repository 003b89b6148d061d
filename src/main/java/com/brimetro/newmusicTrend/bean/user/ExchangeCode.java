/*
 * Serializable holder of a single public string field that callers read and write directly.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class ExchangeCode implements Serializable {

    public String code;

}
