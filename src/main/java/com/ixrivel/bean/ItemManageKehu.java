/*
 * Mutable record of thirty-two fields, thirty strings and two ints, each reached through a plain
 * getter and setter pair that stores or returns the value as is. Nothing is checked, parsed or
 * derived here, so any format rules for identifiers, times or amounts fall to the code that fills
 * or reads these objects.
 */
package com.ixrivel.bean;

public class ItemManageKehu {

    /**
     * Identifier fields are kept as strings, so no numeric range or overflow applies, and a value
     * such as "0012" keeps its leading zeros.
     */
    private String customer_id;
    private String bid;
    private String uid;
    private String cid;
    private String agent_company;
    private String type;
    private String code;
    private String name;
    private String gender;
    private String mobile;
    private String duties;
    private String brand;
    private String customer_company;
    /**
     * Time fields here and below are plain strings with no parsing or time-zone handling, so
     * sorting them by string comparison gives time order only if every writer uses the same
     * fixed-width format.
     */
    private String reservation_time;
    private String reserveinfo;
    private String ass_id;
    private String check_time;
    private String checkinfo;
    /**
     * Unlike the string fields around them, status and audit are primitive ints that start at 0
     * rather than null, so an object whose status was never set reads the same as one set to 0 on
     * purpose.
     */
    private int status;
    private int audit;
    /**
     * The three is_ fields are strings, not booleans, so callers must compare text values, and a
     * null here means the field was never set.
     */
    private String is_book;
    private String is_contract;
    private String is_charge;
    /**
     * The amount is kept as text, so this class does no rounding or arithmetic; callers that
     * convert it must handle null and non-numeric input.
     */
    private String charge;
    private String create_time;
    private String closed;
    private String del;
    private String title;
    private String ass_name;
    private String agent_name;
    private String book_time;
    private String contract_time;

    /**
     * Getters return the stored value directly, which is null for any string field not yet set.
     */
    public String getCustomer_id() {
        return customer_id;
    }

    /**
     * Each setter stores the given value without trimming or validation, and passing null clears
     * the field.
     */
    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAgent_company() {
        return agent_company;
    }

    public void setAgent_company(String agent_company) {
        this.agent_company = agent_company;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDuties() {
        return duties;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCustomer_company() {
        return customer_company;
    }

    public void setCustomer_company(String customer_company) {
        this.customer_company = customer_company;
    }

    public String getReservation_time() {
        return reservation_time;
    }

    public void setReservation_time(String reservation_time) {
        this.reservation_time = reservation_time;
    }

    public String getReserveinfo() {
        return reserveinfo;
    }

    public void setReserveinfo(String reserveinfo) {
        this.reserveinfo = reserveinfo;
    }

    public String getAss_id() {
        return ass_id;
    }

    public void setAss_id(String ass_id) {
        this.ass_id = ass_id;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCheckinfo() {
        return checkinfo;
    }

    public void setCheckinfo(String checkinfo) {
        this.checkinfo = checkinfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted, including negatives; nothing checks it against a set of allowed codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getAudit() {
        return audit;
    }

    /**
     * Like setStatus, this stores any int without a range check.
     */
    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getIs_book() {
        return is_book;
    }

    public void setIs_book(String is_book) {
        this.is_book = is_book;
    }

    public String getIs_contract() {
        return is_contract;
    }

    public void setIs_contract(String is_contract) {
        this.is_contract = is_contract;
    }

    public String getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(String is_charge) {
        this.is_charge = is_charge;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAss_name() {
        return ass_name;
    }

    public void setAss_name(String ass_name) {
        this.ass_name = ass_name;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getBook_time() {
        return book_time;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public String getContract_time() {
        return contract_time;
    }

    public void setContract_time(String contract_time) {
        this.contract_time = contract_time;
    }
}
