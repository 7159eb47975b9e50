// Stand-in for Firebase Realtime Database's snapshot (a server, not served here): one node of the
// local JSON tree as it was read, turned into objects with Gson.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    /** Null when nothing is stored at this path. */
    private final JsonElement node;

    DataSnapshot(String key, JsonElement node) {
        this.key = key;
        this.node = node;
    }

    /**
     * The children in the server's order: keys that are whole numbers first, by value, then the
     * other keys in text order.
     */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        children.sort((a, b) -> compareKeys(a.key, b.key));
        return children;
    }

    /** Null when nothing is stored here; fields the class does not have are ignored. */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        if (node == null) {
            return null;
        }
        return new Gson().fromJson(toLists(node), valueType);
    }

    private static int compareKeys(String a, String b) {
        Long numberA = wholeNumber(a);
        Long numberB = wholeNumber(b);
        if (numberA != null && numberB != null) {
            return numberA.compareTo(numberB);
        }
        if (numberA != null) {
            return -1;
        }
        if (numberB != null) {
            return 1;
        }
        return a.compareTo(b);
    }

    @Nullable
    private static Long wholeNumber(String key) {
        if (key.isEmpty() || key.length() > 18) {
            return null;
        }
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) {
                return null;
            }
        }
        return Long.parseLong(key);
    }

    /**
     * Lists were stored as children "0".."n-1": an object whose keys are all whole numbers, with
     * the largest below twice their count, is read back as a list (missing places are null).
     */
    private static JsonElement toLists(JsonElement element) {
        if (!element.isJsonObject()) {
            return element;
        }
        JsonObject object = element.getAsJsonObject();
        long max = -1;
        boolean allNumbers = object.size() > 0;
        for (String childKey : object.keySet()) {
            Long number = wholeNumber(childKey);
            if (number == null) {
                allNumbers = false;
                break;
            }
            max = Math.max(max, number);
        }
        if (allNumbers && max < 2L * object.size()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i <= max; i++) {
                JsonElement child = object.get(String.valueOf(i));
                array.add(child == null ? JsonNull.INSTANCE : toLists(child));
            }
            return array;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            copy.add(entry.getKey(), toLists(entry.getValue()));
        }
        return copy;
    }
}
