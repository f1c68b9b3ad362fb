/*
 * One product, as read by the search list and the upgrade screen. SearchCommonAct and
 * BoleProductUpdateAct fill it through fastjson, which matches JSON keys to these bean properties
 * by name. Renaming an accessor pair therefore changes which key fills it. Every field is a string
 * and stays null when its key is absent. BoleProductUpdateAct shows name and realPrice; the other
 * fields are only carried here.
 */
package com.elrivia.compass.youqi.bean;

import com.znz.compass.znzlibray.bean.BaseZnzBean;

public class ProductBean extends BaseZnzBean {
    private String id;
    private String title;
    private String name;
    private String showNum;
    private String image;
    private String mobilePhoto;
    private String link;
    /**
     * Spelled with a lower-case i in the field and both accessors alike; keep them matched so the
     * property name stays the same.
     */
    private String companyid;
    /**
     * Both prices are kept as the text received, with no number formatting, so any currency sign
     * or rounding is up to the screen showing them.
     */
    private String marketPrice;
    private String realPrice;
    private String address;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowNum() {
        return showNum;
    }

    public void setShowNum(String showNum) {
        this.showNum = showNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobilePhoto() {
        return mobilePhoto;
    }

    public void setMobilePhoto(String mobilePhoto) {
        this.mobilePhoto = mobilePhoto;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
