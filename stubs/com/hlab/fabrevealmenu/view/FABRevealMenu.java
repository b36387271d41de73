package com.hlab.fabrevealmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for hlab's FABRevealMenu (com.hlab.fabrevealmenu is served by no registry here): a
 * frame holding a custom menu view, hidden until showMenu, closed again by closeMenu. The bound
 * anchor (the floating action button) is hidden while the menu shows.
 */
public class FABRevealMenu extends FrameLayout {
    private View anchor;

    public FABRevealMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void bindAnchorView(View anchorView) {
        anchor = anchorView;
    }

    public void showMenu() {
        setVisibility(VISIBLE);
        if (anchor != null) anchor.setVisibility(INVISIBLE);
    }

    public void closeMenu() {
        setVisibility(GONE);
        if (anchor != null) anchor.setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
