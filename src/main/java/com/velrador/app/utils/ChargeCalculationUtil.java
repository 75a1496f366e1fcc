/*
 * Turns the raw readings in the shared static array ChargeReportActivity.doublescannincode,
 * together with the standard, battery type and rated value in MyApplication.dataCont, into report
 * fields on a DataCont and a verdict string. Both GetCalculationInfo overloads get SOC, SOH and
 * charge ratios from SocDoub, SoHdoub and CH, and clamp them. They then copy and rescale the
 * charge readings and walk one ordered chain of thresholds to pick the total result. The array and
 * dataCont must be filled before either overload runs, because every helper reads them directly.
 */
package com.velrador.app.utils;

import com.velrador.app.app.MyApplication;
import com.velrador.app.test.ChargeReportActivity;
import com.velrador.app.utils.sqllit.DataCont;

import java.text.DecimalFormat;

/**
 *      充电检测结果换算工具类
 */
public class ChargeCalculationUtil {
    /**
     * Rounds to two decimals and always prints two fraction digits; setdoubleChane and several
     * fields parse its text back into a double.
     */
    static DecimalFormat df = new DecimalFormat("######0.00");

    /**
     *      根据检测数据计算报告结果，充电模式、校验码和仪器版本取自传入的字符串数据
     */
    public static DataCont GetCalculationInfo(DataCont beCalculated,long caculLendth,String[] Calculation) {


        // Each ratio is computed once from the shared readings; for voltage 12.1 V and battery
        // type 1, SocDoub gives (12.1 - 11.5) / 1.2 = 0.5.
        double socValue = SocDoub();
        double sohValue = SoHdoub();
        double chValue = CH();
        double[] doublescannincode=ChargeReportActivity.doublescannincode;
        // Slots 0, 1 and 2 hold the clamped SOC, SOH and charge ratios. Only negatives and values
        // of 100 or more are cut, so a ratio like 1.2 survives here and is capped at 100 percent
        // later.
        double [] socarray = new double[3];
        if (socValue <= 0) {
            socarray[0]=0;
        } else if (socValue >= 100) {
            socarray[0]=100;
        } else {
            socarray[0]=socValue;
        }

        if (sohValue <= 0) {
            socarray[1]=0;
        } else if (SoHdoub() >= 100) {
            socarray[1]=100;
        } else {
            socarray[1]=sohValue;
        }

        if (chValue <= 0) {
            socarray[2]=0;
        } else if (chValue >= 100) {
            socarray[2]=100;
        } else {
            socarray[2]=chValue;
        }
        double soc=socarray[0];
        double soh=socarray[1];
        double ch= socarray[2];

        beCalculated.setInstrumentNumber(ChargeReportActivity.instrumentNumber+"");
        String[] chargeModes = {"AGM", "EFB", "MF", "Supply","GEL","Lithium","WET","Ca-Ca"};
        // Calculation[2] holds a 1-based mode number as text: "1" gives AGM and "8" gives Ca-Ca. A
        // non-number throws NumberFormatException, and a value outside 1 to 8 throws
        // ArrayIndexOutOfBoundsException.
        beCalculated.chargePattern=  chargeModes[Integer.parseInt(Calculation[2])-1];
        // Raw readings arrive scaled: length, current and capacity are divided by 10 and voltages
        // by 100, so a start voltage of 1380 is stored as "13.8".
        beCalculated.setChargeLength(doublescannincode[3] / 10 + "");
        beCalculated.chargeCurrent= doublescannincode[4] / 10+"";
        //起始充电电压
        beCalculated.chargeStartVoltage= doublescannincode[5] / 100+"";
        beCalculated.chargeVoltage= doublescannincode[6] / 100+"";
        beCalculated.voltageCapacity= doublescannincode[7] / 10+"";
        beCalculated.chargeAmount= (int)doublescannincode[8];
        // Temperature comes in tenths of a degree: 253 becomes 25.3 and is printed as "25.30°C".
        beCalculated.chargeTemperature= df.format(Double.valueOf(df.format(doublescannincode[9] / 10))) + "°C";
        beCalculated.chargeMalfunction= (int)doublescannincode[10];
        beCalculated.checkCode= Calculation[11];
        String instrumentCode=Calculation[0];
        // Characters 0-3 of Calculation[0] become the prefix, followed by "V", character 4, a dot
        // and character 5, so "ABCD12" gives "ABCDV1.2". A string of fewer than six characters
        // throws.
        String version=instrumentCode.substring(0, 4) + "V" + instrumentCode.substring(4, 5)
                + "." + instrumentCode.substring(5, 6);
        beCalculated.setInstrumentVersion(version);
        beCalculated.setInternal(doublescannincode[1]);//内阻
        // Conductance is 1000 divided by the internal resistance at index 1, rounded to two
        // places, so 5.0 gives 200.0.
        beCalculated.setConductance(Double.valueOf(df.format(Double.valueOf(df.format(1000/doublescannincode[1])))));
        beCalculated.setPowerVoltage(setdoubleChane(doublescannincode[5]));//充电电压
        beCalculated.setSurveyCCA(doublescannincode[2]);//检测电流
        beCalculated.setVoltage(setdoubleChane(doublescannincode[0]));//电压
        // The corrected CCA depends on dataCont's standard and battery type, as worked out in
        // getDoubCCA.
        beCalculated.setCCAResult(getDoubCCA(doublescannincode[2],doublescannincode[1]));

        // Turns the SOC ratio into a truncated whole percent: 0.5 gives 50, and anything above 1.0
        // gives 100.
        if ((int) (soc * 100) >= 0) {
            if ((int) (soc * 100) > 100) {
                beCalculated.setVoltagePercent(100d);
            } else {
                beCalculated.setVoltagePercent((int) (soc * 100.00));
            }
        } else {
            beCalculated.setVoltagePercent(0d);
        }


        // Without a positive charge reading at index 4, both starting values are zeroed and the
        // power result is never set.
        if (doublescannincode[4] <= 0) {
            beCalculated.setStartAbility(0d);
            beCalculated.setStartVoltage(0d);
        } else {

            if (doublescannincode[4] <= 0) {
                beCalculated.setStartAbility(0d);
            } else {
                // Turns the charge ratio into a percent: a reading of 7.7 gives CH() = 0.6 and
                // ability 60, and ratios of 1.0 or more cap at 100.
                if ((int) (ch * 100) >= 100) {
                    beCalculated.setStartAbility(100d);
                } else {
                    beCalculated.setStartAbility((double) (int) (ch * 100));
                }
            }
            beCalculated.setStartVoltage(setdoubleChane(doublescannincode[4]));

            // A charging voltage at index 5 inside 13.2 to 15.2 sets power result 1, and one
            // outside that range sets 0; a zero or negative reading leaves the result as it was.
            if (doublescannincode[5] <= 0) {

            } else if (doublescannincode[5] < 13.2 || doublescannincode[5] > 15.2) {
                beCalculated.setPowerResult(0);
            } else {
                beCalculated.setPowerResult(1);
            }

        }
        // SOH as a percent, capped at 100; socarray[1] is already clamped at 0, so s is never
        // negative.
        int s = (int) (soh * 100);
        if (s < 100) {
            beCalculated.setLife(s);
        } else {
            beCalculated.setLife(100);
        }
       // Read back so that the verdict uses the corrected value, not the raw reading at index 2.
       double CCAResult= beCalculated.getCCAResult();

        // The first matching branch wins, so every replace-now test is checked before
        // recharge-and-retest, and those before replace-soon. Rated value times 0 is 0, so those
        // comparisons only ask whether the CCA result is negative or positive. Example: 12.4 V
        // with rated 600 and CCA 350 falls below 390, the 65 percent line, and gives 立即更换.
        if (doublescannincode[1] >90) {//内阻大于90

            beCalculated.setTotalResult("立即更换");

        } else if(doublescannincode[0] >= 11 && doublescannincode[0] < 12.1 && CCAResult < MyApplication.dataCont.getRatedValue() * 0) {//单节电压在11-12.1V，小于0%额定电压

            beCalculated.setTotalResult("立即更换");

        } else if(doublescannincode[0] >= 8 && doublescannincode[0] < 11 && CCAResult < MyApplication.dataCont.getRatedValue() * 0) {//单节电压在8-11V
            beCalculated.setTotalResult("立即更换");

        } else if(doublescannincode[0] < 8&& CCAResult < MyApplication.dataCont.getRatedValue() * 0) {//单节电压低于8V
            beCalculated.setTotalResult("立即更换");

        }else if(doublescannincode[0]>=12.1&&CCAResult < MyApplication.dataCont.getRatedValue() * 0.65){//单节电压不低于12.1V且小于额定电压的65%
            beCalculated.setTotalResult("立即更换");

        } else if (s == 0) {//健康状态为0
            beCalculated.setTotalResult("立即更换");

        } else if (doublescannincode[0] < 8 && MyApplication.dataCont.getRatedValue() * 0.65 > CCAResult && MyApplication.dataCont.getRatedValue() * 0 < CCAResult) {//单节电压低于8V 小于额定电压的65%，大于0%额定电压

            beCalculated.setTotalResult("充电后重测");

        } else if (doublescannincode[0] < 11  && MyApplication.dataCont.getRatedValue() * 0.65 > CCAResult && MyApplication.dataCont.getRatedValue() * 0 < CCAResult) {//单节电压低于11V 小于额定电压的65%，大于0%额定电压

            // Example: 10.5 V, resistance at most 90, rated 600 and CCA 300 with SOH above 0
            // misses every replace-now test and stops here, since 300 lies between 0 and 390.
            beCalculated.setTotalResult("充电后重测");

        } else if (doublescannincode[0] >= 11 && doublescannincode[0] < 12.1 && MyApplication.dataCont.getRatedValue() * 0.65 > CCAResult && MyApplication.dataCont.getRatedValue() * 0 < CCAResult) {//单节电压大于等于11  小于12.1V 小于额定电压的65%，大于0%额定电压
            beCalculated.setTotalResult("充电后重测");
        } else if (ch > 0 && ch < 0.3) {
            // ch is the clamped ratio, so below 0.3 means a charge reading at index 4 above 5.0
            // but under 5 + 0.3 × 4.5 = 6.35.
            beCalculated.setTotalResult("尽快更换");
        } else if (soc <SharedPreferenceUtils.getStandVoltagePercent(MyApplication.getmInstance()) && CCAResult > 0 && ch < 0.3) {
            beCalculated.setTotalResult("尽快更换");
        } else if (soc <SharedPreferenceUtils.getStandVoltagePercent(MyApplication.getmInstance())&& CCAResult > MyApplication.dataCont.getRatedValue() * 0.65) {
            // The stored stand percent is compared with the SOC ratio itself, where 0.5 means 50
            // percent, not with the whole percent set above.
            beCalculated.setTotalResult("良好需充电");
        } else {
            beCalculated.setTotalResult("电池良好");
        }
        return beCalculated;
    }
    /**
     * 仅根据检测数据计算报告结果
     * @param beCalculated 待修改类
     * @param caculLendth  未使用
     * @return 完整类
     */
    public static DataCont GetCalculationInfo(DataCont beCalculated,long caculLendth) {

        // Same steps as the three-argument overload, but charge mode, check code and instrument
        // version come from the readings array. The verdict also compares the raw reading at index
        // 2 instead of the corrected CCA result.
        double socValue = SocDoub();
        double sohValue = SoHdoub();
        double chValue = CH();
        double[] doublescannincode=ChargeReportActivity.doublescannincode;
        double [] socarray = new double[3];
        if (socValue <= 0) {
            socarray[0]=0;
        } else if (socValue >= 100) {
            socarray[0]=100;
        } else {
            socarray[0]=socValue;
        }

        if (sohValue <= 0) {
            socarray[1]=0;
        } else if (SoHdoub() >= 100) {
            socarray[1]=100;
        } else {
            socarray[1]=sohValue;
        }

        if (chValue <= 0) {
            socarray[2]=0;
        } else if (chValue >= 100) {
            socarray[2]=100;
        } else {
            socarray[2]=chValue;
        }

        beCalculated.setInstrumentNumber(ChargeReportActivity.instrumentNumber+"");//仪器编号
        String[] chargeModes = {"AGM", "EFB", "MF", "Supply","GEL","Lithium","WET","Ca-Ca"};
        // The cast truncates, so 3.0 and 3.9 both give MF; values under 1, or of 9 and more,
        // throw.
        beCalculated.chargePattern= chargeModes[(int)doublescannincode[2]-1];
        beCalculated.setChargeLength(doublescannincode[3] / 10 + "");
        beCalculated.chargeCurrent= doublescannincode[4] / 10+"";
        //起始充电电压
        beCalculated.chargeStartVoltage= doublescannincode[5] / 100+"";
        beCalculated.chargeVoltage= doublescannincode[6] / 100+"";
        beCalculated.voltageCapacity= doublescannincode[7] / 10+"";
        beCalculated.chargeAmount= (int)doublescannincode[8];
        beCalculated.chargeTemperature= df.format(Double.valueOf(df.format(doublescannincode[9] / 10))) + "°C";
        beCalculated.chargeMalfunction= (int)doublescannincode[10];
        beCalculated.checkCode= doublescannincode[11]+"";
        beCalculated.setInternal(doublescannincode[1]);//内阻
        beCalculated.setConductance(Double.valueOf(df.format(Double.valueOf(df.format(1000/doublescannincode[1])))));
        beCalculated.setPowerVoltage(setdoubleChane(doublescannincode[5]));//充电电压
        beCalculated.setInstrumentVersion(doublescannincode[6]+"");
        // Replaces the version set on the line above with the DecimalFormatUtils text of index 6.
        beCalculated.setInstrumentVersion(""+ DecimalFormatUtils.format(doublescannincode[6]));
        beCalculated.setSurveyCCA(doublescannincode[2]);//检测电流
        beCalculated.setVoltage(setdoubleChane(doublescannincode[0]));//电压
        beCalculated.setCCAResult(getDoubCCA(doublescannincode[2],doublescannincode[1]));

        if ((int) (socarray[0] * 100) >= 0) {
            if ((int) (socarray[0] * 100) > 100) {
                beCalculated.setVoltagePercent(100d);
            } else {
                beCalculated.setVoltagePercent((int) (socarray[0] * 100.00));
            }
        } else {
            beCalculated.setVoltagePercent(0d);
        }


        if (doublescannincode[4] <= 0) {
            beCalculated.setStartAbility(0d);
            beCalculated.setStartVoltage(0d);
        } else {

            if (doublescannincode[4] <= 0) {
                beCalculated.setStartAbility(0d);
            } else {
                if ((int) (socarray[2] * 100) >= 100) {
                    beCalculated.setStartAbility(100d);
                } else {
                    beCalculated.setStartAbility((double) (int) (socarray[2] * 100));
                }
            }
            beCalculated.setStartVoltage(setdoubleChane(doublescannincode[4]));

            if (doublescannincode[5] <= 0) {

            } else if (doublescannincode[5] < 13.2 || doublescannincode[5] > 15.2) {
                beCalculated.setPowerResult(0);
            } else {
                beCalculated.setPowerResult(1);
            }

        }


        int s = (int) (socarray[1] * 100);
        if (s < 100) {
            beCalculated.setLife(s);
        } else {
            beCalculated.setLife(100);
        }
        // Same branch order as the other overload, but the CCA tests use the uncorrected reading
        // at index 2.
        if (doublescannincode[1] >90) {//内阻大于90

            beCalculated.setTotalResult("立即更换");

        } else if(doublescannincode[0] >= 11 && doublescannincode[0] < 12.1 && doublescannincode[2] < MyApplication.dataCont.getRatedValue() * 0) {//单节电压在11-12.1V，小于0%额定电压

            beCalculated.setTotalResult("立即更换");

        } else if(doublescannincode[0] >= 8 && doublescannincode[0] < 11 && doublescannincode[2] < MyApplication.dataCont.getRatedValue() * 0) {//单节电压在8-11V
            beCalculated.setTotalResult("立即更换");

        } else if(doublescannincode[0] < 8&& doublescannincode[2] < MyApplication.dataCont.getRatedValue() * 0) {//单节电压低于8V
            beCalculated.setTotalResult("立即更换");

        }else if(doublescannincode[0]>=12.1&&doublescannincode[2] < MyApplication.dataCont.getRatedValue() * 0.65){//单节电压不低于12.1V且小于额定电压的65%
            beCalculated.setTotalResult("立即更换");

        } else if (s == 0) {//健康状态为0
            beCalculated.setTotalResult("立即更换");

        } else if (doublescannincode[0] < 8 && MyApplication.dataCont.getRatedValue() * 0.65 > doublescannincode[2] && MyApplication.dataCont.getRatedValue() * 0 < doublescannincode[2]) {//单节电压低于8V 小于额定电压的65%，大于0%额定电压

            beCalculated.setTotalResult("充电后重测");

        } else if (doublescannincode[0] < 11  && MyApplication.dataCont.getRatedValue() * 0.65 > doublescannincode[2] && MyApplication.dataCont.getRatedValue() * 0 < doublescannincode[2]) {//单节电压低于11V 小于额定电压的65%，大于0%额定电压

            beCalculated.setTotalResult("充电后重测");

        } else if (doublescannincode[0] >= 11 && doublescannincode[0] < 12.1 && MyApplication.dataCont.getRatedValue() * 0.65 > doublescannincode[2] && MyApplication.dataCont.getRatedValue() * 0 < doublescannincode[2]) {//单节电压大于等于11  小于12.1V 小于额定电压的65%，大于0%额定电压
            beCalculated.setTotalResult("充电后重测");
        } else if (socarray[2] > 0 && socarray[2] < 0.3) {
            beCalculated.setTotalResult("尽快更换");
        } else if (socarray[0] <SharedPreferenceUtils.getStandVoltagePercent(MyApplication.getmInstance()) && socarray[2] > 0 && socarray[2] < 0.3) {
            beCalculated.setTotalResult("尽快更换");
        } else if (socarray[0] <SharedPreferenceUtils.getStandVoltagePercent(MyApplication.getmInstance())&& doublescannincode[2] > MyApplication.dataCont.getRatedValue() * 0.65) {
            beCalculated.setTotalResult("良好需充电");
        } else {
            beCalculated.setTotalResult("电池良好");
        }
        return beCalculated;

    }
    /**
     * CCA 结果修正
     */

    private static double getDoubCCA(double surveyCca, double internal) {

        // Each factor stays 1.0 for codes not listed. Standard 3 with battery type 2 gives 0.95 ×
        // 0.82 = 0.779, so a reading of 500 becomes 389.5.
        double standardFactor = 1.0;
        double typeFactor = 1.0;

        switch (MyApplication.dataCont.getStandard()) {
            case 1:
                standardFactor = 1.3;
                break;
            case 2:
                standardFactor = 1.3;

                break;
            case 3:
                standardFactor = 0.95;
                break;
            case 4:
                standardFactor = 0.85;
                break;
            case 5:
                standardFactor = 0.56;
                break;
        }

        switch (MyApplication.dataCont.getBatteryType()) {
        case 2:
            typeFactor=0.82;
        break;
            case 3:

                typeFactor = 0.825;
                break;

            case 4:
                typeFactor = 0.825;
                break;
            case 5:
                typeFactor = 0.825;
                break;

        }
        double CCaResult;
        // Under standard 6 both factors are ignored, and internal resistance is subtracted
        // instead.
        if (MyApplication.dataCont.getStandard() == 6) {
             CCaResult = (surveyCca - internal);

        } else {
             CCaResult = (surveyCca) * standardFactor * typeFactor;
        }

        return CCaResult;
    }

    /**
     * SOH 参数
     */
    private static double getGetLeiXing() {
        // Uses the same factor tables as getDoubCCA and returns their product for SoHdoub;
        // standard 1 with type 1 gives 1.3.
        double standardFactor = 1.0;
        double typeFactor = 1.0;

        switch (MyApplication.dataCont.getStandard()) {
            case 1:
                standardFactor = 1.3;
                break;
            case 2:
                standardFactor = 1.3;

                break;
            case 3:
                standardFactor = 0.95;
                break;
            case 4:
                standardFactor = 0.85;
                break;
            case 5:
                standardFactor = 0.56;
                break;
        }

        switch (MyApplication.dataCont.getBatteryType()) {
            case 2:
                typeFactor = 0.82;
                break;
            case 3:
                typeFactor = 0.825;
                break;
            case 4:
                typeFactor = 0.825;
                break;
            case 5:
                typeFactor = 0.825;
                break;

        }
        return standardFactor * typeFactor;
    }


    /**
     * 电压 SOC参数值
     */
    private static double SocDoub() {

        // Maps voltage to a ratio between two endpoints: types 0, 1 and 2 use 11.5 to 12.7 V, and
        // any other type uses 11.75 to 12.75 V. So 12.1 V gives 0.5 for type 1 and 0.35 for type
        // 3.
        switch (MyApplication.dataCont.getBatteryType()) {
            case 1:
                return (ChargeReportActivity.doublescannincode[0] - 11.5) / (12.7 - 11.5);
            case 2:
                return  (ChargeReportActivity.doublescannincode[0] - 11.5) / (12.7 - 11.5);

            case 0:
                return  (ChargeReportActivity.doublescannincode[0] - 11.5) / (12.7 - 11.5);

        }

        return (ChargeReportActivity.doublescannincode[0] - 11.75) / (12.75 - 11.75);
    }


    /**
     * 电池健康状态
     */
    private static double SoHdoub() {
       // Measures how far the reading rises above 65 percent of the rated value, relative to the
       // remaining 35 percent, then scales the result by getGetLeiXing. Standard 6 uses index 1
       // times 100, and other standards use index 2. Example: rated 600, reading 495 and factor 1
       // give (495 - 390) / 210 = 0.5.
       if (MyApplication.dataCont.getStandard() == 6) {
           return (ChargeReportActivity.doublescannincode[1] * 100 - MyApplication.dataCont.getRatedValue() * 0.65) / (MyApplication.dataCont.getRatedValue() * 0.35) * (getGetLeiXing());
       } else {

           return (ChargeReportActivity.doublescannincode[2] - MyApplication.dataCont.getRatedValue() * 0.65) / (MyApplication.dataCont.getRatedValue() * 0.35) * (getGetLeiXing());
       }
    }


    /**
     * 充电状态
     */
    private static double CH() {

          // A reading of 5.0 at index 4 gives 0 and 9.5 gives 1.0; below 5.0 the result is
          // negative, and the callers clamp it to 0.
          return (ChargeReportActivity.doublescannincode[4] - 5.0) / (4.5);
    }

    /** 转换二位
     */
    private static double setdoubleChane(double value) {
        // Rounds by formatting and parsing back, so 13.456 becomes 13.46.
        return Double.valueOf(df.format(value));
    }

}
