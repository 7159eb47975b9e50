/*
 * Handles a fired reminder alarm for a note. onReceive gets the reminder DAO and hands the work to
 * AppDatabase.databaseWriteExecutor. There, handleReminder loads the reminder for the intent's
 * note id and, based on its repetitionType, shows it, re-arms it with
 * AlarmScheduler.scheduleAlarm, or dismisses it. Showing goes through notifyNote, which queues a
 * second executor task that reads the whole note and broadcasts its title and content to
 * NotifyBroadcastReceiver. Dismissal sets the reminder's dismissed flag, queues a write-back and
 * cancels the alarm.
 */
package com.elrelin.freenote.ui.reminder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;

import app.data.NoteDao;
import app.data.ReminderDao;

import app.notes.ui.AlarmScheduler;
import app.notes.ui.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The DAO is fetched here on the receiving thread, but the lookup and every later database
        // read run on the executor; onReceive returns without waiting for that work.
        ReminderDao reminderDao = AppDatabase.getDatabase(context).getReminderDao();
        AppDatabase.databaseWriteExecutor.execute(() -> {
            handleReminder(reminderDao, intent, context);
        });
    }

    /**
     * Picks an outcome per repetitionType. Type 0 only notifies, and type 1 qualifies on every
     * firing. Types 2 to 6 first run a DateUtils test on today: isWeekday for 2, isSameDayOfWeek
     * with the start date for 3 and 4, isSameDayOfMonth for 5 and isSameMonthDay for 6. On a miss
     * they only re-arm. On a match, a null endTime means notify and re-arm; otherwise the
     * end-of-day cutoff decides between that and dismissal. A repetitionType outside 0 to 6 does
     * nothing.
     */
    private void handleReminder(ReminderDao reminderDao, Intent intent, Context context) {
        // A missing extra gives -1, and the lookup is still made with that value.
        long noteIdKey = intent.getLongExtra("note_id_key", -1L);
        Reminder reminder = reminderDao.getReminder(noteIdKey);
        // Today's date for the day tests is taken once here, while the end cutoff below compares
        // against System.currentTimeMillis at the moment of the check.
        Date currentDate = new Date();
        // With no stored reminder, nothing is shown and no alarm is scheduled again.
        if (reminder != null) {
           // Repeating reminders stay active until 23:59 of their end date
           switch (reminder.repetitionType) {
               // Type 0 notifies once; it is neither re-armed nor marked dismissed here.
               case 0:
                   notifyNote(context, reminder.noteId);
                   break;
               case 1:
                   // A null endTime means the repetition has no end, so it notifies and re-arms
                   // without any date check.
                   if (reminder.endTime == null) {
                       notifyNote(context, reminder.noteId);
                       AlarmScheduler.scheduleAlarm(context, reminder);
                   } else {
                       try {
                           Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                           Calendar calendar = Calendar.getInstance();
                           calendar.setTime(endDate);
                           // Only hour and minute are replaced; seconds and milliseconds stay from
                           // the parsed end time. An end of 10:30:15 on the 5th therefore gives a
                           // cutoff of 23:59:15 on the 5th.
                           calendar.set(Calendar.HOUR_OF_DAY, 23);
                           calendar.set(Calendar.MINUTE, 59);
                           Date endOfDay = calendar.getTime();
                           // The test is inclusive: a firing exactly at the cutoff still notifies
                           // and re-arms.
                           if (System.currentTimeMillis() <= endOfDay.getTime()) {
                               notifyNote(context, reminder.noteId);
                               AlarmScheduler.scheduleAlarm(context, reminder);
                           } else {
                               // Past the cutoff, the reminder is dismissed and its alarm
                               // cancelled instead of re-armed.
                               dismissReminder(context, reminderDao, reminder);
                           }
                       } catch (ParseException e) {
                           // If endTime can't be parsed, the stack trace is printed and the
                           // reminder is neither shown, re-armed nor dismissed.
                           e.printStackTrace();
                       }
                   }
                   break;
               case 2:
                   // isWeekday is judged on the current date, not on the start date.
                   if (DateUtils.isWeekday(currentDate)) {
                       if (reminder.endTime == null) {
                           notifyNote(context, reminder.noteId);
                           AlarmScheduler.scheduleAlarm(context, reminder);
                       } else {
                           try {
                               Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                               Calendar calendar = Calendar.getInstance();
                               calendar.setTime(endDate);
                               calendar.set(Calendar.HOUR_OF_DAY, 23);
                               calendar.set(Calendar.MINUTE, 59);
                               Date endOfDay = calendar.getTime();
                               if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                   notifyNote(context, reminder.noteId);
                                   AlarmScheduler.scheduleAlarm(context, reminder);
                               } else {
                                   dismissReminder(context, reminderDao, reminder);
                               }
                           } catch (ParseException e) {
                               e.printStackTrace();
                           }
                       }
                   } else {
                       // On a day where isWeekday is false, the alarm is only re-armed; the
                       // end-date check waits for a firing that passes the test.
                       AlarmScheduler.scheduleAlarm(context, reminder);
                   }
                   break;
               case 3:
                   try {
                    // A parse failure of startTime here or of endTime below lands in the same
                    // catch, and nothing is shown or re-armed.
                    Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                    if (DateUtils.isSameDayOfWeek(currentDate, startDate)) {
                        if (reminder.endTime == null) {
                            notifyNote(context, reminder.noteId);
                            AlarmScheduler.scheduleAlarm(context, reminder);
                        } else {
                            Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            Date endOfDay = calendar.getTime();
                            if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                notifyNote(context, reminder.noteId);
                                AlarmScheduler.scheduleAlarm(context, reminder);
                            } else {
                                dismissReminder(context, reminderDao, reminder);
                            }
                        }
                    } else {
                        AlarmScheduler.scheduleAlarm(context, reminder);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
               case 4:
                   try {
                    Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                    // Type 4 fires on the start date's weekday, as type 3 does.
                    if (DateUtils.isSameDayOfWeek(currentDate, startDate)) {
                        if (reminder.endTime == null) {
                            notifyNote(context, reminder.noteId);
                            AlarmScheduler.scheduleAlarm(context, reminder);
                        } else {
                            Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            Date endOfDay = calendar.getTime();
                            if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                notifyNote(context, reminder.noteId);
                                AlarmScheduler.scheduleAlarm(context, reminder);
                            } else {
                                dismissReminder(context, reminderDao, reminder);
                            }
                        }
                    } else {
                        AlarmScheduler.scheduleAlarm(context, reminder);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
               case 5:
                   try {
                    Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                    // Same flow as type 3, but the match uses isSameDayOfMonth with the start
                    // date.
                    if (DateUtils.isSameDayOfMonth(currentDate, startDate)) {
                        if (reminder.endTime == null) {
                            notifyNote(context, reminder.noteId);
                            AlarmScheduler.scheduleAlarm(context, reminder);
                        } else {
                            Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            Date endOfDay = calendar.getTime();
                            if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                notifyNote(context, reminder.noteId);
                                AlarmScheduler.scheduleAlarm(context, reminder);
                            } else {
                                dismissReminder(context, reminderDao, reminder);
                            }
                        }
                    } else {
                        AlarmScheduler.scheduleAlarm(context, reminder);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
               case 6:
                   try {
                    Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                    // Same flow again, matched by DateUtils.isSameMonthDay against the start date.
                    if (DateUtils.isSameMonthDay(currentDate, startDate)) {
                        if (reminder.endTime == null) {
                            notifyNote(context, reminder.noteId);
                            AlarmScheduler.scheduleAlarm(context, reminder);
                        } else {
                            Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            Date endOfDay = calendar.getTime();
                            if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                notifyNote(context, reminder.noteId);
                                AlarmScheduler.scheduleAlarm(context, reminder);
                            } else {
                                dismissReminder(context, reminderDao, reminder);
                            }
                        }
                    } else {
                        AlarmScheduler.scheduleAlarm(context, reminder);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
           }
        }
    }
    /**
     * Writes the changed reminder back through insertReminder; dismissReminder runs it on the
     * executor.
     */
    public static void updateReminder(ReminderDao reminderDao, Reminder reminder) {
        reminderDao.insertReminder(reminder);
    }
    /**
     * The flag is set on the in-memory object before the write is queued, so the queued write
     * carries it. cancelAlarm runs right away on the calling thread, not on the executor.
     */
    public final void dismissReminder(Context context, ReminderDao reminderDao, Reminder reminder) {
        reminder.dismissed = true;
        AppDatabase.databaseWriteExecutor.execute(() -> updateReminder(reminderDao, reminder));
        AlarmScheduler.cancelAlarm(context, reminder.noteId);
    }
    /**
     * Does a blocking read of the note with its parts and is called only from notifyNote's
     * executor task. It expects the note to exist: a null TotalNote would make the extras below
     * throw NullPointerException.
     */
    public static void sendNotifyBroadcast(NoteDao noteDao, long noteId, Context context) {
        TotalNote totalNote = noteDao.getTotalNoteById(noteId);
        Intent notifyIntent = new Intent(context, NotifyBroadcastReceiver.class);
        // The note id doubles as the notification's key in NotifyBroadcastReceiver.
        notifyIntent.putExtra(NotifyBroadcastReceiver.NOTIFY_ID_EXTRA, noteId);
        notifyIntent.putExtra(NotifyBroadcastReceiver.NOTIFY_TITLE_EXTRA, totalNote.note.title);
        notifyIntent.putExtra(NotifyBroadcastReceiver.NOTIFY_CONTENT_EXTRA, totalNote.getNotificationContent());
        // The broadcast is explicit, addressed to NotifyBroadcastReceiver by class.
        context.sendBroadcast(notifyIntent);
    }
    /**
     * Called from handleReminder, which already runs on the executor. The note read is still
     * queued as a separate task, so notifyNote returns before the broadcast is sent.
     */
    public final void notifyNote(Context context, long noteId) {
        NoteDao noteDao = AppDatabase.getDatabase(context).getNoteDao();
        AppDatabase.databaseWriteExecutor.execute(() -> sendNotifyBroadcast(noteDao, noteId, context));
    }
}
