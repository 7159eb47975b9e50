/*
 * Sits between callers and BackupDao. Reads return the DAO's LiveData directly, while each write
 * is queued on AppDatabase.databaseWriteExecutor, so the DAO's blocking transaction runs off the
 * calling thread. Writes return at once and report no result or error back; observers of getAll or
 * getById see the effect once their LiveData refreshes.
 */
package app.backup;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.BackupFile;

import java.util.List;

public class BackupRepository {
    public BackupDao dao;

    public BackupRepository(Application app) {
        dao = AppDatabase.getDatabase(app).getBackupFileDao();
    }

    public LiveData<BackupFile> getById(long id) {
        return dao.getById(id);
    }

    public LiveData<List<BackupFile>> getAll() {
        return dao.getAll();
    }

    public void insert(BackupFile file) {
        AppDatabase.databaseWriteExecutor.execute(() -> daoInsert(file));
    }

    public void update(BackupFile file) {
        AppDatabase.databaseWriteExecutor.execute(() -> daoUpdate(file));
    }

    public void deleteById(long id) {
        AppDatabase.databaseWriteExecutor.execute(() -> daoDeleteById(id));
    }

    public void deleteAll() {
        AppDatabase.databaseWriteExecutor.execute(() -> daoDeleteAll());
    }

    private void daoInsert(BackupFile file) {
        dao.insert(file);
    }

    private void daoUpdate(BackupFile file) {
        dao.update(file);
    }

    private void daoDeleteById(long id) {
        dao.deleteById(id);
    }

    private void daoDeleteAll() {
        dao.deleteAll();
    }
}
