// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.exceptions;

public class CaptivePortalErrorException extends HydraException {
    public CaptivePortalErrorException(String message) {
        super(message);
    }
}
