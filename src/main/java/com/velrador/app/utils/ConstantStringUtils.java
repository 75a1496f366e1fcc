/*
 * Collects string constants, most spelled as a lower camel-case field name such as "batteryId" or
 * "ratedValue", together with a seven-entry label array and two string helpers. String comparison
 * is case-sensitive, so the exact spelling of each value, not the constant's name, decides what it
 * matches. The class holds no mutable state apart from the contents of the array.
 */
package com.velrador.app.utils;

import android.text.TextUtils;

/**
 * 常用常量工具
 */
public class ConstantStringUtils {
    /**
     * Names and values often differ in case, for example Message holds "message" and Token holds
     * "token".
     */
    public static final String key = "key";
    public static final String searchKey = "searchKey";
    public static final String Message = "message";
    public static final String Content = "content";
    public static final String Title = "title";
    public static final String Time = "time";
    public static final String Type = "type";
    /**
     * One of the few values that keep the capitals of their names, like CHANGEBATTERY and
     * CreateReport below.
     */
    public static final String HistorData = "HistorData";
    public static final String HasChanged = "hasChanged";
    public static final String CHANGEBATTERY = "CHANGEBATTERY";
    public static final String CreateReport = "CreateReport";
    /**
     * The value is all lowercase, "isboolean", unlike the constant's name.
     */
    public static final String isBoolean = "isboolean";
    public static final String MODIFY_CONTENT = "modify_content";
    public static final String FORM_SCAN_LICENSE = "form_scan_license";//扫描行驶证
    public static final String FORM_SCAN_FRAME = "form_scan_frame";//扫描车架号
    public static final String REPORT_STATE = "report_state";
    /**
     * Seven unit labels in a fixed order, ending in the resistance unit mOhm rather than a current
     * rating.
     */
    public static final String[] CompanyArray = new String[]{"CCA", "CA", "MCA", "EN", "EN2", "DIN", "mOhm"};
    public static final String IMAGE_URL = "imageUrl";
    public static final String WHERE = "where";
    public static final String Android = "android";
    public static final String Token = "token";
    public static final String UserName = "userName";
    public static final String Phone = "phone";
    public static final String Email = "email";
    public static final String Password = "password";
    public static final String InvitationCode = "invitationCode";
    /**
     * Barcode and BarCode_LOW below hold the same value "barcode", while BarCode holds "barCode"
     * and so is a different key.
     */
    public static final String Barcode = "barcode";
    public static final String Opinion = "opinion";
    public static final String ModelNumber = "modelNumber";
    public static final String CreateTime = "createTime";
    public static final String ChargeAh = "chargeAh";
    public static final String Year = "year";
    public static final String TestTime="testTime";
    public static final String JobNumber = "jobNumber";
    public static final String Identifier = "identifier";
    public static final String Brand = "brand";
    public static final String AlreadyChangeStatus = "alreadyChangeStatus";
    public static final String OrderNumber = "orderNumber";
    public static final String BatteryLife = "batteryLife";
    public static final String Reason = "reason";
    public static final String InstallDate = "installDate";
    public static final String ChargeDate = "chargeDate";
    public static final String Status = "status";
    public static final String BatteryId = "batteryId";
    public static final String Id = "id";
    public static final String BatteryType = "batteryType";
    public static final String OldPassword = "oldPassword";
    public static final String NewPassword = "newPassword";
    public static final String AffirmPassword = "affirmPassword";
    public static final String ManufactureDate = "manufactureDate";
    public static final String Manufacturer = "manufacturer";
    public static final String MaxVoltage = "maxVoltage";
    /**
     * Equal to Barcode, so either constant produces the same key.
     */
    public static final String BarCode_LOW = "barcode";
    public static final String CarPlate = "carPlate";
    public static final String CarVin = "carVin";
    public static final String CAN_EDIT = "canEdit";
    public static final String PageIndex = "pageIndex";
    /**
     * Keeps the capitals of its name, unlike the surrounding lower camel-case values.
     */
    public static final String CCAResult = "CCAResult";
    public static final String VoltagePercent = "voltagePercent";
    public static final String StartAbility = "startAbility";
    public static final String TestStandard = "testStandard";
    /**
     * Differs from Barcode only by the capital C.
     */
    public static final String BarCode = "barCode";
    public static final String InstrumentNumber = "instrumentNumber";//仪器编号
    public static final String AccountId = "accountId";
    public static final String Model = "model";
    public static final String Version = "version";
    public static final String Name = "name";
    public static final String RatedValue = "ratedValue";
    public static final String SurveyCCA = "surveyCCA";
    public static final String StartVoltage = "startVoltage";
    public static final String PowerVoltage = "powerVoltage";
    public static final String PowerResult = "powerResult";
    public static final String TotalResult = "totalResult";
    public static final String ChargeLength = "chargeLength";
    public static final String InternalResistance = "internalResistance";
    public static final String Conductance = "conductance";
    public static final String VoltageValue = "voltageValue";
    public static final String ItemCont = "itemCont";

    public static final String Code = "code";
    public static final String Link = "link";

    public static final String AppVersion = "appVersion";
    public static final String EquipmentType="equipmentType";
    public static final String InstrumentType="instrumentType";
    public static final String InstrumentVersion="instrumentVersion";
    public static final String RESULT="result";
    public static final String OwnerPhone="ownerPhone";
    public static final String OwnerName="ownerName";
    /**
     * Removes every line feed but leaves carriage returns, so "a\r\nb" becomes "a\rb"; a null
     * argument throws NullPointerException.
     */
    public static String getString(String s) {

        return s.replace("\n", "");
    }

    /**
     * Returns false for null, the empty string or the literal text "null", and true otherwise, so
     * a blank " " or "NULL" counts as present.
     */
    public static boolean getNoNull(String s) {
        if (TextUtils.isEmpty(s) || s.equals("null")) {
            return false;
        }
        return true;
    }
}
