/*
 * Reply bean for winning records: the envelope plus rows, each with title, gtitle, luckyno,
 * nickname, headpic and opened_at, all Strings.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class CommodityWinningRecordBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * One String per row here, unlike the list that CommodityDetailBean's OwnInfoBean holds.
         */
        private String luckyno;
        private String nickname;
        private String opened_at;
        private String headpic;
        private String gtitle;

        public String getTitle() {
            return title;
        }

        public String getLuckyno() {
            return luckyno;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpened_at() {
            return opened_at;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getGtitle() {
            return gtitle;
        }
    }
}
