// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.exceptions;

/** An error answered by the SDK's backend; its content is the backend's error name. */
public class ApiHydraException extends HydraException {
    private final String content;

    public ApiHydraException(String content) {
        this(content, null);
    }

    public ApiHydraException(String content, Throwable cause) {
        super(content, cause);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
