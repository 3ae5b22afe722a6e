package com.nortetec.android.cabela.helpers.localPoint;

import com.nortetec.android.cabela.LPMessageActivity;
import com.nortetec.localpoint.sdk.core.ILPID;
import com.nortetec.localpoint.sdk.core.ILPMessage;
import com.nortetec.localpoint.sdk.core.util.LPAbstractMessageBroadcastReceiver;

/**
 * Inherits from the abstract receiver defined in the localPoint SDK.
 * Provides completion handlers for 3 event types.
 *
 */
public class LPMessageBroadcastReceiver extends LPAbstractMessageBroadcastReceiver {


    /**
     * Add a New Message
     * @param message the added message
     */
    public void onAdd(ILPMessage message) {
        // A null message throws NullPointerException here, since getTitle is called without a
        // check.
        String msg = "Added new message: " + message.getTitle();
        LPMessageActivity.messages.add(msg);
    }

    /**
     * Delete a Message
     * @param messageId id of the deleted message
     */
    public void onDelete(ILPID messageId) {
        // A null messageId throws NullPointerException here, since getValue is called without a
        // check.
        String msg = "Deleted message with ID: " + messageId.getValue();
        LPMessageActivity.messages.add(msg);
    }

    /**
     * Modify an existing Message
     * @param message the modified message
     */
    public void onModify(ILPMessage message) {
        String msg = "Modified message: " + message.getTitle();
        LPMessageActivity.messages.add(msg);
    }
}
