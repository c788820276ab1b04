/*
 * Holds one page of unboxingList rows. Each row has the poster's headpic and nickname, a title and
 * text, created_at, issue and luckyno as strings, and imgs as a list of image URLs.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class UnboxingListBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * UnboxingRecordBean's rows subclass this type, so a field added or renamed here also changes
     * how the user's own posts are parsed.
     */
    public static class DataBean {
        private String headpic;
        private String title;
        private String nickname;
        private String text;
        private String created_at;
        private String luckyno;
        private String issue;
        private List<String> imgs;

        public String getHeadpic() {
            return headpic;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getLuckyno() {
            return luckyno;
        }

        public String getIssue() {
            return issue;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
