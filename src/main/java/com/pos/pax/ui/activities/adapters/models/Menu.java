package com.pos.pax.ui.activities.adapters.models;

/**
 * One cell of the service grid built from a ServiceEnum: a title string resource, the lowercase
 * service name as id, an icon drawable resource and whether the service is available.
 */
public class Menu {
    public int menuTitle;
    public String menuId;
    public int icon;
    public boolean enabled;

    public Menu(int menuTitle, String menuId, int icon, boolean enabled) {
        this.menuTitle = menuTitle;
        this.menuId = menuId;
        this.icon = icon;
        this.enabled = enabled;
    }

    public int getIcon() {
        return icon;
    }

    public String getMenuId() {
        return menuId;
    }

    public int getMenuTitle() {
        return menuTitle;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
