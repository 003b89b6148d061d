/*
 * Serializable type with no fields, so its instances hold no data.
 */
package com.brimetro.newmusicTrend.quicklogin;

import java.io.Serializable;

public class OneQuickLoginResponseBean implements Serializable {

}
