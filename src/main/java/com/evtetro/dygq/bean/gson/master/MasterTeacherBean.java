/*
 * Holds a three-level tree of plain data. MasterTeacherBean carries an int error, a String msg and
 * one DataBean. DataBean carries its own fields plus a list of VideoListsBean. Each VideoListsBean
 * carries one GoodsBean plus lists of JiemuListsBean and TutorsBean. Every class only stores
 * values through setters and returns them through getters, with no checks, parsing or derived
 * values, so no call order is required. Readers walk the tree from getData() downward. Field names
 * keep their underscores, so renaming one changes what any name-based mapper or reflection sees.
 */
package com.evtetro.dygq.bean.gson.master;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike every nested class below, the top-level holder does not implement Serializable, so only a
 * DataBean and what hangs under it can be written with Java serialization.
 */
public class MasterTeacherBean {

	private DataBean data;
	/**
	 * An unset error reads as 0 and an unset msg as null, so a holder that was never filled looks
	 * the same as one whose error field is 0.
	 */
	private int error;
	private String msg;

	/**
	 * Returns null until setData is called, so callers that chain into the DataBean need a null
	 * check first.
	 */
	public DataBean getData() { return data; }
	public int getError() { return error; }
	public String getMsg() { return msg; }

	public void setData(DataBean data) { this.data = data; }
	public void setError(int error) { this.error = error; }
	public void setMsg(String msg) { this.msg = msg; }

	/**
	 * Being a static nested class, a DataBean holds no hidden reference to a MasterTeacherBean,
	 * which lets it be serialized on its own. No serialVersionUID is declared, so Java derives one
	 * from the class shape, and adding, removing or retyping a field makes earlier serialized
	 * copies unreadable.
	 */
	public static class DataBean implements Serializable {

		/**
		 * videos and jiemus are the only int fields here and read 0 when never set. All other
		 * fields are Strings and read null, including number-like ones such as buys and listorder,
		 * which need parsing before any arithmetic.
		 */
		private int videos;
		private String id, typeid, title, style, thumb, keywords, description, url, posids, uid, username, inputtime;
		private String updatetime, sysadd, islink, catid, zhengrenid, buys, videoids, listorder, status;
		private int jiemus;
		/**
		 * Serialization reaches each element because VideoListsBean is Serializable, provided the
		 * List object stored here is itself serializable.
		 */
		private List<VideoListsBean> video_lists;

		public int getVideos() { return videos; }
		public String getId() { return id; }
		public String getTypeid() { return typeid; }
		public String getTitle() { return title; }
		public String getStyle() { return style; }
		public String getThumb() { return thumb; }
		public String getKeywords() { return keywords; }
		public String getDescription() { return description; }
		public String getUrl() { return url; }
		public String getPosids() { return posids; }
		public String getUid() { return uid; }
		public String getUsername() { return username; }
		public String getInputtime() { return inputtime; }
		public String getUpdatetime() { return updatetime; }
		public String getSysadd() { return sysadd; }
		public String getIslink() { return islink; }
		public String getCatid() { return catid; }
		public String getZhengrenid() { return zhengrenid; }
		public String getBuys() { return buys; }
		public String getVideoids() { return videoids; }
		public String getListorder() { return listorder; }
		public String getStatus() { return status; }
		public int getJiemus() { return jiemus; }
		/**
		 * Returns the stored reference itself rather than a copy, so a caller that adds to or
		 * removes from it changes this bean. The result is null when nothing was set.
		 */
		public List<VideoListsBean> getVideo_lists() { return video_lists; }

		public void setVideos(int videos) { this.videos = videos; }
		public void setId(String id) { this.id = id; }
		public void setTypeid(String typeid) { this.typeid = typeid; }
		public void setTitle(String title) { this.title = title; }
		public void setStyle(String style) { this.style = style; }
		public void setThumb(String thumb) { this.thumb = thumb; }
		public void setKeywords(String keywords) { this.keywords = keywords; }
		public void setDescription(String description) { this.description = description; }
		public void setUrl(String url) { this.url = url; }
		public void setPosids(String posids) { this.posids = posids; }
		public void setUid(String uid) { this.uid = uid; }
		public void setUsername(String username) { this.username = username; }
		public void setInputtime(String inputtime) { this.inputtime = inputtime; }
		public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }
		public void setSysadd(String sysadd) { this.sysadd = sysadd; }
		public void setIslink(String islink) { this.islink = islink; }
		public void setCatid(String catid) { this.catid = catid; }
		public void setZhengrenid(String zhengrenid) { this.zhengrenid = zhengrenid; }
		public void setBuys(String buys) { this.buys = buys; }
		public void setVideoids(String videoids) { this.videoids = videoids; }
		public void setListorder(String listorder) { this.listorder = listorder; }
		public void setStatus(String status) { this.status = status; }
		public void setJiemus(int jiemus) { this.jiemus = jiemus; }
		/**
		 * Stores the caller's list as given, null included, so later changes the caller makes to
		 * that list show through this bean.
		 */
		public void setVideo_lists(List<VideoListsBean> video_lists) { this.video_lists = video_lists; }


		/**
		 * One entry of video_lists. Mostly String fields, plus three int counters and three nested
		 * references (goods, jiemu_lists, tutors) that may each be null.
		 */
		public static class VideoListsBean implements Serializable {

			private String id, uid, username, style, thumb, keywords, description, url, posids, inputtime, updatetime;
			/**
			 * jiemus is a String here but an int in DataBean, so comparing the two needs
			 * Integer.parseInt or similar on this side.
			 */
			private String sysadd, typeid, title, hits, hits1, jiemus, is_original, catid, zhengrenid, bought, favorites;
			private String assistant_uids, lock_mode, goods_typeid, goodsid, sort_type, type, listorder, status;
			/**
			 * These ints read 0 when unset. For example, a missing bought_count and a real count
			 * of zero both make getBought_count() return 0, so the two cases cannot be told apart.
			 */
			private int bought_count, has_coupon, has_code_coupon;
			/**
			 * Holds a single GoodsBean rather than a list. getGoods() returns null when no goods
			 * object was set.
			 */
			private GoodsBean goods;
			private List<JiemuListsBean> jiemu_lists;
			private List<TutorsBean> tutors;

			public String getId() { return id; }
			public String getUid() { return uid; }
			public String getUsername() { return username; }
			public String getStyle() { return style; }
			public String getThumb() { return thumb; }
			public String getKeywords() { return keywords; }
			public String getDescription() { return description; }
			public String getUrl() { return url; }
			public String getPosids() { return posids; }
			public String getInputtime() { return inputtime; }
			public String getUpdatetime() { return updatetime; }
			public String getSysadd() { return sysadd; }
			public String getTypeid() { return typeid; }
			public String getTitle() { return title; }
			public String getHits() { return hits; }
			public String getHits1() { return hits1; }
			public String getJiemus() { return jiemus; }
			public String getIs_original() { return is_original; }
			public String getCatid() { return catid; }
			public String getZhengrenid() { return zhengrenid; }
			public String getBought() { return bought; }
			public String getFavorites() { return favorites; }
			public String getAssistant_uids() { return assistant_uids; }
			public String getLock_mode() { return lock_mode; }
			public String getGoods_typeid() { return goods_typeid; }
			public String getGoodsid() { return goodsid; }
			public String getSort_type() { return sort_type; }
			public String getType() { return type; }
			public String getListorder() { return listorder; }
			public String getStatus() { return status; }
			public int getBought_count() { return bought_count; }
			public int getHas_coupon() { return has_coupon; }
			public int getHas_code_coupon() { return has_code_coupon; }
			public GoodsBean getGoods() { return goods; }
			/**
			 * Like the DataBean list getter, these return the stored lists directly, so edits
			 * through them change this bean.
			 */
			public List<JiemuListsBean> getJiemu_lists() { return jiemu_lists; }
			public List<TutorsBean> getTutors() { return tutors; }

			public void setId(String id) { this.id = id; }
			public void setUid(String uid) { this.uid = uid; }
			public void setUsername(String username) { this.username = username; }
			public void setStyle(String style) { this.style = style; }
			public void setThumb(String thumb) { this.thumb = thumb; }
			public void setKeywords(String keywords) { this.keywords = keywords; }
			public void setDescription(String description) { this.description = description; }
			public void setUrl(String url) { this.url = url; }
			public void setPosids(String posids) { this.posids = posids; }
			public void setInputtime(String inputtime) { this.inputtime = inputtime; }
			public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }
			public void setSysadd(String sysadd) { this.sysadd = sysadd; }
			public void setTypeid(String typeid) { this.typeid = typeid; }
			public void setTitle(String title) { this.title = title; }
			public void setHits(String hits) { this.hits = hits; }
			public void setHits1(String hits1) { this.hits1 = hits1; }
			public void setJiemus(String jiemus) { this.jiemus = jiemus; }
			public void setIs_original(String is_original) { this.is_original = is_original; }
			public void setCatid(String catid) { this.catid = catid; }
			public void setZhengrenid(String zhengrenid) { this.zhengrenid = zhengrenid; }
			public void setBought(String bought) { this.bought = bought; }
			public void setFavorites(String favorites) { this.favorites = favorites; }
			public void setAssistant_uids(String assistant_uids) { this.assistant_uids = assistant_uids; }
			public void setLock_mode(String lock_mode) { this.lock_mode = lock_mode; }
			public void setGoods_typeid(String goods_typeid) { this.goods_typeid = goods_typeid; }
			public void setGoodsid(String goodsid) { this.goodsid = goodsid; }
			public void setSort_type(String sort_type) { this.sort_type = sort_type; }
			public void setType(String type) { this.type = type; }
			public void setListorder(String listorder) { this.listorder = listorder; }
			public void setStatus(String status) { this.status = status; }
			public void setBought_count(int bought_count) { this.bought_count = bought_count; }
			public void setHas_coupon(int has_coupon) { this.has_coupon = has_coupon; }
			public void setHas_code_coupon(int has_code_coupon) { this.has_code_coupon = has_code_coupon; }
			public void setGoods(GoodsBean goods) { this.goods = goods; }
			public void setJiemu_lists(List<JiemuListsBean> jiemu_lists) { this.jiemu_lists = jiemu_lists; }
			public void setTutors(List<TutorsBean> tutors) { this.tutors = tutors; }


			/**
			 * The goods attached to one VideoListsBean. price and price2 are Strings, so summing
			 * or ordering them needs parsing first. A null or non-numeric value makes a parse
			 * throw, because this class does no checking.
			 */
			public static class GoodsBean implements Serializable {

				private String id, typeid, title, price, price2;

				public String getId() { return id; }
				public String getTypeid() { return typeid; }
				public String getTitle() { return title; }
				public String getPrice() { return price; }
				public String getPrice2() { return price2; }

				public void setId(String id) { this.id = id; }
				public void setTypeid(String typeid) { this.typeid = typeid; }
				public void setTitle(String title) { this.title = title; }
				public void setPrice(String price) { this.price = price; }
				public void setPrice2(String price2) { this.price2 = price2; }

			}


			/**
			 * One entry of jiemu_lists, made up only of String fields. Counters such as hits,
			 * comments and favorites, the duration, and flags such as is_buy and vip_flag all stay
			 * as text until a reader converts them.
			 */
			public static class JiemuListsBean implements Serializable {

				private String id, jiemuid, zhengquid, zhengren, zhengrenid, updatetime, inputtime, status;
				private String hits, hits1, audio, typeid;
				private String comments, favorites, vip_flag, username, qupuid, videoid;
				/**
				 * is_buy and duration are Strings, so a test like "bought or not" depends on the
				 * text stored here, and null means it was never set.
				 */
				private String is_buy, duration, platform, goodsid, goods_typeid, url, posids, keywords, title;
				private String description, thumb, listorder, author, is_original, style, sysadd, uid;
				private String name, catid;

				public String getId() { return id; }
				public String getJiemuid() { return jiemuid; }
				public String getZhengquid() { return zhengquid; }
				public String getZhengren() { return zhengren; }
				public String getZhengrenid() { return zhengrenid; }
				public String getUpdatetime() { return updatetime; }
				public String getInputtime() { return inputtime; }
				public String getStatus() { return status; }
				public String getHits() { return hits; }
				public String getHits1() { return hits1; }
				public String getAudio() { return audio; }
				public String getTypeid() { return typeid; }
				public String getComments() { return comments; }
				public String getFavorites() { return favorites; }
				public String getVip_flag() { return vip_flag; }
				public String getUsername() { return username; }
				public String getQupuid() { return qupuid; }
				public String getVideoid() { return videoid; }
				public String getIs_buy() { return is_buy; }
				public String getDuration() { return duration; }
				public String getPlatform() { return platform; }
				public String getGoodsid() { return goodsid; }
				public String getGoods_typeid() { return goods_typeid; }
				public String getUrl() { return url; }
				public String getPosids() { return posids; }
				public String getKeywords() { return keywords; }
				public String getTitle() { return title; }
				public String getDescription() { return description; }
				public String getThumb() { return thumb; }
				public String getListorder() { return listorder; }
				public String getAuthor() { return author; }
				public String getIs_original() { return is_original; }
				public String getStyle() { return style; }
				public String getSysadd() { return sysadd; }
				public String getUid() { return uid; }
				public String getName() { return name; }
				public String getCatid() { return catid; }

				public void setId(String id) { this.id = id; }
				public void setJiemuid(String jiemuid) { this.jiemuid = jiemuid; }
				public void setZhengquid(String zhengquid) { this.zhengquid = zhengquid; }
				public void setZhengren(String zhengren) { this.zhengren = zhengren; }
				public void setZhengrenid(String zhengrenid) { this.zhengrenid = zhengrenid; }
				public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }
				public void setInputtime(String inputtime) { this.inputtime = inputtime; }
				public void setStatus(String status) { this.status = status; }
				public void setHits(String hits) { this.hits = hits; }
				public void setHits1(String hits1) { this.hits1 = hits1; }
				public void setAudio(String audio) { this.audio = audio; }
				public void setTypeid(String typeid) { this.typeid = typeid; }
				public void setComments(String comments) { this.comments = comments; }
				public void setFavorites(String favorites) { this.favorites = favorites; }
				public void setVip_flag(String vip_flag) { this.vip_flag = vip_flag; }
				public void setUsername(String username) { this.username = username; }
				public void setQupuid(String qupuid) { this.qupuid = qupuid; }
				public void setVideoid(String videoid) { this.videoid = videoid; }
				public void setIs_buy(String is_buy) { this.is_buy = is_buy; }
				public void setDuration(String duration) { this.duration = duration; }
				public void setPlatform(String platform) { this.platform = platform; }
				public void setGoodsid(String goodsid) { this.goodsid = goodsid; }
				public void setGoods_typeid(String goods_typeid) { this.goods_typeid = goods_typeid; }
				public void setUrl(String url) { this.url = url; }
				public void setPosids(String posids) { this.posids = posids; }
				public void setKeywords(String keywords) { this.keywords = keywords; }
				public void setTitle(String title) { this.title = title; }
				public void setDescription(String description) { this.description = description; }
				public void setThumb(String thumb) { this.thumb = thumb; }
				public void setListorder(String listorder) { this.listorder = listorder; }
				public void setAuthor(String author) { this.author = author; }
				public void setIs_original(String is_original) { this.is_original = is_original; }
				public void setStyle(String style) { this.style = style; }
				public void setSysadd(String sysadd) { this.sysadd = sysadd; }
				public void setUid(String uid) { this.uid = uid; }
				public void setName(String name) { this.name = name; }
				public void setCatid(String catid) { this.catid = catid; }

			}

			/**
			 * One entry of tutors. videoids is a single String, not a list; this class does no
			 * splitting of it.
			 */
			public static class TutorsBean implements Serializable {

				private String id, videoids, title, thumb;

				public String getId() { return id; }
				public String getVideoids() { return videoids; }
				public String getTitle() { return title; }
				public String getThumb() { return thumb; }

				public void setId(String id) { this.id = id; }
				public void setVideoids(String videoids) { this.videoids = videoids; }
				public void setTitle(String title) { this.title = title; }
				public void setThumb(String thumb) { this.thumb = thumb; }

			}

		}

	}

}
