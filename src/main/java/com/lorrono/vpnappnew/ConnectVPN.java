/*
 * Shows the chosen VPN location and toggles the VPN on each tap of one button. onCreate reads the
 * country string and list row that the country picker saved under Country_Info. It turns the row
 * into a name and flag through getCountry, and sets the connect flag from whether the SDK reports
 * a running VPN. btnConnect reads that flag to choose between stopping the VPN and starting one at
 * the saved country. The SDK callbacks then update the flag, button image, label and background,
 * and onItemSelected can replace the country before the next start.
 */
package com.lorrono.vpnappnew;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import java.util.ArrayList;
import java.util.List;

public class ConnectVPN extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Spinner spinner;
    String[] paths = {"item 1", "item 2", "item 3"};
    List<String> spinnerArray = new ArrayList<String>();
    ImageButton connectBtn,disconnectBtn;
    ViewFlipper viewFlipper;
    /**
     * Virtual location passed to startVPN: the SDK country string saved by the picker, or "No name
     * defined" when nothing was saved.
     */
    String country;
    /**
     * List row saved by the picker as a string, "0" when nothing was saved; it only picks the
     * displayed name and flag.
     */
    String position;
    ImageView logo;
    TextView txtCountry;
    RelativeLayout relativeLayout;
    /**
     * Mirrors whether the VPN is up; btnConnect reads it to decide between stop and start, and
     * only onCreate and the SDK success callbacks change it.
     */
    boolean connect=false;TextView txtConnect;
    int i=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_vpn);
        txtConnect=findViewById(R.id.txtConnect);
       viewFlipper = findViewById( R.id.viewflipper );

        relativeLayout=findViewById(R.id.connectVpnLayout);
       // Both keys are written by the country picker; with nothing saved, the row default "0"
       // makes the screen show "Select Country" with the generic flag.
       SharedPreferences sharedPreferences= getSharedPreferences("Country_Info", MODE_PRIVATE);
        country=sharedPreferences.getString("country","No name defined");
       position=sharedPreferences.getString("position","0");
        connectBtn = findViewById(R.id.connectBtn);
        logo=findViewById(R.id.logoIcon);
        txtCountry = findViewById(R.id.country);
        // logo has to be found above this call, since getCountry sets its image as well as
        // returning the name.
        txtCountry.setText(getCountry(position));
        // Syncing with the SDK lets the screen open in the right state when the VPN was started
        // earlier, as when the main screen skips straight here.
        if (HydraSdk.isVpnStarted()){
            connect=true;connectBtn.setImageResource(R.drawable.disconnect75);
            txtConnect.setText("Tap to Disconnect");

        }else{ connectBtn.setImageResource(R.drawable.connect75);
            txtConnect.setText("Tap to Connect");
            connect=false;

        }



    }


    /**
     * Click handler for the single toggle button, and the same reason string goes to stop and
     * start. The flag only changes in a callback, so a second tap before the callback arrives
     * sends the same request again.
     */
    public void btnConnect(View view) {
        if (connect==true){
            // The background switches before the stop is sent and the completion callback leaves
            // it alone, so it stays on this image after a disconnect.
            relativeLayout.setBackgroundResource(R.drawable.vpnstanding);

            HydraSdk.stopVPN("m_ui", new CompletableCallback() {
               @Override
               public void complete() {
                   // Button, label and flag change only here. When stop reports an error, connect
                   // stays true, the background goes back, and the next tap tries to stop again.
                   connect=false;
                   connectBtn.setImageResource(R.drawable.connect75);txtConnect.setText("Tap to Connect");
                   Toast.makeText(ConnectVPN.this, "VPN Disconnected", Toast.LENGTH_LONG).show();

               }

               @Override
               public void error(HydraException e) {
                   relativeLayout.setBackgroundResource(R.drawable.vpnrelaxed);
                   Toast.makeText(ConnectVPN.this, e.toString(), Toast.LENGTH_LONG).show();
               }
           });
        }
        else {
// The flipper runs while the SDK connects. Both callbacks stop and hide it.
viewFlipper.startFlipping();
viewFlipper.setVisibility(View.VISIBLE);

        // The location is whatever country holds at tap time: the saved string, or a later
        // onItemSelected choice.
        HydraSdk.startVPN(new SessionConfig.Builder()
                        .withVirtualLocation(country)
                        .withReason("m_ui")
                        .build(),
                new Callback<ServerCredentials>() {
                    @Override
                    public void success(@NonNull ServerCredentials credentials) {
                    // Only a successful start sets the flag, so after a failure the flag stays
                    // false and the next tap tries to connect again.
                    connect=true;
                        connectBtn.setImageResource(R.drawable.disconnect75);txtConnect.setText("Tap to Disconnect");
                        Toast.makeText(ConnectVPN.this, "VPN connected", Toast.LENGTH_LONG).show();
                        viewFlipper.stopFlipping();
                        viewFlipper.setVisibility(View.INVISIBLE);
                        relativeLayout.setBackgroundResource(R.drawable.vpnrelaxed);

                    }

                    @Override
                    public void failure(@NonNull HydraException e) {
                        // failure
                        Toast.makeText(ConnectVPN.this, e.toString(), Toast.LENGTH_LONG).show();
                        viewFlipper.stopFlipping();
                        viewFlipper.setVisibility(View.INVISIBLE);

                    }
                });}

    }

    /**
     * Has no body; stopping goes through btnConnect while the flag is true.
     */
    public void btnDisconnect(View view) {

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Replaces the location for the next start only; the saved preference keeps the earlier
        // value.
        country=parent.getItemAtPosition(position).toString();

        Toast.makeText(parent.getContext(), "Selected: " + country, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {


    }


    /**
     * Maps a stored row string to a display name and sets the flag image as a side effect.
     * Matching is on the exact string, so "1" gives Germany and its flag. "01", or any value
     * outside "0" to "26", returns an empty name and leaves the logo unchanged. The table repeats
     * MyListAdapter.getCountry, so the name here is the one the tapped row showed only while both
     * tables agree.
     */
    public String getCountry(String position){
        String countryName="";
        if (position.equals("0")){
            countryName="Select Country";
            logo.setImageResource(R.drawable.flag);

        }
        else if(position.equals("1")){
            countryName="Germany";logo.setImageResource(R.drawable.germany);

        }
        else if(position.equals("2")){
            countryName="Norway";logo.setImageResource(R.drawable.norway);

        }
        else if(position.equals("3")){
            countryName="Russia";logo.setImageResource(R.drawable.russia);

        }
        else if(position.equals("4")){
            countryName="Hong Kong";logo.setImageResource(R.drawable.hong_kong);

        }
        else if(position.equals("5")){
            countryName="Japan";logo.setImageResource(R.drawable.japan);

        }
        else if(position.equals("6")){
            countryName="Denmark";logo.setImageResource(R.drawable.denmark);

        }
        else if(position.equals("7")){
            countryName="France";logo.setImageResource(R.drawable.france);

        }
        else if(position.equals("8")){
            countryName="Ukraine";logo.setImageResource(R.drawable.ukraine);

        }
        else if(position.equals("9")){
            countryName="Brazil";logo.setImageResource(R.drawable.brazil);

        }
        else if(position.equals("10")){
            countryName="Sweden";logo.setImageResource(R.drawable.sweden);

        }
        else if(position.equals("11")){
            countryName="Singapore";logo.setImageResource(R.drawable.singapore);

        }
        else if(position.equals("12")){
            countryName="United Kingdom";logo.setImageResource(R.drawable.united_kingdom);

        }
        else if(position.equals("13")){
            countryName="Indonesia";logo.setImageResource(R.drawable.indonezia);

        }
        else if(position.equals("14")){
            countryName="Ireland";logo.setImageResource(R.drawable.ireland);

        }
        else if(position.equals("15")){
            countryName="United States";logo.setImageResource(R.drawable.united_states);

        }
        else if(position.equals("16")){
            countryName="Canada";logo.setImageResource(R.drawable.canada);

        }
        else if(position.equals("17")){
            countryName="India";logo.setImageResource(R.drawable.india);

        }
        else if(position.equals("18")){
            countryName="Switzerland";logo.setImageResource(R.drawable.switzerland);

        }
        else if(position.equals("19")){
            countryName="Italy";logo.setImageResource(R.drawable.italy);
        }

        else if(position.equals("20")){
            countryName="Mexico";logo.setImageResource(R.drawable.mexico);
        }

        else if(position.equals("21")){
            countryName="Spain";logo.setImageResource(R.drawable.spain);
        }

        else if(position.equals("22")){
            countryName="Argentina";logo.setImageResource(R.drawable.argentina);
        }

        else if(position.equals("23")){
            countryName="Australia";logo.setImageResource(R.drawable.australia);
        }

        else if(position.equals("24")){
            countryName="Czech Republic";logo.setImageResource(R.drawable.czech_republic);
        }

        else if(position.equals("25")){
            countryName="Netherlands";logo.setImageResource(R.drawable.netherlands);
        }

        else if(position.equals("26")){
            countryName="Turkey";logo.setImageResource(R.drawable.turkey);
        }

return countryName;

    }



}
