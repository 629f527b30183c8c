/*
 * Names the preferences file, the token key and a folder path used for configuration.
 */
package com.melvavio.app.site.app;

/**
 * constants of configuration
 *
 */
public class Constants {

    public final static String CONFIG_FILE_NAME = "config";

    public final static String CONFIG_TOKEN = "config_token";


    public final static String CONFIG_FOLDER = "/eby";
}
