/*
 * Two static one-line helpers: one reads the animation duration metric from a FrameMetrics sample,
 * the other applies a given function to a DynamicScheme and returns its result.
 */
package app.player.listeners;

import android.view.FrameMetrics;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeUtils {
  public static long getMetricValue(FrameMetrics frameMetrics) {
    return frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION);
  }

  public static Object applyFunction(DynamicScheme dynamicScheme, Function function) {
    return function.apply(dynamicScheme);
  }
}
