/*
 * A plain data holder of eight String fields with getter and setter pairs, built on BaseZnzBean.
 */
package com.elrivia.compass.youqi.bean;

import com.znz.compass.znzlibray.bean.BaseZnzBean;

public class BillBean extends BaseZnzBean {


    private String id;
    private String shuie;
    private String shenpisj;
    private String fafangsj;
    private String jinchu;
    private String shenpizt;//审批状态
    private String rukusj;//入库时间
    /**
     * Amounts and times are kept as raw strings, so any arithmetic, sorting or date handling must
     * parse them first and deal with null or malformed text.
     */
    private String jine;

    public String getShuie() {
        return shuie;
    }

    public void setShuie(String shuie) {
        this.shuie = shuie;
    }

    public String getShenpisj() {
        return shenpisj;
    }

    public void setShenpisj(String shenpisj) {
        this.shenpisj = shenpisj;
    }

    public String getFafangsj() {
        return fafangsj;
    }

    public void setFafangsj(String fafangsj) {
        this.fafangsj = fafangsj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJinchu() {
        return jinchu;
    }

    public void setJinchu(String jinchu) {
        this.jinchu = jinchu;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getRukusj() {
        return rukusj;
    }

    public void setRukusj(String rukusj) {
        this.rukusj = rukusj;
    }

    /**
     * The value is returned exactly as stored, so any mapping of status codes to labels is left to
     * the caller.
     */
    public String getShenpizt() {
        return shenpizt;
    }

    public void setShenpizt(String shenpizt) {
        this.shenpizt = shenpizt;
    }
}
