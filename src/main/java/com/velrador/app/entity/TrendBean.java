/*
 * Holds a response made of an integer code, a message, an untyped payload and a list of per-record
 * ListBean entries, each with many measured, descriptive and bookkeeping fields. Every member is a
 * plain mutable field with a getter and setter that assign or return it directly, with no checks,
 * conversions or copies, so callers can fill and read instances in any order. Primitive fields
 * start at zero and reference fields at null until set, and nothing here keeps the fields
 * consistent with each other.
 */
package com.velrador.app.entity;

import java.util.List;

/**
 * Top-level holder with no constructor of its own, so only the implicit no-argument one exists and
 * all state arrives through the setters.
 */
public class TrendBean {

    /**
     * Primitive int, so an instance that was never set reads as 0 and an unset code can't be told
     * apart from an explicit 0.
     */
    private int code;
    /**
     * Null until setMessage is called; an empty string and null are kept as distinct values.
     */
    private String message;
    /**
     * Declared as Object, so it accepts any value, including null or a nested structure; callers
     * must check and cast the runtime type themselves before use.
     */
    private Object data;
    /**
     * Stays null until setList is called, so iterating getList() on a fresh instance without a
     * null check throws NullPointerException.
     */
    private List<ListBean> list;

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
     * The caller receives the same object that was set, so mutating it, when it is mutable,
     * changes what this bean holds.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing entries through the
     * result changes this bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object as given; later changes the caller makes to it show up here,
     * and passing null clears the list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so instances can be created without an enclosing TrendBean; each one is
     * a flat record for one entry of the list, with a getter and setter per field.
     */
    public static class ListBean {

        /**
         * The int, double and long fields below default to 0 or 0.0, so a missing value and a real
         * zero look the same to readers.
         */
        private int id;
        private String carPlate;
        private String carVin;
        /**
         * Object-typed fields such as this one take values of any type and default to null; code
         * reading them has to test instanceof before casting.
         */
        private Object batteryId;
        /**
         * Held as text rather than a number, so comparisons must use equals and any numeric
         * handling needs parsing by the caller.
         */
        private String totalResult;
        /**
         * Doubles here keep fractional values: setVoltagePercent(87.5) reads back as 87.5, whereas
         * the int fields would only take it through an explicit cast that drops the fraction,
         * giving 87.
         */
        private double voltagePercent;
        private double voltageValue;
        private double batteryLife;
        private double surveyCCA;
        private double startAbility;
        private double startVoltage;
        private double internalResistance;
        private double conductance;
        /**
         * Unlike totalResult, this result is an int, so it is compared with == while totalResult
         * needs equals.
         */
        private int powerResult;
        private double powerVoltage;
        /**
         * Long fields such as this hold values beyond the int range; assigning one to an int
         * variable needs a cast that would truncate it.
         */
        private long testTime;
        private int batteryType;
        private int testStandard;
        private double ratedValue;
        private String orderNumber;
        /**
         * chargeDate is an int while chargeLength and chargeAh next to it are strings, so the
         * charge fields mix numeric and text forms and each needs its own handling.
         */
        private int chargeDate;
        private String chargeLength;
        private String chargeAh;
        private double maxVoltage;
        private String reason;
        /**
         * These three Object fields carry no type constraint; two entries may hold different
         * runtime types in the same field.
         */
        private Object equipmentType;
        private Object companyId;
        private Object companyName;
        private String technicianName;
        private String instrumentType;
        private String instrumentVersion;
        private String instrumentNumber;
        private int hasChanged;
        private int status;
        private String ownerPhone;
        private String ownerName;
        /**
         * Stored as a double, unlike installDate below which is a long; converting between them
         * needs an explicit cast that drops any fraction.
         */
        private double manufactureDate;
        private String modelNumber;
        private long installDate;
        private String identifier;
        private String brand;
        private String barCode;
        private String year;
        private String model;
        private String manufacturer;
        /**
         * From here the charge-related fields are all Object, so none of their setters constrains
         * what is accepted; a number and a string are both allowed.
         */
        private Object groupId;
        private Object chargeSoftwareVersion;
        private Object chargeEquipmentSerial;
        private Object chargePattern;
        private Object chargeBatteryType;
        private Object chargeStage;
        private Object chargeVoltage;
        private Object chargeCurrent;
        private Object chargeStartVoltage;
        private Object chargeAmount;
        private Object chargeTemperature;
        private Object locationTechnician;
        private Object voltageCapacity;
        private Object type;
        /**
         * technicianId is an int alongside the text technicianName; the class does not check that
         * the two describe the same person.
         */
        private int technicianId;
        private long createTime;
        /**
         * This String code is separate from TrendBean's int code; both are exposed as getCode,
         * with different return types in the two classes.
         */
        private String code;
        /**
         * Like hasChanged, an int flag-style field whose values are not limited here; any int,
         * including negatives, is stored as given.
         */
        private int alreadyChangeStatus;
        private String testId;
        private Object picture;
        /**
         * Its accessors are getCcaresult and setCcaresult, so bean-style tools see the property
         * name ccaresult.
         */
        private int ccaresult;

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

        /**
         * Returns whatever object was last set, possibly null; callers cast it to the type they
         * expect.
         */
        public Object getBatteryId() {
            return batteryId;
        }

        public void setBatteryId(Object batteryId) {
            this.batteryId = batteryId;
        }

        public String getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(String totalResult) {
            this.totalResult = totalResult;
        }

        /**
         * Returns the raw double; no rounding or scaling happens between set and get.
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
         * Returns the stored long unchanged; no unit or range is applied by this class.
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

        public int getChargeDate() {
            return chargeDate;
        }

        public void setChargeDate(int chargeDate) {
            this.chargeDate = chargeDate;
        }

        public String getChargeLength() {
            return chargeLength;
        }

        public void setChargeLength(String chargeLength) {
            this.chargeLength = chargeLength;
        }

        /**
         * Returns the text as stored; callers that need an amount must parse it and handle a null
         * or non-numeric value.
         */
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Object getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(Object equipmentType) {
            this.equipmentType = equipmentType;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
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

        public double getManufactureDate() {
            return manufactureDate;
        }

        public void setManufactureDate(double manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public String getModelNumber() {
            return modelNumber;
        }

        public void setModelNumber(String modelNumber) {
            this.modelNumber = modelNumber;
        }

        /**
         * Returns the long exactly as set; nothing here links it to manufactureDate or checks
         * their order.
         */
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

        public Object getGroupId() {
            return groupId;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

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
         * getType returns Object, so this property carries no compile-time type and the caller
         * decides how to interpret the value.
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

        public String getCode() {
            return code;
        }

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

        /**
         * Object-typed like the charge fields, so any value or null comes back unchanged.
         */
        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public int getCcaresult() {
            return ccaresult;
        }

        /**
         * Like every setter in this class, it overwrites the previous value with no check, so the
         * last call wins.
         */
        public void setCcaresult(int ccaresult) {
            this.ccaresult = ccaresult;
        }
    }
}
