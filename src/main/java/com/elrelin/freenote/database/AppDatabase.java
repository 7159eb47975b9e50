/*
 * Declares the Room database for notes and their text, check items, searches, reminders, backup
 * files and photos, at schema version 3. getDatabase builds one process-wide instance on its first
 * call, registering the two manual migrations and the create callback, and callers then obtain
 * DAOs from that instance. A shared fixed pool of four threads runs the create callback's work and
 * is available for other database writes.
 */
package com.elrelin.freenote.database;

import android.content.Context;

import app.backup.BackupDao;

import app.data.CheckItemDao;
import app.data.NoteDao;
import app.data.PhotoDao;
import app.data.ReminderDao;
import app.data.SearchDao;
import app.data.TextContentDao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elrelin.freenote.model.BackupFile;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.SearchContent;
import com.elrelin.freenote.model.TextContent;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The entity list and version 3 must agree with the schema built and checked in the implementation
 * class, and version 3 is the version migration23 upgrades to.
 */
@Database(entities = {Note.class, TextContent.class, CheckItem.class, SearchContent.class, Reminder.class, BackupFile.class, Photo.class}, exportSchema = false, version = 3)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile, so the unlocked first check in getDatabase sees an instance that another thread
    // has fully built.
    public static volatile AppDatabase INSTANCE;
    public static final int THREAD_COUNT = 4;
    // Fixed at THREAD_COUNT threads, so tasks beyond four running at once wait in the pool's
    // queue.
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(THREAD_COUNT);

    public static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback() {
                @Override
                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    super.onCreate(db);
                    // Submitted to the executor so that the callback returns without waiting for
                    // the work.
                    databaseWriteExecutor.execute(() -> {
                        prepopulate();
                    });
                }
                private void prepopulate() {
                }
            };

    public abstract NoteDao getNoteDao();

    public abstract CheckItemDao getCheckItemDao();

    public abstract SearchDao getSearchContentDao();

    public abstract ReminderDao getReminderDao();

    public abstract BackupDao getBackupFileDao();

    public abstract PhotoDao getPhotoDao();

    public abstract TextContentDao getTextContentDao();

    // Returns the shared instance and builds it at most once, even when several threads make their
    // first call at the same time.
    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the singleton does not keep the caller's
                    // context alive. A version 1 file runs migration12 and then migration23. When
                    // no migration path exists for the stored version, all tables are dropped and
                    // recreated, and their data is lost.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "color_note.db")
                            .addMigrations(migration12, migration23).addCallback(sRoomDatabaseCallback)
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return INSTANCE;
    }

    public static Migration migration12 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The column is added as nullable TEXT, so existing notes get a NULL background path.
            database.execSQL("ALTER TABLE note ADD COLUMN path_image_background TEXT");
        }
    };

    public static Migration migration23 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`id` INTEGER NOT NULL, `id_note` INTEGER NOT NULL, `path` TEXT, " +
                    "PRIMARY KEY(`id`))");
            // SQLite needs a default when it adds a NOT NULL column, so DEFAULT 0 fills the
            // priority of every existing note.
            database.execSQL("ALTER TABLE note ADD COLUMN priority INTEGER NOT NULL DEFAULT 0");
        }
    };

}
