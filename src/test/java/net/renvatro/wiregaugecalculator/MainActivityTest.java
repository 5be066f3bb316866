/*
 * Robolectric tests drive MainActivity through its public widgets: the gauge field x, the
 * resistivity field r, the spinners awgsel and type, the Calculate button and the result text
 * tresult. Each test starts a fresh activity through start(), sets inputs, then reads text back.
 * Spinner selections and ad loads act only once the main looper is idled, so the helpers drain it
 * before asserting.
 */
package net.renvatro.wiregaugecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Starts the launcher activity that the manifest names, as Android does.
    private static MainActivity start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher intent no longer resolves to MainActivity; setup() then
        // runs create, start and resume.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The spinner's selection callback is posted, so idling runs it before x or r is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String calculate(MainActivity a, String gauge) {
        a.x.setText(gauge);
        // The click handler runs synchronously, so tresult already holds the new text on return.
        a.btnCalculate.performClick();
        return a.tresult.getText().toString();
    }

    @Test
    public void opensWithBothListsAndFirstResistivity() {
        MainActivity a = start();
        assertEquals(45, a.awgsel.getCount());
        assertEquals(8, a.type.getCount());
        assertEquals("1.72E-8", a.r.getText().toString());
    }

    @Test
    public void gaugeListPositionGivesItsGauge() {
        MainActivity a = start();
        for (int p = 1; p < a.awgsel.getCount(); p++) {
            select(a.awgsel, p);
            assertEquals(a.awgsel.getItemAtPosition(p).toString(), a.x.getText().toString());
        }
        // Position 0 is the one entry that leaves the gauge field empty.
        select(a.awgsel, 0);
        assertEquals("", a.x.getText().toString());
    }

    @Test
    public void materialListFollowsResistivityTable() {
        MainActivity a = start();
        String[] names = {"Copper", "Aluminium", "Carbon steel", "Electrical steel", "Gold", "Nichrome", "Nickel", "Silver"};
        double[] rs = {1.72e-8, 2.82e-8, 1.43e-7, 4.60e-7, 2.44e-8, 1.10e-6, 6.99e-8, 1.59e-8};
        // Walks backwards because reselecting the current position does not fire the listener, and
        // position 0 is already selected at start.
        for (int p = names.length - 1; p >= 0; p--) {
            select(a.type, p);
            assertTrue(a.type.getItemAtPosition(p).toString().startsWith(names[p]));
            assertEquals(rs[p], Double.parseDouble(a.r.getText().toString()), 0);
        }
    }

    @Test
    public void calculateShowsSizesAndResistance() {
        MainActivity a = start();
        String result = calculate(a, "10");
        // For gauge 10 and copper: 0.1019 in is 2.5882 mm; 0.1019² gives 10.3830 kcmil; π/4·d²
        // gives 0.0082 in² and 5.2612 mm²; 1.72e-8 Ω·m over that area gives 3.2692 Ω/km and 0.9965
        // Ω per 1000 ft.
        for (String value : new String[] {"0.1019", "2.5882", "10.3830", "0.0082", "5.2612", "0.9965", "3.2692"}) {
            assertTrue(result, result.contains(value));
        }
        assertTrue(calculate(a, "4/0").startsWith("Diameter in inches: 0.4600"));
        assertEquals("Gauge is not a number", calculate(a, ""));
        a.r.setText("");
        assertEquals("Resistivity is not a number", calculate(a, "10"));
    }

    @Test
    public void namedGaugesMatchTheirNumbers() {
        MainActivity a = start();
        String[][] names = {{"6/0", "000000"}, {"5/0", "00000"}, {"4/0", "0000"}, {"3/0", "000"}, {"2/0", "00"}};
        for (int i = 0; i < names.length; i++) {
            // i − 5 maps rows 0..4 to gauges −5..−1, so "6/0" and "000000" must match gauge −5.
            String expected = calculate(a, String.valueOf(i - 5));
            assertEquals(expected, calculate(a, names[i][0]));
            assertEquals(expected, calculate(a, names[i][1]));
        }
    }

    @Test
    public void adsShowOnceLoaded() {
        MainActivity a = start();
        // Drains the posted ad loads, whose onAdLoaded callbacks show the banner and the
        // interstitial.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.adView.getVisibility());
        assertEquals("interstitial shown", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }
}
