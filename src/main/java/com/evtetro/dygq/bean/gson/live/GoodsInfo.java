/*
 * Holds four text fields describing an offering (banner, fit_people, target and teacher), each
 * with a getter and setter that store any value, null included, without checks.
 */
package com.evtetro.dygq.bean.gson.live;

public class GoodsInfo {
    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without going through the setters.
     */
    String banner;
    String fit_people;
    String target;
    String teacher;

    public String getBanner() {
        return banner;
    }

    public String getFit_people() {
        return fit_people;
    }

    public String getTarget() {
        return target;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFit_people(String fit_people) {
        this.fit_people = fit_people;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
