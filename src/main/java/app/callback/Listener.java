package app.callback;

import androidx.annotation.NonNull;

import h4.f_2;

public interface Listener
{

    /**
     * The body is empty, so an implementer ignores events unless it overrides this.
     */
    default void onEvent( @NonNull f_2 event )
    {

    }
}
