/*
 * Holds a project's fields as text plus one list of strings, each returned as it is by a getter
 * named after the field with underscores kept; nothing in the class assigns a field.
 */
package com.ixrivel.bean;

import java.util.ArrayList;

/**
 * A project's detail (Data/building). pics are the banner image paths.
 */
public class XiangMuInfo {

    private String bid;
    private String title;
    private String type;
    private String addr;
    /**
     * Prices are text as well; parse them before any sum or comparison.
     */
    private String sprice;
    private String bprice;
    private String for_sale;
    private String for_business;
    private String saleinfo;
    private String businessinfo;
    private String trade;
    private String tradeinfo;
    private String advantage;
    private String demopic;
    private String is_favor;
    private String contact_tel;
    /**
     * Double.parseDouble turns lng and lat into numbers but throws NumberFormatException on an
     * empty or non-numeric value, so check them before use.
     */
    private String lng;
    private String lat;
    private String video;
    private String description;
    private String estateinfo;
    private String briefinfo;
    private ArrayList<String> pics;

    public String getBid() {
        return bid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getAddr() {
        return addr;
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

    public String getTrade() {
        return trade;
    }

    public String getTradeinfo() {
        return tradeinfo;
    }

    public String getAdvantage() {
        return advantage;
    }

    public String getDemopic() {
        return demopic;
    }

    public String getIs_favor() {
        return is_favor;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getVideo() {
        return video;
    }

    public String getDescription() {
        return description;
    }

    public String getEstateinfo() {
        return estateinfo;
    }

    public String getBriefinfo() {
        return briefinfo;
    }

    /**
     * Returns the field's own list, not a copy, so adding or removing items through it changes
     * this object; it is null when no list was set.
     */
    public ArrayList<String> getPics() {
        return pics;
    }
}
