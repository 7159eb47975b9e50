package com.elrelin.freenote.ui.reminder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.elrelin.freenote.ui.reminder.service.RescheduleAlarmsService;

/**
 * Alarms do not survive a reboot, so after BOOT_COMPLETED the stored reminders are scheduled again
 * by RescheduleAlarmsService.
 */
public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent serviceIntent = new Intent(context, RescheduleAlarmsService.class);
            ContextCompat.startForegroundService(context, serviceIntent);
        }
    }
}
