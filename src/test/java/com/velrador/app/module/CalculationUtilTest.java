/*
 * Pins the battery calculation's verdicts, CCA scaling, life, charge and start figures to fixed
 * readings. Each case builds a fresh record, puts it and the readings into shared static fields,
 * runs GetCalculationInfo and reads the results off the returned record. Every test signs in
 * first. One case turns off an input preference, which moves the point where a CCA reading means
 * immediate replacement.
 */
package com.velrador.app.module;

import static org.junit.Assert.assertEquals;

import com.velrador.app.AppTest;
import com.velrador.app.app.MyApplication;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.sqllit.DataCont;
import org.junit.Before;
import org.junit.Test;

/** The battery test's rules, with the signed-in company's standard voltage percent (0.75). */
public class CalculationUtilTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
    }

    /** Calculates readings (OCV, resistance, CCA, temperature, start V) at 14.2 V charging. */
    private static DataCont calc(int standard, int type, double rated, String brand, double... d) {
        DataCont dc = new DataCont();
        dc.setStandard(standard);
        dc.setBatteryType(type);
        dc.setRatedValue(rated);
        dc.setBrand(brand);
        // Both statics are shared application state, so each call replaces what the previous one
        // left. d must hold at least five readings, and the fixed 14.2 and 1.2 fill the last two
        // of the seven slots.
        MyApplication.dataCont = dc;
        NewTestingReportActivity.doublescannincode = new double[]{d[0], d[1], d[2], d[3], d[4], 14.2, 1.2};
        return CalculationUtil.GetCalculationInfo(dc, 0);
    }

    private static String verdict(double ocv, double resistance, double cca, double startVoltage) {
        // Fixes standard 0, type 0, rating 600 and 25 degrees, so only OCV, resistance, CCA and
        // start voltage vary between cases.
        return calc(0, 0, 600, "", ocv, resistance, cca, 25, startVoltage).getTotalResult();
    }

    private static String verdict6(double ocv, double resistance) {
        // Standard 6 with rating 4 is judged on resistance; CCA is fixed at 500 and start voltage
        // at 10, so only OCV and resistance vary.
        return calc(6, 0, 4, "", ocv, resistance, 500, 25, 10).getTotalResult();
    }

    @Test
    public void eachVerdictBranchOnCca() {
        // Against a rating of 600, a high resistance or a low CCA gives the immediate verdict at
        // every OCV tried. A start voltage of 6 instead of 10 downgrades an otherwise good
        // battery, and a low OCV with a middling CCA asks for a charge and a retest.
        assertEquals("立即更换", verdict(12.5, 95, 500, 10));
        assertEquals("立即更换", verdict(12.5, 5, 380, 10));
        assertEquals("立即更换", verdict(11.5, 5, 100, 10));
        assertEquals("立即更换", verdict(9, 5, 40, 10));
        assertEquals("立即更换", verdict(7.5, 5, 15, 10));
        assertEquals("尽快更换", verdict(12.5, 5, 500, 6));
        assertEquals("需充电并尽快更换", verdict(12.3, 5, 500, 6));
        assertEquals("充电后重测", verdict(11.8, 5, 300, 10));
        assertEquals("充电后重测", verdict(10.5, 5, 200, 10));
        assertEquals("充电后重测", verdict(7.5, 5, 100, 10));
        assertEquals("良好需充电", verdict(12.3, 5, 500, 10));
        assertEquals("电池良好", verdict(12.5, 5, 500, 10));
        // With this preference off, CCA 415 out of 600 already means immediate replacement while
        // 440 only means replace soon, so the threshold lies between them.
        SharedPreferenceUtils.SetisInputZB(app(), false);
        assertEquals("立即更换", verdict(12.5, 5, 415, 10));
        assertEquals("尽快更换", verdict(12.5, 5, 440, 10));
    }

    @Test
    public void eachVerdictBranchOnResistance() {
        // At rating 4, resistance 4 is good, 9 means replace at once, 7 replace soon and 6.15
        // charge and replace soon. With good resistance, OCV 12.0 asks for a retest and 12.2 asks
        // for charging.
        assertEquals("电池良好", verdict6(12.5, 4));
        assertEquals("立即更换", verdict6(12.5, 9));
        assertEquals("尽快更换", verdict6(12.5, 7));
        assertEquals("需充电并尽快更换", verdict6(12.5, 6.15));
        assertEquals("充电后重测", verdict6(12.0, 4));
        assertEquals("良好需充电", verdict6(12.2, 4));
    }

    @Test
    public void standardSixRatesLifeByResistanceTheOthersByCcaAgainstTheRating() {
        // Under standard 6, a 540 reading reports 534.8 CCA and life 69. Standard 0 at rating 600
        // turns the same readings into 546.51 CCA and life 74.53.
        DataCont six = calc(6, 3, 4, "理士", 12.45, 5.2, 540, 0, 10);
        assertEquals(534.8, six.getCCAResult(), 0.001);
        assertEquals(69, six.getLife(), 0.001);
        DataCont cca = calc(0, 0, 600, "", 12.45, 5.2, 540, 25, 10);
        // r_rated_cca is zeroed before a second pass over the same record, and the expectations
        // apply to that second result.
        cca.setR_rated_cca(0);
        cca = CalculationUtil.GetCalculationInfo(cca, 0);
        assertEquals(546.51, cca.getCCAResult(), 0.01);
        assertEquals(74.53, cca.getLife(), 0.001);
    }

    @Test
    public void ccaIsScaledByStandardTypeTemperatureVoltageAndTheBrandRule() {
        // For a 500 reading at 12.6 V and 25 degrees, standard 0 keeps 500, standard 1 gives 650
        // and standard 5 gives 280. Type 2 gives 410, 0 degrees gives 625 and 12.0 V gives 525.
        assertEquals(650, calc(1, 0, 600, "", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
        assertEquals(280, calc(5, 0, 600, "", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
        assertEquals(410, calc(0, 2, 600, "", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
        assertEquals(625, calc(0, 0, 600, "", 12.6, 5, 500, 0, 10).getCCAResult(), 0.001);
        assertEquals(525, calc(0, 0, 600, "", 12.0, 5, 500, 25, 10).getCCAResult(), 0.001);
        // The brand rule fires only for one brand name with standard 3 and rating 200, giving
        // 432.25 instead of 475. The same brand at rating 600 or under standard 0 is left at 475
        // and 500.
        assertEquals(475, calc(3, 0, 200, "Velrador", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
        assertEquals(432.25, calc(3, 0, 200, "理士", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
        assertEquals(431.0625, calc(3, 3, 600, "LEOCH AGM", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
        assertEquals(475, calc(3, 0, 600, "理士", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
        assertEquals(500, calc(0, 0, 200, "理士", 12.6, 5, 500, 25, 10).getCCAResult(), 0.001);
    }

    @Test
    public void chargeAndStartByBatteryTypeAndVoltages() {
        // A start voltage of 7.25 gives type 0 a charge of 79 percent, start ability 50 and power
        // result 1, while type 3 gives 70 percent at the same OCV. A start voltage of 0 yields
        // zero for both start ability and start voltage.
        DataCont flooded = calc(0, 0, 600, "", 12.45, 5, 500, 25, 7.25);
        assertEquals(79, flooded.getVoltagePercent(), 0);
        assertEquals(50, flooded.getStartAbility(), 0);
        assertEquals(1, flooded.getPowerResult());
        assertEquals(70, calc(0, 3, 600, "", 12.45, 5, 500, 25, 7.25).getVoltagePercent(), 0);
        DataCont noStart = calc(0, 0, 600, "", 12.45, 5, 500, 25, 0);
        assertEquals(0, noStart.getStartAbility(), 0);
        assertEquals(0, noStart.getStartVoltage(), 0);
    }
}
