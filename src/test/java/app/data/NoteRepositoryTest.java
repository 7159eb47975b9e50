/*
 * Round-trips one text note through NoteRepository. The test builds a TextNote with a Note header
 * and a TextContent body, inserts it and reads it back by the returned id. It then compares title
 * and content. The database is reset after the test.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.elrelin.freenote.testing.AppTestSupport.onWorker;

import com.elrelin.freenote.testing.AppTestSupport;

import org.junit.After;

@RunWith(RobolectricTestRunner.class)
public class NoteRepositoryTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void savedTextNoteReadsBackWithTitleAndContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NoteRepository repository = new NoteRepository(app);
        TextNote textNote = new TextNote();
        textNote.note = new Note();
        textNote.note.title = "Groceries";
        textNote.note.isText = true;
        textNote.textContent = new TextContent();
        textNote.textContent.content = "milk, bread";

        // Both repository calls go through onWorker, which hands each call's result back to the
        // test thread.
        long id = onWorker(() -> repository.insertTextNote(textNote));
        TextNote back = onWorker(() -> repository.getTextNote(id));

        assertEquals("Groceries", back.note.title);
        assertEquals("milk, bread", back.textContent.content);
    }
}
