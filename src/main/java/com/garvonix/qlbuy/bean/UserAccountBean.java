/*
 * Holds the userAccount reply: nickname, headpic, points, the balance as text, the set_paypwd flag
 * and the invite code, all for the user named by the request headers.
 */
package com.garvonix.qlbuy.bean;

import java.io.Serializable;

public class UserAccountBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable lets the account travel through Java serialization, for example as an Intent
     * extra. Every field is a String or int, so no extra handling is needed.
     */
    public static class DataBean implements Serializable {
        private String nickname;
        private String headpic;
        private int point;
        private String balance;
        private int set_paypwd;
        private String invitecode;

        public String getNickname() {
            return nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getPoint() {
            return point;
        }

        public String getBalance() {
            return balance;
        }

        public int getSet_paypwd() {
            return set_paypwd;
        }

        public String getInvitecode() {
            return invitecode;
        }
    }
}
