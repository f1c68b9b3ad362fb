/*
 * Subclasses the Umeng Weibo share callback activity and adds no behaviour of its own.
 */
package com.elrivia.compass.youqi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
