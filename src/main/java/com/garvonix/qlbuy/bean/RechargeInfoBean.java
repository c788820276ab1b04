/*
 * Reply bean with recharge info: the envelope plus one data object with a note list, a banner
 * string and a money_list of amounts.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class RechargeInfoBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NoteBean> note;
        private String banner;
        /**
         * Rows of MoneyListBean; unlike the other nested types here they have setters, so code can
         * change them after they arrive.
         */
        private List<MoneyListBean> money_list;

        public List<NoteBean> getNote() {
            return note;
        }

        public String getBanner() {
            return banner;
        }

        public List<MoneyListBean> getMoney_list() {
            return money_list;
        }

        public static class NoteBean {
            private String line;

            public String getLine() {
                return line;
            }
        }

        /** select、isEdit 只在本地使用：isEdit 为 6 的是自填金额 */
        public static class MoneyListBean {
            /**
             * An int amount with a setter, so a row's value can be replaced in place.
             */
            private int money;
            /**
             * Nothing in this class keeps a single row selected; each row's flag is set on its
             * own.
             */
            private boolean select;
            private int isEdit;

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }
        }
    }
}
