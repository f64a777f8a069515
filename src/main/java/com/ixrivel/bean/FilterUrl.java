package com.ixrivel.bean;

/**
 * The project list's current filter, shared by the drop-down menu and SecondFragment: area id,
 * trade id, type id and price id, plus the tab index and the title to show on it.
 */
public class FilterUrl {

    private static FilterUrl instance;

    public String singleListPosition;
    public String doubleListLeft;
    public String doubleListRight;
    public String singleGridPosition;
    public int position;
    public String positionTitle;

    public static synchronized FilterUrl instance() {
        if (instance == null) {
            instance = new FilterUrl();
        }
        return instance;
    }

    /**
     * Drops every choice.
     */
    public void clear() {
        singleListPosition = null;
        doubleListLeft = null;
        doubleListRight = null;
        singleGridPosition = null;
        position = 0;
        positionTitle = null;
    }
}
