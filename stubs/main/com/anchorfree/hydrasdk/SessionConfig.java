// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk;

public class SessionConfig {
    private String virtualLocation;

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public static class Builder {
        private final SessionConfig config = new SessionConfig();

        public Builder withVirtualLocation(String country) {
            config.virtualLocation = country;
            return this;
        }

        /**
         * The reason is ignored; only the virtual location is kept.
         */
        public Builder withReason(String reason) {
            return this;
        }

        public SessionConfig build() {
            return config;
        }
    }
}
