/*
 * Response listing master-class columns: an int error and a list of rows, each carrying display
 * text, purchase state, counts and flags, price strings under goods, tutor entries and a list of
 * jiemu titles. Every class is read-only, so values come only from the parser, and nested lists
 * and goods stay null when absent.
 */
package com.evtetro.dygq.bean.gson.master;

import java.util.List;

public class MasterAllColumnBean {
    private int error;
    private List<DataBean> data;

    public int getError() { return error; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * bought is text while bought_count is an int, and both come straight from the response.
         */
        private String id, thumb, title, jiemus, bought, goodsid;
        /**
         * These ints read 0 when their keys are missing, so has_coupon of 0 also covers an absent
         * flag.
         */
        private int bought_count, has_coupon, has_code_coupon;
        private GoodsBean goods;
        private List<TutorsBeanX> tutors;
        private List<JiemuListsBean> jiemu_lists;

        public String getId() { return id; }
        public String getThumb() { return thumb; }
        public String getTitle() { return title; }
        public String getJiemus() { return jiemus; }
        public String getBought() { return bought; }
        public String getGoodsid() { return goodsid; }
        public int getBought_count() { return bought_count; }
        public int getHas_coupon() { return has_coupon; }
        public int getHas_code_coupon() { return has_code_coupon; }
        public GoodsBean getGoods() { return goods; }
        public List<TutorsBeanX> getTutors() { return tutors; }
        public List<JiemuListsBean> getJiemu_lists() { return jiemu_lists; }

        public static class GoodsBean {
            private String price, price2;

            public String getPrice() { return price; }
            public String getPrice2() { return price2; }
        }

        public static class TutorsBeanX {
            private String thumb, title;

            public String getThumb() { return thumb; }
            public String getTitle() { return title; }
        }

        public static class JiemuListsBean {
            private String title;

            public String getTitle() { return title; }
        }
    }
}
