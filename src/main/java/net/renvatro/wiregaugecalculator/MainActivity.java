/*
 * Converts an American Wire Gauge number into wire diameter, cross-sectional area and, given a
 * resistivity, resistance per 1000 feet and per 1000 meters, all shown as text in one result
 * field. onCreate binds the views and fills both spinners from array resources. onStart loads the
 * ads and attaches every listener, so the button and spinners do nothing until it has run. Picking
 * a gauge or a wire type only writes text into the gauge or resistivity field, and the button
 * reads whatever those fields hold.
 */
package net.renvatro.wiregaugecalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    Spinner awgsel;
    Spinner type;
    /**
     * Gauge text (x) and resistivity text (r), both filled by the spinners but still editable
     * before Calculate reads them.
     */
    EditText x;
    EditText r;
    Button btnCalculate;
    EditText tresult;

    AdView adView;

    /**
     * Recreated and reloaded on every onStart, and shown as soon as it loads.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        awgsel = (Spinner) findViewById(R.id.awgsel);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.gauges, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        awgsel.setAdapter(adapter);

        type = (Spinner) findViewById(R.id.type);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.wiretypes, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        type.setAdapter(adapter2);

        x = (EditText) findViewById(R.id.x);
        r = (EditText) findViewById(R.id.r);


        tresult = (EditText) findViewById(R.id.result);

        btnCalculate = (Button) findViewById(R.id.btnCalculate);

        adView = (AdView) findViewById(R.id.adView);
    }

    @Override
    protected void onStart() {
        super.onStart();

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Banner is made visible only after an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });


        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sx = x.getText().toString();
                // Zero gauges written as repeated zeros or n/0 become negative numbers, so 0000 or
                // 4/0 gives -3. Each branch sets a value that no later check matches, so at most
                // one branch applies.
                if (sx.equals("000000") || sx.equals("6/0")) {
                    sx = "-5";
                }
                if (sx.equals("00000") || sx.equals("5/0")) {
                    sx = "-4";
                }
                if (sx.equals("0000") || sx.equals("4/0")) {
                    sx = "-3";
                }
                if (sx.equals("000") || sx.equals("3/0")) {
                    sx = "-2";
                }
                if (sx.equals("00") || sx.equals("2/0")) {
                    sx = "-1";
                }
                float nx;
                // Any other non-numeric text, an empty field included, stops here with a message
                // before anything is shown.
                try {
                    nx = Float.valueOf(sx);
                } catch (NumberFormatException e) {
                    tresult.setText("Gauge is not a number");
                    return;
                }
                //Wire diameter in inches: D = 0.005 inch x 92^((36 - n) / 39)
                double d = 0.005 * Math.pow(92, ((36 - nx) / 39));
                // 0.127 mm equals 0.005 inch, so this is the same formula in millimeters. Gauge 36
                // gives 0.005 in and 0.127 mm, and gauge 0 gives about 0.3249 in and 8.252 mm.
                double dmm = 0.127 * Math.pow(92, ((36 - nx) / 39));
                // Diameter in mils squared over 1000, which is 1000 times d squared in inches;
                // gauge 0 gives about 105.6.
                double ak = 1000 * d * d;
                double a = Math.PI / 4 * d * d;
                double amm = Math.PI / 4 * dmm * dmm;
                String result = "";
                result += "Diameter in inches: " + String.format("%.4f", d);
                result += "\n\nDiameter in millimeters:" + String.format("%.4f", dmm);
                result += "\n\nCross sectional area in kilo circular mils: " + String.format("%.4f", ak);
                result += "\n\nCross sectional area in square inches: " + String.format("%.4f", a);
                result += "\n\nCross sectional area in square millimeters: " + String.format("%.4f", amm);
                // A bad resistivity discards the geometry already built and shows only the error.
                float res;
                try {
                    res = Float.valueOf(r.getText().toString());
                } catch (NumberFormatException e) {
                    tresult.setText("Resistivity is not a number");
                    return;
                }
                // Treats resistivity as ohm meters. 1000 feet is 304.8 m and a square inch is
                // 645.16e-6 square meters, so res·304.8/(a·645.16e-6) folds into this constant.
                double r1 = (3.048E8 * res) / (645.16 * a);
                // 1000 m over the area in square meters (amm·1e-6) gives the 1e9 factor.
                double r2 = (1E9 * res) / amm;
                result += "\n\nResistance per 1000 feet*: " + String.format("%.4f", r1);
                result += "\n\nResistance per 1000 meters*: " + String.format("%.4f", r2);
                tresult.setText(result);
            }
        });
        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int itemPos = type.getSelectedItemPosition();
                // Indexed by the wire type spinner position. The chosen value is only written into
                // r, so it can still be edited.
                double rs[] = {0.0000000172, 0.0000000282, 0.000000143, 0.00000046,  0.0000000244,  0.0000011, 0.0000000699, 0.0000000159};
                //Read resistivity value
                double res = rs[itemPos];
                r.setText(String.valueOf(res));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        awgsel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 clears the field, and positions 1 to 3 give the zero strings the
                // click handler maps to -3 to -1. Later positions give gauge itemPos minus 4, so
                // position 4 is gauge 0.
                int itemPos = awgsel.getSelectedItemPosition();
                String y = "";
                if (itemPos == 1) {
                    y = "0000";
                }
                if (itemPos == 2) {
                    y = "000";
                }
                if (itemPos == 3) {
                    y = "00";
                }
                if (itemPos > 3) {
                    y = String.valueOf(itemPos - 4);
                }
                x.setText(y);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
