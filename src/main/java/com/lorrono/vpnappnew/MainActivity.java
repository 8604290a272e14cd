/*
 * Sets up the Hydra VPN SDK, signs in anonymously and then lets the user continue. onCreate looks
 * up the progress bar and continue button, then initHydraSDK configures the SDK and calls login.
 * The success callback hides the bar and shows the button. A login failure shows a toast and
 * passes the error to handleError, which turns the exception type, VPN error code or API content
 * into a message. btnContinue opens ConnectVPN when a VPN is already running and the country list
 * otherwise.
 */
package com.lorrono.vpnappnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.CaptivePortalErrorException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

public class MainActivity extends AppCompatActivity{
Button continueBtn;ProgressBar pb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
// Both views must be found before initHydraSDK, because the login callbacks use them.
pb=findViewById(R.id.pBar);
continueBtn=findViewById(R.id.btnContinue);
        initHydraSDK();

    }
    /**
     * Runs init and then login in that order; the login result arrives later through the callback.
     */
    private void initHydraSDK() {
        // init
         HydraSdk.init(MainActivity.this, ClientInfo.newBuilder()
                         .baseUrl("https://backend.northghost.com/")
                         .carrierId("YOUR_CARRIER_ID")
                         .build(),
                 /*
                 * Optionally you can use NotificationConfig with customized title.
                 * If not next code lines are not needed.
                 * */
                 NotificationConfig.newBuilder()
                         .title("Your custom vpn notification title")
                         .enableConnectionLost()
                         .build()
                 , HydraSDKConfig.newBuilder()
                         .observeNetworkChanges(false)
                         .unsafeClient(false)
                         .captivePortal(true)
                         .build());


        // anonymous_baseAuth
        HydraSdk.login(AuthMethod.anonymous(), new Callback<User>() {
            // The continue button is made visible only here.
            @Override
            public void success(User result) {
                Toast.makeText(MainActivity.this, "Login Successful", Toast.LENGTH_LONG).show();
                pb.setVisibility(View.INVISIBLE);
                continueBtn.setVisibility(View.VISIBLE);

          }

            @Override
            public void failure(HydraException e) {
                // error
                Toast.makeText(MainActivity.this, "Login Unsuccessful", Toast.LENGTH_LONG).show();
                // The user sees two toasts: the fixed failure text, then handleError's specific
                // message.
                handleError(e);
            }
        });

    }
    /**
     * Picks one message by testing the error in a fixed order: network errors, VPN errors by code,
     * API errors with a cause, then API errors by content string. Any other throwable matches no
     * branch and shows nothing.
     */
    public void handleError(Throwable e) {
        if (e instanceof NetworkRelatedException) { // check network connectivity
           showMessage("Check internet connection");
        } else if (e instanceof VPNException) {
            // Only the four listed codes get their own text; every other code falls to the generic
            // VPN message.
            switch (((VPNException) e).getCode()) {
                case -5:
                   showMessage("User revoked vpn permissions");
                    break;
                case -7:
                   showMessage("User canceled to grant vpn permissions");
                    break;
                case 181:
                    showMessage("Connection with vpn service was lost");
                    break;
                case 191:
                    showMessage("Client traffic exceeded");
                    break;
                default:
                    showMessage("Error in VPN Service");
                    break;
            }
        } else if (e instanceof ApiHydraException && e.getCause() != null){
            // An ApiHydraException with a cause is a captive portal or unexpected. One without a
            // cause is named by its content in the next branch.
            if (e.getCause() instanceof CaptivePortalErrorException){
                showMessage("Captive portal detected");
            } else {
                showMessage("Unexpected error");
            }
        } else if (e instanceof ApiHydraException) {
            // Matches the exact content string; any value not listed gets the generic message.
            switch (((ApiHydraException) e).getContent()) {
                case "NOT_AUTHORIZED":
                    showMessage("User unauthorized");
                    break;
                case "TRAFFIC_EXCEED":
                    showMessage("Server unavailable");
                    break;
                default:
                    showMessage("Other error. Check RequestException constants");
                    break;
            }
        }
    }

    public void showMessage(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    public void btnContinue(View view) {
// Asks the SDK rather than any saved state, so a VPN started earlier skips the country list.
if (HydraSdk.isVpnStarted()){
    startActivity(new Intent(this,ConnectVPN.class));
}
        else{
    startActivity(new Intent(this,Countries.class));
}


    }
}
