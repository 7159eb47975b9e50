package com.elrelin.freenote.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.elrelin.freenote.R;

import com.elrelin.freenote.database.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared test plumbing: waits for the app's background work, resets its database singleton. */
public final class AppTestSupport {
    // The architecture components' IO pool (where Room's LiveData queries run) has 4 threads.
    private static final int ARCH_IO_THREADS = 4;

    private AppTestSupport() {
    }

    /** A palette entry as the editors and the colour sheet store it: its colour value. */
    public static int storedColor(int paletteIndex) {
        return RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.list_background_color)[paletteIndex];
    }

    /**
     * Waits until the database write pool and the architecture IO pool have run everything
     * queued so far, then runs what they posted to the main looper. Repeats a few times so that
     * work queued by that work is covered too.
     */
    public static void awaitBackgroundWork() {
        for (int round = 0; round < 3; round++) {
            drain(AppDatabase.databaseWriteExecutor, AppDatabase.THREAD_COUNT);
            drain(ArchTaskExecutor.getIOThreadExecutor(), ARCH_IO_THREADS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the background work and the main looper (moving its clock on by 10 ms a round) until
     * the condition holds, for work that ends on other threads; fails after ten seconds.
     */
    public static void awaitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            awaitBackgroundWork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a blocking call off the main thread, as the app's own background code does. */
    public static <T> T onWorker(java.util.concurrent.Callable<T> work) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = worker.submit(work);
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }

    /** Closes the database and forgets it, so the next test opens its own. */
    public static void resetDatabase() {
        awaitBackgroundWork();
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
    }

    // A fixed pool runs its queue in order: once every thread is inside a barrier task, all
    // earlier tasks have finished.
    private static void drain(Executor pool, int threads) {
        CountDownLatch entered = new CountDownLatch(threads);
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < threads; i++) {
            pool.execute(() -> {
                entered.countDown();
                await(release);
            });
        }
        await(entered);
        release.countDown();
    }

    private static void await(CountDownLatch latch) {
        try {
            if (!latch.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("background work did not finish");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
