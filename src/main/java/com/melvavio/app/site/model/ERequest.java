/*
 * Empty base type for requests; it declares no fields or methods.
 */
package com.melvavio.app.site.model;

public class ERequest {
}
