/*
 * Response holding an int error code and a data object whose only field is the logo string, both
 * read-only.
 */
package com.evtetro.dygq.bean.gson.login;

public class LoginLogoBean {
    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
