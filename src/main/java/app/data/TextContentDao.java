/*
 * Room DAO for the text_content table. It observes all rows, and inserts with IGNORE so an
 * existing row with the same key stays unchanged. It also updates a row, and deletes either every
 * row or the rows with a given noteId.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.freenote.model.TextContent;

import java.util.List;

@Dao
public interface TextContentDao {
    @Query("SELECT * from text_content")
    LiveData<List<TextContent>> observeTextContents();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertTextContent(TextContent textContent);

    @Update
    void updateTextContent(TextContent textContent);

    @Query("DELETE FROM text_content")
    void deleteAllTextContent();

    @Query("DELETE FROM text_content WHERE noteId = :id")
    void deleteTextContentByNoteId(long id);

}
