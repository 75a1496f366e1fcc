/*
 * Turns battery-test data into three kinds of output: text and colours on a TextView, conversions
 * between the server record bean, the list bean and the local DataCont record, and string maps of
 * request parameters for uploading a record. The showState overloads map a result label to a
 * localized line, a colour and an integer code the caller can branch on. The getChangeDataCont
 * converters scale ratio fields by 100 into DataCont and back by 0.01, so DataCont holds
 * percentages while the beans and upload maps carry fractions. GetPostMap and GetPostMapCharge
 * read a DataCont and differ in the type flag and number formatting. All methods are static, and
 * the only shared state is the df formatter.
 */
package com.velrador.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.utils.sqllit.DataCont;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析最后检测结果
 */
public class ResponseUtils {

    /**
     * Shared "0.0" pattern: at least one integer digit and exactly one decimal digit, so 12.34
     * formats as "12.3" and 5 as "5.0". GetPostMap uses this instance, while GetPostMapCharge
     * builds its own copy with the same pattern.
     */
    static DecimalFormat df = new DecimalFormat("0.0");

    /**
     * Parses a JSON response and returns true only when its "code" field is 200. optInt yields 0
     * for a missing or non-numeric code, so such responses count as failures. On any other code
     * the "message" text is shown as a short toast. Malformed JSON, or a missing "message" that
     * makes getString throw, is caught and logged, and the method then returns false without a
     * toast.
     */
    public static boolean isSucceed(Context mContext, String json) {
        boolean succeeded = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("code") == 200) {
                succeeded = true;
            } else {
                ToastUtils.showShortToast(mContext, jsonObject.getString("message"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return succeeded;
    }

    //语言的显示
    public static void showLanguage(Context mContext, TextView textView) {
        // The view shows the language the user can switch to, not the current one: with "en"
        // stored it shows "中", and with anything else it shows "EN". equals is called on the
        // stored value, so getLanguage must not return null here.
        String language = SharedPreferenceUtils.getLanguage(mContext);
        if (language.equals("en")) {
            textView.setText("中");
        } else {
            textView.setText("EN");
        }
    }

    /**
     * Shows only the fault line and ignores any overall result. An empty value or "0" means no
     * fault and is drawn green, while any other value, such as "1", means a fault and is drawn
     * red. The text is cleared first and then replaced in both branches. Returns -2 in every case,
     * which is the same code the four-argument showState returns for a missing result.
     */
    public static int showBatteryState(Context mContext, String totalResult, TextView textView) {
        textView.setText("");

        if (TextUtils.isEmpty(totalResult) || totalResult.equals("0")) {
            textView.setText(mContext.getString(R.string.Battery_Fault) + mContext.getString(R.string.Battery_Fault_No));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryGree));
        } else {
            textView.setText(mContext.getString(R.string.Battery_Fault) + mContext.getString(R.string.Battery_Fault_Yes));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryRed));
        }
        return -2;
    }

    //电池检测结果
    @SuppressLint("SetTextI18n")
    public static int showState(Context mContext, String totalResult, String batteryFailure, TextView textView) {
        // With no overall result, this falls back to the same fault-only display as
        // showBatteryState and returns -2. Otherwise each branch accepts the Chinese label or its
        // English counterpart and returns a code from 0 to 5 in branch order. Codes 0 and 1 are
        // red, 2 and 3 yellow, and 4 and 5 green. Matching is exact except for the Chinese label
        // of code 3, which matches anywhere in the string through contains; that test runs only
        // after the exact labels before it have failed. An unmatched label returns -1 and leaves
        // the TextView untouched.
        if (TextUtils.isEmpty(totalResult)) {
            textView.setText("");
            if (TextUtils.isEmpty(batteryFailure) || batteryFailure.equals("0")) {
                textView.setText(mContext.getString(R.string.Battery_Fault) + mContext.getString(R.string.Battery_Fault_No));
                textView.setTextColor(mContext.getResources().getColor(R.color.battryGree));
            } else {
                textView.setText(mContext.getString(R.string.Battery_Fault) + mContext.getString(R.string.Battery_Fault_Yes));
                textView.setTextColor(mContext.getResources().getColor(R.color.battryRed));
            }
            return -2;
        } else if (totalResult.equals("立即更换") || totalResult.equals("Replace now")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ImmediateReplacement));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryRed));
            return 0;
        } else if (totalResult.equals("充电后重测") || totalResult.equals("RCharge and retest")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ChargeRetest));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryRed));
            return 1;
        } else if (totalResult.equals("尽快更换") || totalResult.equals("Replace soon")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ChangeAsSoonAsPossible));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryYello));
            return 2;
        } else if (totalResult.contains("充电并尽快更换") || totalResult.equals("Charge and replace soon")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ChargeAndReplaceSoon));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryYello));
            return 3;
        } else if (totalResult.equals("良好需充电") || totalResult.equals("Charge and continue to use")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.GoodCharge));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryGree));
            return 4;
        } else if (totalResult.equals("电池良好") || totalResult.equals("Continue to use")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.GoodBattery));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryGree));
            return 5;
        } else {
            return -1;
        }
    }

    //电池检测结果
    @SuppressLint("SetTextI18n")
    public static int showState(Context mContext, String totalResult, TextView textView) {
        // Uses the same label-to-code table as the four-argument overload, but an empty result
        // clears the text and returns -1 instead of showing a fault line. Here -1 therefore covers
        // both a missing and an unrecognized label, and the caller cannot tell them apart from the
        // code alone. For an unrecognized label the text is not cleared, so whatever the view
        // showed before stays. For example, "Replace soon" gives code 2 and a yellow line.
        if (TextUtils.isEmpty(totalResult)) {
            textView.setText("");
            return -1;
        } else if (totalResult.equals("立即更换") || totalResult.equals("Replace now")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ImmediateReplacement));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryRed));
            return 0;
        } else if (totalResult.equals("充电后重测") || totalResult.equals("RCharge and retest")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ChargeRetest));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryRed));
            return 1;
        } else if (totalResult.equals("尽快更换") || totalResult.equals("Replace soon")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ChangeAsSoonAsPossible));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryYello));
            return 2;
        } else if (totalResult.contains("充电并尽快更换") || totalResult.equals("Charge and replace soon")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.ChargeAndReplaceSoon));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryYello));
            return 3;
        } else if (totalResult.equals("良好需充电") || totalResult.equals("Charge and continue to use")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.GoodCharge));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryGree));
            return 4;
        } else if (totalResult.equals("电池良好") || totalResult.equals("Continue to use")) {
            textView.setText(mContext.getString(R.string.Battery_Result) + mContext.getString(R.string.GoodBattery));
            textView.setTextColor(mContext.getResources().getColor(R.color.battryGree));
            return 5;
        } else {
            return -1;
        }

    }

    /**
     * 隐藏软键盘
     */
    public static void HideSoftwareDisk(Activity mActivity) {
        // Hides the soft keyboard from the window of the focused view. isActive skips the work
        // when no input is active, and the focus and window-token checks skip the call when
        // nothing holds focus, since there is then no token to pass. HIDE_NOT_ALWAYS leaves the
        // keyboard up if it was shown with SHOW_FORCED.
        InputMethodManager manager = ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)); // 得到InputMethodManager的实例
        if (manager.isActive()) {// 如果开启
            if (mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null) {
                // 关闭软键盘
                manager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
    }

    /**
     * Builds a fresh DataCont from a server detection record. Three ratio fields are multiplied by
     * 100 so DataCont holds percentages; for example, a voltagePercent of 0.85 becomes 85.
     * getChangeDataContThree and the upload maps multiply by 0.01 to go back. The bean id goes
     * into recordId. No local row id, order number, bar code or code is set here, so those keep
     * DataCont's defaults.
     */
    public static DataCont getChangeDataCont(DataUtil.DetectionRecordDomainBean bean) {
        DataCont localData = new DataCont();
        localData.setRecordId(bean.getId());
        localData.setCarPlate(bean.getCarPlate());
        localData.setCarVin(bean.getCarVin());
        localData.setBatteryid(bean.getBatteryId());
        localData.setTotalResult(bean.getTotalResult());
        localData.setVoltagePercent(bean.getVoltagePercent() * 100);
        localData.setSurveyCCA(bean.getSurveyCCA());
        localData.setStartAbility(bean.getStartAbility() * 100);
        localData.setStartVoltage(bean.getStartVoltage());
        localData.setConductance(bean.getConductance());
        localData.setPowerResult(bean.getPowerResult());
        localData.setPowerVoltage(bean.getPowerVoltage());
        localData.setBatteryType(bean.getBatteryType());
        localData.setRatedValue(bean.getRatedValue());
        localData.setChargeDate(bean.getChargeDate());
        localData.setChargeLength(bean.getChargeLength());
        localData.setChargeAH(bean.getChargeAh());
        localData.setMaxVoltage(bean.getMaxVoltage());
        localData.setReason(bean.getReason());
        localData.setEqupmentType(bean.getEquipmentType());
        localData.setCompanyName(bean.getCompanyName());
        localData.setTechnicianName(bean.getTechnicianName());
        localData.setInstrumentType(bean.getInstrumentType());
        localData.setInstrumentVersion(bean.getInstrumentVersion());
        localData.setInstrumentNumber(bean.getInstrumentNumber());
        // Any nonzero flag counts as changed, so 2 becomes true; getChangeDataContTwo accepts only
        // 1.
        localData.setHasChanged(bean.getHasChanged() != 0);
        localData.setStatus(bean.getStatus());
        localData.setOwnerPhone(bean.getOwnerPhone());
        localData.setOwnerName(bean.getOwnerName());
        localData.setMunufactureDate(bean.getManufactureDate());
        localData.setModelNumber(bean.getModelNumber());
        localData.setInstallDate(bean.getInstallDate());
        localData.setIdentifier(bean.getIdentifier());
        localData.setBrand(bean.getBrand());
        localData.setVoltage(bean.getVoltageValue());
        localData.setLife(bean.getBatteryLife() * 100);
        localData.setInternal(bean.getInternalResistance());
        localData.setTestTime(bean.getTestTime());
        localData.setStandard(bean.getTestStandard());
        localData.setCCAResult(bean.getCcaresult());
        // Manufacturer, year and model are copied only when ConstantStringUtils.getNoNull accepts
        // them; otherwise DataCont keeps whatever it was constructed with. The model is stored
        // under type, which is the field GetPostMap sends as "model".
        if (ConstantStringUtils.getNoNull(bean.getManufacturer())) {
            localData.setManufacturer(bean.getManufacturer());
        }
        if (ConstantStringUtils.getNoNull(bean.getYear())) {
            localData.setYear(bean.getYear());
        }
        if (ConstantStringUtils.getNoNull(bean.getModel())) {
            localData.setType(bean.getModel());
        }
        localData.setPicture(bean.getPicture());
        localData.setCreateTime(bean.getCreateTime());
        localData.setUsername(bean.getUserName());
        localData.setAppVersion(bean.getAppVersion());
        return localData;
    }

    /**
     * Copies a list item into a fresh DataCont. The charge fields are written directly onto public
     * fields, and the local row id (sqlid) is stored as id, so a round trip through
     * getChangeDataContThree keeps the database identity. The same three ratio fields are scaled
     * by 100 as in getChangeDataCont. Later setters override earlier ones: type is first set to
     * the numeric list type as text and is then overwritten by the model string.
     */
    public static DataCont getChangeDataContTwo(InspectionListUtil.ListBean bean) {
        DataCont localData = new DataCont();
        localData.state = bean.state;
        localData.chargeBatteryType = bean.getChargeBatteryType();
        localData.voltageCapacity = bean.getVoltageCapacity();
        localData.chargePattern = bean.getChargePattern();
        localData.chargeVoltage = bean.getChargeVoltage();
        localData.chargeStartVoltage = bean.getChargeStartVoltage();
        localData.chargeCurrent = bean.getChargeCurrent();
        localData.chargeAmount = bean.getChargeAmount();
        localData.checkCode = bean.getCheckCode();
        // chargeMalfunction is parsed from the charge battery type string. An empty string gives 0
        // and "3" gives 3. A non-numeric value makes Integer.parseInt throw NumberFormatException
        // out of this method.
        localData.chargeMalfunction = Integer.parseInt(TextUtils.isEmpty(bean.getChargeBatteryType()) ? "0" : bean.getChargeBatteryType());
        // A submit type of 0 falls back to the list type. For example, submitType 0 with type 2
        // yields 2, while submitType 1 stays 1.
        localData.submitType = (bean.getSubmitType() == 0 ? bean.getType() : bean.getSubmitType());
        localData.setType(String.valueOf(bean.getType()));
        // The server id is kept both as the text reportid and as the recordId set further down.
        localData.setReportid("" + bean.getId());
        // Only the value 1 counts as changed here, and the flag is written again further down with
        // the same rule.
        localData.setHasChanged(bean.getHasChanged() == 1);
        localData.setId(bean.getSqlid());
        localData.setTestId(bean.getTestId());
        localData.setRecordId(bean.getId());
        localData.setCarPlate(bean.getCarPlate());
        localData.setCarVin(bean.getCarVin());
        localData.setTotalResult(bean.getTotalResult());
        localData.setVoltagePercent(bean.getVoltagePercent() * 100);
        localData.setVoltage(bean.getVoltageValue());
        localData.setLife(bean.getBatteryLife() * 100);
        localData.setSurveyCCA(bean.getSurveyCCA());
        localData.setStartAbility(bean.getStartAbility() * 100);
        localData.setStartVoltage(bean.getStartVoltage());
        localData.setInternal(bean.getInternalResistance());
        localData.setConductance(bean.getConductance());
        localData.setPowerResult(bean.getPowerResult());
        localData.setPowerVoltage(bean.getPowerVoltage());
        localData.setTestTime(bean.getTestTime());
        localData.setBatteryType(bean.getBatteryType());
        localData.setStandard(bean.getTestStandard());
        localData.setRatedValue(bean.getRatedValue());
        localData.setOrderNumber(bean.getOrderNumber());
        localData.setChargeDate(bean.getChargeDate());
        localData.setChargeLength(bean.getChargeLength());
        localData.setChargeAH(bean.getChargeAh());
        localData.setMaxVoltage(bean.getMaxVoltage());
        localData.setReason(bean.getReason());
        localData.setEqupmentType(bean.getEquipmentType());
        localData.setCompanyName(bean.getCompanyName());
        localData.setTechnicianName(bean.getTechnicianName());
        localData.setInstrumentType(bean.getInstrumentType());
        localData.setInstrumentVersion(bean.getInstrumentVersion());
        localData.setInstrumentNumber(bean.getInstrumentNumber());
        localData.setHasChanged(bean.getHasChanged() == 1);
        localData.setStatus(bean.getStatus());
        localData.setOwnerPhone(bean.getOwnerPhone());
        localData.setOwnerName(bean.getOwnerName());
        localData.setMunufactureDate(bean.getManufactureDate());
        localData.setModelNumber(bean.getModelNumber());
        localData.setInstallDate(bean.getInstallDate());
        localData.setIdentifier(bean.getIdentifier());
        localData.setBrand(bean.getBrand());
        localData.setBarCode(bean.getBarCode());
        localData.setYear(bean.getYear());
        localData.setType(bean.getModel());
        localData.setManufacturer(bean.getManufacturer());
        localData.setCreateTime(bean.getCreateTime());
        localData.setCode(bean.getCode());
        localData.setAlreadyChangeStatus(bean.getAlreadyChangeStatus());
        localData.setPicture(bean.getPicture());
        localData.setAppVersion(bean.getappVersion());
        localData.setUsername(bean.getuserName());
        localData.setHasSubmit(bean.isHasSubmit());
        localData.setCCAResult(bean.getCcaresult());
        localData.printQrCodeUrl = bean.getPrintQrCodeUrl();
        return localData;
    }

    /**
     * Converts a DataCont back to a list item, reversing getChangeDataContTwo. Percentages are
     * multiplied by 0.01, so 85 gives about 0.85, with possible floating-point error in the last
     * digits. The DataCont id becomes sqlid, and type becomes model. recordId and reportid are not
     * copied, so the result carries no server id.
     */
    public static InspectionListUtil.ListBean getChangeDataContThree(DataCont bean) {
        InspectionListUtil.ListBean localData = new InspectionListUtil.ListBean();
        localData.setTestId(bean.getTestId());
        localData.setSqlid(bean.getId());
        localData.setCarPlate(bean.getCarPlate());
        localData.setCarVin(bean.getCarVin());
        localData.setTotalResult(bean.getTotalResult());
        localData.setVoltagePercent(bean.getVoltagePercent() * 0.01);
        localData.setVoltageValue(bean.getVoltage());
        localData.setBatteryLife(bean.getLife() * 0.01);
        localData.setSurveyCCA(bean.getSurveyCCA());
        localData.setStartAbility(bean.getStartAbility() * 0.01);
        localData.setStartVoltage(bean.getStartVoltage());
        localData.setInternalResistance(bean.getInternal());
        localData.setConductance(bean.getConductance());
        localData.setPowerResult(bean.getPowerResult());
        localData.setPowerVoltage(bean.getPowerVoltage());
        localData.setTestTime(bean.getTestTime());
        localData.setBatteryType(bean.getBatteryType());
        localData.setTestStandard(bean.getStandard());
        localData.setRatedValue(bean.getRatedValue());
        localData.setOrderNumber(bean.getOrderNumber());
        localData.setChargeDate(bean.getChargeDate());
        localData.setChargeLength(bean.getChargeLength());
        localData.setChargeAh(bean.getChargeAH());
        localData.setMaxVoltage(bean.getMaxVoltage());
        localData.setReason(bean.getReason());
        localData.setEquipmentType(bean.getEqupmentType());
        localData.setCompanyName(bean.getCompanyName());
        localData.setTechnicianName(bean.getTechnicianName());
        localData.setInstrumentType(bean.getInstrumentType());
        localData.setInstrumentVersion(bean.getInstrumentVersion());
        localData.setInstrumentNumber(bean.getInstrumentNumber());
        // Writes the boolean back as 1 or 0, which getChangeDataContTwo reads as true only for 1.
        localData.setHasChanged(bean.isHasChanged() ? 1 : 0);
        localData.setStatus(bean.getStatus());
        localData.setOwnerPhone(bean.getOwnerPhone());
        localData.setOwnerName(bean.getOwnerName());
        localData.setManufactureDate(bean.getManufactureDate());
        localData.setModelNumber(bean.getModelNumber());
        localData.setInstallDate(bean.getInstallDate());
        localData.setIdentifier(bean.getIdentifier());
        localData.setBrand(bean.getBrand());
        localData.setBarCode(bean.getBarCode());
        localData.setYear(bean.getYear());
        localData.setModel(bean.getType());
        localData.setManufacturer(bean.getManufacturer());
        localData.setCreateTime(bean.getCreateTime());
        localData.setCode(bean.getCode());
        localData.setAlreadyChangeStatus(bean.getAlreadyChangeStatus());
        localData.setPicture(bean.getPicture());
        localData.setCcaresult(bean.getCCAResult());
        localData.setappVersion(bean.getAppVersion());
        localData.setuserName(bean.getUsername());
        // The submit flag is stored inverted: a DataCont with hasSubmit true yields a list item
        // whose isHasSubmit is false, and the reverse.
        localData.setHasSubmit(!bean.isHasSubmit());
        localData.setSubmitType(bean.submitType);
        localData.state = bean.state;
        localData.setChargeBatteryType(bean.chargeBatteryType);
        localData.setVoltageCapacity(bean.voltageCapacity);
        localData.setChargePattern(bean.chargePattern);
        localData.setChargeVoltage(bean.chargeVoltage);
        localData.setChargeStartVoltage(bean.chargeStartVoltage);
        localData.setChargeCurrent(bean.chargeCurrent);
        localData.setChargeAmount(bean.chargeAmount);
        localData.setCheckCode(bean.checkCode);
        localData.setChargeMalfunction(bean.chargeMalfunction);
        localData.setHasChanged(bean.isHasChanged() ? 1 : 0);
        return localData;
    }

    /**
     * 组装检测记录上报参数
     */
    public static Map<String, String> GetPostMap(Context context, DataCont item) {
        // Builds the form parameters for uploading a detection record, tagged with type "1". Text
        // fields guarded by TextUtils.isEmpty turn null or empty values into "", or into "0" for
        // batteryId and a few charge fields. Values appended with + "" and no guard turn a null
        // reference into the text "null". appVersion comes from stored preferences rather than
        // from the record.
        Map<String, String> recordMap = new HashMap<>();

        // The temperature from getTemp is sent with a degree-Celsius suffix, so 25 becomes "25℃".
        // GetPostMapCharge instead sends the separate chargeTemperature field as stored, with no
        // suffix.
        recordMap.put("chargeTemperature", item.getTemp() + "℃");
        recordMap.put("testId", item.getTestId() + "");
        recordMap.put("carPlate", TextUtils.isEmpty(item.getCarPlate()) ? "" : item.getCarPlate() + "");
        recordMap.put("carVin", TextUtils.isEmpty(item.getCarVin()) ? "" : item.getCarVin() + "");
        recordMap.put("batteryId", TextUtils.isEmpty(item.getBatteryid()) ? "0" : item.getBatteryid() + "");
        // Percentages go back to fractions through plain double-to-text concatenation with no
        // rounding, so binary floating-point error can show up as extra trailing digits;
        // GetPostMapCharge rounds these with df instead.
        recordMap.put("voltagePercent", item.getVoltagePercent() * 0.01 + "");
        recordMap.put("voltageValue", item.getVoltage() + "");
        recordMap.put("batteryLife", item.getLife() * 0.01 + "");

        // When the record has no result text and uses standard 6, a result is derived from the
        // life percentage truncated to an int. A value of 0 or below, such as 0.4 becoming 0,
        // sends "立即更换". Every other value, including 100 and above, sends "电池良好". For other
        // standards the empty or null result is sent as is, which gives "" or "null".
        if (TextUtils.isEmpty(item.getTotalResult())) {
            if (item.getStandard() == 6) {

                if ((int) item.getLife() <= 0) {
                    recordMap.put("totalResult", "立即更换");
                } else if ((int) item.getLife() >= 100) {
                    recordMap.put("totalResult", "电池良好");
                } else {
                    recordMap.put("totalResult", "电池良好");
                }
            } else {
                recordMap.put("totalResult", item.getTotalResult() + "");
            }
        } else {
            recordMap.put("totalResult", item.getTotalResult() + "");
        }


        recordMap.put("surveyCCA", item.getSurveyCCA() + "");
        recordMap.put("CCAResult", item.getCCAResult() + "");
        recordMap.put("startAbility", item.getStartAbility() * 0.01 + "");
        recordMap.put("startVoltage", item.getStartVoltage() + "");
        // Resistance and conductance are rounded to one decimal by the shared df, so 4.56 becomes
        // "4.6".
        recordMap.put("internalResistance", df.format(item.getInternal()) + "");
        recordMap.put("conductance", df.format(item.getConductance()) + "");
        recordMap.put("powerResult", item.getPowerResult() + "");
        recordMap.put("powerVoltage", item.getPowerVoltage() + "");
        recordMap.put("testTime", item.getTestTime() + "");
        recordMap.put("batteryType", item.getBatteryType() + "");
        recordMap.put("testStandard", item.getStandard() + "");
        recordMap.put("ratedValue", item.getRatedValue() + "");
        recordMap.put("orderNumber", TextUtils.isEmpty(item.getOrderNumber()) ? "" : item.getOrderNumber() + "");
        recordMap.put("chargeDate", item.getChargeDate() + "");
        recordMap.put("chargeLength", TextUtils.isEmpty(item.getChargeLength()) ? "" : item.getChargeLength() + "");
        recordMap.put("chargeAh", TextUtils.isEmpty(item.getChargeAH()) ? "" : item.getChargeAH() + "");
        recordMap.put("maxVoltage", item.getMaxVoltage() + "");
        recordMap.put("reason", TextUtils.isEmpty(item.getReason()) ? "" : item.getReason() + "");
        recordMap.put("equipmentType", TextUtils.isEmpty(item.getEqupmentType()) ? "" : item.getEqupmentType() + "");
        recordMap.put("appVersion", SharedPreferenceUtils.getVersion(context) + "");
        recordMap.put("instrumentType", TextUtils.isEmpty(item.getInstrumentType()) ? "" : item.getInstrumentType() + "");
        recordMap.put("instrumentVersion", item.getInstrumentVersion() + "");
        recordMap.put("instrumentNumber", item.getInstrumentNumber() + "");

        // Booleans go out as "1" or "0", matching what getChangeDataContTwo reads back.
        recordMap.put("hasChanged", (item.isHasChanged() ? 1 : 0) + "");
        recordMap.put("status", item.getStatus() + "");
        recordMap.put("ownerPhone", TextUtils.isEmpty(item.getOwnerPhone()) ? "" : item.getOwnerPhone() + "");
        recordMap.put("ownerName", TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName() + "");


        recordMap.put("manufactureDate", item.getManufactureDate() + "");

        recordMap.put("modelNumber", TextUtils.isEmpty(item.getModelNumber()) ? "" : item.getModelNumber() + "");
        recordMap.put("installDate", item.getInstallDate() + "");
        recordMap.put("identifier", TextUtils.isEmpty(item.getIdentifier()) ? "" : item.getIdentifier() + "");
        recordMap.put("brand", TextUtils.isEmpty(item.getBrand()) ? "" : item.getBrand() + "");
        recordMap.put("barCode", TextUtils.isEmpty(item.getBarCode()) ? "" : item.getBarCode() + "");
        recordMap.put("year", TextUtils.isEmpty(item.getYear()) ? "" : item.getYear() + "");
        recordMap.put("model", TextUtils.isEmpty(item.getType()) ? "" : item.getType() + "");
        recordMap.put("manufacturer", TextUtils.isEmpty(item.getManufacturer()) ? "" : item.getManufacturer() + "");
        recordMap.put("picture", TextUtils.isEmpty(item.getPicture()) ? "" : item.getPicture() + "");
        recordMap.put("alreadyChangeStatus", item.getAlreadyChangeStatus() + "");
        recordMap.put("chargePattern", TextUtils.isEmpty(item.chargePattern) ? "" : item.chargePattern + "");
        // A missing charge current, start voltage, capacity or battery type defaults to "0", while
        // other optional text fields default to "".
        recordMap.put("chargeCurrent", TextUtils.isEmpty(item.chargeCurrent) ? "0" : item.chargeCurrent + "");
        recordMap.put("chargeStartVoltage", TextUtils.isEmpty(item.chargeStartVoltage) ? "0" : item.chargeStartVoltage + "");
        recordMap.put("voltageCapacity", TextUtils.isEmpty(item.voltageCapacity) ? "0" : item.voltageCapacity + "");
        recordMap.put("chargeAmount", item.chargeAmount + "");
        recordMap.put("chargeBatteryType", TextUtils.isEmpty(item.chargeBatteryType) ? "0" : item.chargeBatteryType + "");
        recordMap.put("checkCode", TextUtils.isEmpty(item.checkCode) ? "" : item.checkCode + "");
        recordMap.put("companyName", item.getCompanyName() + "");
        recordMap.put("technicianName", item.getTechnicianName() + "");

        recordMap.put("username", item.getUsername() + "");
        recordMap.put("hasSubmit", item.isHasSubmit() ? "1" : "0");
        recordMap.put("chargeVoltage", item.chargeVoltage + "");
        recordMap.put("recordId", item.getRecordId() + "");
        // The fixed "1" separates this map from the charge upload, which sends "2".
        recordMap.put("type", "1");

        // warrantyModeType is "1" when the stored preference, read through the application
        // instance rather than the context argument, is set, and "2" otherwise.
        recordMap.put("warrantyModeType", SharedPreferenceUtils.getisInputZB(MyApplication.getmInstance()) ? "1" : "2");
        return recordMap;
    }

    /**
     * 组装充电记录上报参数
     */
    public static Map<String, String> GetPostMapCharge(Context context, DataCont item) {
        // Builds the upload map for a charge record. It differs from GetPostMap in three ways:
        // numeric values are rounded to one decimal with this local formatter, totalResult is sent
        // as stored with no derived label, and chargeBatteryType carries the parsed
        // chargeMalfunction integer instead of the text. For example, a voltagePercent of 72 is
        // sent as "0.7" and a rated value of 650 as "650.0".
        DecimalFormat df = new DecimalFormat("0.0");
        Map<String, String> recordMap = new HashMap<>();

        recordMap.put("testId", item.getTestId() + "");
        recordMap.put("carPlate", TextUtils.isEmpty(item.getCarPlate()) ? "" : item.getCarPlate() + "");
        recordMap.put("carVin", TextUtils.isEmpty(item.getCarVin()) ? "" : item.getCarVin() + "");
        recordMap.put("batteryId", TextUtils.isEmpty(item.getBatteryid()) ? "0" : item.getBatteryid() + "");
        // An empty or null result is not replaced here, so it is sent as "" or "null" regardless
        // of the test standard.
        recordMap.put("totalResult", item.getTotalResult() + "");
        recordMap.put("voltagePercent", df.format(item.getVoltagePercent() * 0.01) + "");
        recordMap.put("voltageValue", df.format(item.getVoltage()) + "");
        recordMap.put("batteryLife", df.format(item.getLife() * 0.01) + "");
        recordMap.put("surveyCCA", df.format(item.getSurveyCCA()) + "");
        recordMap.put("CCAResult", df.format(item.getCCAResult()) + "");
        recordMap.put("startAbility", df.format(item.getStartAbility() * 0.01) + "");
        recordMap.put("startVoltage", df.format(item.getStartVoltage()) + "");
        recordMap.put("internalResistance", df.format(item.getInternal()) + "");
        recordMap.put("conductance", df.format(item.getConductance()) + "");
        recordMap.put("powerResult", item.getPowerResult() + "");
        recordMap.put("powerVoltage", df.format(item.getPowerVoltage()) + "");
        recordMap.put("testTime", item.getTestTime() + "");
        recordMap.put("batteryType", item.getBatteryType() + "");
        recordMap.put("testStandard", item.getStandard() + "");
        recordMap.put("ratedValue", df.format(item.getRatedValue()) + "");
        recordMap.put("orderNumber", TextUtils.isEmpty(item.getOrderNumber()) ? "" : item.getOrderNumber() + "");
        recordMap.put("chargeDate", item.getChargeDate() + "");
        recordMap.put("chargeLength", TextUtils.isEmpty(item.getChargeLength()) ? "" : item.getChargeLength() + "");
        recordMap.put("chargeAh", TextUtils.isEmpty(item.getChargeAH()) ? "" : item.getChargeAH() + "");
        recordMap.put("maxVoltage", df.format(item.getMaxVoltage()) + "");
        recordMap.put("reason", TextUtils.isEmpty(item.getReason()) ? "" : item.getReason() + "");
        recordMap.put("equipmentType", TextUtils.isEmpty(item.getEqupmentType()) ? "" : item.getEqupmentType() + "");
        recordMap.put("appVersion", SharedPreferenceUtils.getVersion(context) + "");
        recordMap.put("instrumentType", TextUtils.isEmpty(item.getInstrumentType()) ? "" : item.getInstrumentType() + "");
        recordMap.put("instrumentVersion", item.getInstrumentVersion() + "");
        recordMap.put("instrumentNumber", item.getInstrumentNumber() + "");
        recordMap.put("hasChanged", (item.isHasChanged() ? 1 : 0) + "");
        recordMap.put("status", item.getStatus() + "");
        recordMap.put("ownerPhone", TextUtils.isEmpty(item.getOwnerPhone()) ? "" : item.getOwnerPhone() + "");
        recordMap.put("ownerName", TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName() + "");
        recordMap.put("manufactureDate", item.getManufactureDate() + "");
        recordMap.put("modelNumber", TextUtils.isEmpty(item.getModelNumber()) ? "" : item.getModelNumber() + "");
        recordMap.put("installDate", item.getInstallDate() + "");
        recordMap.put("identifier", TextUtils.isEmpty(item.getIdentifier()) ? "" : item.getIdentifier() + "");
        recordMap.put("brand", TextUtils.isEmpty(item.getBrand()) ? "" : item.getBrand() + "");
        recordMap.put("barCode", TextUtils.isEmpty(item.getBarCode()) ? "" : item.getBarCode() + "");
        recordMap.put("year", TextUtils.isEmpty(item.getYear()) ? "" : item.getYear() + "");
        recordMap.put("model", TextUtils.isEmpty(item.getType()) ? "" : item.getType() + "");
        recordMap.put("manufacturer", TextUtils.isEmpty(item.getManufacturer()) ? "" : item.getManufacturer() + "");
        recordMap.put("picture", TextUtils.isEmpty(item.getPicture()) ? "" : item.getPicture() + "");
        recordMap.put("alreadyChangeStatus", item.getAlreadyChangeStatus() + "");
        recordMap.put("chargePattern", TextUtils.isEmpty(item.chargePattern) ? "" : item.chargePattern + "");
        recordMap.put("chargeCurrent", TextUtils.isEmpty(item.chargeCurrent) ? "0" : item.chargeCurrent + "");
        recordMap.put("chargeStartVoltage", TextUtils.isEmpty(item.chargeStartVoltage) ? "0" : item.chargeStartVoltage + "");
        recordMap.put("voltageCapacity", TextUtils.isEmpty(item.voltageCapacity) ? "0" : item.voltageCapacity + "");
        recordMap.put("chargeAmount", item.chargeAmount + "");
        // Charge temperature comes from the public chargeTemperature field, unchanged, and is ""
        // when empty.
        recordMap.put("chargeTemperature", TextUtils.isEmpty(item.chargeTemperature) ? "" : item.chargeTemperature + "");
        // Sends the integer chargeMalfunction, which getChangeDataContTwo fills by parsing the
        // charge battery type, so an empty type arrives here as "0".
        recordMap.put("chargeBatteryType", item.chargeMalfunction + "");
        recordMap.put("checkCode", TextUtils.isEmpty(item.checkCode) ? "" : item.checkCode + "");
        recordMap.put("companyName", item.getCompanyName() + "");
        recordMap.put("technicianName", item.getTechnicianName() + "");

        recordMap.put("username", item.getUsername() + "");
        recordMap.put("hasSubmit", item.isHasSubmit() ? "1" : "0");
        recordMap.put("chargeVoltage", item.chargeVoltage + "");
        recordMap.put("recordId", item.getRecordId() + "");
        // The fixed "2" separates the charge upload from the detection upload, which sends "1";
        // the remaining fields mirror GetPostMap apart from the formatting noted above.
        recordMap.put("type", "2");

        recordMap.put("warrantyModeType", SharedPreferenceUtils.getisInputZB(MyApplication.getmInstance()) ? "1" : "2");
        return recordMap;
    }
}
