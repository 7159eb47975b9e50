package app.callback;

import androidx.annotation.NonNull;

import h4.f_2;

public abstract class BaseListener
{
    public final int priority;
    public final int weight;

    /**
     * Both values are final, so they are fixed once the constructor returns.
     */
    public BaseListener(
            final int priority1,
            final int weight1
    )
    {
        priority = priority1;
        weight = weight1;
    }

    public abstract void onEvent( @NonNull f_2 event );
}
