/*
 * Holds one order entirely as strings. Price and quantity are text, and state must be compared
 * against the string codes above rather than numbers. Every field reads as null until set.
 */
package com.elrivia.compass.youqi.bean;

import com.znz.compass.znzlibray.bean.BaseZnzBean;

/**
 * One order. state: "1" unpaid, "2" paid, "4" cancelled.
 */
public class OrderBean extends BaseZnzBean {
    private String id;
    private String productId;
    private String state;
    /**
     * Text, not a number. For example, a price "99.00" with num "2" must both be parsed before
     * multiplying to get 198.00.
     */
    private String productPrice;
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
