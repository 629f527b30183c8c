/*
 * A short order summary: an id, the time it was added, a service-items text and a status
 * description. Only the id has a setter.
 */
package com.melvavio.app.site.model;

public class OrderBasic {

    private int id;
    private String addTime;
    private String serviceItems;
    private String statusDesc;

    public int getId() {
        return id;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getServiceItems() {
        return serviceItems;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

}
