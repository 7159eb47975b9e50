/*
 * Declares the Room queries and writes for the backup_file table. Reads come back as LiveData, and
 * insert skips a row whose id already exists, as the INSERT OR IGNORE in BackupDaoImpl shows.
 */
package app.backup;

import androidx.lifecycle.LiveData;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Query;

import com.elrelin.freenote.model.BackupFile;

import java.util.List;

@Dao
public interface BackupDao {
  @Query("SELECT * from backup_file")
  LiveData<List<BackupFile>> getAll();

  @Query("SELECT * from backup_file WHERE id = :id")
  LiveData<BackupFile> getById(long id);

  @Insert(onConflict = 5)
  void insert(BackupFile backupFile);

  @Update
  void update(BackupFile backupFile);

  @Query("DELETE FROM backup_file WHERE id = :id")
  void deleteById(long id);

  @Query("DELETE FROM backup_file")
  void deleteAll();
}
