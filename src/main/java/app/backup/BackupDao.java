package app.backup;

import androidx.lifecycle.LiveData;

import b4.g0_2;
import b4.j_2;
import b4.p2_2;
import b4.u0_2;

import com.elrelin.freenote.model.BackupFile;

import java.util.List;

@j_2
public interface BackupDao {
  /**
   * Emits null rather than failing when no row has this id, so observers must handle a null value.
   */
  @u0_2("SELECT * from backup_file")
  LiveData<List<BackupFile>> getAll();

  @u0_2("SELECT * from backup_file WHERE id = :id")
  LiveData<BackupFile> getById(long id);

  @g0_2(onConflict = 5)
  void insert(BackupFile backupFile);

  @p2_2
  void update(BackupFile backupFile);

  @u0_2("DELETE FROM backup_file WHERE id = :id")
  void deleteById(long id);

  @u0_2("DELETE FROM backup_file")
  void deleteAll();
}
