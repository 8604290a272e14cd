/*
 * Supplies the rows of the country list: a placeholder row followed by one row per SDK country.
 * The constructor puts an empty Country in front of the SDK list, so row n shows the SDK country
 * at index n-1 and the count is one more than the SDK list. getView fills a new or reused row view
 * and stores its views in fields. It then calls getCountry, which sets the flag through that logo
 * field and clears the code text on the placeholder row.
 */
package com.lorrono.vpnappnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.anchorfree.hydrasdk.api.data.Country;

import java.util.ArrayList;
import java.util.List;

public class MyListAdapter extends BaseAdapter implements ListAdapter{
    private ArrayList<String> listName= new ArrayList<String>() ;
    /**
     * Reassigned in the constructor; in this class only the constructor writes it, so index 0
     * holds the placeholder.
     */
    List<Country> listCode=new ArrayList<>();
    private Context context;

    /**
     * Point at the views of the row that the latest getView call is filling; getCountry writes
     * through them, so it only works right after getView sets them.
     */
    TextView txtName,txtCode;
   ImageView logo;
    public MyListAdapter(List<Country> c, Context context) {
        this.context=context;
        listCode = new ArrayList<>();
        // placeholder entry for the "Select Country" header row
        listCode.add(new Country());
        // SDK countries follow in the order given, the same order Countries uses for its results
        // list.
        listCode.addAll(c);
    }

    @Override
    public int getCount() {
        return listCode.size();
    }

    @Override
    public Object getItem(int pos) {
        return listCode.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0; Countries handles clicks by position, not by id.
        return 0;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A reused view keeps its old text and flag until the lines below overwrite them.
        if (convertView==null){
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.cstm_list_countries,null);
        }
        txtName=convertView.findViewById(R.id.txtCountry);
        txtCode=convertView.findViewById(R.id.countryCode);
        Country country=listCode.get(position);
        logo=convertView.findViewById(R.id.logoIcon);
        // The code text is set before getCountry because, for row 0, getCountry then clears it;
        // swapping the two lines would leave a code line on the placeholder row.
        txtCode.setText("Code: "+ country.getCountry());
// The name comes from the row index, not the Country object, so row 1 reads Germany whatever code
// the SDK put first.
txtName.setText(getCountry(String.valueOf(position)));

        return convertView;


    }
    /**
     * Same table as ConnectVPN.getCountry, keyed by the row index as a string. Indices above 26
     * return an empty name and set no flag, so a reused row view keeps the flag it showed before.
     */
    public String getCountry(String position){
        String countryName="";
        if (position.equals("0")){
            txtCode.setText("");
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
