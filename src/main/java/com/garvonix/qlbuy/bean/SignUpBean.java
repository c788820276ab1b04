/*
 * Holds the signUp reply: user_id and token, the same pair HttpHelper.reSetHeadBean takes, plus
 * set_paypwd. Unlike SignInBean, it has no balance or invite code.
 */
package com.garvonix.qlbuy.bean;

public class SignUpBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String token;
        private int set_paypwd;

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public int getSet_paypwd() {
            return set_paypwd;
        }
    }
}
