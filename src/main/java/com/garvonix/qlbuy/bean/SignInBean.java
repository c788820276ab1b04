/*
 * Holds the signIn reply. Its user_id and token match the uid and token that
 * HttpHelper.reSetHeadBean stores for later request headers. It also carries set_paypwd, the
 * balance kept as the server's text, and the invite code.
 */
package com.garvonix.qlbuy.bean;

public class SignInBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String token;
        private int set_paypwd;
        private String balance;
        private String invitecode;

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public int getSet_paypwd() {
            return set_paypwd;
        }

        public String getBalance() {
            return balance;
        }

        public String getInvitecode() {
            return invitecode;
        }
    }
}
