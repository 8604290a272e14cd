/*
 * Robolectric tests that drive MainActivity, Countries and ConnectVPN through their views,
 * checking toasts, visibility, which activity a click starts and which drawable resource each
 * image came from. The screens share two pieces of state: the HydraSdk statics (the signed-in and
 * tunnel flags, and the Context whose network the SDK checks), and the Country_Info preferences
 * that a country pick writes and ConnectVPN reads. Setup builds MainActivity first; the Countries
 * and connect cases pass only after that sign-in. The helpers at the end seed the preferences
 * before a ConnectVPN screen is built.
 */
package com.lorrono.vpnappnew;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.CaptivePortalErrorException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The MainActivity built in setup; tests also call its handleError directly to check the toast
     * text for each SDK error.
     */
    private MainActivity main;

    @Before
    public void signInWithTunnelDown() {
        // The SDK stand-in keeps its state in statics: each test starts signed in, the tunnel down.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A test that connected leaves the tunnel flag true; without this reset,
        // continueOpensCountries would get ConnectVPN started instead, as
        // continueWhileTunnelIsUpOpensConnectVpn shows.
        HydraSdk.stopVPN("test", new CompletableCallback() {
            @Override
            public void complete() {
            }

            @Override
            public void error(HydraException e) {
            }
        });
    }

    // MainActivity

    @Test
    public void launcherSignsInAndShowsContinue() {
        // The manifest's launcher entry must resolve to MainActivity, so the screen built in setup
        // is the one the app opens with.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorrono.vpnappnew");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pBar).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnContinue).getVisibility());
    }

    @Test
    public void loginWithoutNetworkFails() {
        // The activity is built without setup so the network can be dropped before onCreate runs
        // the login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With no active network, HydraSdk.login fails with a NetworkRelatedException, so the
        // failure toast comes first and handleError's "Check internet connection" is the latest.
        MainActivity activity = controller.setup().get();
        assertTrue(ShadowToast.showedToast("Login Unsuccessful"));
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnContinue).getVisibility());
    }

    @Test
    public void handleErrorNamesEachSdkError() {
        // Each pair is a throwable and the toast text handleError must show for it. The
        // VPNException codes listed pick their own messages, and any other code, such as 1, must
        // give the generic one. A CaptivePortalErrorException counts when it is the cause of an
        // ApiHydraException. "NOT_AUTHORIZED" is the content the SDK's countries and startVPN fail
        // with before sign-in.
        Object[][] cases = {
                {new NetworkRelatedException("down"), "Check internet connection"},
                {new VPNException(-5), "User revoked vpn permissions"},
                {new VPNException(-7), "User canceled to grant vpn permissions"},
                {new VPNException(181), "Connection with vpn service was lost"},
                {new VPNException(191), "Client traffic exceeded"},
                {new VPNException(1), "Error in VPN Service"},
                {new ApiHydraException("x", new CaptivePortalErrorException("portal")), "Captive portal detected"},
                {new ApiHydraException("NOT_AUTHORIZED"), "User unauthorized"},
        };
        for (Object[] c : cases) {
            main.handleError((Throwable) c[0]);
            // Every expected text differs from the one before it, so a case that showed no toast
            // would leave the previous text and fail here.
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void handleErrorShowsNothingForOtherThrowables() {
        // Counts are compared rather than the latest text, because setup has already shown "Login
        // Successful".
        int shown = ShadowToast.shownToastCount();
        main.handleError(new HydraException("other"));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void continueOpensCountries() {
        // The tunnel is down after setup, so continue goes to the country list.
        main.findViewById(R.id.btnContinue).performClick();
        assertStarted(Countries.class, main);
    }

    @Test
    public void continueWhileTunnelIsUpOpensConnectVpn() {
        // Connecting "ru" first sets the SDK's started flag; continue must then skip the list and
        // go straight to ConnectVPN.
        openConnect("ru", "3").findViewById(R.id.connectBtn).performClick();
        main.findViewById(R.id.btnContinue).performClick();
        assertStarted(ConnectVPN.class, main);
    }

    // Countries

    @Test
    public void countriesListsTheSdkCountriesBelowThePlaceholder() {
        Countries countries = Robolectric.buildActivity(Countries.class).setup().get();
        ListView list = countries.findViewById(R.id.listCountries);
        // With the default code list, the SDK offers 26 codes, and the placeholder row makes 27.
        assertEquals(27, list.getAdapter().getCount());
        assertRow(list.getChildAt(0), "Select Country", "", R.drawable.flag);
        // "ru" is the third code (index 2); it sits at row 3 because the placeholder takes row 0.
        assertRow(list.getChildAt(3), "Russia", "Code: ru", R.drawable.russia);
        assertEquals(View.INVISIBLE, countries.findViewById(R.id.txtcoun).getVisibility());
        assertEquals(View.INVISIBLE, countries.findViewById(R.id.pbar).getVisibility());
    }

    @Test
    public void countriesWithoutNetworkReportsTheError() {
        // Dropping the network here reaches the SDK's connectivity check, so Countries gets a
        // NetworkRelatedException whose message the toast must contain.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Countries countries = Robolectric.buildActivity(Countries.class).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No connected network"));
        assertEquals(View.INVISIBLE, countries.findViewById(R.id.pbar).getVisibility());
    }

    @Test
    public void pickingACountrySavesItAndOpensConnectVpn() {
        Countries countries = Robolectric.buildActivity(Countries.class).setup().get();
        // Clicking row 3 must store "ru" and the row index "3", not the code's index 2.
        shadowOf((ListView) countries.findViewById(R.id.listCountries)).performItemClick(3);
        assertEquals("ru", countryInfo().getString("country", null));
        assertEquals("3", countryInfo().getString("position", null));
        assertStarted(ConnectVPN.class, countries);
    }

    @Test
    public void tappingThePlaceholderDoesNothing() {
        Countries countries = Robolectric.buildActivity(Countries.class).setup().get();
        shadowOf((ListView) countries.findViewById(R.id.listCountries)).performItemClick(0);
        // This holds only because Robolectric gives each test fresh preferences.
        assertTrue(countryInfo().getAll().isEmpty());
        assertNull(shadowOf(countries).getNextStartedActivity());
    }

    // ConnectVPN

    @Test
    public void connectScreenShowsTheSavedCountry() {
        // Position "5" is jp's row: code index 4, plus one for the placeholder.
        ConnectVPN screen = openConnect("jp", "5");
        assertEquals("Japan", text(screen, R.id.country));
        assertEquals(R.drawable.japan, resId(((ImageView) screen.findViewById(R.id.logoIcon)).getDrawable()));
        assertConnectButton(screen, R.drawable.connect75, "Tap to Connect");
    }

    @Test
    public void connectStartsTheTunnel() {
        ConnectVPN screen = openConnect("ru", "3");
        screen.findViewById(R.id.connectBtn).performClick();
        // startVPN succeeds because setup signed in and "ru" is among the offered codes.
        assertTrue(HydraSdk.isVpnStarted());
        assertConnectButton(screen, R.drawable.disconnect75, "Tap to Disconnect");
        assertEquals("VPN connected", ShadowToast.getTextOfLatestToast());
        ViewFlipper flipper = screen.findViewById(R.id.viewflipper);
        assertEquals(View.INVISIBLE, flipper.getVisibility());
        assertFalse(flipper.isFlipping());
        assertEquals(R.drawable.vpnrelaxed, resId(screen.findViewById(R.id.connectVpnLayout).getBackground()));
    }

    @Test
    public void connectWithNothingSavedFails() {
        // No preferences are seeded, so there is no saved country to connect to.
        ConnectVPN screen = Robolectric.buildActivity(ConnectVPN.class).setup().get();
        assertEquals("Select Country", text(screen, R.id.country));
        screen.findViewById(R.id.connectBtn).performClick();
        assertFalse(HydraSdk.isVpnStarted());
        // The SDK is not what fails here, since its error would name a virtual location; the text
        // the toast must contain is the app's own.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No name defined"));
        assertConnectButton(screen, R.drawable.connect75, "Tap to Connect");
        ViewFlipper flipper = screen.findViewById(R.id.viewflipper);
        assertEquals(View.INVISIBLE, flipper.getVisibility());
        assertFalse(flipper.isFlipping());
    }

    @Test
    public void disconnectStopsTheTunnel() {
        ConnectVPN screen = openConnect("ru", "3");
        // The first click connects. The second stops the tunnel, and the SDK calls complete at
        // once, so the screen is reset before the asserts run.
        screen.findViewById(R.id.connectBtn).performClick();
        screen.findViewById(R.id.connectBtn).performClick();
        assertFalse(HydraSdk.isVpnStarted());
        assertConnectButton(screen, R.drawable.connect75, "Tap to Connect");
        assertEquals("VPN Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.vpnstanding, resId(screen.findViewById(R.id.connectVpnLayout).getBackground()));
    }

    @Test
    public void connectScreenReopenedWhileTunnelIsUpOffersDisconnect() {
        openConnect("ru", "3").findViewById(R.id.connectBtn).performClick();
        // A fresh screen built from the same saved country must read the tunnel flag that is still
        // set and offer Disconnect.
        assertConnectButton(openConnect("ru", "3"), R.drawable.disconnect75, "Tap to Disconnect");
    }

    /**
     * The preferences file that a country pick writes and ConnectVPN reads, under the keys
     * "country" and "position".
     */
    private static SharedPreferences countryInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Country_Info", MODE_PRIVATE);
    }

    private static ConnectVPN openConnect(String country, String position) {
        // commit writes before returning, so the values are there when the activity's setup reads
        // them.
        countryInfo().edit().putString("country", country).putString("position", position).commit();
        return Robolectric.buildActivity(ConnectVPN.class).setup().get();
    }

    private static void assertStarted(Class<?> screen, Activity from) {
        // getNextStartedActivity takes the next recorded intent off that activity's shadow, so
        // each call checks one start.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertRow(View row, String name, String code, int flag) {
        assertEquals(name, ((TextView) row.findViewById(R.id.txtCountry)).getText().toString());
        assertEquals(code, ((TextView) row.findViewById(R.id.countryCode)).getText().toString());
        assertEquals(flag, resId(((ImageView) row.findViewById(R.id.logoIcon)).getDrawable()));
    }

    private static void assertConnectButton(Activity screen, int image, String label) {
        assertEquals(image, resId(((ImageView) screen.findViewById(R.id.connectBtn)).getDrawable()));
        assertEquals(label, text(screen, R.id.txtConnect));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable drawable) {
        // Drawables are compared by the resource id Robolectric noted when it loaded them, since
        // the images themselves can't be compared directly.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
