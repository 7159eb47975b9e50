package app.wrapper;

import androidx.annotation.NonNull;

import p6.m_2;

import v5.u_2;

/**
 * A simple resource wrapping an object.
 *
 * @param <T> The type of the wrapped {@link Object}.
 */
public class SimpleResource<T> implements u_2<T>
{
    public final T value;

    public SimpleResource(@NonNull T value)
    {
        this.value = m_2.e( value );
    }

    @Override
    public void a()
    {
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    @NonNull
    public Class<T> c()
    {
        // This returns the runtime class of value, which can be a subclass of T, so the cast is
        // unchecked.
        return (Class<T>) value.getClass();
    }

    @Override
    @NonNull
    public final T get()
    {
        return value;
    }
}
