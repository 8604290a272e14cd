// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves: no backend, no tunnel.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers every callback at once, on the calling thread. The country codes offered are the system
 * property hydrasdk.countries (comma-separated), by default the app's own table in its order.
 */
public class HydraSdk {
    static final String DEFAULT_COUNTRIES =
            "de,no,ru,hk,jp,dk,fr,ua,br,se,sg,gb,id,ie,us,ca,in,ch,it,mx,es,ar,au,cz,nl,tr";
    private static Context context;
    private static boolean signedIn;
    private static boolean vpnStarted;

    /**
     * Only the Context is kept, for connected(), so init must run before login or countries; the
     * client info, notification config and SDK config are ignored.
     */
    public static void init(Context context, ClientInfo clientInfo, NotificationConfig notificationConfig,
                            HydraSDKConfig config) {
        HydraSdk.context = context;
    }

    public static void login(AuthMethod method, Callback<User> callback) {
        if (!connected()) {
            callback.failure(new NetworkRelatedException("No connected network"));
            return;
        }
        signedIn = true;
        callback.success(new User());
    }

    public static void countries(Callback<List<Country>> callback) {
        if (!connected()) {
            callback.failure(new NetworkRelatedException("No connected network"));
            return;
        }
        if (!signedIn) {
            callback.failure(new ApiHydraException("NOT_AUTHORIZED"));
            return;
        }
        List<Country> countries = new ArrayList<>();
        for (String code : offeredCodes()) {
            countries.add(new Country(code));
        }
        callback.success(countries);
    }

    public static void startVPN(SessionConfig session, Callback<ServerCredentials> callback) {
        if (!signedIn) {
            callback.failure(new ApiHydraException("NOT_AUTHORIZED"));
        } else if (!offeredCodes().contains(session.getVirtualLocation())) {
            callback.failure(new HydraException("No server for virtual location " + session.getVirtualLocation()));
        } else {
            vpnStarted = true;
            callback.success(new ServerCredentials());
        }
    }

    /**
     * Always completes, whether or not a VPN was started; the reason is ignored and error is never
     * called.
     */
    public static void stopVPN(String reason, CompletableCallback callback) {
        vpnStarted = false;
        callback.complete();
    }

    public static boolean isVpnStarted() {
        return vpnStarted;
    }

    /** Whether the Context given to init has a connected network; login and countries need one. */
    private static boolean connected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static List<String> offeredCodes() {
        // Codes are split on commas without trimming, so a property of "de, fr" offers " fr", and
        // startVPN then refuses "fr".
        return Arrays.asList(System.getProperty("hydrasdk.countries", DEFAULT_COUNTRIES).split(","));
    }
}
