// Stand-in for Meiqia SDK (not served by any registry here): only the members this app calls.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Map;

/** Plain screen saying online customer service is not available here. */
public class MQConversationActivity extends Activity {
    public static final String EXTRA_CLIENT_INFO = "clientInfo";
    public static final String EXTRA_UPDATE_CLIENT_INFO = "updateClientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<?, ?> info = (Map<?, ?>) getIntent().getSerializableExtra(EXTRA_UPDATE_CLIENT_INFO);
        if (info == null) {
            info = (Map<?, ?>) getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        }
        Object name = info == null ? null : info.get("name");
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setText(name == null ? "在线客服暂不可用" : name + "，在线客服暂不可用");
        setContentView(tv);
    }
}
