/*
 * Stores battery test reports in one SQLite table through Android's SQLiteOpenHelper, with one
 * column per report property and an auto-increment key. The column names are kept as string
 * fields. The same names build the CREATE statement, fill ContentValues on writes and look up
 * cursor columns on reads, so a column added in one place must be added in all of them. AddInsert
 * and updateChange each open a writable database, write every column from a DataCont and close it
 * again. QueryTable reads through a handle the caller passes in and turns each row back into a
 * DataCont.
 */
package com.velrador.app.utils.sqllit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataDBDao extends SQLiteOpenHelper {
        /**
         * The helper creates the database file the first time a database is requested, and
         * onCreate then builds this table in it.
         */
        private static final String DB_Name = "nixu.db";
        private static final String Table_Name = "mytable";
        /**
         * Raising this value makes the helper call onUpgrade on the next open, which drops the
         * table and every stored report before recreating it. While it stays at 1, a changed
         * CREATE statement is not applied to an existing file.
         */
        private static final int DB_VERSION = 1;
        /**
         * Holds the handle set by the last call to onCreate, AddInsert or updateChange. The two
         * write methods close it, so it is reassigned before each use rather than relied on
         * between calls.
         */
        SQLiteDatabase sqLiteDatabase;
    /**
     * Name of the auto-increment key column. It is the only column left out of strings and of both
     * write methods, so SQLite assigns it on insert, and updateChange uses it to find the row.
     */
    private    String reportid = "reportid";

    private   String carPlate = "carPlate";


    private   String carVin = "carVin";

    private   String batteryid = "batteryid";

    private   String totalResult = "totalResult";


    private    String voltageResult = "voltageResult";
    private    String lifeResult = "lifeResult";
    private    String startResult = "startResult";
    private    String powerResult = "powerResult";

    private    String createTime = "createTime";
    private    String orderNumber = "orderNumber";
    private    String chargeDate = "chargeDate";
    private    String chargeLength = "chargeLength";
    private    String chargeAH = "chargeAH";
    private    String reason = "reason";


    private    String equpmentType = "equpmentType";
    private    String companyName = "companyName";
    private    String technicianName = "technicianName";
    private    String username = "username";
    private    String instrumentType = "instrumentType";
    private    String instrumentVersion = "instrumentVersion";
    private    String instrumentNumber = "instrumentNumber";
    private    String appVersion = "appVersion";
    private    String ownerPhone = "ownerPhone";
    private    String ownerName = "ownerName";
    private    String manufactureDate = "manufactureDate";
    private    String modelNumber = "modelNumber";
    private    String installDate = "installDate";


     private   String identifier = "identifier";  //序列号
    private   String brand = "brand";
    private   String barCode = "barCode";
    private   String year = "year";
    private   String type = "type";
    private   String manufacturer = "manufacturer";
    private   String voltagePercent = "voltagePercent";//检测电压
    private   String voltage = "voltage";
    private   String life = "life";
    private   String surveyCCA = "surveyCCA";//检测电量
    private   String startAbility = "startAbility";
    private   String startVoltage = "startVoltage";
    private   String internal = "internal";
    private   String conductance = "conductance";
    private   String ratedValue = "ratedValue";
    private   String maxVoltage = "maxVoltage";
    private   String powerVoltage = "powerVoltage";
    private   String hasSubmit = "hasSubmit";
    private   String hasChanged = "hasChanged";
    private   String status = "status";
    private   String batteryType = "batteryType";
    private   String standard = "standard";
        /**
         * Type suffix appended after a column name in onCreate. The leading spaces keep the name
         * and type apart, and the trailing comma lets the next column follow, e.g. carPlate +
         * textname gives "carPlate  text,".
         */
        String textname ="  text,";

        /**
         * SQLite gives a declared type containing "FLOA" REAL affinity, so these columns hold
         * floating point values. An integer put into them, such as the 1 or 0 a boolean is bound
         * as, is stored as 1.0 or 0.0.
         */
        String doublename="  float,";
        /**
         * SQLite gives a declared type containing "INT" INTEGER affinity, so status, batteryType
         * and the final standard column behave as integer columns.
         */
        String intname = "  interger,";
        /**
         * Lists every column except reportid, in the same order as the CREATE statement. It must
         * stay below the fields it names, because Java runs instance field initializers in
         * declaration order.
         */
        String [] strings= {carPlate,carVin,batteryid,totalResult,voltageResult,lifeResult,startResult,powerResult,createTime,orderNumber,chargeDate,chargeLength,
            chargeAH,reason,equpmentType,companyName,technicianName,username,instrumentType,instrumentVersion,instrumentNumber,appVersion,ownerPhone,ownerName,
            manufactureDate,modelNumber,installDate,identifier,brand,barCode,year,type,manufacturer,voltagePercent,voltage,life,surveyCCA,
            startAbility,startVoltage,internal,conductance,ratedValue,maxVoltage,powerVoltage,hasSubmit,hasChanged,status,batteryType,standard};
        /**
         * With a null CursorFactory the helper uses the default cursor. No database is opened
         * here, only on the first getWritableDatabase or getReadableDatabase call.
         */
        public DataDBDao(Context context) {
            super(context, DB_Name, null, DB_VERSION);
        }

    @Override
    public void onCreate(SQLiteDatabase db) {
           // Keeps the handle the helper passed in. The helper still uses it after onCreate
           // returns, so it is not closed here.
           sqLiteDatabase= db;
                         // Each name is followed by a suffix ending in a comma, and the last
                         // column takes a literal type with the closing parenthesis instead.
                         // Adding a column at the end therefore means moving that parenthesis.
                         // reportid as INTEGER PRIMARY KEY is the table's rowid, and AUTOINCREMENT
                         // keeps ids from being reused after deletes.
                         String sql =
                                 "CREATE TABLE IF NOT EXISTS "
                                 + Table_Name + " ("
                                 + reportid+"   INTEGER PRIMARY KEY AUTOINCREMENT ,"
                                 + carPlate + textname
                                 + carVin + textname
                                 + batteryid + textname
                                 + totalResult + textname
                                 + voltageResult +textname
                                 + lifeResult +textname
                                 + startResult +textname
                                 + powerResult +textname
                                 + createTime + textname
                                 + orderNumber +textname
                                 + chargeDate +textname
                                 + chargeLength +textname
                                  + chargeAH +textname
                                 + reason +textname
                                 + equpmentType +textname
                                  + companyName +textname
                                 +technicianName  +textname
                                 +username  +textname
                                + instrumentType +textname
                                + instrumentVersion  +textname
                                 + instrumentNumber +textname
                                 + appVersion   +textname
                                 + ownerPhone  +textname
                                 +ownerName  +textname
                                 +manufactureDate  +textname
                                 + modelNumber   +textname
                                 + installDate + textname
                                 + identifier + textname
                                 + brand +textname
                                 + barCode + textname
                                 + year + textname
                                  + type + textname
                                 + manufacturer + textname
                                 + voltagePercent + doublename
                                 + voltage + doublename
                                 + life + doublename
                                 + surveyCCA +doublename
                                 + startAbility + doublename
                                 + startVoltage  + doublename
                                 + internal + doublename
                                 + conductance +doublename
                                 + ratedValue +doublename
                                 + maxVoltage + doublename
                                 + powerVoltage + doublename
                                 + hasSubmit + doublename
                                 + hasChanged + doublename
                                 + status  + intname
                                 + batteryType + intname
                                 + standard + "  interger)";
        // If the statement is malformed, execSQL throws and the helper's open step fails with it.
        sqLiteDatabase.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table together with all stored reports, then rebuilds it through onCreate with
        // the current columns. No rows are carried across versions.
        String sql ="DROP TABLE IF EXISTS "+Table_Name;
        db.execSQL(sql);
        onCreate(db);
    }

    /**
     * Writes one new row from valuesData. reportid is not put, so SQLite assigns the next key.
     * Values are keyed by column name, so the order of the put calls does not matter. The row id,
     * or -1 on failure, that insert returns is not passed back to the caller.
     */
    public void  AddInsert( DataCont valuesData) {
            sqLiteDatabase = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
        cv.put(internal,valuesData.getInternal() );
        cv.put(conductance,valuesData.getConductance() );
        cv.put(ratedValue,valuesData.getRatedValue() );
        cv.put(maxVoltage,valuesData.getMaxVoltage() );
        cv.put(powerVoltage,valuesData.getPowerVoltage() );
        // ContentValues binds a boolean as 1 or 0, and QueryTable turns only 1 back into true.
        cv.put(hasSubmit,valuesData.isHasSubmit() );
        cv.put(hasChanged,valuesData.isHasChanged() );
        cv.put(status,valuesData.getStatus() );
        cv.put(batteryType,valuesData.getBatteryType() );
        cv.put(standard,valuesData.getStandard());
         cv.put(identifier,valuesData.getIdentifier() );
        cv.put(brand,valuesData.getBrand() );
        cv.put(barCode,valuesData.getBarCode() );
        cv.put(year,valuesData.getYear() );
        cv.put(type,valuesData.getType() );
        cv.put(manufacturer,valuesData.getManufacturer() );
        cv.put(voltagePercent,valuesData.getVoltagePercent() );
        cv.put(voltage,valuesData.getVoltage() );
        cv.put(life,valuesData.getLife() );
        cv.put(surveyCCA,valuesData.getSurveyCCA() );
        cv.put(startAbility,valuesData.getStartAbility() );
        cv.put(startVoltage,valuesData.getStartVoltage() );
            cv.put(carPlate,valuesData.getCarPlate() );
            cv.put(carVin,valuesData.getCarVin());
            cv.put(batteryid,valuesData.getBatteryid() );
            cv.put(totalResult,valuesData.getTotalResult() );
            cv.put(voltageResult,valuesData.getVoltageResult() );
            cv.put(lifeResult,valuesData.getLifeResult() );
            cv.put(startResult,valuesData.getStartResult() );
            cv.put(powerResult,valuesData.getPowerResult() );
        cv.put(appVersion,valuesData.getAppVersion() );
        cv.put(instrumentNumber,valuesData.getInstrumentNumber() );
        cv.put(instrumentVersion,valuesData.getInstrumentVersion() );
        cv.put(instrumentType,valuesData.getInstrumentType() );
        cv.put(username,valuesData.getUsername() );
        cv.put(technicianName,valuesData.getTechnicianName() );
        cv.put(companyName,valuesData.getCompanyName() );
        cv.put(equpmentType,valuesData.getEqupmentType() );
        cv.put(reason,valuesData.getReason() );
        cv.put(chargeAH,valuesData.getChargeAH() );
        cv.put(chargeLength,valuesData.getChargeLength() );
        cv.put(chargeDate,valuesData.getChargeDate() );
        cv.put(orderNumber,valuesData.getOrderNumber() );
        cv.put(createTime,valuesData.getCreateTime() );
        cv.put(ownerPhone,valuesData.getOwnerPhone() );
        cv.put(ownerName,valuesData.getOwnerName() );
        cv.put(manufactureDate,valuesData.getManufactureDate() );
        cv.put(modelNumber,valuesData.getModelNumber() );
        cv.put(installDate,valuesData.getInstallDate() );
            // Unlike insertOrThrow, insert reports a failed write by returning -1 instead of
            // throwing.
            sqLiteDatabase.insert(Table_Name, null, cv);
               // The helper hands out one shared instance, so this also closes any handle a caller
               // got earlier from getWritableDatabase or getReadableDatabase. The next request
               // opens a new one.
               sqLiteDatabase.close();
        }
    /**
     * Overwrites every column of the row whose reportid equals TextValue. A DataCont with only
     * some fields set therefore replaces the rest with whatever its getters return. If no row
     * matches, nothing changes and no error is raised, and the updated-row count is not returned.
     */
    public void  updateChange( DataCont valuesData,String TextValue) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(internal,valuesData.getInternal() );
        cv.put(conductance,valuesData.getConductance() );
        cv.put(ratedValue,valuesData.getRatedValue() );
        cv.put(maxVoltage,valuesData.getMaxVoltage() );
        cv.put(powerVoltage,valuesData.getPowerVoltage() );
        cv.put(hasSubmit,valuesData.isHasSubmit() );
        cv.put(hasChanged,valuesData.isHasChanged() );
        cv.put(status,valuesData.getStatus() );
        cv.put(batteryType,valuesData.getBatteryType() );
        cv.put(standard,valuesData.getStandard());
        cv.put(identifier,valuesData.getIdentifier() );
        cv.put(brand,valuesData.getBrand() );
        cv.put(barCode,valuesData.getBarCode() );
        cv.put(year,valuesData.getYear() );
        cv.put(type,valuesData.getType() );
        cv.put(manufacturer,valuesData.getManufacturer() );
        cv.put(voltagePercent,valuesData.getVoltagePercent() );
        cv.put(voltage,valuesData.getVoltage() );
        cv.put(life,valuesData.getLife() );
        cv.put(surveyCCA,valuesData.getSurveyCCA() );
        cv.put(startAbility,valuesData.getStartAbility() );
        cv.put(startVoltage,valuesData.getStartVoltage() );
        cv.put(carPlate,valuesData.getCarPlate() );
        cv.put(carVin,valuesData.getCarVin());
        cv.put(batteryid,valuesData.getBatteryid() );
        cv.put(totalResult,valuesData.getTotalResult() );
        cv.put(voltageResult,valuesData.getVoltageResult() );
        cv.put(lifeResult,valuesData.getLifeResult() );
        cv.put(startResult,valuesData.getStartResult() );
        cv.put(powerResult,valuesData.getPowerResult() );
        cv.put(appVersion,valuesData.getAppVersion() );
        cv.put(instrumentNumber,valuesData.getInstrumentNumber() );
        cv.put(instrumentVersion,valuesData.getInstrumentVersion() );
        cv.put(instrumentType,valuesData.getInstrumentType() );
        cv.put(username,valuesData.getUsername() );
        cv.put(technicianName,valuesData.getTechnicianName() );
        cv.put(companyName,valuesData.getCompanyName() );
        cv.put(equpmentType,valuesData.getEqupmentType() );
        cv.put(reason,valuesData.getReason() );
        cv.put(chargeAH,valuesData.getChargeAH() );
        cv.put(chargeLength,valuesData.getChargeLength() );
        cv.put(chargeDate,valuesData.getChargeDate() );
        cv.put(orderNumber,valuesData.getOrderNumber() );
        cv.put(createTime,valuesData.getCreateTime() );
        cv.put(ownerPhone,valuesData.getOwnerPhone() );
        cv.put(ownerName,valuesData.getOwnerName() );
        cv.put(manufactureDate,valuesData.getManufactureDate() );
        cv.put(modelNumber,valuesData.getModelNumber() );
        cv.put(installDate,valuesData.getInstallDate() );
                       // TextValue is bound as text, but reportid has INTEGER affinity, so SQLite
                       // converts a numeric string before comparing. For example, "7" matches the
                       // row with key 7.
                       sqLiteDatabase.update(Table_Name, cv, reportid+"=?",new String[]{TextValue});
        sqLiteDatabase.close();
    }


  /**
   * Reads every row and column of the table from the db the caller passes, which stays open here,
   * so the caller keeps ownership of it. With no ORDER BY, row order is whatever SQLite returns.
   * An empty table yields an empty list.
   */
  public  List<DataCont>  QueryTable(SQLiteDatabase db) {
    List<DataCont> SiteList;
        Cursor cursor = db.query(Table_Name, null, null, null, null, null, null);
        if (cursor!=null){

            SiteList = new ArrayList<>();
            // The cursor starts before the first row, so the loop visits each row once and stops
            // when moveToNext returns false. With no rows the body never runs.
            while (cursor.moveToNext()){
                DataCont dataCont = new DataCont();
                // Each column index is looked up by name on every row, so these names must match
                // the CREATE statement. A NULL in a numeric column reads as 0 through getDouble,
                // getInt and getLong.
                dataCont.setStartAbility(cursor.getDouble(cursor.getColumnIndex(startAbility)));
                dataCont.setStartVoltage(cursor.getDouble(cursor.getColumnIndex(startVoltage)));
                dataCont.setInternal(cursor.getDouble(cursor.getColumnIndex(internal)));
                dataCont.setConductance(cursor.getDouble(cursor.getColumnIndex(conductance)));
                dataCont.setRatedValue(cursor.getDouble(cursor.getColumnIndex(ratedValue)));
                dataCont.setMaxVoltage(cursor.getDouble(cursor.getColumnIndex(maxVoltage)));
                dataCont.setPowerVoltage(cursor.getDouble(cursor.getColumnIndex(powerVoltage)));
                // hasSubmit is stored as REAL, so a true written as 1 comes back as 1.0 and getInt
                // gives 1. Any other value, including NULL read as 0, gives false.
                dataCont.setHasSubmit(cursor.getInt(cursor.getColumnIndex(hasSubmit))==1);
                dataCont.setHasChanged(cursor.getInt(cursor.getColumnIndex(hasChanged))==1);
                dataCont.setStatus(cursor.getInt(cursor.getColumnIndex(status)));

                dataCont.setBatteryType(cursor.getInt(cursor.getColumnIndex(batteryType)));
                dataCont.setStandard(cursor.getInt(cursor.getColumnIndex(standard)));

                dataCont.setAppVersion(cursor.getString(cursor.getColumnIndex(appVersion)));
                dataCont.setOwnerPhone(cursor.getString(cursor.getColumnIndex(ownerPhone)));
                dataCont.setOwnerName(cursor.getString(cursor.getColumnIndex(ownerName)));
                // manufactureDate, installDate, createTime and chargeDate are declared as text but
                // read with getLong, which has SQLite convert the stored text. For example, "1700"
                // becomes 1700, while text that is not a number reads as 0.
                dataCont.setMunufactureDate(cursor.getLong(cursor.getColumnIndex(manufactureDate)));
                dataCont.setModelNumber(cursor.getString(cursor.getColumnIndex(modelNumber)));
                dataCont.setInstallDate(cursor.getLong(cursor.getColumnIndex(installDate)));


                dataCont.setIdentifier(cursor.getString(cursor.getColumnIndex(identifier)));
                dataCont.setBrand(cursor.getString(cursor.getColumnIndex(brand)));
                dataCont.setBarCode(cursor.getString(cursor.getColumnIndex(barCode)));
                dataCont.setYear(cursor.getString(cursor.getColumnIndex(year)));
                dataCont.setType(cursor.getString(cursor.getColumnIndex(type)));
                dataCont.setManufacturer(cursor.getString(cursor.getColumnIndex(manufacturer)));
                dataCont.setVoltagePercent(cursor.getDouble(cursor.getColumnIndex(voltagePercent)));
                dataCont.setVoltage(cursor.getDouble(cursor.getColumnIndex(voltage)));
                dataCont.setLife(cursor.getDouble(cursor.getColumnIndex(life)));
                dataCont.setSurveyCCA(cursor.getDouble(cursor.getColumnIndex(surveyCCA)));


                // reportid is read as a string, so a key of 7 becomes "7", the form updateChange
                // expects for TextValue.
                dataCont.setReportid(cursor.getString(cursor.getColumnIndex(reportid)));
                dataCont.setCarPlate(cursor.getString(cursor.getColumnIndex(carPlate)));
                dataCont.setCarVin(cursor.getString(cursor.getColumnIndex(carVin)));
                dataCont.setBatteryid(cursor.getString(cursor.getColumnIndex(batteryid)));
                dataCont.setTotalResult(cursor.getString(cursor.getColumnIndex(totalResult)));
                dataCont.setVoltageResult(cursor.getString(cursor.getColumnIndex(voltageResult)));
                dataCont.setLifeResult(cursor.getString(cursor.getColumnIndex(lifeResult)));
                dataCont.setStartResult(cursor.getString(cursor.getColumnIndex(startResult)));
                // powerResult is declared as text yet read with getInt, so a stored "2" gives 2
                // and non-numeric text gives 0.
                dataCont.setPowerResult(cursor.getInt(cursor.getColumnIndex(powerResult)));
                dataCont.setCreateTime(cursor.getLong(cursor.getColumnIndex(createTime)));
                dataCont.setOrderNumber(cursor.getString(cursor.getColumnIndex(orderNumber)));
                dataCont.setChargeDate(cursor.getLong(cursor.getColumnIndex(chargeDate)));
                dataCont.setChargeLength(cursor.getString(cursor.getColumnIndex(chargeLength)));
                dataCont.setChargeAH(cursor.getString(cursor.getColumnIndex(chargeAH)));
                dataCont.setReason(cursor.getString(cursor.getColumnIndex(reason)));
                dataCont.setEqupmentType(cursor.getString(cursor.getColumnIndex(equpmentType)));
                dataCont.setCompanyName(cursor.getString(cursor.getColumnIndex(companyName)));
                dataCont.setTechnicianName(cursor.getString(cursor.getColumnIndex(technicianName)));
                dataCont.setUsername(cursor.getString(cursor.getColumnIndex(username)));
                dataCont.setInstrumentType(cursor.getString(cursor.getColumnIndex(instrumentType)));
                dataCont.setInstrumentVersion(cursor.getString(cursor.getColumnIndex(instrumentVersion)));
                dataCont.setInstrumentNumber(cursor.getString(cursor.getColumnIndex(instrumentNumber)));


                SiteList.add(dataCont);
            }
            // Only the cursor is closed; the database stays open for the caller.
            cursor.close();

        }else  {SiteList=null;}
        // SiteList is null only when query returned no cursor, so callers that iterate it must
        // check for null first.
        return SiteList;

    }

}
