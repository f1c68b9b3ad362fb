package com.umeng.socialize.bean;

/**
 * Stand-in for the umeng share SDK (served by no registry reachable here): the share targets.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
