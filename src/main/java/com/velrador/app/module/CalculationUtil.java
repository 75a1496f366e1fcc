/*
 * Builds a battery test result on a DataCont from the latest instrument readings, held in the
 * shared static array NewTestingReportActivity.doublescannincode, and from the settings held in
 * MyApplication.dataCont. GetCalculationInfo is the only public entry point. It turns the raw
 * readings into three fractions (charge from open-circuit voltage, health from CCA or internal
 * resistance, start ability from start voltage) and a corrected CCA, stores the rounded values,
 * and then picks one verdict string through an ordered chain of threshold tests. The readings
 * array must hold at least seven entries, and both DataCont objects must be filled in before the
 * call.
 */
package com.velrador.app.module;

import android.text.TextUtils;
import android.util.Log;

import com.velrador.app.app.MyApplication;
import com.velrador.app.utils.MyDataUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.sqllit.DataCont;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CalculationUtil {
    /**
     * Always prints two decimals and uses English symbols, so the decimal separator is always '.'
     * and Double.valueOf can parse the output of setdoubleChane and the conductance step in any
     * device locale.
     */
    static DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public static DataCont GetCalculationInfo(DataCont dataCont, long instrumentNumber) {

        // SocDoub returns a fraction rather than a percent, so the 0..100 clamp below only removes
        // negative values. For example, 12.1 V on battery type 1 gives 0.5.
        double leve = SocDoub();
        double[] doublescannincode = NewTestingReportActivity.doublescannincode;
        double[] dubles = new double[3];
        if (leve <= 0) {
            dubles[0] = 0;
        } else if (leve >= 100) {
            dubles[0] = 100;
        } else {
            dubles[0] = leve;
        }
        // Converts the charge fraction to a whole percent, so 0.5 becomes 50. Because dubles[0]
        // may reach 100, this value can reach 10000, and the later voltage-percent step caps it at
        // 100.
        int doubSoc = (int) Math.round(dubles[0] * 100);
        double SOH = SoHdoub(dubles[0]);
        if (SOH <= 0) {
            dubles[1] = 0;
        } else if (SOH >= 100) {
            dubles[1] = 100;
        } else {
            dubles[1] = SOH;
        }
        double redomChan = CH();
        if (redomChan <= 0) {
            dubles[2] = 0;
        } else if (redomChan >= 100) {
            dubles[2] = 100;
        } else {
            dubles[2] = redomChan;
        }
        // Reading slots used below: 0 is open-circuit voltage, 1 is internal resistance, 2 is
        // measured CCA, 3 is temperature, 4 is start voltage, 5 is power voltage and 6 is
        // instrument version.
        dataCont.setTemp("" + doublescannincode[3]);
        dataCont.setInternal(doublescannincode[1]);
        // Conductance is 1000 divided by the resistance, rounded to two places; a resistance of
        // 5.0 gives 200.00. The guard prevents division by zero, and when resistance is not
        // positive, conductance is left unset.
        if (doublescannincode[1] > 0) {
            dataCont.setConductance(Double.valueOf(df.format(Double.valueOf(df.format(1000 / doublescannincode[1])))));
        }
        dataCont.setPowerVoltage(setdoubleChane(doublescannincode[5]));
        dataCont.setInstrumentNumber("" + NewTestingReportActivity.instrumentNumber);
        // Unlike df, this formatter uses the default locale's symbols and keeps one decimal, so 2
        // becomes "2.0".
        dataCont.setInstrumentVersion(new DecimalFormat("0.0").format(doublescannincode[6]) + "");
        //仪表测的cca
        dataCont.setSurveyCCA(doublescannincode[2]);
        dataCont.setVoltage(setdoubleChane(doublescannincode[0]));
        dataCont.setCCAResult(getDoubCCA(doublescannincode[2], doublescannincode[1], doublescannincode[0], doublescannincode[3], dataCont));
        if (doubSoc >= 0) {
            dataCont.setVoltagePercent(doubSoc > 100 ? 100 : doubSoc);
        } else {
            dataCont.setVoltagePercent(0);
        }
        // With no start voltage, start ability and start voltage are zeroed and power result is
        // never written.
        if (doublescannincode[4] <= 0) {
            dataCont.setStartAbility(0);
            dataCont.setStartVoltage(0);
        } else {
            if (doublescannincode[4] > 0) {
                // Rounds the start-ability fraction up to a percent capped at 100; 0.501 gives 51.
                int max = (int) Math.ceil(dubles[2] * 100);
                dataCont.setStartAbility(max >= 100 ? 100 : max);
            } else {
                dataCont.setStartAbility(0);
            }
            dataCont.setStartVoltage(setdoubleChane(doublescannincode[4]));
            if (doublescannincode[5] <= 0) {
            } else {
                // Power result is 1 only for power voltage from 13.2 to 15.2 inclusive. When power
                // voltage is zero or less, the result stays unset.
                if (doublescannincode[5] >= 13.2 && doublescannincode[5] <= 15.2) {
                    dataCont.setPowerResult(1);
                } else {
                    dataCont.setPowerResult(0);
                }
            }
        }

        //SOH = (CCA结果 - 0.65*额定CCA) / (0.35*额定CCA)
        double ccaResult = dataCont.getCCAResult();
        // Rated value is read from the application-wide DataCont, not from the parameter. With
        // rated 600 and CCA 500, the numerator is 110 and the denominator is 210.
        double value = MyApplication.dataCont.getRatedValue();
        double soh = ccaResult - (0.65 * value);
        double denominator = value * (1 - 0.65);
        double v = MyDataUtils.txfloat(soh, denominator);
        if (v < 0) {
            v = 0;
        }
        if (v > 100) {
            v = 100;
        }

        double lujing = doublescannincode[0];
        double itemm = dubles[1];
        // Health fraction as a whole percent, used as the life value under standard 6 and by the
        // standard-6 verdict tests.
        int item = (int) Math.round(itemm * 100);
        Log.i("CalculationUtil", "item--" + item + "--doubrerute[1]" + itemm);
        Log.e("RENJIE", "SOH:" + v);
        if (MyApplication.dataCont.getStandard() == 6) {
            dataCont.setLife(item > 100 ? 100 : item);

        } else {
            dataCont.setLife(v);
        }


        double d = dubles[2];
        Log.i("cal1", d + "---doubrerute[2]");


        // The verdict tests run top to bottom, and the first match wins. When this stored flag is
        // true, the v-based thresholds (15 and 30) are skipped entirely.
        boolean getisInputZB = SharedPreferenceUtils.getisInputZB(MyApplication.getmInstance());
//电池结果//
        //满足以下任一条件时显示“立即更换”
        if ((!getisInputZB && v <= 15) ||
                doublescannincode[1] > 90 ||
                (item <= 0 && dubles[0] >= 0.5 && dataCont.getStandard() == 6) ||
                ((doublescannincode[0] >= 11) && (doublescannincode[0] < 12.1) && (ccaResult < (MyApplication.dataCont.getRatedValue() * 0.2))) ||
                ((doublescannincode[0] >= 8) && (doublescannincode[0] < 11) && (ccaResult < (MyApplication.dataCont.getRatedValue() * 0.11111111))) ||
                ((doublescannincode[0] < 8) && (ccaResult < (MyApplication.dataCont.getRatedValue() * 0.05555555))) ||
                (doublescannincode[0] >= 12.1 && ccaResult <= (MyApplication.dataCont.getRatedValue() * 0.65))) {
            // Chosen for any of: v of 15 or less, resistance above 90, a standard-6 health of zero
            // or less with charge at least 0.5, or CCA below a floor that depends on voltage band.
            // The floors are 65% of rated from 12.1 V, 20% from 11 V, 11.1% from 8 V and 5.6%
            // below that. With rated 600 at 11.5 V, a CCA of 100 is under the 120 floor.
            dataCont.setTotalResult("立即更换");
        } else if ((!getisInputZB && v <= 30) || (d > 0 && d < 0.3 && dubles[0] >= SharedPreferenceUtils.getStandVoltagePercent(MyApplication.getmInstance()))
                || (item < 25 && dubles[0] >= 0.5 && dataCont.getStandard() == 6)) {
            // Start-ability fraction strictly between 0 and 0.3 counts here only while charge is
            // at or above the stored standard voltage percent. Otherwise the next tier takes that
            // case.
            dataCont.setTotalResult("尽快更换");
            Log.i("cal1", "---尽快更换1");
        } else if ((dubles[0] < SharedPreferenceUtils.getStandVoltagePercent(MyApplication.getmInstance()) && d > 0 && d < 0.3)
                || (dataCont.getStandard() == 6 && item < 50 && dubles[0] >= 0.5)) {
            dataCont.setTotalResult("需充电并尽快更换");
            Log.i("cal1", "---尽快更换2");
        } else if (((doublescannincode[0] < 8) && (MyApplication.dataCont.getRatedValue() * 0.65 > ccaResult && MyApplication.dataCont.getRatedValue() * 0.05555555 < ccaResult))
                        || ((doublescannincode[0] < 11) && (MyApplication.dataCont.getRatedValue() * 0.65 > ccaResult && MyApplication.dataCont.getRatedValue() * 0.11111111 < ccaResult))
                        || ((doublescannincode[0] >= 11) && (doublescannincode[0] < 12.1) && (MyApplication.dataCont.getRatedValue() * 0.65 > ccaResult && MyApplication.dataCont.getRatedValue() * 0.2 < ccaResult))
                        || (dubles[0] < 0.5 && dataCont.getStandard() == 6)) {
            // CCA lies between the band's floor and 65% of rated, or a standard-6 battery has
            // charge below 0.5.
            dataCont.setTotalResult("充电后重测");
        } else if ((dubles[0] < SharedPreferenceUtils.getStandVoltagePercent(MyApplication.getmInstance())) && (ccaResult > MyApplication.dataCont.getRatedValue() * 0.65) ||
                (dataCont.getStandard() == 6 && item >= 50 && dubles[0] <= 0.75 && dubles[0] >= 0.5)) {
            // && binds tighter than ||, so this is (low charge and CCA above 65% of rated) or the
            // standard-6 case of health at least 50 with charge from 0.5 to 0.75.
            dataCont.setTotalResult("良好需充电");
        } else {
            dataCont.setTotalResult("电池良好");
        }
        return dataCont;
    }


    /**
     * Returns the measured CCA scaled by a standard factor, a battery-type factor and the two
     * correction factors from temperature and voltage. Standard 6 skips all of this and returns
     * CCA minus resistance.
     */
    private static double getDoubCCA(double doubCCA, double doubYNZ, double doubkailu, double temp, DataCont dataCont) {
        double leixing;
        switch (MyApplication.dataCont.getStandard()) {
            case 1:
                leixing = 1.3;
                break;
            case 2:
                leixing = 1.3;
                break;
            case 3:
                leixing = 0.95;
                break;
            case 4:
                leixing = 0.85;
                break;
            case 5:
                leixing = 0.56;
                break;
            default:
                leixing = 1;
                break;
        }
        // A null battery type fails when it is unboxed in the switch.
        Integer type = MyApplication.dataCont.getBatteryType();

        double batteryType;
        switch (Integer.valueOf(type)) {
            case 0:
            case 1:
                batteryType = 1;
                break;
            case 2:
                batteryType = 0.82;
                break;
            case 3:
                batteryType = 0.825;
                break;
            case 4:
                batteryType = 0.825;
                break;
            case 5:
                batteryType = 0.825;
                break;
            default:
                batteryType = 1;
                break;
        }
        //标准6时返回CCA减内阻
        if (MyApplication.dataCont.getStandard() == 6) {
            return doubCCA - doubYNZ;
        }
        //理士品牌且标准为3时：额定值200则CCA*1.3*0.7，电池类型2、3、4则CCA*1.1
        Integer batteryTypeValue = MyApplication.dataCont.getBatteryType();
        // Both Integer comparisons unbox against int literals. The non-short-circuit | still gives
        // a plain OR of the three tests.
        boolean isAgm = batteryTypeValue == 2 | batteryTypeValue == 3 | batteryTypeValue == 4;
        String brand = MyApplication.dataCont.getBrand();
        boolean isTrue = false;

        if (!TextUtils.isEmpty(brand)) {
            String lowerCase = brand.toLowerCase();
            // A brand matches on either literal, and the Latin one is compared in lower case.
            isTrue = brand.contains("理士") | lowerCase.contains("leoch");
        }
        boolean isRece = MyApplication.dataCont.getStandard() == 3;
        // Under standard 3 with a matching brand, rated 200 scales CCA by 0.91. Otherwise battery
        // types 2 to 4 scale it by 1.1. Rated value here comes from the dataCont argument.
        if (isTrue && isRece && dataCont.getRatedValue() == 200) {
            doubCCA = doubCCA * 1.3 * 0.7;
        } else if (isAgm && isTrue && isRece) {
            doubCCA = doubCCA * 1.1;
        }
        //按温度和开路电压修正
        int fangat = (int) Math.round(temp);
        double fang = MyDataUtils.geTa(fangat);
        double ya = MyDataUtils.getVa(doubkailu);

        Log.i("vata", "va:" + ya + "--ta:" + fang);
        // For example, standard 3 with battery type 2 and CCA 500 gives 500 × 0.95 × 0.82 = 389.5
        // before the two correction factors.
        return doubCCA * leixing * batteryType * fang * ya;

    }

    /**
     * Same standard and battery-type factor product as getDoubCCA, with no brand adjustments.
     * Standard 4 with type 3 gives 0.85 × 0.825 = 0.70125, and an unlisted type keeps the factor
     * at 1.
     */
    private static double getGetLeiXing() {

        double leixing = 1.3;

        switch (MyApplication.dataCont.getStandard()) {
            case 1:
                leixing = 1.3;
                break;
            case 2:
                leixing = 1.3;
                break;
            case 3:
                leixing = 0.95;
                break;
            case 4:
                leixing = 0.85;
                break;
            case 5:
                leixing = 0.56;
                break;
            default:
                leixing = 1;
                break;
        }

        double batteryType = 1;
        Integer type = MyApplication.dataCont.getBatteryType();
        switch (Integer.valueOf(type)) {
            case 0:
            case 1:
                batteryType = 1;
                break;
            case 2:
                batteryType = 0.82;
                break;
            case 3:
                batteryType = 0.825;
                break;
            case 4:
                batteryType = 0.825;
                break;
            case 5:
                batteryType = 0.825;
                break;
        }
        return leixing * batteryType;
    }

    /**
     * Maps open-circuit voltage linearly to a charge fraction. Types 0, 1 and 2 span 11.5 to 12.7
     * V; other types span 11.75 to 12.75 V, so 12.25 V gives 0.5. Voltages outside the span give
     * values below 0 or above 1.
     */
    private static double SocDoub() {
        Integer type = MyApplication.dataCont.getBatteryType();
        int batteryType = Integer.valueOf(type);
        if (batteryType == 1 || batteryType == 2 || batteryType == 0) {
            return (NewTestingReportActivity.doublescannincode[0] - 11.5) / (12.7 - 11.5);
        } else {
            return (NewTestingReportActivity.doublescannincode[0] - 11.75) / (12.75 - 11.75);
        }
    }


    private static double SoHdoub(double doublekailv) {
        //标准6按内阻计算，其余按CCA计算
        if (MyApplication.dataCont.getStandard() == 6) {
            double doubleRa = NewTestingReportActivity.doublescannincode[1];
            double Da = ((1 / MyApplication.dataCont.getRatedValue()) * 0.5);
            // Da is half the reciprocal of rated. The conductance excess over Da, relative to Da,
            // is divided by 0.1 × (charge + 2.1)².
            return ((1 / doubleRa) - Da) / Da / (((2.1 + doublekailv) * (doublekailv + 2.1) * 0.1));

        } else {
            // Rated 600 with CCA 495 and factor 1 gives (495 − 390) / 210 = 0.5.
            return (NewTestingReportActivity.doublescannincode[2] - (0.65 * MyApplication.dataCont.getRatedValue())) / (MyApplication.dataCont.getRatedValue() * (1 - 0.65)) * getGetLeiXing();
        }
    }

    private static double CH() {
        // Maps start voltage linearly from 5 V (0) to 9.5 V (1); 7.25 V gives 0.5.
        return (NewTestingReportActivity.doublescannincode[4] - 5) / (9.5 - 5);
    }

    /**
     * Rounds to two decimals by formatting and parsing again, so 12.3456 becomes 12.35.
     */
    private static double setdoubleChane(double dubol) {
        String format = df.format(dubol);
        return Double.valueOf(format);
    }

}
