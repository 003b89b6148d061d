/*
 * Holds a list of RecordsBean entries; serializes only if those entries do.
 */
package com.brimetro.newmusicTrend.bean.gift;

import com.brimetro.newmusicTrend.bean.RecordsBean;

import java.io.Serializable;
import java.util.List;

public class GiftListBean implements Serializable {

    public List<RecordsBean> records;
}
