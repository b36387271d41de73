package android.support.v4.view.animation;

/**
 * Stands in for the old support library's FastOutLinearInInterpolator (com.android.support is
 * served by no registry here), which the served week-view jar still uses: the same curve as
 * AndroidX's class of that name.
 */
public class FastOutLinearInInterpolator extends androidx.interpolator.view.animation.FastOutLinearInInterpolator {
}
