/*
 * Payload nested inside a DynamicBean. Per its own comments, which fields are filled depends on
 * the item type: for example, song uses file and description, while video uses url. It links to
 * other bean types: ContentBean for live, ProductBean for goods, BelongBean for belong, FileBean
 * entries for file, PicBean entries for picture and PersonBean for user. Since the class is
 * Serializable, every non-null nested object must be Serializable too, or Java serialization
 * throws NotSerializableException. Only bought and catid can be changed through setters.
 */
package com.evtetro.dygq.bean.gson.dynamic;

import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjectBean implements Serializable {

    // song:文件，描述
    // video:视频url
    private String is_buy;
    private String id;
    private ContentBean live;//活动
    private String modelid;
    /**
     * Holds plain strings, while picture further down holds PicBean objects; the two lists are
     * separate fields, and neither is derived from the other.
     */
    private ArrayList<String> pic;
    private ProductBean goods;//商品相关
    /**
     * One of only two fields with a setter, so its value can change after the object is built.
     */
    private String bought;
    //tvjl:描述，图片列表,详情URL，标题
    private String description;
    /**
     * Kept as a separate string next to the goods object; nothing in this class keeps the two in
     * step.
     */
    private String goodsid;
    private String url;
    private String image;
    private String title;
    private BelongBean belong;
    private ArrayList<FileBean> file;

    private String thumb;
    private ArrayList<PicBean> picture;

    /**
     * The other field with a setter, alongside bought.
     */
    private String catid;
    //用户bean
    private PersonBean user;

    public String getBought() {
        return bought;
    }

    public BelongBean getBelong() {
        return belong;
    }

    public String getCatid() {
        return catid;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<FileBean> getFile() {
        return file;
    }

    public ProductBean getGoods() {
        return goods;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public ContentBean getLive() {
        return live;
    }

    public String getModelid() {
        return modelid;
    }

    public ArrayList<String> getPic() {
        return pic;
    }

    public ArrayList<PicBean> getPicture() {
        return picture;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public PersonBean getUser() {
        return user;
    }

    public void setBought(String bought) {
        this.bought = bought;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }
}
