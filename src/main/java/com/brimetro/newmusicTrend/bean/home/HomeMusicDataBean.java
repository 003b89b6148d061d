/*
 * Holds several counts as strings.
 */
package com.brimetro.newmusicTrend.bean.home;

public class HomeMusicDataBean {

    public String music_count;
    public String musician;
    public String music_company;
    public String demo_count;
    public String works_count;
    public String lyric_count;

    /**
     * Sums musician and music_company as ints; for example, "3" and "4" give "7". A null or
     * non-numeric value throws NumberFormatException.
     */
    public String getMusician() {
        return (Integer.parseInt(musician)+Integer.parseInt(music_company))+"";
    }

    public void setMusician(String musician) {
        this.musician = musician;
    }
}
