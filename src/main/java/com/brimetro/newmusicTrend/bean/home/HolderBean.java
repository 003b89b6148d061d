/*
 * Describes an account with a nickname, avatar, type and total for a cdNftId, plus a list of
 * accounts, each with its own holdNumber.
 */
package com.brimetro.newmusicTrend.bean.home;

import java.io.Serializable;
import java.util.List;

public class HolderBean implements Serializable {

    /**
     * type : 1
     * cdNftId : 2
     * account : 1103233100
     * nickname : 张三噶
     * headUrl :
     * total : 3
     * list : [{"cdNftId":2,"account":"1103233101","nickname":"张三","headUrl":"","holdNumber":1},{"cdNftId":2,"account":"1103233101","nickname":"张三","headUrl":"","holdNumber":2}]
     */


    public int type;
    public int cdNftId;
    public String account;
    public String nickname;
    public String headUrl;
    public int total;
    public List<ListBean> list;

    /**
     * Serializable so the list field can be written with its parent; holdNumber here is per entry
     * and separate from the parent's total.
     */
    public static class ListBean implements Serializable {
        /**
         * cdNftId : 2
         * account : 1103233101
         * nickname : 张三
         * headUrl :
         * holdNumber : 1
         */

        public int cdNftId;
        public String account;
        public String nickname;
        public String headUrl;
        public int holdNumber;
    }
}
