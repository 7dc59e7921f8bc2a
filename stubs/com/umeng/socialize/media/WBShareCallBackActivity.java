// Stand-in for the Umeng share SDK (com.umeng.socialize.media), not served by Maven Central: the
// activity Weibo returns to after a share. With no Weibo client here, nothing comes back to it,
// so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
