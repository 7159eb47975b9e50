package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Each call fetches the calling thread's own generator, so one instance can serve many threads.
 */
internal class ThreadLocalRandomSource : bb.a_2() {

    override fun n(i: Int, j: Int): Int =
        ThreadLocalRandom.current().nextInt(i, j)

    override fun p(l: Long): Long =
        ThreadLocalRandom.current().nextLong(l)

    override fun q(l: Long, m: Long): Long =
        ThreadLocalRandom.current().nextLong(l, m)

    override fun i(b: Double): Double =
        ThreadLocalRandom.current().nextDouble(b)

    override fun r(): Random =
        ThreadLocalRandom.current()
}
