/*
 * A plain data holder of eight String fields with getter and setter pairs, built on BaseZnzBean.
 */
package com.elrivia.compass.youqi.bean;

import com.znz.compass.znzlibray.bean.BaseZnzBean;

public class BankCardBean extends BaseZnzBean {


    /**
     * Every field is a String with no default, so each stays null until its setter runs or a
     * deserializer fills it.
     */
    private String id;
    private String yinhangmc;
    private String yinhangka;
    private String xingming;
    private String isnonghang;
    private String zhihangmc;
    private String duisi;
    private String beizhu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYinhangmc() {
        return yinhangmc;
    }

    public void setYinhangmc(String yinhangmc) {
        this.yinhangmc = yinhangmc;
    }

    public String getYinhangka() {
        return yinhangka;
    }

    public void setYinhangka(String yinhangka) {
        this.yinhangka = yinhangka;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    /**
     * This value is held as text, so callers compare it as a string rather than as a boolean or a
     * number.
     */
    public String getIsnonghang() {
        return isnonghang;
    }

    public void setIsnonghang(String isnonghang) {
        this.isnonghang = isnonghang;
    }

    public String getZhihangmc() {
        return zhihangmc;
    }

    public void setZhihangmc(String zhihangmc) {
        this.zhihangmc = zhihangmc;
    }

    public String getDuisi() {
        return duisi;
    }

    public void setDuisi(String duisi) {
        this.duisi = duisi;
    }

    /**
     * Getters and setters pass values through unchanged; there is no trimming, validation or
     * conversion.
     */
    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
