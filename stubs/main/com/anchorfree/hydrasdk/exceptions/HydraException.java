// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.exceptions;

public class HydraException extends Exception {
    public HydraException(String message) {
        super(message);
    }

    public HydraException(String message, Throwable cause) {
        super(message, cause);
    }
}
