/*
 * Static helpers for the UI: they build explicit intents that open note, checklist, reminder and
 * search screens, broadcast widget refreshes, and reach system services for notifications, the
 * clipboard and running services. They also resolve theme attributes and the nine-entry note
 * palette, and read a JSON note list from a file. No method keeps state between calls; each takes
 * the Context or Activity it needs. Screens that receive these intents must read the same extra
 * keys written here, such as note_id_key for the reminder screens. The two translucency helpers
 * reach private Activity members by reflection and swallow every failure.
 */
package app.notes.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.widget.Toast;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.CalendarNoteType;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.addchecklistnote.AddChecklistNoteActivity;
import com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity;
import com.elrelin.freenote.ui.reminder.ReminderCalendarActivity;
import com.elrelin.freenote.ui.reminder.ReminderNoteActivity;
import com.elrelin.freenote.ui.search.SearchActivity;
import com.elrelin.freenote.ui.textnotedetails.TextNoteDetailsActivity;
import com.elrelin.freenote.widget.NoteWidget;
import com.elrelin.freenote.widget.NoteWidget2x2;
import com.elrelin.freenote.widget.TodayWidget2x2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import ui.background.BackgroundUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.dialog.DateDialog;

public class ActivityHelper {

    /**
     * Opens the text note screen, passing the id under the text_note_details extra.
     */
    public static void openTextNoteDetails(Context context, long noteId) {
        Intent intent = new Intent(context, TextNoteDetailsActivity.class);
        intent.putExtra("text_note_details", noteId);
        context.startActivity(intent);
    }

    /**
     * The calendar and note reminder screens both read the id from note_id_key.
     */
    public static void openReminderCalendar(Context context, long noteId) {
        Intent intent = new Intent(context, ReminderCalendarActivity.class);
        intent.putExtra("note_id_key", noteId);
        context.startActivity(intent);
    }

    public static void openReminderNote(Context context, long noteId) {
        Intent intent = new Intent(context, ReminderNoteActivity.class);
        intent.putExtra("note_id_key", noteId);
        context.startActivity(intent);
    }

    /**
     * Cancels by integer id; NotificationHelper posts reminder notifications under (int) noteId,
     * so pass the same cast id to remove one.
     */
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    /**
     * Calls Activity's private getActivityOptions and convertToTranslucent by reflection and hands
     * the fetched options back as the second argument. The listener parameter type is found by
     * scanning Activity's nested classes for a simple name containing
     * TranslucentConversionListener, and the last match wins. Any Throwable, including a missing
     * method or refused access, is caught and only printed, so callers never see an error.
     */
    public static void makeActivityTranslucentWithOptions(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                String clazzSimpleName = clazz.getSimpleName();
                boolean isTranslucentConversionListener = clazzSimpleName.contains("TranslucentConversionListener");
                if(isTranslucentConversionListener) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // The listener argument is null, so no callback reports when the conversion finishes.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Takes the same reflection path as the options variant but calls the one-argument
     * convertToTranslucent overload with a null listener and no options; failures are likewise
     * only printed.
     */
    public static void makeActivityTranslucentLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                String clazzSimpleName = clazz.getSimpleName();
                boolean isTranslucentConversionListener = clazzSimpleName.contains("TranslucentConversionListener");
                if(isTranslucentConversionListener) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, new Object[] {
                    null
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * True on API 29 (Q) or newer.
     */
    public static boolean isAndroidQOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * True on API 33 (TIRAMISU) or newer.
     */
    public static boolean isAndroidTOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Shows a DateDialog for the given date; confirm opens a new text note and cancel opens a new
     * checklist in ADD mode. Both intents carry CALENDAR_TYPE and, under calendar_date_key, the
     * date formatted by DateUtils.formatFullDateTime.
     */
    public static void showCalendarAddDialog(Context context, final Date date) {
        DateDialog dateDialog = new DateDialog(context, date);
        dateDialog.setListener(new DateDialog.DateListener() {
            @Override
            public void onConfirm() {
                Intent addTextNoteIntent = new Intent(context, AddTextNoteActivity.class);
                addTextNoteIntent.putExtra("calendar_note_type_key", CalendarNoteType.CALENDAR_TYPE.getValue());
                addTextNoteIntent.putExtra("calendar_date_key", DateUtils.formatFullDateTime(date));
                context.startActivity(addTextNoteIntent);
            }

            @Override
            public void onCancel() {
                Intent addListNoteIntent = new Intent(context, AddChecklistNoteActivity.class);
                addListNoteIntent.putExtra("calendar_note_type_key", CalendarNoteType.CALENDAR_TYPE.getValue());
                addListNoteIntent.putExtra("calendar_date_key", DateUtils.formatFullDateTime(date));
                addListNoteIntent.putExtra("check_list_note_type", AddChecklistNoteActivity.NoteMode.ADD.toString());
                context.startActivity(addListNoteIntent);
            }
        });

        dateDialog.show();
    }

    /**
     * Offers the same choice as showCalendarAddDialog, confirm to text and cancel to checklist,
     * but marks the note NOTE_TYPE and adds no date extra.
     */
    public static void showNoteTypeDialog(Context context) {
        DateDialog dateDialog = new DateDialog(context);
        dateDialog.setListener(new DateDialog.DateListener() {
            @Override
            public void onConfirm() {
                Intent addTextNoteIntent = new Intent(context, AddTextNoteActivity.class);
                addTextNoteIntent.putExtra("calendar_note_type_key", CalendarNoteType.NOTE_TYPE.getValue());
                context.startActivity(addTextNoteIntent);
            }

            @Override
            public void onCancel() {
                Intent addListNoteIntent = new Intent(context, AddChecklistNoteActivity.class);
                addListNoteIntent.putExtra("calendar_note_type_key", CalendarNoteType.NOTE_TYPE.getValue());
                addListNoteIntent.putExtra("check_list_note_type", AddChecklistNoteActivity.NoteMode.ADD.toString());
                context.startActivity(addListNoteIntent);
            }
        });

        dateDialog.show();
    }

    /**
     * Puts the text on the primary clip under the label copyClipBoard, replacing whatever was
     * there, then shows the copy_success toast.
     */
    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("copyClipBoard", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps an ACTION_SEND plain-text intent in a chooser titled with send_to, so the user always
     * picks the receiving app.
     */
    public static void shareText(final String shareText, Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.send_to)));
    }

    /**
     * Routes by note.isText: text notes go to the details screen, and every other note goes to the
     * checklist screen in DETAILS mode.
     */
    public static void openNote(Context context, Note note) {
        if (note.isText) {
            openTextNoteDetails(context, note.id);
        } else {
            openChecklistDetails(context, note.id);
        }
    }

    /**
     * The checklist activity serves both adding and viewing; the DETAILS mode string plus the id
     * under check_list_note_details select viewing.
     */
    public static void openChecklistDetails(Context context, long id) {
        Intent intent = new Intent(context, AddChecklistNoteActivity.class);
        intent.putExtra("check_list_note_type", AddChecklistNoteActivity.NoteMode.DETAILS.toString());
        intent.putExtra("check_list_note_details", id);
        context.startActivity(intent);
    }

    public static void openSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Uses the system display density rather than a Context, and the cast truncates toward zero:
     * 10 dp at density 2.625 is 26.25, returned as 26.
     */
    public static int dpToPx(int padding) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(padding * density);
    }

    /**
     * Keeps the fraction and uses the given Context's density: 10 dp at density 2.625 gives
     * 26.25f.
     */
    public static float dpToPxFloat(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Refreshes all three widget providers; updateTodayWidget refreshes only the today widget.
     */
    public static void updateAllWidgets(Context context) {
        updateWidget(context, NoteWidget.class);
        updateWidget(context, NoteWidget2x2.class);
        updateWidget(context, TodayWidget2x2.class);
    }

    public static void updateTodayWidget(Context context) {
        updateWidget(context, TodayWidget2x2.class);
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to the provider class, carrying the ids
     * of every placed instance of that provider.
     */
    public static void updateWidget(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, clazz));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /**
     * Delegates to the options-based reflection variant only; the legacy variant is not called
     * here.
     */
    public static void makeActivityTranslucent(Activity activity) {
        ActivityHelper.makeActivityTranslucentWithOptions(activity);
    }

    /**
     * Resolves attr against the context's theme, following references, and returns the resolved
     * value, such as a color int.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attr, tv, true);
        return tv.data;
    }

    /**
     * Does the same lookup but returns the resource id the attribute points to rather than its
     * value.
     */
    public static int getThemeResourceId(Context context, int attr) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attr, tv, true);
        return tv.resourceId;
    }

    /**
     * Builds one NoteColor per palette slot 0..8 by pairing index i of the three attribute arrays.
     * The loop bound is colorAttrs.length, so the dark and light arrays must be at least as long.
     */
    public static List<NoteColor> getNoteColors() {
        List<NoteColor> noteColors = new ArrayList<>();
        for (int i = 0; i < colorAttrs.length; i++) {
            noteColors.add(new NoteColor(i, colorAttrs[i], darkColorAttrs[i], lightColorAttrs[i]));
        }
        return noteColors;
    }

    /**
     * The palette number of a stored note color, as the list adapters read it: 0..8 already is
     * one, any other value is looked up in the palette (list_background_color, read once by the
     * caller). -1 when it matches no entry (a custom color, or Color.WHITE for none).
     */
    public static int getColorIndex(int[] palette, int color) {
        // Opaque ARGB colors have the top byte set and are negative as an int, so a real color
        // never passes as a palette number.
        if (color >= 0 && color < 9) return color;
        return BackgroundUtil.INSTANCE.indexOfColor(palette, color);
    }

    /**
     * Holds nine theme attributes for the palette. Index i here, in darkColorAttrs and in
     * lightColorAttrs describes the same slot, and that index is the palette number getColorIndex
     * accepts.
     */
    public static final int[] colorAttrs = new int[]{
            R.attr.color1,
            R.attr.color2,
            R.attr.color3,
            R.attr.color4,
            R.attr.color5,
            R.attr.color6,
            R.attr.color7,
            R.attr.color8,
            R.attr.color9
    };

    public static final int[] darkColorAttrs = new int[]{
            R.attr.color1Dark,
            R.attr.color2Dark,
            R.attr.color3Dark,
            R.attr.color4Dark,
            R.attr.color5Dark,
            R.attr.color6Dark,
            R.attr.color7Dark,
            R.attr.color8Dark,
            R.attr.color9Dark
    };

    public static final int[] lightColorAttrs = new int[]{
            R.attr.color1Light,
            R.attr.color2Light,
            R.attr.color3Light,
            R.attr.color4Light,
            R.attr.color5Light,
            R.attr.color6Light,
            R.attr.color7Light,
            R.attr.color8Light,
            R.attr.color9Light
    };


    /**
     * Compares the fully qualified class name against each running service entry; since API 26,
     * getRunningServices lists only the caller's own services.
     */
    public static boolean isServiceRunning(Context mContext, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing or empty file, or a read or parse error, yields an empty list.
     */
    public static List<TotalNote> readNotesFromFile(String path) {
        List<TotalNote> result = new ArrayList<>();
        File file = new File(path);
        if (file.exists()) {
            FileInputStream fileInputStream;
            BufferedReader bufferedReader;
            try {
                fileInputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String receiveString = null;
                // Each line is rejoined with a newline, so CRLF files reach Gson with LF endings,
                // which JSON parsing ignores anyway.
                while ((receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString).append("\n");
                }
                bufferedReader.close();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the List<TotalNote> element type that
                // erasure would lose, so Gson builds TotalNote objects instead of maps.
                Type type = new TypeToken<List<TotalNote>>() {}.getType();
                List<TotalNote> notes = gson.fromJson(stringBuilder.toString(), type);
                // Gson returns null for an empty file, and that case falls back to the empty list.
                return notes != null ? notes : result;
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
