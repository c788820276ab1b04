/*
 * Reply bean for the address list: the code/message envelope plus a list of rows, each with
 * surname, tel, location, address and an int address_id.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class AddressListBean extends BaseRequestBean {
    /**
     * Nothing here defaults this list, so without data in the reply it stays null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String surname;
        private String tel;
        private String location;
        private String address;
        private int address_id;

        public String getSurname() {
            return surname;
        }

        public String getTel() {
            return tel;
        }

        public String getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }

        public int getAddress_id() {
            return address_id;
        }
    }
}
