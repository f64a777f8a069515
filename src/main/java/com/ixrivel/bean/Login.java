package com.ixrivel.bean;

/**
 * The login reply's data, stored as JSON by SharedPreferencesUtil.saveLogin and read back
 * with Gson. audit is a number: 0 none, 1 pending, 2 refused, 3 certified, 4 cancel pending,
 * 5 company bind by the main company, 6 broker company bind pending.
 */
public class Login {

    private String uid;
    private String token;
    private String is_assistant;
    private String group;
    private String type;
    private int audit;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getIs_assistant() {
        return is_assistant;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }
}
