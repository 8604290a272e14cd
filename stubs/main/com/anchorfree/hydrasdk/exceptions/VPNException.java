// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.exceptions;

public class VPNException extends HydraException {
    private final int code;

    public VPNException(int code) {
        super("VPN error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
