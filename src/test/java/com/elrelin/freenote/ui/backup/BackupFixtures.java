/*
 * Builds TotalNote objects shaped like the entries of a backup file, and writes them to disk as
 * one Gson JSON array with a matching BackupFile row so the backup screens under test can list and
 * open it. textNote and checklist share the private note helper, alarm gives a note a daily timed
 * reminder, and titles turns a result list back into titles for order checks. writeBackup waits
 * for background work before it returns, so a caller can start a screen against the stored row at
 * once.
 */
package com.elrelin.freenote.ui.backup;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;

import android.app.Application;

import com.elrelin.freenote.model.BackupFile;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TotalNote;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.backup.BackupRepository;
import app.notes.ui.AesCipher;
import app.notes.ui.FileUtils;
import reminder.ReminderType;
import reminder.RepetitionType;

/** Notes as a backup file holds them, and a backup written the way BackupActivity writes one. */
final class BackupFixtures {
    private BackupFixtures() {
    }

    static TotalNote textNote(long id, String title, String content, String modifiedTime) {
        TotalNote totalNote = new TotalNote();
        totalNote.note = note(id, title, true, modifiedTime);
        totalNote.textContent = new TextContent();
        // The content carries the same id as its note, which is how a backup entry ties the two
        // together.
        totalNote.textContent.noteId = id;
        totalNote.textContent.content = content;
        return totalNote;
    }

    static TotalNote checklist(long id, String title, String... items) {
        TotalNote totalNote = new TotalNote();
        // Every checklist gets the same fixed modified time, so its place in a newest-first order
        // depends only on the other notes' times.
        totalNote.note = note(id, title, false, "01/01/2024 10:00:00");
        totalNote.items = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            CheckItem item = new CheckItem();
            // Item ids are the note id times 100 plus the position, so note 8's items get 800 and
            // 801 and stay distinct between fixture notes that have fewer than 100 items each.
            item.id = id * 100 + i;
            item.noteId = id;
            item.content = items[i];
            item.position = i;
            totalNote.items.add(item);
        }
        return totalNote;
    }

    static Reminder alarm(long noteId) {
        Reminder reminder = new Reminder();
        reminder.noteId = noteId;
        reminder.reminderType = ReminderType.TIME_ALARM.getValue();
        reminder.repetitionType = RepetitionType.DAILY.getValue();
        // A fixed start time far ahead keeps the alarm in the future whenever the tests run.
        reminder.startTime = "02/01/2030 09:00:00";
        return reminder;
    }

    /** Writes the notes as one JSON array under filesDir/backup and records the backup_file row. */
    static BackupFile writeBackup(Application app, String password, TotalNote... notes) throws IOException {
        File file = FileUtils.createBackupFile(app);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(new Gson().toJson(Arrays.asList(notes)));
        }
        BackupFile backup = new BackupFile();
        backup.name = "1/2/2024 9:30 AM";
        backup.dataPath = file.getAbsolutePath();
        backup.noteAmount = notes.length;
        // The row holds the password in its encryptStored form, while the tests type the plain
        // password into the dialog.
        backup.password = AesCipher.encryptStored(password);
        new BackupRepository(app).insert(backup);
        // Waits for the repository's background work so the row is in the database before the
        // caller starts a screen that reads it.
        awaitBackgroundWork();
        return backup;
    }

    static List<String> titles(List<? extends TotalNote> notes) {
        List<String> titles = new ArrayList<>();
        for (TotalNote note : notes) {
            titles.add(note.note.title);
        }
        return titles;
    }

    private static Note note(long id, String title, boolean isText, String modifiedTime) {
        Note note = new Note();
        note.id = id;
        note.title = title;
        note.isText = isText;
        note.color = 1;
        // Created and modified times are set equal, so one argument fixes both.
        note.createdTime = modifiedTime;
        note.modifiedTime = modifiedTime;
        return note;
    }
}
