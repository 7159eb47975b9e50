// Stand-in for Firebase Realtime Database (a server, not served here): a small working local
// replacement. The whole tree is one JSON file, filesDir/realtime_database.json, read and written
// with Gson on one background thread; listeners are called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseDatabase {

    private static final String FILE_NAME = "realtime_database.json";

    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private final File file;
    /**
     * One thread, so reads and writes happen in the order they were asked for; a daemon, so it does
     * not keep the process alive.
     */
    final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realtime-database");
        thread.setDaemon(true);
        return thread;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The tree as last read or written; loaded on first use. */
    private JsonObject root;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
        this.file = new File(app.getApplicationContext().getFilesDir(), FILE_NAME);
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    /** The reference to the root of the tree. */
    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    // Tree access, run on the executor only.

    JsonObject root() throws IOException {
        if (root == null) {
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    JsonElement parsed = JsonParser.parseReader(reader);
                    root = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new IOException("The database file cannot be read", e);
                }
            } else {
                root = new JsonObject();
            }
        }
        return root;
    }

    void save() throws IOException {
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            writer.write(root.toString());
        }
        if (!temp.renameTo(file)) {
            throw new IOException("The database file cannot be replaced");
        }
    }
}
