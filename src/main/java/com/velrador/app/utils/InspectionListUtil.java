/*
 * Holds one inspection list response as plain fields: a numeric code, a message, an untyped data
 * payload and a list of records. Each record is a ListBean carrying battery test, charging,
 * vehicle, owner and technician values. Accessors only read or overwrite fields, with no checks or
 * conversions, so null, empty or negative values pass straight through. Primitive fields start at
 * 0, 0.0 or false and object fields at null until set.
 */
package com.velrador.app.utils;

import java.util.List;

/**
 * 盘点列表
 */

public class InspectionListUtil {

    /**
     * A primitive, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    private String message;
    /**
     * Typed as Object, so callers must check the runtime type and cast whatever was stored.
     */
    private Object data;
    /**
     * Null until setList; getList hands back the stored reference itself, so changes made through
     * it show up here.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    /**
     * Overwrites the code as given; no range is enforced.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so records can be built without an outer InspectionListUtil instance. One
     * record stands for one entry of list.
     */
    public static class ListBean {
        private String brand;
        private long createTime;
        /**
         * Package access instead of private, so classes in com.velrador.app.utils can read and
         * write it directly as well as through its accessors.
         */
        long sqlid;
        private int alreadyChangeStatus;
        private String appVersion;
        private String barCode;
        private String carVin;
        private long batteryId;
        private double batteryLife;
        private int batteryType;
        private double ccaresult;
        private String chargeAh;
        private String carPlate;
        private int chargeAmount;
        private String chargeBatteryType;
        private String chargeCurrent;
        private long chargeDate;
        private String chargeEquipmentSerial;
        private String chargeLength;
        private int chargeMalfunction;
        private String chargePattern;
        private String chargeSoftwareVersion;
        private String chargeStage;
        private String chargeStartVoltage;
        private String chargeTemperature;
        private String chargeVoltage;
        private String checkCode;
        /**
         * A String here, while the outer class holds its code as an int, so the two are compared
         * differently.
         */
        private String code;
        /**
         * Typed as Object, so the stored value must be checked and cast before use.
         */
        private Object companyId;
        private String companyName;
        private double conductance;
        private String equipmentType;
        private int groupId;
        private int hasChanged;
        private boolean hasSubmit;
        private int id;
        private String identifier;
        private long installDate;
        private String instrumentNumber;
        private String instrumentType;
        private String instrumentVersion;
        private double internalResistance;
        private String locationTechnician;
        private long manufactureDate;
        private String manufacturer;
        private double maxVoltage;
        private String model;
        private String modelNumber;
        private String orderNumber;
        private String ownerName;
        private String ownerPhone;
        private String picture;
        private int powerResult;
        private double powerVoltage;
        private String printQrCodeUrl;
        private double ratedValue;
        private String reason;
        private double startAbility;
        private double startVoltage;
        private int status;
        private int submitType;
        private double surveyCCA;
        private int technicianId;
        private String technicianName;
        private String testId;
        private int testStandard;
        private long testTime;
        private String totalResult;
        private int type;
        private String userName;
        private String voltageCapacity;
        private double voltagePercent;
        private double voltageValue;
        private String year;
        /**
         * Public with no getter or setter, so it is read and written directly; it starts at 0.
         */
        public int state;

        /**
         * A long, unlike the int id further down, so values beyond int range fit here but not
         * there.
         */
        public long getSqlid() {
            return sqlid;
        }

        public void setSqlid(long sqlid) {
            this.sqlid = sqlid;
        }

        public String getPrintQrCodeUrl() {
            return printQrCodeUrl;
        }

        public void setPrintQrCodeUrl(String printQrCodeUrl) {
            this.printQrCodeUrl = printQrCodeUrl;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public int getChargeMalfunction() {
            return chargeMalfunction;
        }

        public void setChargeMalfunction(int chargeMalfunction) {
            this.chargeMalfunction = chargeMalfunction;
        }

        /**
         * Boolean accessors use the is prefix, giving isHasSubmit and setHasSubmit; the value is
         * false until set.
         */
        public boolean isHasSubmit() {
            return hasSubmit;
        }

        public void setHasSubmit(boolean hasSubmit) {
            this.hasSubmit = hasSubmit;
        }

        /**
         * An int code; the value stays 0 until set, which looks the same as an explicit 0.
         */
        public int getSubmitType() {
            return submitType;
        }

        public void setSubmitType(int submitType) {
            this.submitType = submitType;
        }

        /**
         * An int, while batteryId and sqlid are longs; the types cannot be swapped without
         * narrowing.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Plate and VIN are plain text, null until set, and are not normalised here.
         */
        public String getCarPlate() {
            return carPlate;
        }

        public void setCarPlate(String carPlate) {
            this.carPlate = carPlate;
        }

        public String getCarVin() {
            return carVin;
        }

        public void setCarVin(String carVin) {
            this.carVin = carVin;
        }

        /**
         * A long like sqlid; an unset value reads as 0.
         */
        public long getBatteryId() {
            return batteryId;
        }

        public void setBatteryId(long batteryId) {
            this.batteryId = batteryId;
        }

        /**
         * Text, whereas powerResult further down is an int, so the first is compared with equals
         * and the second with ==.
         */
        public String getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(String totalResult) {
            this.totalResult = totalResult;
        }

        /**
         * Measured values are doubles; an unset one reads as 0.0, the same as a measured zero.
         */
        public double getVoltagePercent() {
            return voltagePercent;
        }

        public void setVoltagePercent(double voltagePercent) {
            this.voltagePercent = voltagePercent;
        }

        public double getVoltageValue() {
            return voltageValue;
        }

        public void setVoltageValue(double voltageValue) {
            this.voltageValue = voltageValue;
        }

        public double getBatteryLife() {
            return batteryLife;
        }

        public void setBatteryLife(double batteryLife) {
            this.batteryLife = batteryLife;
        }

        /**
         * surveyCCA and ccaresult are separate doubles with their own accessors; setting one
         * leaves the other unchanged.
         */
        public double getSurveyCCA() {
            return surveyCCA;
        }

        public void setSurveyCCA(double surveyCCA) {
            this.surveyCCA = surveyCCA;
        }

        public double getStartAbility() {
            return startAbility;
        }

        public void setStartAbility(double startAbility) {
            this.startAbility = startAbility;
        }

        public double getStartVoltage() {
            return startVoltage;
        }

        public void setStartVoltage(double startVoltage) {
            this.startVoltage = startVoltage;
        }

        public double getInternalResistance() {
            return internalResistance;
        }

        public void setInternalResistance(double internalResistance) {
            this.internalResistance = internalResistance;
        }

        public double getConductance() {
            return conductance;
        }

        public void setConductance(double conductance) {
            this.conductance = conductance;
        }

        /**
         * An int result, beside the double powerVoltage that follows.
         */
        public int getPowerResult() {
            return powerResult;
        }

        public void setPowerResult(int powerResult) {
            this.powerResult = powerResult;
        }

        public double getPowerVoltage() {
            return powerVoltage;
        }

        public void setPowerVoltage(double powerVoltage) {
            this.powerVoltage = powerVoltage;
        }

        /**
         * Time values are stored as longs and returned unchanged; no unit conversion happens in
         * this class.
         */
        public long getTestTime() {
            return testTime;
        }

        public void setTestTime(long testTime) {
            this.testTime = testTime;
        }

        public int getBatteryType() {
            return batteryType;
        }

        public void setBatteryType(int batteryType) {
            this.batteryType = batteryType;
        }

        public int getTestStandard() {
            return testStandard;
        }

        public void setTestStandard(int testStandard) {
            this.testStandard = testStandard;
        }

        public double getRatedValue() {
            return ratedValue;
        }

        public void setRatedValue(double ratedValue) {
            this.ratedValue = ratedValue;
        }

        /**
         * Kept as text, so leading zeros survive.
         */
        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * A long like the other dates; year further down is text instead.
         */
        public long getChargeDate() {
            return chargeDate;
        }

        public void setChargeDate(long chargeDate) {
            this.chargeDate = chargeDate;
        }

        /**
         * Charging length and capacity are text, while chargeAmount is an int, so arithmetic on
         * them needs parsing first.
         */
        public String getChargeLength() {
            return chargeLength;
        }

        public void setChargeLength(String chargeLength) {
            this.chargeLength = chargeLength;
        }

        public String getChargeAh() {
            return chargeAh;
        }

        public void setChargeAh(String chargeAh) {
            this.chargeAh = chargeAh;
        }

        /**
         * A double, unlike chargeVoltage and chargeStartVoltage, which are text.
         */
        public double getMaxVoltage() {
            return maxVoltage;
        }

        public void setMaxVoltage(double maxVoltage) {
            this.maxVoltage = maxVoltage;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        /**
         * Returns the Object as stored; callers cast it to the type they expect.
         */
        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTechnicianName() {
            return technicianName;
        }

        public void setTechnicianName(String technicianName) {
            this.technicianName = technicianName;
        }

        public String getInstrumentType() {
            return instrumentType;
        }

        public void setInstrumentType(String instrumentType) {
            this.instrumentType = instrumentType;
        }

        public String getInstrumentVersion() {
            return instrumentVersion;
        }

        public void setInstrumentVersion(String instrumentVersion) {
            this.instrumentVersion = instrumentVersion;
        }

        public String getInstrumentNumber() {
            return instrumentNumber;
        }

        public void setInstrumentNumber(String instrumentNumber) {
            this.instrumentNumber = instrumentNumber;
        }

        /**
         * An int, kept apart from alreadyChangeStatus; each has its own accessor pair.
         */
        public int getHasChanged() {
            return hasChanged;
        }

        public void setHasChanged(int hasChanged) {
            this.hasChanged = hasChanged;
        }

        /**
         * Status is an int code; this class assigns no meaning to its values.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * A String, so leading zeros and plus signs are kept as entered.
         */
        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        /**
         * Manufacture and install dates are longs with no check of their order.
         */
        public long getManufactureDate() {
            return manufactureDate;
        }

        public void setManufactureDate(long manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public String getModelNumber() {
            return modelNumber;
        }

        public void setModelNumber(String modelNumber) {
            this.modelNumber = modelNumber;
        }

        public long getInstallDate() {
            return installDate;
        }

        public void setInstallDate(long installDate) {
            this.installDate = installDate;
        }

        /**
         * identifier, barCode and code are three separate Strings; setting one leaves the others
         * untouched.
         */
        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        /**
         * The year is text, unlike the long date fields, so comparisons need parsing first.
         */
        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        /**
         * An int group number; 0 until set.
         */
        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        /**
         * Charging device fields are text, null until set.
         */
        public String getChargeSoftwareVersion() {
            return chargeSoftwareVersion;
        }

        public void setChargeSoftwareVersion(String chargeSoftwareVersion) {
            this.chargeSoftwareVersion = chargeSoftwareVersion;
        }

        public String getChargeEquipmentSerial() {
            return chargeEquipmentSerial;
        }

        public void setChargeEquipmentSerial(String chargeEquipmentSerial) {
            this.chargeEquipmentSerial = chargeEquipmentSerial;
        }

        public String getChargePattern() {
            return chargePattern;
        }

        public void setChargePattern(String chargePattern) {
            this.chargePattern = chargePattern;
        }

        public String getChargeBatteryType() {
            return chargeBatteryType;
        }

        public void setChargeBatteryType(String chargeBatteryType) {
            this.chargeBatteryType = chargeBatteryType;
        }

        public String getChargeStage() {
            return chargeStage;
        }

        public void setChargeStage(String chargeStage) {
            this.chargeStage = chargeStage;
        }

        /**
         * Charging voltage and current are text, even though maxVoltage and powerVoltage are
         * doubles.
         */
        public String getChargeVoltage() {
            return chargeVoltage;
        }

        public void setChargeVoltage(String chargeVoltage) {
            this.chargeVoltage = chargeVoltage;
        }

        public String getChargeCurrent() {
            return chargeCurrent;
        }

        public void setChargeCurrent(String chargeCurrent) {
            this.chargeCurrent = chargeCurrent;
        }

        public String getChargeStartVoltage() {
            return chargeStartVoltage;
        }

        public void setChargeStartVoltage(String chargeStartVoltage) {
            this.chargeStartVoltage = chargeStartVoltage;
        }

        /**
         * An int count; an unset value reads as 0.
         */
        public int getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(int chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public String getChargeTemperature() {
            return chargeTemperature;
        }

        public void setChargeTemperature(String chargeTemperature) {
            this.chargeTemperature = chargeTemperature;
        }

        /**
         * Free text, returned as stored.
         */
        public String getLocationTechnician() {
            return locationTechnician;
        }

        public void setLocationTechnician(String locationTechnician) {
            this.locationTechnician = locationTechnician;
        }

        /**
         * Text, unlike the double voltagePercent and voltageValue.
         */
        public String getVoltageCapacity() {
            return voltageCapacity;
        }

        public void setVoltageCapacity(String voltageCapacity) {
            this.voltageCapacity = voltageCapacity;
        }

        /**
         * An int type code, separate from the int batteryType and the String equipmentType.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * An int id, with the technician's name held as text in technicianName.
         */
        public int getTechnicianId() {
            return technicianId;
        }

        public void setTechnicianId(int technicianId) {
            this.technicianId = technicianId;
        }

        /**
         * A long like testTime and chargeDate, left unchanged by the accessors.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the record's String code, not the outer response's int code.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * An int flag; 0 until set.
         */
        public int getAlreadyChangeStatus() {
            return alreadyChangeStatus;
        }

        public void setAlreadyChangeStatus(int alreadyChangeStatus) {
            this.alreadyChangeStatus = alreadyChangeStatus;
        }

        /**
         * The test id is text, while batteryId is a long.
         */
        public String getTestId() {
            return testId;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        /**
         * Stored as given, with no host prefix added here.
         */
        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public double getCcaresult() {
            return ccaresult;
        }

        /**
         * Overwrites only ccaresult; surveyCCA keeps its value.
         */
        public void setCcaresult(double ccaresult) {
            this.ccaresult = ccaresult;
        }

        /**
         * The accessor names keep a lower-case letter after get and set, so callers must use
         * getappVersion and setappVersion exactly.
         */
        public String getappVersion() {
            return appVersion;
        }

        public void setappVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getuserName() {
            return userName;
        }

        /**
         * Same spelling pattern, so the pair is getuserName and setuserName.
         */
        public void setuserName(String userName) {
            this.userName = userName;
        }


    }
}
