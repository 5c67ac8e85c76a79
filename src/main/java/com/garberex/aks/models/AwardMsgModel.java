/*
 * Holds a creation time kept as a String and a list of ListBean entries, each carrying only
 * content text. The list is null, not empty, when unset.
 */
package com.garberex.aks.models;

import java.util.List;

public class AwardMsgModel {
    private String create_time;
    private List<ListBean> list;

    public String getCreate_time() {
        return create_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
