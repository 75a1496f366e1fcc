/*
 * Holds a status code, a message, an untyped data payload and one nested detection record, each
 * read and written through plain getter and setter pairs. No method computes, validates or
 * converts anything: every setter stores its argument as given, and every getter returns the
 * stored value or reference unchanged. The nested DetectionRecordDomainBean is static, so a record
 * can be built and filled on its own and then attached through setDetectionRecordDomain. No call
 * order is required, and any getter called before its setter returns the Java default for its
 * field type.
 */
package com.velrador.app.smartvision.utils;

/**
 * Only the implicit no-argument constructor exists, so a new instance has code 0 and a null
 * message, data and detectionRecordDomain until the setters run.
 */
public class DataUtil {

    /**
     * This is an int, so zero is both the starting value and a value a caller may set on purpose,
     * and nothing here tells the two apart. It is a separate field from the String code inside the
     * nested record.
     */
    private int code;
    private String message;
    /**
     * Declared as Object, so any value, including null, is accepted and no type is enforced. Code
     * reading getData must check and cast the result itself.
     */
    private Object data;
    /**
     * Starts as null, so reading it before setDetectionRecordDomain runs gives null, and callers
     * must check for that before using the record's getters.
     */
    private DetectionRecordDomainBean detectionRecordDomain;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference itself, so a change a caller makes through it is seen by every
     * other holder of this DataUtil.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns the same record object that was set, not a copy, so setters called on the returned
     * record change the one held here.
     */
    public DetectionRecordDomainBean getDetectionRecordDomain() {
        return detectionRecordDomain;
    }

    /**
     * Replaces any earlier record, and passing null clears it.
     */
    public void setDetectionRecordDomain(DetectionRecordDomainBean detectionRecordDomain) {
        this.detectionRecordDomain = detectionRecordDomain;
    }

    /**
     * Being static, this class needs no enclosing DataUtil instance and holds no reference to one.
     * By Java type its fields fall into three kinds: numeric primitives that default to zero and
     * cannot be null, Strings that default to null, and Object fields that take any value and
     * default to null.
     */
    public static class DetectionRecordDomainBean {


        /**
         * Object fields here and further down have no declared type, so a value comes back exactly
         * as it was set. A wrong assumption about its type fails with a ClassCastException where
         * the reader casts it, not in the setter.
         */
        private Object locationTechnician;
        /**
         * Readings such as this one are doubles, so a record that was never filled reports 0.0,
         * which looks the same as a measured zero.
         */
        private double batteryLife;
        private String carPlate;
        /**
         * The int identifiers id, technicianId, companyId and groupId default to 0. Any code that
         * treats 0 as "not set" relies on no caller storing a real 0.
         */
        private int id;
        private int technicianId;
        private String brand;
        private String appVersion;
        private String carVin;
        /**
         * hasChanged, status, powerResult, testStandard, batteryType and alreadyChangeStatus are
         * plain ints whose setters take any int, so only the callers keep them to a valid set of
         * values.
         */
        private int hasChanged;
        private Object type;
        private double surveyCCA;
        private int companyId;
        /**
         * chargeDate, manufactureDate, createTime, installDate and testTime are longs that default
         * to 0 and are stored with no unit conversion and no range check.
         */
        private long chargeDate;
        /**
         * chargeLength and chargeAh are Strings, unlike the numeric readings, so setting them
         * involves no parsing and no numeric check.
         */
        private String chargeLength;
        private String chargeAh;
        private Object chargeAmount;
        private String instrumentType;
        private Object voltageCapacity;
        private String instrumentNumber;   /// 设备编号
        private double powerVoltage;
        /**
         * year is a String rather than a number, so any text is accepted, and no ordering or
         * arithmetic is done on it here.
         */
        private String year;
        private String orderNumber;
        private double ratedValue;

        private double maxVoltage;
        private double voltageValue;

        private long manufactureDate;
        private double internalResistance;
        private String technicianName;
        /**
         * This field has the same name as the outer class's int code but is a String. getCode on a
         * record and getCode on a DataUtil therefore return different fields of different types.
         */
        private String code;

        private String picture;
        /**
         * totalResult is free text with no link here to the numeric results, and setting one field
         * never updates another.
         */
        private String totalResult;
        private String ownerName;
        private String companyName;
        private Object chargeCurrent;
        private Object chargeVoltage;
        private Object chargeStartVoltage;
        private double startAbility;
        private double startVoltage;
        private int powerResult;
        private Object chargeTemperature;
        private int testStandard;
        private String modelNumber;
        private String model;
        private long createTime;

        private  int groupId;
        private String instrumentVersion;
        private String equipmentType;
        private Object chargeEquipmentSerial;


        private String reason;

        private String barCode;
        private int batteryType;
        private Object chargePattern;
        private String manufacturer;
        private String identifier;
        private Object chargeSoftwareVersion;
        private String ownerPhone;
        private int status;

        private long installDate;
        private double voltagePercent;
        private Object chargeBatteryType;
        private String batteryId;

        /**
         * alreadyChangeStatus and hasChanged are two independent int fields, so setting one leaves
         * the other unchanged.
         */
        private int alreadyChangeStatus;
        private double conductance;
        private String testId;

        private String userName;
        private String printQrCodeUrl;
        /**
         * ccaresult and surveyCCA are separate doubles, and neither is derived from the other
         * here.
         */
        private double ccaresult;
        private Object chargeStage;
        private long testTime;

        /**
         * Each getter in this class returns its field directly and each setter assigns its
         * argument directly. A record is therefore a mutable holder with no rules that tie one
         * field to another.
         */
        public String getPrintQrCodeUrl() {
            return printQrCodeUrl;
        }

        public void setPrintQrCodeUrl(String printQrCodeUrl) {
            this.printQrCodeUrl = printQrCodeUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getBatteryId() {
            return batteryId;
        }

        public void setBatteryId(String batteryId) {
            this.batteryId = batteryId;
        }

        public String getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(String totalResult) {
            this.totalResult = totalResult;
        }

        /**
         * voltagePercent is stored as given: nothing here derives it from voltageValue or
         * ratedValue or keeps it within a range.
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
         * Returns 0 until setTestTime runs, the same value a caller gets after explicitly storing
         * 0.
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

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public long getChargeDate() {
            return chargeDate;
        }

        /**
         * Any long is accepted, including negative values and 0.
         */
        public void setChargeDate(long chargeDate) {
            this.chargeDate = chargeDate;
        }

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

        public double getMaxVoltage() {
            return maxVoltage;
        }

        public void setMaxVoltage(double maxVoltage) {
            this.maxVoltage = maxVoltage;
        }

        /**
         * Returns null on a fresh record, and an empty string, if set, is kept as an empty string
         * distinct from null.
         */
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

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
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

        public int getHasChanged() {
            return hasChanged;
        }

        public void setHasChanged(int hasChanged) {
            this.hasChanged = hasChanged;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * ownerPhone is stored as given, with no format check or trimming, so lookups by it must
         * match the exact stored text.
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

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        /**
         * The charge-related Object getters from here on return exactly what was set, which is
         * null on a fresh record.
         */
        public Object getChargeSoftwareVersion() {
            return chargeSoftwareVersion;
        }

        public void setChargeSoftwareVersion(Object chargeSoftwareVersion) {
            this.chargeSoftwareVersion = chargeSoftwareVersion;
        }

        public Object getChargeEquipmentSerial() {
            return chargeEquipmentSerial;
        }

        public void setChargeEquipmentSerial(Object chargeEquipmentSerial) {
            this.chargeEquipmentSerial = chargeEquipmentSerial;
        }

        public Object getChargePattern() {
            return chargePattern;
        }

        public void setChargePattern(Object chargePattern) {
            this.chargePattern = chargePattern;
        }

        public Object getChargeBatteryType() {
            return chargeBatteryType;
        }

        public void setChargeBatteryType(Object chargeBatteryType) {
            this.chargeBatteryType = chargeBatteryType;
        }

        public Object getChargeStage() {
            return chargeStage;
        }

        public void setChargeStage(Object chargeStage) {
            this.chargeStage = chargeStage;
        }

        public Object getChargeVoltage() {
            return chargeVoltage;
        }

        public void setChargeVoltage(Object chargeVoltage) {
            this.chargeVoltage = chargeVoltage;
        }

        public Object getChargeCurrent() {
            return chargeCurrent;
        }

        public void setChargeCurrent(Object chargeCurrent) {
            this.chargeCurrent = chargeCurrent;
        }

        public Object getChargeStartVoltage() {
            return chargeStartVoltage;
        }

        public void setChargeStartVoltage(Object chargeStartVoltage) {
            this.chargeStartVoltage = chargeStartVoltage;
        }

        public Object getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(Object chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public Object getChargeTemperature() {
            return chargeTemperature;
        }

        public void setChargeTemperature(Object chargeTemperature) {
            this.chargeTemperature = chargeTemperature;
        }

        /**
         * The return type is Object, so the caller must know the type that was stored and cast to
         * it.
         */
        public Object getLocationTechnician() {
            return locationTechnician;
        }

        public void setLocationTechnician(Object locationTechnician) {
            this.locationTechnician = locationTechnician;
        }

        public Object getVoltageCapacity() {
            return voltageCapacity;
        }

        public void setVoltageCapacity(Object voltageCapacity) {
            this.voltageCapacity = voltageCapacity;
        }

        /**
         * type is an Object, while batteryType and equipmentType are an int and a String, and none
         * of these three is derived from the others.
         */
        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public int getTechnicianId() {
            return technicianId;
        }

        public void setTechnicianId(int technicianId) {
            this.technicianId = technicianId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the record's String code, not the DataUtil's int status code.
         */
        public String getCode() {
            return code;
        }

        /**
         * Accepts null, which getCode then returns unchanged.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public int getAlreadyChangeStatus() {
            return alreadyChangeStatus;
        }

        public void setAlreadyChangeStatus(int alreadyChangeStatus) {
            this.alreadyChangeStatus = alreadyChangeStatus;
        }

        public String getTestId() {
            return testId;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Returns 0.0 until setCcaresult runs.
         */
        public double getCcaresult() {
            return ccaresult;
        }

        public void setCcaresult(double ccaresult) {
            this.ccaresult = ccaresult;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Like every String field in this record, appVersion is null until it is set.
         */
        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }


}
