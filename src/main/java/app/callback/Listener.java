package app.callback;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Callback interface whose onEvent defaults to doing nothing, so overriding is optional.
 */
public interface Listener
{

    default void onEvent( @NonNull SupportSQLiteDatabase event )
    {

    }
}
