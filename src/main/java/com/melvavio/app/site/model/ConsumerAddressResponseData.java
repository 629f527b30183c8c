/*
 * Holds the user's address list. It also extends EResponse, so it inherits the same envelope
 * members as the outer response.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class ConsumerAddressResponseData extends EResponse {
    private List<ConsumerAddress> addresses;

    public List<ConsumerAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<ConsumerAddress> addresses) {
        this.addresses = addresses;
    }
}
