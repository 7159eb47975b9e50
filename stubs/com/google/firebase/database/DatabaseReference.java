// Stand-in for Firebase Realtime Database's reference (a server, not served here): a path in the
// local JSON tree. Values are stored as Gson writes them, with lists kept as children "0".."n-1"
// and null or empty values left out, as the server keeps them.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** A path of several segments ("a/b/c") goes down one child per segment. */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Replaces the value at this path; null removes it. The task completes once the file is written. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        JsonElement stored = value == null ? null : toStored(new Gson().toJsonTree(value));
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        database.executor.execute(() -> {
            try {
                JsonObject root = database.root();
                if (path.isEmpty()) {
                    // The root itself: the whole tree is replaced by the value's children.
                    root.entrySet().clear();
                    if (stored != null && stored.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : stored.getAsJsonObject().entrySet()) {
                            root.add(entry.getKey(), entry.getValue());
                        }
                    }
                } else {
                    write(root, 0, stored);
                }
                database.save();
                source.setResult(null);
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Reads the value at this path once and calls the listener on the main thread. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.executor.execute(() -> {
            try {
                JsonElement node = database.root();
                for (String segment : path) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(segment) : null;
                }
                String key = path.isEmpty() ? null : path.get(path.size() - 1);
                // A copy, so later writes do not change what the listener reads.
                DataSnapshot snapshot = new DataSnapshot(key, node == null ? null : node.deepCopy());
                database.mainHandler.post(() -> listener.onDataChange(snapshot));
            } catch (IOException e) {
                DatabaseError error = new DatabaseError("The database cannot be read: " + e.getMessage());
                database.mainHandler.post(() -> listener.onCancelled(error));
            }
        });
    }

    /** Sets the node at path[index..] below parent, removing parents that are left empty. */
    private void write(JsonObject parent, int index, JsonElement value) {
        String key = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) {
                parent.remove(key);
            } else {
                parent.add(key, value);
            }
            return;
        }
        JsonElement child = parent.get(key);
        if (child == null || !child.isJsonObject()) {
            if (value == null) {
                return;
            }
            child = new JsonObject();
            parent.add(key, child);
        }
        write(child.getAsJsonObject(), index + 1, value);
        if (child.getAsJsonObject().size() == 0) {
            parent.remove(key);
        }
    }

    /** Lists become objects keyed "0".."n-1"; nulls and empty lists or objects are dropped. */
    @Nullable
    private static JsonElement toStored(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        JsonObject object = new JsonObject();
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement child = toStored(array.get(i));
                if (child != null) {
                    object.add(String.valueOf(i), child);
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement child = toStored(entry.getValue());
                if (child != null) {
                    object.add(entry.getKey(), child);
                }
            }
        } else {
            return element;
        }
        return object.size() == 0 ? null : object;
    }
}
