// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves: there is no backend to reach.
package com.anchorfree.hydrasdk.api;

public class ClientInfo {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder baseUrl(String url) {
            return this;
        }

        public Builder carrierId(String id) {
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo();
        }
    }
}
