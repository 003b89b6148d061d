/*
 * Serializable bean with no members; an instance holds nothing.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class MallPayOrderBean implements Serializable {

}
