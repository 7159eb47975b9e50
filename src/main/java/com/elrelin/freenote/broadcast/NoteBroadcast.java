package com.elrelin.freenote.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local broadcast receiver of the note list. SettingsActivity sends action_send_list_item_height
 * when the list item height changes; any other action it is registered for goes to
 * onSecondaryAction.
 */
public class NoteBroadcast extends BroadcastReceiver {

    public static final String ACTION_LIST_ITEM_HEIGHT = "action_send_list_item_height";

    public NoteBroadcastListener listener;

    public interface NoteBroadcastListener {
        void onListItemHeightChanged();

        void onSecondaryAction();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener is set after the receiver is registered, so a broadcast before that is
        // dropped.
        if (listener == null) return;
        if (ACTION_LIST_ITEM_HEIGHT.equals(intent.getAction())) {
            listener.onListItemHeightChanged();
        } else {
            listener.onSecondaryAction();
        }
    }

    public void setListener(NoteBroadcastListener listener) {
        this.listener = listener;
    }
}
