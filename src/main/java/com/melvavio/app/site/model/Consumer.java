/*
 * User profile with avatar URLs, name, sex code and phone number, all as strings. getSexShow turns
 * the sex code into the matching form of address for display.
 */
package com.melvavio.app.site.model;

/**
 * 用户信息
 */
public class Consumer {

    /**
     * Sex codes to compare against the sex field: "1" for male and "2" for female.
     */
    public static String maleCons = "1";
    public static String femaleCons = "2";

    private String headUrl;
    private String localHeadUrl;
    private String name;
    private String sex;
    private String tel;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getLocalHeadUrl() {
        return localHeadUrl;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSexShow() {
        // Only "2" yields 女士. "1", null, empty or any other value yields 先生; equals is called on
        // the constant, so a null sex causes no error.
        return femaleCons.equals(sex) ? "女士" : "先生";
    }

    public String getTel() {
        return tel;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLocalHeadUrl(String localHeadUrl) {
        this.localHeadUrl = localHeadUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
