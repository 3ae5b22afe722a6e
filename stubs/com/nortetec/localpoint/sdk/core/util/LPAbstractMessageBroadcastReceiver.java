/*
 * Stand-in for the localPoint messaging SDK (not to be had here): the receiver of its message
 * broadcasts, which hands an added, deleted or modified message to onAdd, onDelete or onModify.
 */
package com.nortetec.localpoint.sdk.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortetec.localpoint.sdk.core.ILPID;
import com.nortetec.localpoint.sdk.core.ILPMessage;

public abstract class LPAbstractMessageBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ADD = "com.nortetec.localpoint.sdk.MESSAGE_ADD";
    public static final String ACTION_MESSAGE_DELETE = "com.nortetec.localpoint.sdk.MESSAGE_DELETE";
    public static final String ACTION_MESSAGE_MODIFY = "com.nortetec.localpoint.sdk.MESSAGE_MODIFY";
    /** An ILPMessage for add and modify, an ILPID for delete. */
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE_ADD.equals(action)) {
            onAdd((ILPMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_MESSAGE_DELETE.equals(action)) {
            onDelete((ILPID) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_MESSAGE_MODIFY.equals(action)) {
            onModify((ILPMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public abstract void onAdd(ILPMessage message);

    public abstract void onDelete(ILPID messageId);

    public abstract void onModify(ILPMessage message);
}
