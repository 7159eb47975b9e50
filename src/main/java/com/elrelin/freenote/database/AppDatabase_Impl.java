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
import app.data.TextContentDao2;

import b4.a2_2;
import b4.j0_2;
import b4.l_2;

import annotations.o0_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates and validates the seven tables, can empty them, and hands out one lazily built DAO of
 * each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile and set once under the instance lock. The unlocked read in its
     * getter therefore sees either null or a fully built DAO.
     */
    public volatile BackupDao _searchContentDao;

    public volatile CheckItemDao _checkItemDao;

    public volatile NoteDao _noteDao;

    public volatile PhotoDao _photoDao;

    public volatile ReminderDao _reminderDao;

    public volatile SearchDao _searchDao;

    public volatile TextContentDao _textContentDao;

    /**
     * Empties all seven tables and then compacts the file.
     */
    @Override
    public void f() {
        super.c();
        final h4.f_2 _db = super.s().h0();
        try {
            super.e();
            // Foreign-key checks wait until commit, so the order of the deletes below does not
            // matter.
            _db.w("PRAGMA defer_foreign_keys = TRUE");
            _db.w("DELETE FROM `note`");
            _db.w("DELETE FROM `text_content`");
            _db.w("DELETE FROM `check_item`");
            _db.w("DELETE FROM `search`");
            _db.w("DELETE FROM `reminder`");
            _db.w("DELETE FROM `backup_file`");
            _db.w("DELETE FROM `photo`");
            super.Q();
        } finally {
            super.k();
            // These steps sit in finally, so they run even if a delete throws. The checkpoint
            // copies the write-ahead log into the main file, and its cursor is closed at once.
            _db.l0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.y0()) {
                // VACUUM rebuilds the file so that the space freed by the deletes is returned.
                _db.w("VACUUM");
            }
        }
    }

    @Override
    public j0_2 i() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These seven names must match the tables created in the open callback.
        return new j0_2(this, _shadowTablesMap, _viewTables, "note", "text_content", "check_item", "search", "reminder",
                "backup_file", "photo");
    }

    @Override
    public h4.g_2 j(l_2 config) {
        // The 3 here must equal the version in the database annotation. The first hash passed
        // after this callback must equal the one inserted into room_master_table.
        final a2_2 _openCallback = new a2_2(config, new a2_2.b_2(3) {
            @Override
            public void a(h4.f_2 _db) {
                // Each CREATE must agree with the expected columns in the schema check below, or
                // that check rejects the table.
                _db.w("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modified_time` TEXT, `created_time` TEXT, `title` TEXT, `color` INTEGER NOT NULL, `password` TEXT, `is_text` INTEGER NOT NULL, `is_archive` INTEGER NOT NULL, `is_trash` INTEGER NOT NULL, `in_calendar` INTEGER NOT NULL, `deleted_time` TEXT, `path_image_background` TEXT, `priority` INTEGER NOT NULL)");
                _db.w("CREATE TABLE IF NOT EXISTS `text_content` (`noteId` INTEGER NOT NULL, `content` TEXT, `is_check` INTEGER NOT NULL, PRIMARY KEY(`noteId`))");
                _db.w("CREATE TABLE IF NOT EXISTS `check_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `content` TEXT, `position` INTEGER NOT NULL, `is_check` INTEGER NOT NULL)");
                _db.w("CREATE TABLE IF NOT EXISTS `search` (`content` TEXT NOT NULL, `time` TEXT, PRIMARY KEY(`content`))");
                _db.w("CREATE TABLE IF NOT EXISTS `reminder` (`noteId` INTEGER NOT NULL, `reminder_type` INTEGER NOT NULL, `start_time` TEXT, `end_time` TEXT, `repetition_type` INTEGER NOT NULL, `dismissed` INTEGER NOT NULL, PRIMARY KEY(`noteId`), FOREIGN KEY(`noteId`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.w("CREATE TABLE IF NOT EXISTS `backup_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `note_amount` INTEGER NOT NULL, `data_path` TEXT, `password` TEXT)");
                _db.w("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_note` INTEGER NOT NULL, `path` TEXT)");
                _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Because the id is fixed, INSERT OR REPLACE overwrites the row rather than adding
                // one.
                _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c673929636926e5325cc054ce87bfe53')");
            }

            @Override
            public void b(h4.f_2 _db) {
                // IF EXISTS lets this run on a file where some tables were never created.
                _db.w("DROP TABLE IF EXISTS `note`");
                _db.w("DROP TABLE IF EXISTS `text_content`");
                _db.w("DROP TABLE IF EXISTS `check_item`");
                _db.w("DROP TABLE IF EXISTS `search`");
                _db.w("DROP TABLE IF EXISTS `reminder`");
                _db.w("DROP TABLE IF EXISTS `backup_file`");
                _db.w("DROP TABLE IF EXISTS `photo`");
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(h4.f_2 _db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(h4.f_2 _db) {
                AppDatabase_Impl.this.a = _db;
                // SQLite leaves foreign keys off for each new connection. Without this, deleting a
                // note would not cascade to its reminder.
                _db.w("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.D(_db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(h4.f_2 _db) {
            }

            @Override
            public void f(h4.f_2 _db) {
                e4.b_2.b(_db);
            }

            @Override
            public a2_2.c_2 g(h4.f_2 _db) {
                // Each column entry mirrors the CREATE statement: true where the column is NOT
                // NULL, and 1 for the primary-key column, 0 for the rest. Each map is sized to its
                // column count, 13 here.
                final HashMap<String, e4.f_2.a_2> _columnsNote = new HashMap<String, e4.f_2.a_2>(13);
                _columnsNote.put("id", new e4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNote.put("modified_time", new e4.f_2.a_2("modified_time", "TEXT", false, 0, null, 1));
                _columnsNote.put("created_time", new e4.f_2.a_2("created_time", "TEXT", false, 0, null, 1));
                _columnsNote.put("title", new e4.f_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsNote.put("color", new e4.f_2.a_2("color", "INTEGER", true, 0, null, 1));
                _columnsNote.put("password", new e4.f_2.a_2("password", "TEXT", false, 0, null, 1));
                _columnsNote.put("is_text", new e4.f_2.a_2("is_text", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_archive", new e4.f_2.a_2("is_archive", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_trash", new e4.f_2.a_2("is_trash", "INTEGER", true, 0, null, 1));
                _columnsNote.put("in_calendar", new e4.f_2.a_2("in_calendar", "INTEGER", true, 0, null, 1));
                _columnsNote.put("deleted_time", new e4.f_2.a_2("deleted_time", "TEXT", false, 0, null, 1));
                _columnsNote.put("path_image_background", new e4.f_2.a_2("path_image_background", "TEXT", false, 0, null, 1));
                _columnsNote.put("priority", new e4.f_2.a_2("priority", "INTEGER", true, 0, null, 1));
                final HashSet<e4.f_2.d_2> _foreignKeysNote = new HashSet<e4.f_2.d_2>(0);
                final HashSet<e4.f_2.f_3> _indicesNote = new HashSet<e4.f_2.f_3>(0);
                final e4.f_2 _infoNote = new e4.f_2("note", _columnsNote, _foreignKeysNote, _indicesNote);
                final e4.f_2 _existingNote = e4.f_2.a(_db, "note");
                // The first table whose live shape differs ends the check with a message showing
                // expected and found. Tables after it are not examined.
                if (!_infoNote.equals(_existingNote)) {
                    return new a2_2.c_2(false, "note(com.elrelin.freenote.model.Note).\n"
                            + " Expected:\n" + _infoNote + "\n"
                            + " Found:\n" + _existingNote);
                }
                final HashMap<String, e4.f_2.a_2> _columnsTextContent = new HashMap<String, e4.f_2.a_2>(3);
                _columnsTextContent.put("noteId", new e4.f_2.a_2("noteId", "INTEGER", true, 1, null, 1));
                _columnsTextContent.put("content", new e4.f_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsTextContent.put("is_check", new e4.f_2.a_2("is_check", "INTEGER", true, 0, null, 1));
                final HashSet<e4.f_2.d_2> _foreignKeysTextContent = new HashSet<e4.f_2.d_2>(0);
                final HashSet<e4.f_2.f_3> _indicesTextContent = new HashSet<e4.f_2.f_3>(0);
                final e4.f_2 _infoTextContent = new e4.f_2("text_content", _columnsTextContent, _foreignKeysTextContent, _indicesTextContent);
                final e4.f_2 _existingTextContent = e4.f_2.a(_db, "text_content");
                if (!_infoTextContent.equals(_existingTextContent)) {
                    return new a2_2.c_2(false, "text_content(com.elrelin.freenote.model.TextContent).\n"
                            + " Expected:\n" + _infoTextContent + "\n"
                            + " Found:\n" + _existingTextContent);
                }
                final HashMap<String, e4.f_2.a_2> _columnsCheckItem = new HashMap<String, e4.f_2.a_2>(5);
                _columnsCheckItem.put("id", new e4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCheckItem.put("noteId", new e4.f_2.a_2("noteId", "INTEGER", true, 0, null, 1));
                _columnsCheckItem.put("content", new e4.f_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsCheckItem.put("position", new e4.f_2.a_2("position", "INTEGER", true, 0, null, 1));
                _columnsCheckItem.put("is_check", new e4.f_2.a_2("is_check", "INTEGER", true, 0, null, 1));
                final HashSet<e4.f_2.d_2> _foreignKeysCheckItem = new HashSet<e4.f_2.d_2>(0);
                final HashSet<e4.f_2.f_3> _indicesCheckItem = new HashSet<e4.f_2.f_3>(0);
                final e4.f_2 _infoCheckItem = new e4.f_2("check_item", _columnsCheckItem, _foreignKeysCheckItem, _indicesCheckItem);
                final e4.f_2 _existingCheckItem = e4.f_2.a(_db, "check_item");
                if (!_infoCheckItem.equals(_existingCheckItem)) {
                    return new a2_2.c_2(false, "check_item(com.elrelin.freenote.model.CheckItem).\n"
                            + " Expected:\n" + _infoCheckItem + "\n"
                            + " Found:\n" + _existingCheckItem);
                }
                final HashMap<String, e4.f_2.a_2> _columnsSearch = new HashMap<String, e4.f_2.a_2>(2);
                _columnsSearch.put("content", new e4.f_2.a_2("content", "TEXT", true, 1, null, 1));
                _columnsSearch.put("time", new e4.f_2.a_2("time", "TEXT", false, 0, null, 1));
                final HashSet<e4.f_2.d_2> _foreignKeysSearch = new HashSet<e4.f_2.d_2>(0);
                final HashSet<e4.f_2.f_3> _indicesSearch = new HashSet<e4.f_2.f_3>(0);
                final e4.f_2 _infoSearch = new e4.f_2("search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
                final e4.f_2 _existingSearch = e4.f_2.a(_db, "search");
                if (!_infoSearch.equals(_existingSearch)) {
                    return new a2_2.c_2(false, "search(com.elrelin.freenote.model.SearchContent).\n"
                            + " Expected:\n" + _infoSearch + "\n"
                            + " Found:\n" + _existingSearch);
                }
                final HashMap<String, e4.f_2.a_2> _columnsReminder = new HashMap<String, e4.f_2.a_2>(6);
                _columnsReminder.put("noteId", new e4.f_2.a_2("noteId", "INTEGER", true, 1, null, 1));
                _columnsReminder.put("reminder_type", new e4.f_2.a_2("reminder_type", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("start_time", new e4.f_2.a_2("start_time", "TEXT", false, 0, null, 1));
                _columnsReminder.put("end_time", new e4.f_2.a_2("end_time", "TEXT", false, 0, null, 1));
                _columnsReminder.put("repetition_type", new e4.f_2.a_2("repetition_type", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("dismissed", new e4.f_2.a_2("dismissed", "INTEGER", true, 0, null, 1));
                final HashSet<e4.f_2.d_2> _foreignKeysReminder = new HashSet<e4.f_2.d_2>(1);
                // This mirrors ON DELETE CASCADE ON UPDATE NO ACTION, so deleting note 5 removes
                // the reminder with noteId 5.
                _foreignKeysReminder.add(new e4.f_2.d_2("note", "CASCADE", "NO ACTION", Arrays.asList("noteId"), Arrays.asList("id")));
                final HashSet<e4.f_2.f_3> _indicesReminder = new HashSet<e4.f_2.f_3>(0);
                final e4.f_2 _infoReminder = new e4.f_2("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
                final e4.f_2 _existingReminder = e4.f_2.a(_db, "reminder");
                if (!_infoReminder.equals(_existingReminder)) {
                    return new a2_2.c_2(false, "reminder(com.elrelin.freenote.model.Reminder).\n"
                            + " Expected:\n" + _infoReminder + "\n"
                            + " Found:\n" + _existingReminder);
                }
                final HashMap<String, e4.f_2.a_2> _columnsBackupFile = new HashMap<String, e4.f_2.a_2>(5);
                _columnsBackupFile.put("id", new e4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBackupFile.put("name", new e4.f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsBackupFile.put("note_amount", new e4.f_2.a_2("note_amount", "INTEGER", true, 0, null, 1));
                _columnsBackupFile.put("data_path", new e4.f_2.a_2("data_path", "TEXT", false, 0, null, 1));
                _columnsBackupFile.put("password", new e4.f_2.a_2("password", "TEXT", false, 0, null, 1));
                final HashSet<e4.f_2.d_2> _foreignKeysBackupFile = new HashSet<e4.f_2.d_2>(0);
                final HashSet<e4.f_2.f_3> _indicesBackupFile = new HashSet<e4.f_2.f_3>(0);
                final e4.f_2 _infoBackupFile = new e4.f_2("backup_file", _columnsBackupFile, _foreignKeysBackupFile, _indicesBackupFile);
                final e4.f_2 _existingBackupFile = e4.f_2.a(_db, "backup_file");
                if (!_infoBackupFile.equals(_existingBackupFile)) {
                    return new a2_2.c_2(false, "backup_file(com.elrelin.freenote.model.BackupFile).\n"
                            + " Expected:\n" + _infoBackupFile + "\n"
                            + " Found:\n" + _existingBackupFile);
                }
                final HashMap<String, e4.f_2.a_2> _columnsPhoto = new HashMap<String, e4.f_2.a_2>(3);
                _columnsPhoto.put("id", new e4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPhoto.put("id_note", new e4.f_2.a_2("id_note", "INTEGER", true, 0, null, 1));
                _columnsPhoto.put("path", new e4.f_2.a_2("path", "TEXT", false, 0, null, 1));
                final HashSet<e4.f_2.d_2> _foreignKeysPhoto = new HashSet<e4.f_2.d_2>(0);
                final HashSet<e4.f_2.f_3> _indicesPhoto = new HashSet<e4.f_2.f_3>(0);
                final e4.f_2 _infoPhoto = new e4.f_2("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
                final e4.f_2 _existingPhoto = e4.f_2.a(_db, "photo");
                if (!_infoPhoto.equals(_existingPhoto)) {
                    return new a2_2.c_2(false, "photo(com.elrelin.freenote.model.Photo).\n"
                            + " Expected:\n" + _infoPhoto + "\n"
                            + " Found:\n" + _existingPhoto);
                }
                // Reached only when all seven tables match.
                return new a2_2.c_2(true, null);
            }
        }, "c673929636926e5325cc054ce87bfe53", "31b665e2347780b88188f582cf4ba0e6");
        final h4.g_2.b_2 _sqliteConfig = h4.g_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
        final h4.g_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<c4.b_2> m(
            @o0_2 final Map<Class<? extends c4.a_2>, c4.a_2> autoMigrationSpecs) {
        // There are no automatic migrations; upgrades rely on the two manual ones given to the
        // builder.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends c4.a_2>> u() {
        return new HashSet<Class<? extends c4.a_2>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> v() {
        // Every DAO interface maps to the converter list its implementation reports.
        // TextContentDao uses TextContentDao2.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PhotoDao.class, PhotoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NoteDao.class, NoteDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TextContentDao.class, TextContentDao2.getRequiredConverters());
        _typeConvertersMap.put(CheckItemDao.class, CheckItemDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BackupDao.class, BackupDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns the BackupDao, built as BackupDaoImpl and cached in _searchContentDao.
     */
    @Override
    public BackupDao getSearchContentDao() {
        if (_searchContentDao != null) {
            return _searchContentDao;
        } else {
            // The second null check under the lock keeps two racing callers from building two
            // DAOs.
            synchronized(this) {
                if(_searchContentDao == null) {
                    _searchContentDao = new BackupDaoImpl(this);
                }
                return _searchContentDao;
            }
        }
    }

    /**
     * Returns the CheckItemDao, built as CheckItemDaoImpl.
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
     * Returns the NoteDao, built as NoteDaoImpl and cached in _noteDao.
     */
    @Override
    public NoteDao getTextContentDao() {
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
     * Returns the PhotoDao, built as PhotoDaoImpl and cached in _photoDao.
     */
    @Override
    public PhotoDao getNoteDao() {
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
     * Returns the ReminderDao, built as ReminderDaoImpl and cached in _reminderDao.
     */
    @Override
    public ReminderDao getBackupFileDao() {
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
     * Returns the SearchDao, built as SearchDaoImpl and cached in _searchDao.
     */
    @Override
    public SearchDao getReminderDao() {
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
     * Returns the TextContentDao, built as TextContentDao2 and cached in _textContentDao.
     */
    @Override
    public TextContentDao getPhotoDao() {
        if (_textContentDao != null) {
            return _textContentDao;
        } else {
            synchronized(this) {
                if(_textContentDao == null) {
                    _textContentDao = new TextContentDao2(this);
                }
                return _textContentDao;
            }
        }
    }
}
