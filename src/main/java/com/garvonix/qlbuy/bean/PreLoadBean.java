/*
 * Reply bean for the preload call: the envelope plus one data object with an fdata list of
 * key/value pairs and the fields needupdate, version_update, must_update, download_url and
 * update_desc.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class PreLoadBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FdataBean> fdata;
        /**
         * Three separate int fields; nothing in this class combines them or chooses between them.
         */
        private int needupdate;
        private int version_update;
        private int must_update;
        private String download_url;
        private String update_desc;

        public List<FdataBean> getFdata() {
            return fdata;
        }

        public int getNeedupdate() {
            return needupdate;
        }

        public int getVersion_update() {
            return version_update;
        }

        public int getMust_update() {
            return must_update;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        /**
         * Unlike the other types in this file, FdataBean has setters, so its key and value can
         * also be set in code.
         */
        public static class FdataBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
