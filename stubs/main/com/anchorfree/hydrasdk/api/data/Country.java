// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.api.data;

public class Country {
    private String country;

    public Country() {
    }

    public Country(String country) {
        this.country = country;
    }

    /** The country code. */
    public String getCountry() {
        return country;
    }
}
