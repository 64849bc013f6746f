/*
 * Lombok @Data gives every class here getters, setters, equals, hashCode and toString, so the
 * goods page can be read and also patched in place. The top level holds an int error, msg and
 * data. data carries display text and prices as strings, an optional video id and ad, four
 * InfoBean slots, two coupon lists, tutors and the jiemu list.
 */
package com.evtetro.dygq.bean.gson.master;

import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;

import java.util.List;

import lombok.Data;

/**
 * Master class goods page (masterclassIndexGoodsUrl). Field names mirror the response keys.
 */
@Data
public class MasterProductInfoBean {

    private int error;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private String title;
        private String thumb;
        private String banner;
        /**
         * price and price2 are text, so any arithmetic needs parsing first.
         */
        private String price;
        private String price2;
        private String bought;
        private String bought_count;
        private String purchase_information;
        private VideoBean video;
        private AdBean ad;
        /**
         * Four slots of the same InfoBean shape; which ones are present depends on the response,
         * and each is null when missing.
         */
        private InfoBean overinfo;
        private InfoBean vipinfo;
        private InfoBean zvipinfo;
        private InfoBean goodsinfo;
        /**
         * The two coupon lists use different element types, CouponBean and ExchangeGoodsBean.
         */
        private List<CouponBean> coupons;
        private List<ExchangeGoodsBean> code_coupons;
        private List<TutorsBean> tutors;
        private List<JiemuListsBean> jiemu_lists;

        @Data
        public static class VideoBean {
            private String id;
        }

        @Data
        public static class AdBean {
            private String thumb;
            private String title;
            private String description;
            private String url;
        }

        /**
         * What the buyer holds: the goods itself, a VIP or super VIP right, or an expired one.
         */
        @Data
        public static class InfoBean {
            private String title;
            private String subtitle;
            private String thumb;
        }

        @Data
        public static class TutorsBean {
            private String id;
            private String title;
            private String thumb;
            private String description;
        }

        @Data
        public static class JiemuListsBean {
            private String jiemuid;
            private String title;
            /**
             * duration arrives as text, like every other value in these rows.
             */
            private String duration;
        }
    }
}
