/*
 * Adds the chosen car model's id, name, brand and series to the base code and message. The id is
 * held as text here, not as a number.
 */
package com.melvavio.app.site.jsinterface;

/**
 * 车型选择的结果, 回传给页面的bridgeFun.selectCarModelCallback
 */
public class JsSelectCarModelResponse extends JsResponse {
    private String id;
    private String name;
    private String brandName;
    private String serialName;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }
}
