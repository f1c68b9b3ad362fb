/*
 * A plain data holder of ten String fields with getter and setter pairs, built on BaseZnzBean.
 */
package com.elrivia.compass.youqi.bean;

import com.znz.compass.znzlibray.bean.BaseZnzBean;

public class YaoQingBean extends BaseZnzBean {

    /**
     * ShenheBz, ShenheSj, GoumaiSj and FanyongSj start with a capital letter, while their
     * accessors imply lower-case property names such as shenheBz. A mapper that binds by field
     * name and one that binds through getters and setters therefore see different keys for these
     * four fields.
     */
    private String ShenheBz;
    private String ShenheSj;
    private String GoumaiSj;
    private String FanyongSj;
    private String id;
    private String lianxiren;
    private String dianhua;
    private String beizhu;
    private String rukusj;
    private String zhuangtai;

    public String getShenheBz() {
        return ShenheBz;
    }

    public void setShenheBz(String shenheBz) {
        // The parameter differs from the field only in case, so this bare assignment writes the
        // field. Renaming the parameter to match the field exactly would turn it into a
        // self-assignment.
        ShenheBz = shenheBz;
    }

    public String getShenheSj() {
        return ShenheSj;
    }

    public void setShenheSj(String shenheSj) {
        ShenheSj = shenheSj;
    }

    public String getGoumaiSj() {
        return GoumaiSj;
    }

    public void setGoumaiSj(String goumaiSj) {
        GoumaiSj = goumaiSj;
    }

    public String getFanyongSj() {
        return FanyongSj;
    }

    public void setFanyongSj(String fanyongSj) {
        FanyongSj = fanyongSj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLianxiren() {
        return lianxiren;
    }

    public void setLianxiren(String lianxiren) {
        this.lianxiren = lianxiren;
    }

    public String getDianhua() {
        return dianhua;
    }

    public void setDianhua(String dianhua) {
        this.dianhua = dianhua;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getRukusj() {
        return rukusj;
    }

    public void setRukusj(String rukusj) {
        this.rukusj = rukusj;
    }

    /**
     * All fields, including this one, stay null until set and are returned exactly as stored.
     */
    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }
}
