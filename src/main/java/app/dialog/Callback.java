package app.dialog;

/**
 * The interface Callback.
 *
 * @param <T> the type parameter
 */
public interface Callback<T> {
    /**
     * Accept.
     *
     * @param t the t
     */
    void accept(T t);
}
