/*
 * Serializable holder with one public field that references a DetailBean.
 */
package com.brimetro.newmusicTrend.bean.idol;

import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import java.io.Serializable;

public class IdolRecordBean implements Serializable {

    public DetailBean cdNft;

}
