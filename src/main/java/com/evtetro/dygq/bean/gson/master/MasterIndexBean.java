/*
 * Master-class home response: an int error and data holding gallery items, column rows and tutor
 * rows.
 */
package com.evtetro.dygq.bean.gson.master;

import com.evtetro.dygq.bean.gson.gallery.GalleryBean;

import java.util.List;

public class MasterIndexBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<GalleryBean> gallary;
        private List<ListsBean> lists;
        private List<TutorsBean> tutors;

        public List<GalleryBean> getGallary() { return gallary; }
        public List<ListsBean> getLists() { return lists; }
        public List<TutorsBean> getTutors() { return tutors; }

        /**
         * Adds nothing, so each row has exactly the fields and getters of
         * MasterAllColumnBean.DataBean and can be passed wherever that type is taken.
         */
        public static class ListsBean extends MasterAllColumnBean.DataBean {
        }

        /**
         * The same reuse for tutor rows, taken from MasterAllTeacherBean.DataBean.
         */
        public static class TutorsBean extends MasterAllTeacherBean.DataBean {
        }
    }
}
