// Stand-in for the Firebase Realtime Database (no server here): a '/'-separated path in the in-memory
// tree. setValue stores an object's fields there (null removes the node); a single-value listener is
// answered at once with the node as it stands.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                this.path.add(part);
            }
        }
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, String.join("/", path) + "/" + name);
    }

    public void setValue(Object value) {
        synchronized (database) {
            JsonObject parent = database.root;
            for (String part : path.subList(0, path.size() - 1)) {
                JsonElement next = parent.get(part);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(part, next);
                }
                parent = next.getAsJsonObject();
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                parent.remove(last);
            } else {
                parent.add(last, new Gson().toJsonTree(value));
            }
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node;
        synchronized (database) {
            node = database.root;
            for (String part : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            }
            node = node == null ? null : node.deepCopy();
        }
        listener.onDataChange(new DataSnapshot(node));
    }
}
