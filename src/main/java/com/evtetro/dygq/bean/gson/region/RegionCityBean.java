/*
 * Holds a city-list response: an int error and a DataBean with two lists, hots and rows. Each list
 * element carries letter, linkageid, name and parentid as strings. HotsBean and RowsBean have the
 * same fields but are separate types, so an element can only move between the lists by copying it
 * field by field.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

public class RegionCityBean {


    /**
     * data : {"hots":[{"letter":"G","linkageid":"58","name":"广州市","parentid":"57"},{"letter":"M","linkageid":"66","name":"梅州市","parentid":"57"},{"letter":"Z","linkageid":"65","name":"珠海市","parentid":"57"},{"letter":"S","linkageid":"59","name":"深圳市","parentid":"57"}],"rows":[{"letter":"A","linkageid":"63","name":"阿坝藏族羌族自治州","parentid":"57"},{"letter":"B","linkageid":"74","name":"巴中市","parentid":"57"},{"letter":"C","linkageid":"64","name":"成都市","parentid":"57"},{"letter":"D","linkageid":"80","name":"德阳市","parentid":"57"},{"letter":"G","linkageid":"71","name":"甘孜藏族自治州","parentid":"57"}]}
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

    /**
     * hots and rows are independent lists; nothing here sorts them or removes a city that appears
     * in both.
     */
    public static class DataBean {
        private List<HotsBean> hots;
        private List<RowsBean> rows;

        public List<HotsBean> getHots() {
            return hots;
        }

        /**
         * Returns the stored list directly; it is null if rows was never set.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class HotsBean {
            /**
             * letter : G
             * linkageid : 58
             * name : 广州市
             * parentid : 57
             */

            private String letter;
            /**
             * Both ids are held as strings, so matching a parentid against another entry's
             * linkageid is a text comparison unless both are parsed first.
             */
            private String linkageid;
            private String name;
            private String parentid;

            public String getLetter() {
                return letter;
            }

            public String getLinkageid() {
                return linkageid;
            }

            public String getName() {
                return name;
            }

            public String getParentid() {
                return parentid;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public void setLinkageid(String linkageid) {
                this.linkageid = linkageid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }
        }

        /**
         * This is not the RegionCityTreeBean.DataBean.RowsBean that Divisions.get accepts; the two
         * are distinct types, so a list of these cannot be passed there.
         */
        public static class RowsBean {
            /**
             * letter : A
             * linkageid : 63
             * name : 阿坝藏族羌族自治州
             * parentid : 57
             */

            private String letter;
            private String linkageid;
            private String name;
            private String parentid;

            public String getLetter() {
                return letter;
            }

            public String getLinkageid() {
                return linkageid;
            }

            public String getName() {
                return name;
            }

            public String getParentid() {
                return parentid;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public void setLinkageid(String linkageid) {
                this.linkageid = linkageid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }
        }
    }
}
