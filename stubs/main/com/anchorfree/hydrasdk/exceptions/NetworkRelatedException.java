// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.exceptions;

public class NetworkRelatedException extends HydraException {
    public NetworkRelatedException(String message) {
        super(message);
    }
}
