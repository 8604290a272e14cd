// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.api;

public class AuthMethod {
    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
