/*
 * Checks how ChargeCalculationUtil turns a charger's decoded words into a DataCont. calculate sets
 * the static fields of ChargeReportActivity and passes the same words as an array, so both sources
 * agree. Word 0 gives the version, word 1 the instrument number and word 2 the charge mode. Words
 * 3 to 10 are readings, and word 11 is the check code.
 */
package com.velrador.app.utils;

import static org.junit.Assert.assertEquals;

import com.velrador.app.AppTest;
import com.velrador.app.app.MyApplication;
import com.velrador.app.test.ChargeReportActivity;
import com.velrador.app.utils.sqllit.DataCont;
import java.util.Arrays;
import org.junit.Test;

public class ChargeCalculationUtilTest extends AppTest {

    /** The decoded words and check code as ChargeReportActivity hands them over. */
    private static DataCont calculate(String... words) {
        // Every word, the check code included, must parse as a double.
        ChargeReportActivity.doublescannincode = Arrays.stream(words).mapToDouble(Double::parseDouble).toArray();
        // Word 1 must be a whole number, or parseLong throws.
        ChargeReportActivity.instrumentNumber = Long.parseLong(words[1]);
        return ChargeCalculationUtil.GetCalculationInfo(new DataCont(), ChargeReportActivity.instrumentNumber, words);
    }

    private static DataCont withMode(String mode) {
        // The readings are fixed, and only the mode word varies.
        return calculate("300012", "4711", mode, "55", "102", "1180", "1440", "625", "20", "253", "0", "12345678");
    }

    @Test
    public void modeNumbersOneToEightNameTheChargeModes() {
        String[] names = {"AGM", "EFB", "MF", "Supply", "GEL", "Lithium", "WET", "Ca-Ca"};
        for (int mode = 1; mode <= 8; mode++) {
            assertEquals(names[mode - 1], withMode("" + mode).chargePattern);
        }
    }

    @Test
    public void wordsAreScaledAndTheCheckCodeAndVersionKeptAsRead() {
        DataCont d = calculate("300012", "4711", "1", "55", "102", "1180", "1440", "625", "20", "-53", "3", "00012345");
        // Words 3 to 7 are divided by ten (55 gives 5.5, 1180 gives 11.8). Word 9 is divided by
        // ten and shown with two decimals and °C (-53 gives -5.30°C). Word 0, 300012, gives
        // version 3000V1.2.
        assertEquals("5.5", d.getChargeLength());
        assertEquals("10.2", d.chargeCurrent);
        assertEquals("11.8", d.chargeStartVoltage);
        assertEquals("14.4", d.chargeVoltage);
        assertEquals("62.5", d.voltageCapacity);
        assertEquals(20, d.chargeAmount);
        assertEquals("-5.30°C", d.chargeTemperature);
        assertEquals(3, d.chargeMalfunction);
        assertEquals("00012345", d.checkCode);
        assertEquals("4711", d.getInstrumentNumber());
        assertEquals("3000V1.2", d.getInstrumentVersion());
    }

    /** Charge state (0.6 - 0.5) / 0.45 = 0.22, corrected CCA 8 above 65 % of the rating 10. */
    @Test
    public void aLowChargeStateAboveZeroGivesReplaceSoon() {
        // The rating is set on the shared MyApplication.dataCont, not on the fresh DataCont that
        // calculate fills.
        MyApplication.dataCont.setRatedValue(10);
        DataCont d = calculate("300012", "12", "8", "55", "6", "1180", "1440", "625", "20", "253", "0", "12345678");
        assertEquals("尽快更换", d.getTotalResult());
    }
}
