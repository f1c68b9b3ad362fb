/*
 * id is what MenuHelpAdapter sends as "cateId". name is both the cell's text and the "cateName"
 * extra, so ProductListAct gets exactly what the cell showed.
 */
package com.elrivia.compass.youqi.bean;

import com.znz.compass.znzlibray.bean.BaseZnzBean;

/**
 * One category.
 */
public class MenuBean extends BaseZnzBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
