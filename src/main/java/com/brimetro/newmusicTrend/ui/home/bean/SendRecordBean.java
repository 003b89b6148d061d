/*
 * Serializable type with no fields, so it carries no data.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class SendRecordBean implements Serializable {

}
