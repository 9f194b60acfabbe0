/*
 * Provides a click listener that routes clicks on MenuPopupWindow views to its static handlers,
 * passing both the window and the clicked view.
 */
package app.menu;

import android.view.View;

import com.ixvodor.browser.popup.MenuPopupWindow;

/*
 Selector 0 forwards the click to handleCloseClick(), any other selector to handleTabsClick().
 */
public final class MenuPopupClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * The window is the handler's first argument; the listener keeps no other state.
     */
    public final MenuPopupWindow window;

    public MenuPopupClickListener(final MenuPopupWindow window, final int selector) {
        this.selector = selector;
        this.window = window;
    }

    @Override
    public final void onClick(final View view) {
        switch (selector) {
            case 0:
                // The clicked view is forwarded as well, so the handler receives the exact view
                // that fired.
                MenuPopupWindow.handleCloseClick(window, view);
                break;
            default:
                MenuPopupWindow.handleTabsClick(window, view);
                break;
        }
    }
}
