/*
 * A serializable type with no fields; it carries no data.
 */
package com.brimetro.newmusicTrend.ui.zhongjin.bean;

import java.io.Serializable;

public class BankId implements Serializable {

}
