package com.elrelin.freenote.ui.sync;

import com.elrelin.freenote.model.TotalNote;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.notes.ui.AppPreferences;

/**
 * Reads the notes from firebase once
 */

public class SyncDataListener implements ValueEventListener {

    private final SyncDataService service;

    public SyncDataListener(SyncDataService service) {
        this.service = service;
    }

    /**
     * Firebase delivers this on the main thread. importNotes only queues the database writes, so
     * the service is stopped without waiting for them.
     */
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        List<TotalNote> notes = new ArrayList<>();

        // Each child of the user node is read as one note, and the count below includes every
        // child.
        for (DataSnapshot item : snapshot.getChildren()) {
            TotalNote note = item.getValue(TotalNote.class);
            notes.add(note);
        }

        // save to pref, show in SyncDetailActivity
        AppPreferences.setSyncNotes(notes.size());

        // call service to save note into local database
        service.importNotes(notes);

        // after sync remember stop service
        service.stopSelf();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // On a failed read, the synced count in preferences is left as it was.
        service.stopSelf();
    }
}
