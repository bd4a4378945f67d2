/*
 * Mutable holder for one row's title, value and icon, which InfoAdapter's view holder reads
 * through the getters.
 */
package com.pos.pax.ui.fragments.models;

public class Info {

    public String title;
    public String value;
    /**
     * Drawable resource id, passed unchanged to ImageView.setImageResource and then tinted.
     */
    public int icon;

    public Info(String title, String value, int icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getInfoTitle() {
        return title;
    }

    public String getInfoValue() {
        return value;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setInfoTitle(String title) {
        this.title = title;
    }

    public void setInfoValue(String value) {
        this.value = value;
    }
}
