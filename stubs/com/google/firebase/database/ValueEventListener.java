// Stand-in for Firebase Realtime Database's listener (a server, not served here): receives a read
// of the local JSON tree on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
