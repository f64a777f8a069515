/*
 * Holds a recommended project's id, title, picture, two prices and two more fields, all as text
 * with getters only, so callers must parse the prices themselves.
 */
package com.ixrivel.bean;

/**
 * One recommended project on the home page.
 */
public class Jinxuan {

    private String id;
    private String title;
    private String thumbpic;
    private String sprice;
    private String bprice;
    /**
     * for_sale and for_business are kept as text, so any test on them is a string comparison.
     */
    private String for_sale;
    private String for_business;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbpic() {
        return thumbpic;
    }

    public String getSprice() {
        return sprice;
    }

    public String getBprice() {
        return bprice;
    }

    public String getFor_sale() {
        return for_sale;
    }

    public String getFor_business() {
        return for_business;
    }
}
