/*
 * Declares a Serializable bean with no fields or methods.
 */
package com.brimetro.newmusicTrend.ui.listenmusic.bean;

import java.io.Serializable;

public class GoldCoinList implements Serializable {

}
