/*
 * Room DAO for the photo table, keyed by id and grouped by id_note: it watches one note's photos,
 * inserts or replaces one photo, and deletes one photo by id.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrelin.freenote.model.Photo;

import java.util.List;

@Dao
public interface PhotoDao {
    @Query("SELECT * from photo WHERE id_note = :idNote")
    LiveData<List<Photo>> observePhotos(long idNote);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPhoto(Photo photo);

    @Query("DELETE FROM photo WHERE id = :id")
    void deletePhoto(long id);
}
