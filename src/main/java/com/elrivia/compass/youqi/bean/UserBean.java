package com.elrivia.compass.youqi.bean;

import com.znz.compass.znzlibray.bean.BaseZnzBean;

/**
 * Only the mobile, in tel, is held; ApiModel sends it as "mobile" with each request.
 */
public class UserBean extends BaseZnzBean {
    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
