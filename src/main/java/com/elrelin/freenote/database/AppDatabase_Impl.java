/*
 * Room database implementation that creates, checks and opens the seven-table schema and hands out
 * one lazily built DAO of each type. createOpenHelper wraps a RoomOpenHelper delegate. On a new
 * file the delegate creates the tables and stamps the identity hash. On each open it turns on
 * foreign keys and starts change tracking. It also compares each table's live layout with the
 * expected columns and keys. createInvalidationTracker names the same seven tables so that
 * observers learn of writes, and clearAllTables empties them in one transaction. The DAO getters
 * share a double-checked lock on this instance and cache their results in volatile fields.
 */
package com.elrelin.freenote.database;

import app.backup.BackupDao;
import app.backup.BackupDaoImpl;

import app.data.CheckItemDao;
import app.data.CheckItemDaoImpl;
import app.data.NoteDao;
import app.data.NoteDaoImpl;
import app.data.PhotoDao;
import app.data.PhotoDaoImpl;
import app.data.ReminderDao;
import app.data.ReminderDaoImpl;
import app.data.SearchDao;
import app.data.SearchDaoImpl;
import app.data.TextContentDao;
import app.data.TextContentDaoImpl;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose getters return DAO implementations bound to this instance. The version 3
 * passed in createOpenHelper must stay equal to the version declared on AppDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
     * object published inside the synchronized block. It stays null until its getter first runs.
     */
    public volatile BackupDao _backupFileDao;

    public volatile CheckItemDao _checkItemDao;

    public volatile NoteDao _noteDao;

    public volatile PhotoDao _photoDao;

    public volatile ReminderDao _reminderDao;

    public volatile SearchDao _searchDao;

    public volatile TextContentDao _textContentDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the builder in AppDatabase does not allow
        // main-thread queries, so callers must run this on a background thread such as the write
        // executor.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign key checks until commit, so the order of the DELETE statements below
            // cannot fail a check partway through. By commit every table is empty and nothing is
            // left to violate.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deleting from note also removes the matching reminder rows through the ON DELETE
            // CASCADE key, because onOpen turns foreign keys on for the connection.
            _db.execSQL("DELETE FROM `note`");
            _db.execSQL("DELETE FROM `text_content`");
            _db.execSQL("DELETE FROM `check_item`");
            _db.execSQL("DELETE FROM `search`");
            _db.execSQL("DELETE FROM `reminder`");
            _db.execSQL("DELETE FROM `backup_file`");
            _db.execSQL("DELETE FROM `photo`");
            // This only marks the transaction as successful. If any DELETE throws, endTransaction
            // in the finally block rolls back every table.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection, for example when clearAllTables was
            // called from inside another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only the seven table names
        // below are watched for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note", "text_content", "check_item", "search", "reminder",
                "backup_file", "photo");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 3 is the schema version that RoomOpenHelper compares with the file's
        // stored version to choose between creating, migrating or opening the file as it is.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column lists here must match onValidateSchema exactly. Changing one without
                // the other makes validation fail on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modified_time` TEXT, `created_time` TEXT, `title` TEXT, `color` INTEGER NOT NULL, `password` TEXT, `is_text` INTEGER NOT NULL, `is_archive` INTEGER NOT NULL, `is_trash` INTEGER NOT NULL, `in_calendar` INTEGER NOT NULL, `deleted_time` TEXT, `path_image_background` TEXT, `priority` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `text_content` (`noteId` INTEGER NOT NULL, `content` TEXT, `is_check` INTEGER NOT NULL, PRIMARY KEY(`noteId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `check_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `content` TEXT, `position` INTEGER NOT NULL, `is_check` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`content` TEXT NOT NULL, `time` TEXT, PRIMARY KEY(`content`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`noteId` INTEGER NOT NULL, `reminder_type` INTEGER NOT NULL, `start_time` TEXT, `end_time` TEXT, `repetition_type` INTEGER NOT NULL, `dismissed` INTEGER NOT NULL, PRIMARY KEY(`noteId`), FOREIGN KEY(`noteId`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `backup_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `note_amount` INTEGER NOT NULL, `data_path` TEXT, `password` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_note` INTEGER NOT NULL, `path` TEXT)");
                // room_master_table holds the single row with id 42. Its identity hash must equal
                // the first hash string passed to RoomOpenHelper below, and INSERT OR REPLACE
                // keeps it to that one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c673929636926e5325cc054ce87bfe53')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during a destructive migration. After the drops, each registered callback
                // gets onDestructiveMigration, and RoomOpenHelper then recreates the tables
                // through createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `note`");
                _db.execSQL("DROP TABLE IF EXISTS `text_content`");
                _db.execSQL("DROP TABLE IF EXISTS `check_item`");
                _db.execSQL("DROP TABLE IF EXISTS `search`");
                _db.execSQL("DROP TABLE IF EXISTS `reminder`");
                _db.execSQL("DROP TABLE IF EXISTS `backup_file`");
                _db.execSQL("DROP TABLE IF EXISTS `photo`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Called only when the file is first created. It forwards to each callback in
                // order, including the one from AppDatabase, which hands its work to the write
                // executor.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored first so that the tracker setup and the callbacks that
                // follow can use this database.
                AppDatabase_Impl.this.mDatabase = _db;
                // SQLite leaves foreign key enforcement off on each new connection, so without
                // this line deleting a note would not cascade to its reminder.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection for the tables named in
                // createInvalidationTracker.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any full-text-search sync triggers before the migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes the name, the SQL type, the NOT NULL flag, the position in the
                // primary key (0 for none), the default value and a last argument set to 1 here.
                // For example, id is INTEGER, NOT NULL and the first primary key column. The map
                // capacity of 13 matches the column count.
                final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(13);
                _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNote.put("modified_time", new TableInfo.Column("modified_time", "TEXT", false, 0, null, 1));
                _columnsNote.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0, null, 1));
                _columnsNote.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNote.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                _columnsNote.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsNote.put("is_text", new TableInfo.Column("is_text", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_archive", new TableInfo.Column("is_archive", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_trash", new TableInfo.Column("is_trash", "INTEGER", true, 0, null, 1));
                _columnsNote.put("in_calendar", new TableInfo.Column("in_calendar", "INTEGER", true, 0, null, 1));
                _columnsNote.put("deleted_time", new TableInfo.Column("deleted_time", "TEXT", false, 0, null, 1));
                _columnsNote.put("path_image_background", new TableInfo.Column("path_image_background", "TEXT", false, 0, null, 1));
                _columnsNote.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
                // Reads the live table layout from the file. equals compares the columns, foreign
                // keys and indices with the expected info, so any drift between createAllTables or
                // a migration and this schema shows up here.
                final TableInfo _existingNote = TableInfo.read(_db, "note");
                if (!_infoNote.equals(_existingNote)) {
                    // The first table that does not match ends validation. The message prints the
                    // expected and found layouts, and Room fails the open with it.
                    return new RoomOpenHelper.ValidationResult(false, "note(com.elrelin.freenote.model.Note).\n"
                            + " Expected:\n" + _infoNote + "\n"
                            + " Found:\n" + _existingNote);
                }
                // noteId alone is the primary key, so each note has at most one text_content row.
                final HashMap<String, TableInfo.Column> _columnsTextContent = new HashMap<String, TableInfo.Column>(3);
                _columnsTextContent.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 1, null, 1));
                _columnsTextContent.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsTextContent.put("is_check", new TableInfo.Column("is_check", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTextContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTextContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTextContent = new TableInfo("text_content", _columnsTextContent, _foreignKeysTextContent, _indicesTextContent);
                final TableInfo _existingTextContent = TableInfo.read(_db, "text_content");
                if (!_infoTextContent.equals(_existingTextContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "text_content(com.elrelin.freenote.model.TextContent).\n"
                            + " Expected:\n" + _infoTextContent + "\n"
                            + " Found:\n" + _existingTextContent);
                }
                // noteId here is a plain NOT NULL column with no foreign key, so the schema itself
                // does not remove a note's check items when the note is deleted.
                final HashMap<String, TableInfo.Column> _columnsCheckItem = new HashMap<String, TableInfo.Column>(5);
                _columnsCheckItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCheckItem.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 0, null, 1));
                _columnsCheckItem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsCheckItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsCheckItem.put("is_check", new TableInfo.Column("is_check", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCheckItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCheckItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCheckItem = new TableInfo("check_item", _columnsCheckItem, _foreignKeysCheckItem, _indicesCheckItem);
                final TableInfo _existingCheckItem = TableInfo.read(_db, "check_item");
                if (!_infoCheckItem.equals(_existingCheckItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "check_item(com.elrelin.freenote.model.CheckItem).\n"
                            + " Expected:\n" + _infoCheckItem + "\n"
                            + " Found:\n" + _existingCheckItem);
                }
                // content is the primary key, so each search string is stored at most once and
                // only content is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<String, TableInfo.Column>(2);
                _columnsSearch.put("content", new TableInfo.Column("content", "TEXT", true, 1, null, 1));
                _columnsSearch.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearch = new TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
                final TableInfo _existingSearch = TableInfo.read(_db, "search");
                if (!_infoSearch.equals(_existingSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "search(com.elrelin.freenote.model.SearchContent).\n"
                            + " Expected:\n" + _infoSearch + "\n"
                            + " Found:\n" + _existingSearch);
                }
                // noteId is the primary key, so each note has at most one reminder.
                final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(6);
                _columnsReminder.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 1, null, 1));
                _columnsReminder.put("reminder_type", new TableInfo.Column("reminder_type", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, 1));
                _columnsReminder.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
                _columnsReminder.put("repetition_type", new TableInfo.Column("repetition_type", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("dismissed", new TableInfo.Column("dismissed", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns, which match the clause in
                // createAllTables.
                _foreignKeysReminder.add(new TableInfo.ForeignKey("note", "CASCADE", "NO ACTION", Arrays.asList("noteId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
                final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
                if (!_infoReminder.equals(_existingReminder)) {
                    return new RoomOpenHelper.ValidationResult(false, "reminder(com.elrelin.freenote.model.Reminder).\n"
                            + " Expected:\n" + _infoReminder + "\n"
                            + " Found:\n" + _existingReminder);
                }
                // backup_file has id as its only primary key column and note_amount as its only
                // other NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsBackupFile = new HashMap<String, TableInfo.Column>(5);
                _columnsBackupFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBackupFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBackupFile.put("note_amount", new TableInfo.Column("note_amount", "INTEGER", true, 0, null, 1));
                _columnsBackupFile.put("data_path", new TableInfo.Column("data_path", "TEXT", false, 0, null, 1));
                _columnsBackupFile.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBackupFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBackupFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBackupFile = new TableInfo("backup_file", _columnsBackupFile, _foreignKeysBackupFile, _indicesBackupFile);
                final TableInfo _existingBackupFile = TableInfo.read(_db, "backup_file");
                if (!_infoBackupFile.equals(_existingBackupFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "backup_file(com.elrelin.freenote.model.BackupFile).\n"
                            + " Expected:\n" + _infoBackupFile + "\n"
                            + " Found:\n" + _existingBackupFile);
                }
                // photo has id as its primary key and id_note as a plain NOT NULL column, with no
                // foreign key to note.
                final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(3);
                _columnsPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPhoto.put("id_note", new TableInfo.Column("id_note", "INTEGER", true, 0, null, 1));
                _columnsPhoto.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhoto = new TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
                final TableInfo _existingPhoto = TableInfo.read(_db, "photo");
                if (!_infoPhoto.equals(_existingPhoto)) {
                    return new RoomOpenHelper.ValidationResult(false, "photo(com.elrelin.freenote.model.Photo).\n"
                            + " Expected:\n" + _infoPhoto + "\n"
                            + " Found:\n" + _existingPhoto);
                }
                // Reached only when all seven tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c673929636926e5325cc054ce87bfe53", "31b665e2347780b88188f582cf4ba0e6");
        // Builds the SQLite helper with the factory and database name from the builder's
        // configuration, so that every create, upgrade and open event goes through the
        // RoomOpenHelper above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so upgrades rely on the manual migrations and the
        // destructive fallback set in AppDatabase.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no automatic migration needs a spec object.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO interface maps to the converter list its implementation reports.
        // TextContentDao uses TextContentDaoImpl.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PhotoDao.class, PhotoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NoteDao.class, NoteDaoImpl.getRequiredClasses());
        _typeConvertersMap.put(TextContentDao.class, TextContentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CheckItemDao.class, CheckItemDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BackupDao.class, BackupDaoImpl.getRequiredConverters());
        // Room uses this map to check that the converters listed for each DAO were supplied to the
        // builder.
        return _typeConvertersMap;
    }

    /**
     * Returns the BackupDao, built as BackupDaoImpl and cached in _backupFileDao.
     */
    @Override
    public BackupDao getBackupFileDao() {
        if (_backupFileDao != null) {
            return _backupFileDao;
        } else {
            // Locks on this database so that threads racing past the null check build only one
            // BackupDaoImpl. The second check inside the lock sees the instance the first thread
            // stored.
            synchronized(this) {
                if(_backupFileDao == null) {
                    _backupFileDao = new BackupDaoImpl(this);
                }
                return _backupFileDao;
            }
        }
    }

    /**
     * Same double-checked pattern: the fast path returns the cached CheckItemDaoImpl without
     * locking, and the first caller builds it while holding the lock on this.
     */
    @Override
    public CheckItemDao getCheckItemDao() {
        if (_checkItemDao != null) {
            return _checkItemDao;
        } else {
            synchronized(this) {
                if(_checkItemDao == null) {
                    _checkItemDao = new CheckItemDaoImpl(this);
                }
                return _checkItemDao;
            }
        }
    }

    /**
     * The cached NoteDaoImpl is returned without locking once it is set, and only the first caller
     * pays for the synchronized build.
     */
    @Override
    public NoteDao getNoteDao() {
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                if(_noteDao == null) {
                    _noteDao = new NoteDaoImpl(this);
                }
                return _noteDao;
            }
        }
    }

    /**
     * PhotoDaoImpl is built at most once per database instance and shares the same lock as the
     * other DAO getters.
     */
    @Override
    public PhotoDao getPhotoDao() {
        if (_photoDao != null) {
            return _photoDao;
        } else {
            synchronized(this) {
                if(_photoDao == null) {
                    _photoDao = new PhotoDaoImpl(this);
                }
                return _photoDao;
            }
        }
    }

    /**
     * The check inside the lock stops a second ReminderDaoImpl from being built when two threads
     * both saw null.
     */
    @Override
    public ReminderDao getReminderDao() {
        if (_reminderDao != null) {
            return _reminderDao;
        } else {
            synchronized(this) {
                if(_reminderDao == null) {
                    _reminderDao = new ReminderDaoImpl(this);
                }
                return _reminderDao;
            }
        }
    }

    /**
     * Once built, the same SearchDaoImpl is returned on every later call.
     */
    @Override
    public SearchDao getSearchContentDao() {
        if (_searchDao != null) {
            return _searchDao;
        } else {
            synchronized(this) {
                if(_searchDao == null) {
                    _searchDao = new SearchDaoImpl(this);
                }
                return _searchDao;
            }
        }
    }

    /**
     * Returns the TextContentDao, built as TextContentDaoImpl and cached in _textContentDao.
     */
    @Override
    public TextContentDao getTextContentDao() {
        if (_textContentDao != null) {
            return _textContentDao;
        } else {
            // Uses the same lock on this as the other getters, so only one DAO of any type is
            // being built at a time.
            synchronized(this) {
                if(_textContentDao == null) {
                    _textContentDao = new TextContentDaoImpl(this);
                }
                return _textContentDao;
            }
        }
    }
}
