/*
 * Holds one battery test record as a mutable bean: measured voltage, life, CCA and start results,
 * charge data, vehicle and owner details, instrument and app info, and upload and edit flags.
 * Values arrive through setters or public fields, and AddDataCont copies most of them from another
 * instance in one call. setBarCode is the only setter that changes its input: it stores what
 * MyDataUtils.dealBarCode returns. There is no static state, and every field starts at Java's
 * default (0, false or null) except chargeEquipmentSerial.
 */
package com.velrador.app.utils.sqllit;

import com.velrador.app.utils.MyDataUtils;

/**
 * Fields mix public and private access. The public ones are temp, r_rated_cca, id and every field
 * declared from chargeVoltage onward, and code can change them without any setter, so setter logic
 * such as the barcode handling does not cover them.
 */
public class DataCont {
    /**
     * This field is public and also has accessors, so callers may read or write it either way;
     * AddDataCont carries it over with the rest.
     */
    public String temp;

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public double getR_rated_cca() {
        return r_rated_cca;
    }

    public void setR_rated_cca(double r_rated_cca) {
        this.r_rated_cca = r_rated_cca;
    }

    /**
     * AddDataCont does not copy r_rated_cca, so a record filled that way keeps its own value, 0.0
     * on a freshly built instance.
     */
    public double r_rated_cca;

  /**
   * Overwrites this record's fields with da's values, one getter call at a time. It leaves
   * r_rated_cca, id, CCAResult, testTime, recordId, code, picture, alreadyChangeStatus, reportid,
   * testId and every public field from chargeVoltage onward untouched, so those keep this object's
   * own values. A new field that must travel with a copy needs its own line here. A null da throws
   * NullPointerException at the first getter call.
   */
  public void  AddDataCont(DataCont da){


      // Strings are immutable, so sharing da's references leaves the two records independent after
      // the copy; primitives are copied by value.
      this.temp=da.getTemp();
      this.carPlate=da.getCarPlate();
      this.carVin=da.getCarVin();
      this.batteryid=da.getBatteryid();
      this.totalResult=da.getTotalResult();
      this.voltagePercent=da.getVoltagePercent();
      this.voltage=da.getVoltage();
      this.voltageResult=da.getVoltageResult();
      this.life=da.getLife();
      this.surveyCCA=da.getSurveyCCA();
      this.lifeResult=da.getLifeResult();
      this.startAbility=da.getStartAbility();
      this.startVoltage=da.getStartVoltage();
      this.startResult=da.getStartResult();
      this.internal=da.getInternal();
      this.conductance=da.getConductance();
      this.powerResult=da.getPowerResult();
      this.powerVoltage=da.getPowerVoltage();
      this.createTime=da.getCreateTime();
      // batteryType and standard are copied as raw int codes, with no check against the codes
      // listed at their declarations.
      this.batteryType=da.getBatteryType();
      this.standard=da.getStandard();
      this.ratedValue=da.getRatedValue();
      this.orderNumber=da.getOrderNumber();
      this.chargeDate=da.getChargeDate();
      this.chargeLength=da.getChargeLength();
      this.chargeAH=da.getChargeAH();
      this.maxVoltage=da.getMaxVoltage();
      this.reason=da.getReason();
      this.equpmentType=da.getEqupmentType();
      this.companyName=da.getCompanyName();
      this.technicianName=da.getTechnicianName();
      this.username=da.getUsername();
      this.instrumentType=da.getInstrumentType();
      this.instrumentVersion=da.getInstrumentVersion();
      this.instrumentNumber=da.getInstrumentNumber();
      this.appVersion=da.getAppVersion();
      // Both flags are copied, so the target takes on da's upload and edit state rather than
      // keeping its own.
      this.hasSubmit=da.isHasSubmit();
      this.hasChanged=da.isHasChanged();
      this.status=da.getStatus();
      this.ownerPhone=da.getOwnerPhone();
      this.ownerName=da.getOwnerName();
      this.manufactureDate=da.getManufactureDate();
      this.modelNumber=da.getModelNumber();
      this.installDate=da.getInstallDate();
      this.identifier=da.getIdentifier();
      this.brand=da.getBrand();
      // Direct assignment skips dealBarCode. The field is written only here and in setBarCode, so
      // da's value has already passed through that call or is still null.
      this.barCode=da.getBarCode();
      this.year=da.getYear();
      this.type=da.getType();
      this.manufacturer=da.getManufacturer();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    /**
     * id is public and AddDataCont never copies it, so copying one record into another keeps the
     * target's id; a new instance starts at 0.
     */
    public long id;


    /**
     * Sets nothing, so each field keeps its Java default, and only chargeEquipmentSerial has an
     * initializer of its own.
     */
    public DataCont(){

    }


    /**
     * These accessors read and write only the private CCAResult, which is a different field from
     * the public ccaresult further down; AddDataCont copies neither.
     */
    public double  getCCAResult(){
        return    CCAResult;
    }
   public void   setCCAResult(double cCAResult){
        this.CCAResult=cCAResult;
    }
  private double CCAResult;





    //检测时间
    private long testTime;

    /**
     * testTime is kept apart from createTime: AddDataCont copies createTime but not testTime, so a
     * copy target keeps its own test time.
     */
    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }








    //服务器返回的数据标示
    private int recordId;

    /**
     * recordId is 0 on a new record and is not copied by AddDataCont, so a copy target keeps its
     * own value.
     */
    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    // 电瓶保修单号
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }



    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    //是否调用  更新换修    0 取消换修   1&2 待换修   3已换修
    private int alreadyChangeStatus;

    /**
     * The setter stores any int without checking it against the codes in the comment above.
     */
    public int getAlreadyChangeStatus() {
        return alreadyChangeStatus;
    }

    public void setAlreadyChangeStatus(int alreadyChangeStatus) {
        this.alreadyChangeStatus = alreadyChangeStatus;
    }

    //检测报告Id
    private String reportid;

    public String getReportid() {
        return reportid;
    }

    public void setReportid(String reportid) {
        this.reportid = reportid;
    }



    //车牌号
    private String carPlate;

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    //车架号
    private String carVin;

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    // 电瓶识别码
    private String batteryid;

    public String getBatteryid() {
        return batteryid;
    }

    public void setBatteryid(String batteryid) {
        this.batteryid = batteryid;
    }

    // 综合评估
    private String totalResult;

    public String getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(String totalResult) {
        this.totalResult = totalResult;
    }

    // 电压百分比
    private double voltagePercent;

    public double getVoltagePercent() {
        return voltagePercent;
    }

    public void setVoltagePercent(double voltagePercent) {
        this.voltagePercent = voltagePercent;
    }

    // 电压值
    private double voltage;

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    //电压检测结果
    private String voltageResult;

    public String getVoltageResult() {
        return voltageResult;
    }

    public void setVoltageResult(String voltageResult) {
        this.voltageResult = voltageResult;
    }

    //电瓶寿命
    private double life;

    public double getLife() {
        return life;
    }

    public void setLife(double life) {
        this.life = life;
    }

    //折算成CCA值
    private double surveyCCA;

    public double getSurveyCCA() {
        return surveyCCA;
    }

    public void setSurveyCCA(double surveyCCA) {
        this.surveyCCA = surveyCCA;
    }

    //寿命检测结果
    private String lifeResult;

    public String getLifeResult() {
        return lifeResult;
    }

    public void setLifeResult(String lifeResult) {
        this.lifeResult = lifeResult;
    }

    //启动能力
    private double startAbility;

    public double getStartAbility() {
        return startAbility;
    }

    public void setStartAbility(double startAbility) {
        this.startAbility = startAbility;
    }

    //启动电压
    private double startVoltage;

    public double getStartVoltage() {
        return startVoltage;
    }

    public void setStartVoltage(double startVoltage) {
        this.startVoltage = startVoltage;
    }

    //启动检测结果
    private String startResult;

    public String getStartResult() {
        return startResult;
    }

    public void setStartResult(String startResult) {
        this.startResult = startResult;
    }

    private double internal;

    public double getInternal() {
        return internal;
    }

    public void setInternal(double internal) {
        this.internal = internal;
    }

    //电导
    private double conductance;

    public double getConductance() {
        return conductance;
    }

    public void setConductance(double conductance) {
        this.conductance = conductance;
    }


    //功率评估结果
    private int powerResult;

    /**
     * Unlike the String results for voltage, life and start, powerResult is an int, so code that
     * compares results must treat this one as a number.
     */
    public int getPowerResult() {
        return powerResult;
    }

    public void setPowerResult(int powerResult) {
        this.powerResult = powerResult;
    }

    //充电电压
    private double  powerVoltage;

    public double getPowerVoltage() {
        return powerVoltage;
    }

    public void setPowerVoltage(double powerVoltage) {
        this.powerVoltage = powerVoltage;
    }

    //电瓶检测时间
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    // 电池类型    1LBN1    2LBN2 3Calcium 4EFB 5AGM
    private int batteryType;

    /**
     * The setter accepts any int; the default 0 matches none of the listed codes, so an unset type
     * can be told apart from a real one.
     */
    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    // 电池所用检测标准    1EN  2DIN  3SAE
    private int standard;

    /**
     * As with batteryType, 0 is the default and is not one of the listed codes, so it marks a
     * standard that was never set.
     */
    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    //额定值
    private double ratedValue;

    public double getRatedValue() {
        return ratedValue;
    }

    public void setRatedValue(double ratedValue) {
        this.ratedValue = ratedValue;
    }

    // 电瓶号码   无用字段 为和服务器对接
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    // 充电日期
    private long chargeDate;
    /**
     * chargeDate is a long like createTime and installDate, while chargeLength and chargeAH are
     * kept as strings holding whatever text the caller passes; nothing here parses them.
     */
    public long getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(long chargeDate) {
        this.chargeDate = chargeDate;
    }

    //充电时长
    private String chargeLength;

    public String getChargeLength() {
        return chargeLength;
    }

    public void setChargeLength(String chargeLength) {
        this.chargeLength = chargeLength;
    }

    //  充电量
    private String chargeAH;

    public String getChargeAH() {
        return chargeAH;
    }

    public void setChargeAH(String chargeAH) {
        this.chargeAH = chargeAH;
    }

    //*最大端电压
    private double maxVoltage;

    public double getMaxVoltage() {
        return maxVoltage;
    }

    public void setMaxVoltage(double maxVoltage) {
        this.maxVoltage = maxVoltage;
    }

    //无需检测原因
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    //*电瓶检测设备类型
    private String equpmentType;

    public String getEqupmentType() {
        return equpmentType;
    }

    public void setEqupmentType(String equpmentType) {
        this.equpmentType = equpmentType;
    }

    //*检测单位名称
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    //机修师名称
    private String technicianName;

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    //用户名
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    //仪器类型
    private String instrumentType;

    public String getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    //仪器软件版本
    private String instrumentVersion;

    public String getInstrumentVersion() {
        return instrumentVersion;
    }

    public void setInstrumentVersion(String instrumentVersion) {
        this.instrumentVersion = instrumentVersion;
    }

    //仪器编号
    private String instrumentNumber;

    public String getInstrumentNumber() {
        return instrumentNumber;
    }

    public void setInstrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
    }

    //App版本
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    //上传
    private boolean hasSubmit;

    public boolean isHasSubmit() {
        return hasSubmit;
    }

    public void setHasSubmit(boolean hasSubmit) {
        this.hasSubmit = hasSubmit;
    }

    //修改
    private boolean hasChanged;

    public boolean isHasChanged() {
        return hasChanged;
    }

    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    //测试状态
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    //车主电话号码
    private String ownerPhone;

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }
    //车主姓名
    private String ownerName;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }


  //   生产日期
    private   long manufactureDate;

    public long getManufactureDate() {
        return  manufactureDate;
    }

    public void setMunufactureDate(long  manufactureDate) {
        this.manufactureDate = manufactureDate;
    }
    // 电池型号
    private String modelNumber;

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    // 安装日期
    private long installDate;

    public long getInstallDate() {
        return installDate;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    // 标志标识
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    // 品牌
    private String brand;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    // 条形码
    private String barCode;

    public String getBarCode() {
        return barCode;
    }

    /**
     * Stores whatever MyDataUtils.dealBarCode returns for the argument, not the argument itself,
     * so any null or format handling is decided there and getBarCode may differ from the value
     * passed in.
     */
    public void setBarCode(String barCode) {
        this.barCode = MyDataUtils.dealBarCode(barCode);
    }

    // 年份
    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    // 类型
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //生产厂家
    private String manufacturer;
    /**
     * testId's accessors sit further down. AddDataCont does not copy it, so each record keeps its
     * own.
     */
    private String testId;
//一次测试 多次充排电的ID


    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }








    /**
     * 充电电压
     */
    public String chargeVoltage;
    /**
     * 充电电流
     */
    public String chargeCurrent;
    /**
     * 初始电压
     */
    public String chargeStartVoltage;
    /**
     * 温度
     */
    public String chargeTemperature;
    /**
     * 电压容量
     */
    public String voltageCapacity;


    /**
     * Unlike the other public fields, this one starts as the literal text chargeEquipmentSerial
     * rather than null, so a null check will not show that it was never set.
     */
    public String chargeEquipmentSerial = "chargeEquipmentSerial";
    public String chargePattern;
    public String chargeBatteryType;
    public String printQrCodeUrl;

    /**
     * These public ints start at 0, have no accessors, are read and written directly and are
     * skipped by AddDataCont. state is a different field from status, which has accessors and is
     * copied.
     */
    public     int chargeMalfunction;
    public     int chargeAmount;
    public     int state;
    public     int submitType;

    /**
     * batteryLife is separate from life: only life has accessors and is copied by AddDataCont.
     */
    public        double batteryLife;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    /**
     * checkCode has no accessors and is not copied by AddDataCont, so it is set and read only
     * through the field itself.
     */
    public String checkCode;

    /**
     * This public ccaresult has no accessors and is a different field from the private CCAResult
     * behind getCCAResult, so writing one leaves the other unchanged.
     */
    public double ccaresult;


    /**
     * printQrCodeUrl is public yet also exposed through these accessors; AddDataCont does not copy
     * it.
     */
    public String getPrintQrCodeUrl() {
        return printQrCodeUrl;
    }

    public void setPrintQrCodeUrl(String printQrCodeUrl) {
        this.printQrCodeUrl = printQrCodeUrl;
    }
}
