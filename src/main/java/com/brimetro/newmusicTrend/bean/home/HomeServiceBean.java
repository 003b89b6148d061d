/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.home;

public class HomeServiceBean {
}
