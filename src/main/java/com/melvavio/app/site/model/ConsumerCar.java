/*
 * One user car as shown in the app: brand, series and model names, a model id, two logo URLs,
 * mileage and the time on the road. Mileage and road time are plain strings, so no numeric or date
 * parsing happens here.
 */
package com.melvavio.app.site.model;

public class ConsumerCar {
    private String brandName;
    private String logo;
    private String mileage;
    /**
     * The only numeric field; everything else is text or an image URL.
     */
    private int modelId;
    private String modelName;
    private String roadTime;
    private String serialName;
    /**
     * Two image URLs, logo and smallLogo, are stored separately, and neither is derived from the
     * other.
     */
    private String smallLogo;

    public String getBrandName() {
        return brandName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMileage() {
        return mileage;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRoadTime() {
        return roadTime;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRoadTime(String roadTime) {
        this.roadTime = roadTime;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }
}
