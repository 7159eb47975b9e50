/*
 * Abstract base for handlers that receive a SupportSQLiteDatabase and carry two ints fixed at
 * construction.
 */
package app.callback;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BaseListener
{
    public final int priority;
    public final int weight;

    /**
     * Stores both arguments as given, with no range check.
     */
    public BaseListener(
            final int priority1,
            final int weight1
    )
    {
        priority = priority1;
        weight = weight1;
    }

    public abstract void onEvent( @NonNull SupportSQLiteDatabase event );
}
