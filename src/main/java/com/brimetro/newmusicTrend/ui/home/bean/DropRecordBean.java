package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of airdrop records: the records received, in the shape of the bought-list entries.
 */
public class DropRecordBean implements Serializable {

    public List<MyBuyListBean.ListBean> list;

}
