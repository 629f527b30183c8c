/*
 * Result of a product check: passFlag tells whether the check passed, and message carries the
 * error text when it did not.
 */
package com.melvavio.app.site.model;

/**
 * 咨边项目检查商品数据
 */
public class CheckProductData {
    /**
     * 如果检查不通过，返回错误消息
     */
    private String message;
    /**
     * 检查通过标记
     */
    private boolean passFlag;

    public String getMessage() {
        return message;
    }

    public boolean isPassFlag() {
        return passFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassFlag(boolean passFlag) {
        this.passFlag = passFlag;
    }
}
