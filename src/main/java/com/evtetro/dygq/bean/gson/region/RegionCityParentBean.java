/*
 * Holds a single region-record response: an int error and a DataBean with linkageid, parentid,
 * lvl, name and related values. The values that are present are strings, while the fields that
 * were null in the sample are typed Object and accept any value that is set.
 */
package com.evtetro.dygq.bean.gson.region;

public class RegionCityParentBean {

    /**
     * data : {"arrchildid":null,"child":"0","code":null,"description":null,"keyid":"base","letter":"S","linkageid":"59","listorder":"0","lvl":"1","name":"深圳市","parentid":"57","setting":null,"siteid":null}
     * error : 0
     */

    private DataBean data;
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {
        /**
         * arrchildid : null
         * child : 0
         * code : null
         * description : null
         * keyid : base
         * letter : S
         * linkageid : 59
         * listorder : 0
         * lvl : 1
         * name : 深圳市
         * parentid : 57
         * setting : null
         * siteid : null
         */

        private Object arrchildid;
        /**
         * Because arrchildid, code, description, setting and siteid are Object, any type can be
         * stored in them, and callers must check the type and cast before use. child itself is a
         * string and must be compared or parsed as text.
         */
        private String child;
        private Object code;
        private Object description;
        private String keyid;
        private String letter;
        private String linkageid;
        private String listorder;
        /**
         * lvl is a string here, while DivisionModel.lvl is an int, so moving this record into that
         * tree needs Integer.parseInt.
         */
        private String lvl;
        private String name;
        private String parentid;
        private Object setting;
        private Object siteid;

        /**
         * Returns whatever was stored, possibly null, without any cast.
         */
        public Object getArrchildid() {
            return arrchildid;
        }

        public String getChild() {
            return child;
        }

        public Object getCode() {
            return code;
        }

        public Object getDescription() {
            return description;
        }

        public String getKeyid() {
            return keyid;
        }

        public String getLetter() {
            return letter;
        }

        /**
         * Returns the id as a string; no numeric check is made here or in the setter.
         */
        public String getLinkageid() {
            return linkageid;
        }

        public String getListorder() {
            return listorder;
        }

        public String getLvl() {
            return lvl;
        }

        public String getName() {
            return name;
        }

        public String getParentid() {
            return parentid;
        }

        public Object getSetting() {
            return setting;
        }

        public Object getSiteid() {
            return siteid;
        }

        public void setArrchildid(Object arrchildid) {
            this.arrchildid = arrchildid;
        }

        public void setChild(String child) {
            this.child = child;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setKeyid(String keyid) {
            this.keyid = keyid;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setLinkageid(String linkageid) {
            this.linkageid = linkageid;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public void setLvl(String lvl) {
            this.lvl = lvl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public void setSetting(Object setting) {
            this.setting = setting;
        }

        public void setSiteid(Object siteid) {
            this.siteid = siteid;
        }
    }
}
