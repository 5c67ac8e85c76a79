/*
 * A ranking answer: a qihao string and a list of RankingListBean entries, each a user id, a name
 * and a completion_number. The list keeps the order it arrives in; nothing here sorts it.
 */
package com.garberex.aks.models;

import java.util.List;

public class RankModel {
    private String qihao;
    private List<RankingListBean> ranking_list;

    public String getQihao() {
        return qihao;
    }

    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public static class RankingListBean {
        private int completion_number;
        private String username;
        private int user_id;

        public int getCompletion_number() {
            return completion_number;
        }

        public String getUsername() {
            return username;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
