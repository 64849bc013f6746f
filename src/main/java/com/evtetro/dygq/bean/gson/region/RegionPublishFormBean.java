/*
 * Holds the option sets for a publishing form as an error code plus a data block with seven
 * sections. Six sections share one shape, a String defaultvalue and a list of a nested option
 * class carrying title and value, while InterviewBean alone types its default as Object and its
 * options as List<?>. The option classes are structurally identical but separate types, so a list
 * of one cannot be assigned to a field of another without copying each element. Nothing checks
 * that a defaultvalue matches any option value, and every member is a plain getter or setter.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

/**
 * 机构-课程-发布
 */

public class RegionPublishFormBean {

    /**
     * Null until set, and every section is reached through it, so a single null check here guards
     * access to all seven sections.
     */
    private DataBean data;
    /**
     * A primitive int, so an unset code reads as 0, the same as an explicit 0.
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
     * Each of the seven section fields can be null on its own, so code that builds a form from
     * them must check each one rather than assume they arrive together.
     */
    public static class DataBean {

        private EduBean edu;
        private InterviewBean interview;
        private IsGraduateBean is_graduate;
        private OnlineBean online;
        private SettlementTypeBean settlement_type;
        private TypeBean type;
        private WorkingYearsBean working_years;

        public EduBean getEdu() {
            return edu;
        }

        public InterviewBean getInterview() {
            return interview;
        }

        public IsGraduateBean getIs_graduate() {
            return is_graduate;
        }

        public OnlineBean getOnline() {
            return online;
        }

        public SettlementTypeBean getSettlement_type() {
            return settlement_type;
        }

        public TypeBean getType() {
            return type;
        }

        public WorkingYearsBean getWorking_years() {
            return working_years;
        }

        public void setEdu(EduBean edu) {
            this.edu = edu;
        }

        public void setInterview(InterviewBean interview) {
            this.interview = interview;
        }

        public void setIs_graduate(IsGraduateBean is_graduate) {
            this.is_graduate = is_graduate;
        }

        public void setOnline(OnlineBean online) {
            this.online = online;
        }

        public void setSettlement_type(SettlementTypeBean settlement_type) {
            this.settlement_type = settlement_type;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public void setWorking_years(WorkingYearsBean working_years) {
            this.working_years = working_years;
        }

        /**
         * Nothing here links defaultvalue to options; a caller that wants the matching choice must
         * compare strings, so a defaultvalue of "2" against values "1", "2" and "3" picks the
         * second with equals, while "02" matches none.
         */
        public static class EduBean {

            private String defaultvalue;
            /**
             * Typed to this section's own option class, so the list cannot be passed where another
             * section's option list is expected, even though the elements hold the same two
             * strings.
             */
            private List<OptionsBeanXX> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

            /**
             * Returns the stored list itself, not a copy; changes through it alter this section,
             * and the result is null if the list was never set.
             */
            public List<OptionsBeanXX> getOptions() {
                return options;
            }

            public void setDefaultvalue(String defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            public void setOptions(List<OptionsBeanXX> options) {
                this.options = options;
            }

            /**
             * A single choice held as a title and value pair of strings. Nothing rejects
             * duplicates, so two options may share a value, and a linear search that stops at the
             * first match then returns the earlier one.
             */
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

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Unlike the other sections, its default is typed as Object and its options as List<?>, so
         * reading them needs instanceof checks or casts, and only null can be added through the
         * wildcard list.
         */
        public static class InterviewBean {

            private Object defaultvalue;
            private List<?> options;

            public Object getDefaultvalue() {
                return defaultvalue;
            }

            public List<?> getOptions() {
                return options;
            }

            /**
             * Accepts any object, so the stored type depends on whoever sets it; a later cast to
             * String throws ClassCastException if something else was stored.
             */
            public void setDefaultvalue(Object defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            /**
             * Stores the list reference unchecked; the element type is only known at run time.
             */
            public void setOptions(List<?> options) {
                this.options = options;
            }
        }

        /**
         * Same shape as EduBean with its own option class; the default is a String, and no match
         * against options is enforced.
         */
        public static class IsGraduateBean {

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
         * Shares its simple name with RegionPublishStudentFormBean.DataBean.OnlineBean, but the
         * two are different types, so code that uses both must qualify at least one of them.
         */
        public static class OnlineBean {

            private String defaultvalue;
            private List<OptionsBeanXXXXX> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

            public List<OptionsBeanXXXXX> getOptions() {
                return options;
            }

            public void setDefaultvalue(String defaultvalue) {
                this.defaultvalue = defaultvalue;
            }

            public void setOptions(List<OptionsBeanXXXXX> options) {
                this.options = options;
            }

            public static class OptionsBeanXXXXX {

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
         * Same defaultvalue-and-options shape; an empty options list leaves any defaultvalue
         * without a match, and nothing here reports that.
         */
        public static class SettlementTypeBean {

            private String defaultvalue;
            private List<OptionsBeanX> options;

            public String getDefaultvalue() {
                return defaultvalue;
            }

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
         * Same shape again; TypeBean.OptionsBean is a different class from the identically fielded
         * OptionsBean in RegionPublishStudentFormBean.
         */
        public static class TypeBean {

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
         * Last section of the form data, with the same shape; values such as counts of years are
         * still plain strings here and need parsing before any numeric use.
         */
        public static class WorkingYearsBean {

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

            /**
             * Another title and value pair; like every option class in this file it has no equals
             * override, so two options with equal strings are still unequal objects.
             */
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
    }
}
