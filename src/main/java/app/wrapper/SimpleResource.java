package app.wrapper;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A simple resource wrapping an object.
 *
 * @param <T> The type of the wrapped {@link Object}.
 */
public class SimpleResource<T> implements Resource<T>
{
    public final T value;

    public SimpleResource(@NonNull T value)
    {
        this.value = Preconditions.checkNotNull( value );
    }

    @Override
    public void recycle()
    {
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    @NonNull
    public Class<T> getResourceClass()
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
