/*
 * Serializable result of an app update check: whether an update is needed, where to get it, title
 * and description texts, and the version as both a number and a string. forceUpdate reads the
 * integer updateForce, and only the value 1 makes the update mandatory.
 */
package com.melvavio.app.site.model;

import java.io.Serializable;

/**
 * App更新返回数据
 */
public class AppResource implements Serializable {
    public static final int UPDATE_ARG_UPDATE_FORCE_YES = 1;

    private String description;
    /**
     * Stored apart from updateForce; nothing here derives one from the other, so callers read each
     * on its own.
     */
    private boolean needUpdate;
    private String resourceUrl;
    private String title;
    /**
     * 1表示强制更新
     */
    private int updateForce;
    /**
     * The integer and string forms of the version are stored separately and neither is computed
     * from the other, so the data source must fill both.
     */
    private int version;
    private String versionString;

    /**
     * Any other value, such as the default 0 or 2, returns false.
     */
    public boolean forceUpdate() {
        return updateForce == UPDATE_ARG_UPDATE_FORCE_YES;
    }

    public String getDescription() {
        return description;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdateForce() {
        return updateForce;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionString() {
        return versionString;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateForce(int updateForce) {
        this.updateForce = updateForce;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }
}
