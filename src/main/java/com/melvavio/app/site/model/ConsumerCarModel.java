/*
 * A user's car model with brand, series and model names, a small logo URL, a model id and an
 * integer default flag. isDefault turns that flag into a boolean.
 */
package com.melvavio.app.site.model;

/**
 * 用户的车型
 */
public class ConsumerCarModel {
    private String brandName;
    /**
     * 1表示默认
     */
    private int isDefault;
    private int modelId;
    private String modelName;
    private String serialName;
    private String smallLogo;

    public String getBrandName() {
        return brandName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    /**
     * True only for 1. Any other value, including the default 0, returns false.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }
}
