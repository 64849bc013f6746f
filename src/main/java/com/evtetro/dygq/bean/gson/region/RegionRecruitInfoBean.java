/*
 * Read-only response: an int error and one post under data.
 */
package com.evtetro.dygq.bean.gson.region;

/**
 * One teacher-recruitment post: the student-post fields plus the job ones (type, wage, interview,
 * head count, settlement, education, years).
 */
public class RegionRecruitInfoBean {
    private DataBean data;
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    /**
     * Inherits every field and getter from RegionRecruitStudentInfoBean.DataBean, so code written
     * for student posts can read a teacher post too; the nine added fields are all strings.
     */
    public static class DataBean extends RegionRecruitStudentInfoBean.DataBean {
        private String type;
        /**
         * The wage bounds come as two separate strings, and nothing here checks that either is
         * numeric or that min is below max.
         */
        private String min_wage;
        private String max_wage;
        private String interview;
        private String num;
        private String settlement_type;
        /**
         * is_graduate is a string, not a boolean, so its values are compared as text.
         */
        private String is_graduate;
        private String edu;
        private String working_years;

        public String getType() {
            return type;
        }

        public String getMin_wage() {
            return min_wage;
        }

        public String getMax_wage() {
            return max_wage;
        }

        public String getInterview() {
            return interview;
        }

        public String getNum() {
            return num;
        }

        public String getSettlement_type() {
            return settlement_type;
        }

        public String getIs_graduate() {
            return is_graduate;
        }

        public String getEdu() {
            return edu;
        }

        public String getWorking_years() {
            return working_years;
        }
    }
}
