/*
 * Stores battery test records as rows of one SQLite table and maps them to and from DataCont
 * objects. A caller builds the helper with a Context and calls openDataBase before anything else
 * so that mDatabase is set. It then inserts, updates, queries or deletes rows, and closes with
 * closeDataBase. The static column-name strings are shared by onCreate to build the schema, by
 * insertData as ContentValues keys, and by convertToList to find columns by name. Rows are matched
 * either by the autoincrement id or by the testId text column, and two 0/1 flag columns record
 * whether a test was submitted or changed.
 */
package com.velrador.app.utils.sqllit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DB_Helper {
    /**
     * Database file name given to the open helper; a different name opens a new, empty file
     * instead of migrating the existing one.
     */
    private static final String DB_NAME = "velrador.db";
    private static final String TABLE_NAME = "nixuntable";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing file with a lower stored
     * version, so the switch in openDataBase needs a matching case. A fresh install goes straight
     * to onCreate instead, so onCreate must already declare every column.
     */
    private static final int DB_VERSION = 2;
    /**
     * Declared as an integer primary key with autoincrement; insertData leaves it out so SQLite
     * assigns it, and convertToList reads it back with getLong.
     */
    private static String KEY_ID = "id";
    //这个字段已经没用了
    private static String KEY_NAME = "name";
    private static String KEY_AGE = "age";
    private static String KEY_PRICE = "price";
    /**
     * Each string from here down is the exact SQL column name used by onCreate, insertData,
     * convertToList and the tablename projection, so renaming one changes the schema for new files
     * only.
     */
    static String testId = "testId";
    static String reportid = "reportid";
    static String carPlate = "carPlate"; //车牌号
    static String carVin = "carVin";
    /**
     * The version 2 upgrade adds a column with exactly this name, so the two spellings must stay
     * identical.
     */
    static String tempration = "tempration";
    static String batteryid = "batteryid";
    static String totalResult = "totalResult";
    static String voltagePercent = "voltagePercent";
    static String voltage = "voltage";
    static String voltageResult = "voltageResult";
    static String life = "life";
    static String surveyCCA = "surveyCCA";
    static String lifeResult = "lifeResult";
    static String startAbility = "startAbility";
    static String startVoltage = "startVoltage";
    static String startResult = "startResult";
    static String internal = "internal";
    static String conductance = "conductance";
    static String powerResult = "powerResult";
    static String powerVoltage = "powerVoltage";
    static String createTime = "createTime";
    static String batteryType = "batteryType";
    static String standard = "standard";
    static String ratedValue = "ratedValue";
    static String orderNumber = "orderNumber";
    static String chargeDate = "chargeDate";
    static String chargeLength = "chargeLength";
    static String chargeAH = "chargeAH";
    static String maxVoltage = "maxVoltage";
    static String reason = "reason";
    static String equpmentType = "equpmentType";
    static String companyName = "companyName";
    static String technicianName = "technicianName";
    static String username = "username";
    static String instrumentType = "instrumentType";
    static String instrumentVersion = "instrumentVersion";
    static String instrumentNumber = "instrumentNumber";
    static String appVersion = "appVersion";
    /**
     * hasSubmit and hasChanged hold 1 or 0 written from booleans; convertToList treats any nonzero
     * value as true.
     */
    static String hasSubmit = "hasSubmit";
    static String hasChanged = "hasChanged";
    static String status = "status";
    static String ownerPhone = "ownerPhone";
    static String ownerName = "ownerName";
    static String manufactureDate = "manufactureDate";
    static String modelNumber = "modelNumber";
    static String installDate = "installDate";
    static String identifier = "identifier";
    static String brand = "brand";
    static String barCode = "barCode";
    static String year = "year";
    static String type = "type";
    static String manufacturer = "manufacturer";
    static String alreadyChangeStatus = "alreadyChangeStatus";
    static String code = "code";
    static String picture = "picture";
    static String testTime = "testTime";
    static String state = "state";
    static String submittype = "submittype";
    static String batteryLife = "batteryLife";
    static String ccaresult = "ccaresult";
    static String chargeAmount = "chargeAmount";
    static String chargeBatteryType = "chargeBatteryType";
    static String chargeCurrent = "chargeCurrent";
    static String chargeEquipmentSerial = "chargeEquipmentSerial";
    static String voltageCapacity = "voltageCapacity";
    static String chargePattern = "chargePattern";
    static String chargeVoltage = "chargeVoltage";
    static String chargeStartVoltage = "chargeStartVoltage";
    static String checkCode = "checkCode";
    static String chargeTemperature = "chargeTemperature";
    static String chargeMalfunction = "chargeMalfunction";

    /**
     * Null until openDataBase runs; the read and write methods use it without a null check, so
     * calling them first throws NullPointerException.
     */
    private SQLiteDatabase mDatabase;
    private Context mContext = null;
    private TreeDBOpenHelper mDbOpenHelper;

    /**
     * This is the projection for all queries. convertToList looks up every listed name with
     * getColumnIndex, so a new column has to be added here, in onCreate, in insertData and in
     * convertToList together. The order only needs to match nothing else, because lookups are by
     * name.
     */
    String[] tablename = {KEY_ID, reportid, testId, tempration, carPlate, carVin, batteryid, totalResult,
            voltagePercent, voltage, voltageResult, life, surveyCCA, lifeResult, startAbility,
            startVoltage, startResult, internal, conductance, powerResult, powerVoltage,
            createTime, batteryType, standard, ratedValue, orderNumber, chargeDate, chargeLength,
            chargeAH, maxVoltage, reason, equpmentType, companyName, technicianName, username,
            instrumentType, instrumentVersion, instrumentNumber, appVersion, hasSubmit, hasChanged,
            status, ownerPhone, ownerName, manufactureDate, modelNumber, installDate, identifier, brand, barCode, year, type,
            manufacturer, alreadyChangeStatus, code, picture, testTime, state, submittype, batteryLife, ccaresult,
            chargeAmount, chargeBatteryType, chargeCurrent, chargeEquipmentSerial, voltageCapacity, chargePattern, chargeVoltage,
            chargeStartVoltage, checkCode, chargeTemperature, chargeMalfunction};

    /**
     * Only keeps the Context; nothing is opened until openDataBase.
     */
    public DB_Helper(Context context) {
        this.mContext = context;
    }

    /**
     * Opening the database is the point where SQLiteOpenHelper runs onCreate for a new file or
     * onUpgrade for a file with an older stored version.
     */
    public void openDataBase() {
        mDbOpenHelper = new TreeDBOpenHelper(mContext, DB_NAME, null, DB_VERSION) {
            // Replaces the drop-and-recreate onUpgrade of TreeDBOpenHelper with column additions,
            // so existing rows survive a version change.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                //升级
                for (int i = oldVersion; i <= newVersion; i++) {
                    // Runs each step from oldVersion through newVersion in order. Example: a file
                    // at version 1 opened with DB_VERSION 2 visits i = 1, which matches nothing,
                    // then i = 2, which adds the tempration column. A later version needs its own
                    // case here so older files gain each added column in sequence.
                    switch (i) {
                        case 2:
                            addUpgradeToVersion2(db);
                            break;
                        default:
                            break;
                    }
                }
            }

            private void addUpgradeToVersion2(SQLiteDatabase db) {
                // Rows stored before the upgrade read this column back as null. SQLite rejects ADD
                // COLUMN for a name that already exists, which holds here because files created by
                // onCreate already at version 2 never reach this step.
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN tempration  varchar");
            }
        };
        // When opening for writing throws SQLException, the fallback asks for a readable database
        // so that queries can still run.
        try {
            mDatabase = mDbOpenHelper.getWritableDatabase();
        } catch (SQLException e) {
            mDatabase = mDbOpenHelper.getReadableDatabase();
        }
    }

    public void closeDataBase() {
        // Skips the close when openDataBase never ran. mDatabase keeps pointing at the closed
        // handle, so openDataBase must run again before any further call.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public long deleteData(long rowId) {
        // rowId is a long, so concatenating it gives a plain numeric clause such as id=42; the
        // result is the number of rows removed, 0 when no row has that id.
        return mDatabase.delete(TABLE_NAME, KEY_ID + "=" + rowId, null);
    }

    public long deleteAllData() {
        // A null where clause removes every row but keeps the table, and SQLite keeps the
        // autoincrement counter, so later ids continue from the old maximum.
        return mDatabase.delete(TABLE_NAME, null, null);
    }

    /**
     * Stores the flag as 1 or 0, which is the form convertToList and queryDataList expect.
     */
    public long updateDataSubmit(long rowId, boolean isSubmit) {
        ContentValues values = new ContentValues();
        values.put(hasSubmit, isSubmit ? 1 : 0);
        // Returns the number of rows updated, 0 when the id is absent.
        return mDatabase.update(TABLE_NAME, values, KEY_ID + "=" + rowId, null);
    }

    /**
     * Sets only hasChanged.
     */
    public long updateDataHasChanged(long rowId, boolean isHasChanged) {
        ContentValues values = new ContentValues();
        values.put(hasChanged, isHasChanged ? 1 : 0);
        // Matches one row by numeric id, unlike updateTestIdDataHasChanged, which updates every
        // row that shares a testId.
        return mDatabase.update(TABLE_NAME, values, KEY_ID + "=" + rowId, null);
    }

    /**
     * The parameter hides the static column-name field of the same name, so the column inside the
     * method is written as DB_Helper.testId.
     */
    public long updateTestIdDataHasChanged(String testId, boolean isHasChanged) {
        ContentValues values = new ContentValues();
        values.put(hasChanged, isHasChanged ? 1 : 0);
        // a null id matches no row
        if (testId == null) {
            return 0;
        }
        // testId is bound as a selection argument, so its text is compared literally; every row
        // with that testId is updated and the return value counts them.
        return mDatabase.update(TABLE_NAME, values, DB_Helper.testId + "=?", new String[]{testId});
    }

    public long updateTestIdSubmit(String testId, boolean isSubmit) {
        ContentValues values = new ContentValues();
        values.put(hasSubmit, isSubmit ? 1 : 0);
        // a null id matches no row
        if (testId == null) {
            return 0;
        }
        // Same matching as updateTestIdDataHasChanged, but sets hasSubmit, so all rows sharing the
        // testId are marked together.
        return mDatabase.update(TABLE_NAME, values, DB_Helper.testId + "=?", new String[]{testId});
    }

    public List<DataCont> queryData(long rowId) {
        // The list holds at most one element, because id is the primary key, and is empty when no
        // row has that id.
        Cursor cursor = mDatabase.query(TABLE_NAME, tablename, KEY_ID + "=" + rowId, null, null, null, null);
        return convertToList(cursor);
    }

    public List<DataCont> queryDataList(boolean isSubmit) {
        // Example: isSubmit true gives the clause hasSubmit=1. A row whose hasSubmit is NULL
        // matches neither value, though insertData always writes 0 or 1.
        Cursor cursor = mDatabase.query(TABLE_NAME, tablename, hasSubmit + "=" + (isSubmit ? 1 : 0), null, null, null, null);
        return convertToList(cursor);
    }

    public List<DataCont> queryAllDataList() {
        // No ORDER BY is passed, so rows come in whatever order SQLite returns, which
        // convertToList then reverses.
        Cursor cursor = mDatabase.query(TABLE_NAME, tablename, null, null, null, null, null);
        return convertToList(cursor);
    }

    /**
     * Loads every row, then deletes each submitted one by id in its own statement; no transaction
     * wraps the loop, so a failure part way keeps the deletions already done.
     */
    public void deleteSubmitedData() {
        List<DataCont> list = queryAllDataList();

        for (DataCont cont : list) {
            if (cont.isHasSubmit()) {
                deleteData(cont.getId());
            }
        }
    }

    /**
     * Copies every cursor row into a new DataCont and closes the cursor on both return paths.
     * Columns are found by name with getColumnIndex, which returns -1 for a name missing from the
     * projection, and reading index -1 throws, so every name read here must be listed in
     * tablename.
     */
    private List<DataCont> convertToList(Cursor cursor) {
        int resultCounts = cursor.getCount();
        // An empty result gives a new empty list rather than null, so callers can iterate it
        // without a check.
        if (resultCounts == 0 || !cursor.moveToFirst()) {
            cursor.close();
            return new ArrayList<>();
        }
        List<DataCont> dataConts = new ArrayList<>();
        // Steps exactly getCount rows, advancing once per row with moveToNext at the end of the
        // loop body.
        for (int i = 0; i < resultCounts; i++) {
            DataCont dataCont = new DataCont();
            dataCont.setTestId(cursor.getString(cursor.getColumnIndex(testId)));
            dataCont.setTemp(cursor.getString(cursor.getColumnIndex(tempration)));
            dataCont.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
            dataCont.setReportid(cursor.getString(cursor.getColumnIndex(reportid)));
            dataCont.setCarPlate(cursor.getString(cursor.getColumnIndex(carPlate)));
            dataCont.setCarVin(cursor.getString(cursor.getColumnIndex(carVin)));
            dataCont.setBatteryid(cursor.getString(cursor.getColumnIndex(batteryid)));
            dataCont.setTotalResult(cursor.getString(cursor.getColumnIndex(totalResult)));
            // Numeric columns are read with getDouble, getInt or getLong, and a NULL value comes
            // back as 0 from these getters rather than as null.
            dataCont.setVoltagePercent(cursor.getDouble(cursor.getColumnIndex(voltagePercent)));
            dataCont.setVoltage(cursor.getDouble(cursor.getColumnIndex(voltage)));
            dataCont.setVoltageResult(cursor.getString(cursor.getColumnIndex(voltageResult)));
            dataCont.setLife(cursor.getDouble(cursor.getColumnIndex(life)));
            dataCont.setSurveyCCA(cursor.getDouble(cursor.getColumnIndex(surveyCCA)));
            dataCont.setLifeResult(cursor.getString(cursor.getColumnIndex(lifeResult)));
            dataCont.setStartAbility(cursor.getDouble(cursor.getColumnIndex(startAbility)));
            dataCont.setStartVoltage(cursor.getDouble(cursor.getColumnIndex(startVoltage)));
            dataCont.setStartResult(cursor.getString(cursor.getColumnIndex(startResult)));

            dataCont.setInternal(cursor.getDouble(cursor.getColumnIndex(internal)));
            dataCont.setConductance(cursor.getDouble(cursor.getColumnIndex(conductance)));
            dataCont.setPowerResult(cursor.getInt(cursor.getColumnIndex(powerResult)));
            dataCont.setPowerVoltage(cursor.getDouble(cursor.getColumnIndex(powerVoltage)));
            // Time and date columns are declared integer and read as long, so they keep full
            // 64-bit values.
            dataCont.setCreateTime(cursor.getLong(cursor.getColumnIndex(createTime)));
            dataCont.setBatteryType(cursor.getInt(cursor.getColumnIndex(batteryType)));
            dataCont.setStandard(cursor.getInt(cursor.getColumnIndex(standard)));
            dataCont.setRatedValue(cursor.getDouble(cursor.getColumnIndex(ratedValue)));
            dataCont.setOrderNumber(cursor.getString(cursor.getColumnIndex(orderNumber)));
            dataCont.setChargeDate(cursor.getLong(cursor.getColumnIndex(chargeDate)));
            dataCont.setChargeLength(cursor.getString(cursor.getColumnIndex(chargeLength)));
            dataCont.setChargeAH(cursor.getString(cursor.getColumnIndex(chargeAH)));
            dataCont.setCarVin(cursor.getString(cursor.getColumnIndex(carVin)));
            dataCont.setMaxVoltage(cursor.getDouble(cursor.getColumnIndex(maxVoltage)));
            dataCont.setReason(cursor.getString(cursor.getColumnIndex(reason)));
            dataCont.setEqupmentType(cursor.getString(cursor.getColumnIndex(equpmentType)));
            dataCont.setCompanyName(cursor.getString(cursor.getColumnIndex(companyName)));
            dataCont.setTechnicianName(cursor.getString(cursor.getColumnIndex(technicianName)));
            dataCont.setUsername(cursor.getString(cursor.getColumnIndex(username)));
            dataCont.setInstrumentType(cursor.getString(cursor.getColumnIndex(instrumentType)));
            dataCont.setInstrumentVersion(cursor.getString(cursor.getColumnIndex(instrumentVersion)));
            dataCont.setInstrumentNumber(cursor.getString(cursor.getColumnIndex(instrumentNumber)));
            dataCont.setAppVersion(cursor.getString(cursor.getColumnIndex(appVersion)));
            // Any nonzero value becomes true; example: stored 1 gives true and stored 0 gives
            // false.
            dataCont.setHasSubmit(cursor.getInt(cursor.getColumnIndex(hasSubmit)) == 0 ? false : true);
            dataCont.setHasChanged(cursor.getInt(cursor.getColumnIndex(hasChanged)) == 0 ? false : true);
            dataCont.setStatus(cursor.getInt(cursor.getColumnIndex(status)));
            dataCont.setOwnerPhone(cursor.getString(cursor.getColumnIndex(ownerPhone)));

            dataCont.setOwnerName(cursor.getString(cursor.getColumnIndex(ownerName)));
            dataCont.setMunufactureDate(cursor.getLong(cursor.getColumnIndex(manufactureDate)));
            dataCont.setModelNumber(cursor.getString(cursor.getColumnIndex(modelNumber)));
            dataCont.setInstallDate(cursor.getLong(cursor.getColumnIndex(installDate)));
            dataCont.setIdentifier(cursor.getString(cursor.getColumnIndex(identifier)));
            dataCont.setBrand(cursor.getString(cursor.getColumnIndex(brand)));
            dataCont.setBarCode(cursor.getString(cursor.getColumnIndex(barCode)));
            dataCont.setYear(cursor.getString(cursor.getColumnIndex(year)));
            dataCont.setType(cursor.getString(cursor.getColumnIndex(type)));
            dataCont.setManufacturer(cursor.getString(cursor.getColumnIndex(manufacturer)));


            dataCont.setAlreadyChangeStatus(cursor.getInt(cursor.getColumnIndex(alreadyChangeStatus)));

            dataCont.setCode(cursor.getString(cursor.getColumnIndex(code)));
            dataCont.setPicture(cursor.getString(cursor.getColumnIndex(picture)));
            dataCont.setTestTime(cursor.getLong(cursor.getColumnIndex(testTime)));
            // These fields are set directly rather than through setters, matching how insertData
            // reads them.
            dataCont.state = cursor.getInt(cursor.getColumnIndex(state));
            dataCont.submitType = cursor.getInt(cursor.getColumnIndex(submittype));
            dataCont.batteryLife = cursor.getDouble(cursor.getColumnIndex(batteryLife));
            dataCont.setCCAResult(cursor.getDouble(cursor.getColumnIndex(ccaresult)));
            dataCont.chargeAmount = cursor.getInt(cursor.getColumnIndex(chargeAmount));
            dataCont.chargeBatteryType = cursor.getString(cursor.getColumnIndex(chargeBatteryType));
            dataCont.chargeCurrent = cursor.getString(cursor.getColumnIndex(chargeCurrent));
            dataCont.chargeEquipmentSerial = cursor.getString(cursor.getColumnIndex(chargeEquipmentSerial));
            dataCont.voltageCapacity = cursor.getString(cursor.getColumnIndex(voltageCapacity));
            dataCont.chargePattern = cursor.getString(cursor.getColumnIndex(chargePattern));
            dataCont.chargeVoltage = cursor.getString(cursor.getColumnIndex(chargeVoltage));
            dataCont.chargeStartVoltage = cursor.getString(cursor.getColumnIndex(chargeStartVoltage));
            dataCont.checkCode = cursor.getString(cursor.getColumnIndex(checkCode));
            dataCont.chargeTemperature = cursor.getString(cursor.getColumnIndex(chargeTemperature));
            dataCont.chargeMalfunction = cursor.getInt(cursor.getColumnIndex(chargeMalfunction));

            dataConts.add(dataCont);
            cursor.moveToNext();
        }
        cursor.close();
        // Reverses the order the cursor produced; for a plain scan SQLite usually returns rowid
        // order, which puts the newest insert first, although no ORDER BY guarantees it.
        Collections.reverse(dataConts);
        return dataConts;
    }

    /**
     * Writes every column except id, which SQLite assigns, and returns the new row id, or -1 when
     * the insert fails.
     */
    public long insertData(DataCont dataCont) {
        ContentValues values = new ContentValues();
        // ContentValues.put picks the stored type from the getter's Java type, so a Java double is
        // stored as a real and a String as text.
        values.put(testId, dataCont.getTestId());
        values.put(tempration, dataCont.getTemp());
        values.put(reportid, dataCont.getReportid());
        values.put(carPlate, dataCont.getCarPlate());
        values.put(carVin, dataCont.getCarVin());
        values.put(batteryid, dataCont.getBatteryid());
        values.put(totalResult, dataCont.getTotalResult());
        values.put(voltagePercent, dataCont.getVoltagePercent());
        values.put(voltage, dataCont.getVoltage());
        values.put(voltageResult, dataCont.getVoltageResult());
        values.put(life, dataCont.getLife());
        values.put(surveyCCA, dataCont.getSurveyCCA());
        values.put(lifeResult, dataCont.getLifeResult());
        values.put(startAbility, dataCont.getStartAbility());
        values.put(startVoltage, dataCont.getStartVoltage());
        values.put(startResult, dataCont.getStartResult());
        values.put(internal, dataCont.getInternal());
        values.put(conductance, dataCont.getConductance());
        values.put(powerResult, dataCont.getPowerResult());
        values.put(powerVoltage, dataCont.getPowerVoltage());
        values.put(createTime, dataCont.getCreateTime());
        values.put(batteryType, dataCont.getBatteryType());
        values.put(standard, dataCont.getStandard());
        values.put(ratedValue, dataCont.getRatedValue());
        values.put(orderNumber, dataCont.getOrderNumber());
        values.put(chargeDate, dataCont.getChargeDate());
        values.put(chargeLength, dataCont.getChargeLength());
        values.put(chargeAH, dataCont.getChargeAH());
        values.put(maxVoltage, dataCont.getMaxVoltage());
        values.put(reason, dataCont.getReason());
        values.put(equpmentType, dataCont.getEqupmentType());
        values.put(companyName, dataCont.getCompanyName());
        values.put(technicianName, dataCont.getTechnicianName());
        values.put(username, dataCont.getUsername());
        values.put(instrumentType, dataCont.getInstrumentType());
        values.put(instrumentVersion, dataCont.getInstrumentVersion());
        values.put(instrumentNumber, dataCont.getInstrumentNumber());
        values.put(appVersion, dataCont.getAppVersion());
        // Booleans are stored as 1 or 0 to match the integer flag columns and the zero test in
        // convertToList.
        values.put(hasSubmit, dataCont.isHasSubmit() ? 1 : 0);
        values.put(hasChanged, dataCont.isHasChanged() ? 1 : 0);
        values.put(status, dataCont.getStatus());
        values.put(ownerPhone, dataCont.getOwnerPhone());

        values.put(ownerName, dataCont.getOwnerName());
        values.put(manufactureDate, dataCont.getManufactureDate());
        values.put(modelNumber, dataCont.getModelNumber());
        values.put(installDate, dataCont.getInstallDate());
        values.put(identifier, dataCont.getIdentifier());
        values.put(brand, dataCont.getBrand());
        values.put(barCode, dataCont.getBarCode());
        values.put(year, dataCont.getYear());
        values.put(type, dataCont.getType());
        values.put(manufacturer, dataCont.getManufacturer());
        values.put(alreadyChangeStatus, dataCont.getAlreadyChangeStatus());
        values.put(code, dataCont.getCode());
        values.put(picture, dataCont.getPicture());
        values.put(testTime, dataCont.getTestTime());
        // Read straight from public fields, mirroring the direct assignments in convertToList.
        values.put(state, dataCont.state);
        values.put(submittype, dataCont.submitType);
        values.put(batteryLife, dataCont.batteryLife);
        values.put(ccaresult, dataCont.getCCAResult());
        values.put(chargeAmount, dataCont.chargeAmount);
        values.put(chargeBatteryType, dataCont.chargeBatteryType);
        values.put(chargeCurrent, dataCont.chargeCurrent);
        values.put(chargeEquipmentSerial, dataCont.chargeEquipmentSerial);
        values.put(voltageCapacity, dataCont.voltageCapacity);
        values.put(chargePattern, dataCont.chargePattern);
        values.put(chargeVoltage, dataCont.chargeVoltage);
        values.put(chargeStartVoltage, dataCont.chargeStartVoltage);
        values.put(checkCode, dataCont.checkCode);
        values.put(chargeTemperature, dataCont.chargeTemperature);
        values.put(chargeMalfunction, dataCont.chargeMalfunction);
        return mDatabase.insert(TABLE_NAME, null, values);
    }

    /**
     * Builds the table when a new database file is first opened. Its own onUpgrade drops and
     * recreates the table, but the instance made in openDataBase overrides that method.
     */
    private static class TreeDBOpenHelper extends SQLiteOpenHelper {

        /**
         * Each fragment carries its own trailing comma, so only the last column in onCreate is
         * written without one. In SQLite, float and double both give REAL affinity, integer gives
         * INTEGER and text gives TEXT.
         */
        String txtstr = "  text ,";
        String intstr = "  integer  ,";
        String floatstr = "  float  , ";
        String doublestr = "  double  , ";

        public TreeDBOpenHelper(Context context,
                                String name,
                                SQLiteDatabase.CursorFactory factory,
                                int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Example: reportid + txtstr yields reportid  text , and the last column
            // chargeMalfunction gets a bare integer type before the closing parenthesis, because a
            // comma there would be a syntax error. The if not exists clause leaves an existing
            // table unchanged.
            String sql = "create table if not exists " + TABLE_NAME + " ("
                    + KEY_ID + " integer primary key autoincrement, "

                    + reportid + txtstr
                    + testId + txtstr
                    + tempration + txtstr
                    + carPlate + txtstr
                    + carVin + txtstr

                    + batteryid + txtstr
                    + totalResult + txtstr
                    + voltagePercent + floatstr
                    + voltage + floatstr
                    + voltageResult + txtstr
                    + life + floatstr
                    + surveyCCA + floatstr
                    + lifeResult + txtstr
                    + startAbility + floatstr

                    + startVoltage + floatstr
                    + startResult + txtstr
                    + internal + floatstr
                    + conductance + intstr
                    + powerResult + intstr
                    + powerVoltage + floatstr
                    + createTime + intstr
                    + batteryType + intstr

                    + standard + intstr
                    + ratedValue + floatstr
                    + orderNumber + txtstr
                    + chargeDate + intstr
                    + chargeLength + txtstr
                    + chargeAH + txtstr
                    + maxVoltage + floatstr
                    + reason + txtstr

                    + equpmentType + txtstr
                    + companyName + txtstr
                    + technicianName + txtstr
                    + username + txtstr

                    + instrumentType + txtstr
                    + instrumentVersion + txtstr
                    + instrumentNumber + txtstr
                    + appVersion + txtstr

                    + hasSubmit + intstr
                    + hasChanged + intstr
                    + status + intstr
                    + ownerPhone + txtstr

                    + ownerName + txtstr
                    + manufactureDate + intstr
                    + modelNumber + txtstr
                    + installDate + intstr
                    + identifier + txtstr
                    + brand + txtstr
                    + barCode + txtstr
                    + year + txtstr
                    + type + txtstr
                    + manufacturer + txtstr
                    + alreadyChangeStatus + intstr
                    + code + txtstr
                    + picture + txtstr
                    + testTime + intstr
                    + state + intstr
                    + submittype + intstr
                    + batteryLife + doublestr
                    + ccaresult + doublestr
                    + chargeAmount + intstr
                    + chargeBatteryType + txtstr
                    + chargeCurrent + txtstr
                    + chargeEquipmentSerial + txtstr
                    + voltageCapacity + txtstr
                    + chargePattern + txtstr
                    + chargeVoltage + txtstr
                    + chargeStartVoltage + txtstr
                    + checkCode + txtstr
                    + chargeTemperature + txtstr
                    + chargeMalfunction + "   integer" + ");";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops the table with all its rows and rebuilds it empty through onCreate; the helper
            // built in openDataBase uses its own column-adding override instead.
            String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
            db.execSQL(sql);
            onCreate(db);
        }
    }


}
