/*
 * Holds the option sets for another publishing form as an error code plus a data block with five
 * sections: class_time, online, trainees, training_type and unit. Every section has the same
 * shape, a String defaultvalue and a list of its own nested option class holding title and value
 * strings, so rendering code can handle each section alike through the two getters. The option
 * classes are distinct types despite identical fields, so their lists are not interchangeable
 * without copying. All members are plain getters and setters with no validation, and any field may
 * be null.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

/**
 * 组织-招生-发布培训课程
 */

public class RegionPublishStudentFormBean {

    /**
     * Null until set; all five sections sit under it, so it must be checked before any of them is
     * read.
     */
    private DataBean data;
    /**
     * A primitive int, so an absent code reads as 0, the same as an explicit 0.
     */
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
     * Each section field is independent and may be null on its own; setting one leaves the others
     * untouched.
     */
    public static class DataBean {

        private ClassTimeBean class_time;
        private OnlineBean online;
        private TraineesBean trainees;
        private TrainingTypeBean training_type;
        private UnitBean unit;

        public ClassTimeBean getClass_time() {
            return class_time;
        }

        public OnlineBean getOnline() {
            return online;
        }

        public TraineesBean getTrainees() {
            return trainees;
        }

        public TrainingTypeBean getTraining_type() {
            return training_type;
        }

        public UnitBean getUnit() {
            return unit;
        }

        public void setClass_time(ClassTimeBean class_time) {
            this.class_time = class_time;
        }

        public void setOnline(OnlineBean online) {
            this.online = online;
        }

        public void setTrainees(TraineesBean trainees) {
            this.trainees = trainees;
        }

        public void setTraining_type(TrainingTypeBean training_type) {
            this.training_type = training_type;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        /**
         * Nothing ties defaultvalue to an entry of options; matching is done by the caller with
         * string equality, so a defaultvalue of "1" selects the option whose value is exactly "1"
         * and no other.
         */
        public static class ClassTimeBean {

            private String defaultvalue;
            private List<OptionsBeanX> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

            /**
             * Returns the stored list itself, so changes through the result alter this section;
             * the result is null if the list was never set.
             */
            public List<OptionsBeanX> getOptions() {
                return options;
            }

            public void setDefaultvalue(String defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            public void setOptions(List<OptionsBeanX> options) {
                this.options = options;
            }

            public static class OptionsBeanX {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * A different class from RegionPublishFormBean.DataBean.OnlineBean despite the same simple
         * name and shape, so imports must pick one explicitly or qualify it.
         */
        public static class OnlineBean {

            private String defaultvalue;
            private List<OptionsBeanXXXX> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

            public List<OptionsBeanXXXX> getOptions() {
                return options;
            }

            public void setDefaultvalue(String defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            public void setOptions(List<OptionsBeanXXXX> options) {
                this.options = options;
            }

            public static class OptionsBeanXXXX {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Its defaultvalue is a single String, whereas RegionOrganRecruitStudentBean.ListsBean
         * keeps trainees as a List<String>; nothing here converts between the two forms.
         */
        public static class TraineesBean {

            private String defaultvalue;
            private List<OptionsBeanXXX> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

            public List<OptionsBeanXXX> getOptions() {
                return options;
            }

            public void setDefaultvalue(String defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            public void setOptions(List<OptionsBeanXXX> options) {
                this.options = options;
            }

            public static class OptionsBeanXXX {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Same defaultvalue-and-options shape as the other sections; an empty options list is
         * stored as is and leaves the default unmatched.
         */
        public static class TrainingTypeBean {

            private String defaultvalue;
            private List<OptionsBean> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setDefaultvalue(String defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public static class OptionsBean {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Last section, with the same shape; its option class is distinct from the others, so a
         * list of unit options cannot be reused for another section without copying each element.
         */
        public static class UnitBean {

            private String defaultvalue;
            private List<OptionsBeanXX> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

            public List<OptionsBeanXX> getOptions() {
                return options;
            }

            public void setDefaultvalue(String defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            public void setOptions(List<OptionsBeanXX> options) {
                this.options = options;
            }

            public static class OptionsBeanXX {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Stores the value string unchanged, with no trimming or format check, so " 1" and
                 * "1" stay different values for any equality match.
                 */
                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
