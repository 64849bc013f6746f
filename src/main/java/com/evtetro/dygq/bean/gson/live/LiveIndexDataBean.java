/*
 * Groups the content of a live index page: a livepkg list, three ContentBean lists named list0 to
 * list2, teacher entries and gallery items. Each getter returns the stored list itself, so edits
 * through it change this bean, and only livepkg and teacher_lists can be replaced through setters.
 */
package com.evtetro.dygq.bean.gson.live;

import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;
import java.util.List;

public class LiveIndexDataBean {

    /**
     * livepkg is declared as List rather than ArrayList, so setLivepkg accepts any List
     * implementation.
     */
    private List<ContentBean> livepkg;
    private ArrayList<ContentBean> list0;
    private ArrayList<ContentBean> list1;
    private ArrayList<ContentBean> list2;
    private ArrayList<PersonBean> teacher_lists;
    private ArrayList<GalleryBean> gallery;

    public ArrayList<GalleryBean> getGallery() {
        return gallery;
    }

    public ArrayList<ContentBean> getList0() {
        return list0;
    }

    public ArrayList<ContentBean> getList1() {
        return list1;
    }

    public ArrayList<ContentBean> getList2() {
        return list2;
    }

    public List<ContentBean> getLivepkg() {
        return livepkg;
    }

    public ArrayList<PersonBean> getTeacher_lists() {
        return teacher_lists;
    }

    public void setLivepkg(List<ContentBean> livepkg) {
        this.livepkg = livepkg;
    }

    public void setTeacher_lists(ArrayList<PersonBean> teacher_lists) {
        this.teacher_lists = teacher_lists;
    }
}
