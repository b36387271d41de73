package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

/**
 * Stands in for toro's ToroUtil (im.ene.toro3 is served by no registry here).
 */
public final class ToroUtil {
    private ToroUtil() {
    }

    /** The share, 0 to 1, of the player's view that is visible inside parent. */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View view = player.getPlayerView();
        if (view == null || !(parent instanceof View) || view.getWidth() * view.getHeight() == 0) return 0f;
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) return 0f;
        Rect parentRect = new Rect();
        if (((View) parent).getGlobalVisibleRect(parentRect) && !visible.intersect(parentRect)) return 0f;
        return visible.width() * visible.height() / (float) (view.getWidth() * view.getHeight());
    }
}
