/*
 * Caches wrappers for support menu items and submenus. The key is the wrapped object, so wrapping
 * the same object again returns the same wrapper instance. Both maps are created lazily on the
 * first wrap. The clear and remove methods evict entries, so a later wrap builds a fresh wrapper.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

abstract class MenuWrapperBase {
    final Context context;

    /**
     * Stays null until the first SupportMenuItem is wrapped, which is why every removal method
     * checks for null first.
     */
    private SimpleArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;

    private SimpleArrayMap<SupportSubMenu, SubMenu> subMenuWrappers;

    MenuWrapperBase(Context context) {
        this.context = context;
    }

    /**
     * Empties the maps but keeps them allocated, so later wraps reuse them.
     */
    final void clear() {
        if (this.menuItemWrappers != null) {
            this.menuItemWrappers.clear();
        }

        if (this.subMenuWrappers != null) {
            this.subMenuWrappers.clear();
        }
    }

    final void removeGroup(int groupId) {
        if (this.menuItemWrappers == null) {
            return;
        }

        // removeAt shifts later entries down, so i is decremented to re-check the same slot. For
        // example, if group 2 sits at slots 0 and 1, both are removed.
        for (int i = 0; i < this.menuItemWrappers.size(); i++) {
            int itemInMapGroupId = this.menuItemWrappers.keyAt(i).getGroupId();

            if (itemInMapGroupId == groupId) {
                this.menuItemWrappers.removeAt(i);
                i--;
            }
        }
    }

    final void removeItem(int id) {
        if (this.menuItemWrappers == null) {
            return;
        }
        // Stops at the first matching item id, so at most one entry is removed.
        for (int i = 0; i < this.menuItemWrappers.size(); i++) {
            int itemId = this.menuItemWrappers.keyAt(i).getItemId();

            if (itemId == id) {
                this.menuItemWrappers.removeAt(i);
                break;
            }
        }
    }

    /**
     * Items that are not SupportMenuItem pass through unwrapped and are not cached.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;

            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new SimpleArrayMap<>();
            }

            // A cache miss creates a MenuItemWrapperICS and stores it, so every later call with
            // this item returns that same wrapper.
            MenuItem wrappedItem = this.menuItemWrappers.get(supportMenuItem);

            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapperICS(this.context, supportMenuItem);

                this.menuItemWrappers.put(supportMenuItem, wrappedItem);
            }

            return wrappedItem;
        }

        return menuItem;
    }

    /**
     * Submenus that are not SupportSubMenu pass through unwrapped and are not cached.
     */
    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;

            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new SimpleArrayMap<>();
            }

            // Same caching as for menu items, but it builds a SubMenuWrapper on a cache miss.
            SubMenu wrappedMenu = this.subMenuWrappers.get(supportSubMenu);

            if (wrappedMenu == null) {
                wrappedMenu = new SubMenuWrapper(this.context, supportSubMenu);

                this.subMenuWrappers.put(supportSubMenu, wrappedMenu);
            }

            return wrappedMenu;
        }

        return subMenu;
    }
}
