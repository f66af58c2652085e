// Stand-in for the Realtime Database's DatabaseReference: a path in the in-memory FirebaseDatabase
// tree; writes go to that shared tree and wake its value listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        return new DatabaseReference(database, Nodes.join(path, pathString));
    }

    public DatabaseReference push() {
        return child(Nodes.pushId());
    }

    public Task<Void> setValue(Object value) {
        Map<String, Object> write = new HashMap<>();
        write.put(path, value);
        // The Task only ever succeeds, since there are no access rules and no server; the library
        // can fail it with DatabaseException.
        return database.write(write);
    }
}
