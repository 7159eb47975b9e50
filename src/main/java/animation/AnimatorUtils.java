/*
 * Applies start, stop or a running check to every Animatable passed, in argument order.
 */
package animation;

import android.graphics.drawable.Animatable;

/**
 * Starts, stops and checks a set of animatables at once.
 */
public final class AnimatorUtils {

    public static void startAnimators(Animatable... animatables) {
        for (Animatable animatable : animatables) {
            animatable.start();
        }
    }

    public static void stopAnimators(Animatable... animatables) {
        for (Animatable animatable : animatables) {
            animatable.stop();
        }
    }

    /**
     * Returns true at the first running one and stops looking; with no arguments it returns false.
     */
    public static boolean isAnyRunning(Animatable... animatables) {
        for (Animatable animatable : animatables) {
            if (animatable.isRunning()) return true;
        }
        return false;
    }
}
