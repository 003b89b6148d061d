/*
 * Holds copywriting text, a name, a count, a type and a type name, plus lists of linked resources,
 * video links and durations as doubles. Only name is private and is read through getName.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeInKindBean implements Serializable {

    public String copywriting;
    public List<Double> duration;
    public List<String> linkedResources;
    private String name;
    public int num;
    public String type;
    public String typeName;
    public List<String> videoLink;

    public String getName() {
        return name;
    }

}
