// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): how a LocationClient answers.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType = "gcj02";
    String prodName;
    int scanSpan;
    String addrType = "";

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    /** Milliseconds between answers while started; below 1000 answers only on request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** "all" adds the city (given as the address too) to each answer. */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
