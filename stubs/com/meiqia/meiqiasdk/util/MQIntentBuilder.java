// Stand-in for Meiqia SDK (not served by any registry here): only the members this app calls.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

/** Builds the Intent for the stand-in chat screen, with the client info as extras. */
public class MQIntentBuilder {
    private final Context context;
    private HashMap<String, String> clientInfo;
    private HashMap<String, String> updateClientInfo;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public MQIntentBuilder updateClientInfo(HashMap<String, String> clientInfo) {
        this.updateClientInfo = clientInfo;
        return this;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class)
                .putExtra(MQConversationActivity.EXTRA_CLIENT_INFO, clientInfo)
                .putExtra(MQConversationActivity.EXTRA_UPDATE_CLIENT_INFO, updateClientInfo);
    }
}
