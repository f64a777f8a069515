// Stand-in for the bottom-sheet library's Item (com.example.bottomdialog): one choice with an id, an optional rate factor, a title and an optional icon.
package com.example.bottomdialog;

import android.graphics.drawable.Drawable;

public class Item {
    private final int id;
    private final Double lv;
    private final String title;
    private final Drawable icon;

    public Item(int id, Double lv, String title, Drawable icon) {
        this.id = id;
        this.lv = lv;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public Double getLv() {
        return lv;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
