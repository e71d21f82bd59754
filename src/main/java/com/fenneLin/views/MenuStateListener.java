/*
 * Listens for index changes on a SlidingMenu and reads the first, second or third panel field for
 * index 0, 1 or 2.
 */
package com.fenneLin.views;

final class MenuStateListener
implements OnIndexChangedListener {
    final SlidingMenu menu;

    MenuStateListener(SlidingMenu slidingMenu) {
        this.menu = slidingMenu;
    }

    @Override
    public final void onIndexChanged(int index) {
        // A null panel, or any index other than 0 to 2, matches no branch and has no effect.
        if (index == 0 && this.menu.firstMenuPanel != null) {
            MenuPanel menuPanel = this.menu.firstMenuPanel;
        } else if (index == 1 && this.menu.secondMenuPanel != null) {
            SecondaryMenuPanel secondaryMenuPanel = this.menu.secondMenuPanel;
        } else if (index == 2 && this.menu.thirdMenuPanel != null) {
            MenuPanel menuPanel = this.menu.thirdMenuPanel;
        }
    }
}
