/*
 * Builds the backend address by appending the build's ss query parameter to the domain.
 */
package com.melvavio.app.site.network.dic;

import com.melvavio.app.site.BuildConfig;

public class UrlPatten {

    public final static String URL_DOMAIN = "http://www.autocare.example" + String.format("?ss=%s", BuildConfig.SS);

}
