// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves: its settings are taken, none used.
package com.anchorfree.hydrasdk;

public class HydraSDKConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder observeNetworkChanges(boolean observe) {
            return this;
        }

        public Builder unsafeClient(boolean unsafe) {
            return this;
        }

        public Builder captivePortal(boolean check) {
            return this;
        }

        public HydraSDKConfig build() {
            return new HydraSDKConfig();
        }
    }
}
