/*
 * A serializable type with no fields of its own.
 */
package com.brimetro.newmusicTrend.ui.send.bean;

import java.io.Serializable;

public class DonateBean implements Serializable {

}
