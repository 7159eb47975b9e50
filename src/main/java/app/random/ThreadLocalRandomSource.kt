/*
 * Backs Kotlin's platform random API with the calling thread's ThreadLocalRandom, so every call
 * goes to the current thread's generator instead of one shared instance.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : kotlin.random.AbstractPlatformRandom() {

    override fun nextInt(i: Int, j: Int): Int =
        ThreadLocalRandom.current().nextInt(i, j)

    override fun nextLong(l: Long): Long =
        ThreadLocalRandom.current().nextLong(l)

    override fun nextLong(l: Long, m: Long): Long =
        ThreadLocalRandom.current().nextLong(l, m)

    override fun nextDouble(b: Double): Double =
        ThreadLocalRandom.current().nextDouble(b)

    /**
     * Looked up again on every access and never cached.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
