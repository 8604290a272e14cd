// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves: it shows no notification.
package com.anchorfree.hydrasdk.vpnservice.connectivity;

public class NotificationConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder title(String title) {
            return this;
        }

        public Builder enableConnectionLost() {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
