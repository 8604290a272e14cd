/*
 * Loads the VPN countries from the SDK and lets the user pick one. On success the country strings
 * are copied into results in SDK order, and the list gets a MyListAdapter with a leading
 * placeholder row. A tap on any other row saves the country string and the row index under
 * Country_Info, then opens ConnectVPN, which reads both back. Success and failure both hide the
 * loading text and progress bar.
 */
package com.lorrono.vpnappnew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import java.util.ArrayList;
import java.util.List;

public class Countries extends AppCompatActivity{
    /**
     * results follows the adapter's rows after the placeholder in the same order, which lets a row
     * index minus one find its country.
     */
    ListView countriesList;ArrayList<String> results=new ArrayList<>();
    List<Country> response1=new ArrayList<>();
@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(R.layout.countries);
HydraSdk.countries(new Callback<List<Country>>() {
    @Override
    public void success(List<Country> response) {

        for (Country c : response) {
            results.add(c.getCountry());
        }


      MyListAdapter adapter=new MyListAdapter(response,Countries.this);

        ListView list=findViewById(R.id.listCountries);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // row 0 is the "Select Country" placeholder
                if (position!=0) {
                    // Example: tapping row 3 reads results[2], the third SDK country, and saves
                    // "3", which ConnectVPN turns into its display name and flag.
                    String country=results.get(position-1);
                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Country_Info", MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putString("country",country);
                    editor.putString("position",String.valueOf(position));
                    // commit writes synchronously, so ConnectVPN, started on the next line, reads
                    // the new values.
                    editor.commit();

                    startActivity(new Intent(Countries.this, ConnectVPN.class));
                }
            }
        });

        // The loading text and progress bar are hidden once the list has arrived or failed.
        findViewById(R.id.txtcoun).setVisibility(View.INVISIBLE);
        findViewById(R.id.pbar).setVisibility(View.INVISIBLE);

    }

    @Override
    public void failure(HydraException error) {
        Toast.makeText(Countries.this, error.toString(), Toast.LENGTH_LONG).show();
        findViewById(R.id.txtcoun).setVisibility(View.INVISIBLE);
        findViewById(R.id.pbar).setVisibility(View.INVISIBLE);
    }
});

}
}
