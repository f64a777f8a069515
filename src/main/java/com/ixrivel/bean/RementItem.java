/*
 * One project row with twelve text fields and getters only: names, a picture, two prices, the sale
 * and lease flags, and saleinfo and businessinfo beside them.
 */
package com.ixrivel.bean;

/**
 * One project row of the project lists. Prices are text; for_sale and for_business are
 * "1" when the project sells or leases.
 */
public class RementItem {

    private String id;
    private String title;
    private String thumbpic;
    private String city_name;
    private String area_name;
    private String business_name;
    /**
     * Prices are kept exactly as sent, so parsing one to a number must handle null or non-numeric
     * text.
     */
    private String sprice;
    private String bprice;
    /**
     * Test with "1".equals(for_sale) so that a null flag reads as false instead of throwing.
     */
    private String for_sale;
    private String for_business;
    private String saleinfo;
    private String businessinfo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbpic() {
        return thumbpic;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getBusiness_name() {
        return business_name;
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

    public String getSaleinfo() {
        return saleinfo;
    }

    public String getBusinessinfo() {
        return businessinfo;
    }
}
