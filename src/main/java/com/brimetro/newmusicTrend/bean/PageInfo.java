package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: the items come wrapped here rather than as a bare list.
 */
public class PageInfo<T> implements Serializable {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
