/*
 * Sends inspection reports to the server and keeps the local database in step with the replies.
 * saveReport first sends any pending edited record from PendingData, storing it in the database
 * and keeping its row id in dbidChange. It then sends the current record held in
 * MyApplication.dataCont. Each post carries a request code, and the shared okhttpHelper callback
 * uses that code to choose which row to delete after a 200 reply, copies the print QR code address
 * into dataCont, and decides whether to post a NewTestingReportActivityFinishBus event. The
 * constructor opens the database that the callback and saveReport then use.
 */
package com.velrador.app.saveReport;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.NewTestingReportActivityFinishBus;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.PendingData;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.utils.sqllit.DB_Helper;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import utills.LogUtil;

public class SaveReportService {
    /**
     * Request codes: 0 is the new-record post from httpStartOut(String, boolean) and 1 the
     * edited-record post from httpStartOut(Map); 3 and 4 are the same pair sent by the
     * httpStartOut2 methods.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(MyApplication.getmInstance()) {
        @Override
        protected void ShowResponse(String response, int requestCode) {

            if (requestCode == 0) {
                DataUtil dataUtil = new Gson().fromJson(response, DataUtil.class);
                if (dataUtil.getCode() == 200) {
                    // On success the row dbid is deleted, and the finish event below is posted
                    // whatever code the reply carried.
                    db_helper.deleteData(dbid);
                    try {
                        // Caught so that a reply without a detection record domain leaves
                        // printQrCodeUrl unchanged instead of stopping before the delete and the
                        // event.
                        MyApplication.dataCont.printQrCodeUrl=dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                    }catch ( Exception e){
                        e .printStackTrace();
                    }
                }
                EventBus.getDefault().post(new NewTestingReportActivityFinishBus());
            } else if (requestCode == 1) {
                DataUtil dataUtil = new Gson().fromJson(response, DataUtil.class);
                if (dataUtil.getCode() == 200) {

                    try {
                        MyApplication.dataCont.printQrCodeUrl=dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                    }catch (Exception e){
                        e .printStackTrace();
                    }
                    // A zero or negative id skips the delete; otherwise this is the row saveReport
                    // inserted or the id passed to the constructor.
                    if (dbidChange > 0) {
                        db_helper.deleteData(dbidChange);
                    }
                }
                EventBus.getDefault().post(new NewTestingReportActivityFinishBus());
            } else if (requestCode == 3) {
                DataUtil dataUtil = new Gson().fromJson(response, DataUtil.class);
                if (dataUtil.getCode() == 200) {
                    try {
                        MyApplication.dataCont.printQrCodeUrl=dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                    }catch ( Exception e){
                        e .printStackTrace();
                    }
                    db_helper.deleteData(dbid);
                }
            } else if (requestCode == 4) {
                DataUtil dataUtil = new Gson().fromJson(response, DataUtil.class);
                if (dataUtil.getCode() == 200) {
                    try {
                        MyApplication.dataCont.printQrCodeUrl=dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                    }catch (Exception e){
                        e .printStackTrace();
                    }
                    if (dbidChange > 0) {
                        db_helper.deleteData(dbidChange);
                    }
                }
            }
        }

        @Override
        protected void ShowError(String Error, int requestCode) {
            // Every failed request posts the finish event, whatever its request code.
            EventBus.getDefault().post(new NewTestingReportActivityFinishBus());
        }
    };

    DB_Helper db_helper = new DB_Helper(MyApplication.getmInstance());
    /**
     * Row deleted after a successful code 0 or 3 reply; supplied by the caller.
     */
    long dbid=0;
    /**
     * Row of the edited record deleted after a successful code 1 or 4 reply; saveReport replaces
     * it with the id of its own insert.
     */
    long dbidChange=0;

    public SaveReportService(long dbid, long dbidChange){
        // Opened here because the callback and saveReport use db_helper without opening it
        // themselves.
        db_helper.openDataBase();
        this.dbid=dbid;
        this.dbidChange=dbidChange;
    }
    public void saveReport(){
        try {
            //先把之前的已保存编辑数据保存到数据库
            if (PendingData.pendingMaps.size() > 0) {
                // hasChanged is forced to "1" only when the key is already present; a map without
                // it is sent as is.
                if (PendingData.pendingMaps.get(0).containsKey("hasChanged")) {
                    PendingData.pendingMaps.get(0).remove("hasChanged");
                    PendingData.pendingMaps.get(0).put("hasChanged", "1");
                    if (PendingData.pendingDataCont != null) PendingData.pendingDataCont.setHasChanged(true);
                }
                if (PendingData.pendingDataCont != null) {
                    // Deleting first keeps one row per record id, and the new row id becomes
                    // dbidChange so the code 1 reply removes exactly that row.
                    if (db_helper.queryData(PendingData.pendingDataCont.getId()) != null) { //数据库里已有该记录则先删除再重新加入
                        db_helper.deleteData(PendingData.pendingDataCont.getId());
                    }
                    dbidChange = db_helper.insertData(PendingData.pendingDataCont);
                }
                // Only the first pending map is sent; resetting the list and pendingDataCont drops
                // any others and stops a later saveReport from sending this one again.
                Map<String, String> pendingMap = PendingData.pendingMaps.get(0);
                PendingData.pendingMaps = new ArrayList<Map<String, String>>();
                PendingData.pendingDataCont = null;
                httpStartOut(pendingMap);
            }
            // When getisInputNO is false the current record is sent even without an order number,
            // using an empty string; when it is true it is sent only if an order number exists.
            if (!SharedPreferenceUtils.getisInputNO(MyApplication.getmInstance())) {
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    httpStartOut(MyApplication.dataCont.getOrderNumber(), false);
                } else {
                    httpStartOut("", false);
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    httpStartOut(MyApplication.dataCont.getOrderNumber(), false);
                }
            }
        }catch (Exception e){
            // Any exception is only printed, so a failure in the pending branch also skips sending
            // the current record.
            e .printStackTrace();
        }

    }

    public void httpStartOut(String orderNumber, boolean isTiaoguo) {
        // With isTiaoguo true the method does nothing.
        if (!isTiaoguo) {  //网络请求提交所有数据
            long createTime = System.currentTimeMillis();
            if (MyApplication.dataCont.getCreateTime() != 0) {
                MyApplication.dataCont.setCreateTime(createTime);
            }
            if (MyApplication.dataCont.getTestTime() != 0) {
                MyApplication.dataCont.setTestTime(createTime);
            }
            MyApplication.dataCont.setOrderNumber(orderNumber);
            // The test id is the current millisecond count followed directly by a random UUID
            // string, so two calls in the same millisecond still get distinct ids.
            MyApplication.dataCont.setTestId(createTime + UUID.randomUUID().toString());
            MyApplication.dataCont.setHasChanged(false);
            MyApplication.dataCont.setHasSubmit(false);
            MyApplication.dataCont.setRecordId(0);
            // These values differ from httpStartOut2, which sets 2 and -2; GetPostMap builds the
            // request body from dataCont after they are set.
            MyApplication.dataCont.submitType = 1;
            MyApplication.dataCont.state = -1;
            MyApplication.dataCont.setAppVersion(SharedPreferenceUtils.getVersion(MyApplication.getmInstance()));
            // Offline, nothing is posted or stored; only the list screen's ISonResume flag is set.
            if(WangLuoUtil.isNetworkConnected(MyApplication.getmInstance())) {
                Map<String, String> hashMap = ResponseUtils.GetPostMap(MyApplication.getmInstance(), MyApplication.dataCont);
                // Logged before the token is added, so the logged map holds no token.
                LogUtil.I("error8", new Gson().toJson(hashMap));
                hashMap.put("token", SharedPreferenceUtils.getToken(MyApplication.getmInstance()));

                okhttpHelper.PostJson("https://app.reports.example/v2/api/u/detection/record", hashMap, 0);
                MyApplication.dataCont.setAlreadyChangeStatus(0);
            }else{
                InspectionRecordListActivity.ISonResume=true;
            }

        }
    }
    public void httpStartOut(Map<String, String> stringMap) { //网络请求 提交用户编辑数据
        // The token is written into the caller's own map.
        stringMap.put("token", SharedPreferenceUtils.getToken(MyApplication.getmInstance()));
        okhttpHelper.PostJson("https://app.reports.example/v2/api/u/detection/record", stringMap, 1);
    }
    public void httpStartOut2(String orderNumber, boolean isTiaoguo) {
        if (!isTiaoguo) {  //网络请求提交所有数据
            long createTime = System.currentTimeMillis();
            if (MyApplication.dataCont.getCreateTime() != 0) {
                MyApplication.dataCont.setCreateTime(createTime);
            }
            if (MyApplication.dataCont.getTestTime() != 0) {
                MyApplication.dataCont.setTestTime(createTime);
            }
            MyApplication.dataCont.setOrderNumber(orderNumber);
            MyApplication.dataCont.setTestId(createTime + UUID.randomUUID().toString());
            MyApplication.dataCont.setHasChanged(false);
            MyApplication.dataCont.setHasSubmit(false);
            MyApplication.dataCont.setRecordId(0);
            MyApplication.dataCont.submitType = 2;
            MyApplication.dataCont.state = -2;
            MyApplication.dataCont.setAppVersion(SharedPreferenceUtils.getVersion(MyApplication.getmInstance()));
            if(WangLuoUtil.isNetworkConnected(MyApplication.getmInstance())) {
                // Same steps as httpStartOut, but the body comes from GetPostMapCharge and the
                // reply is handled under code 3.
                Map<String, String> hashMap = ResponseUtils.GetPostMapCharge(MyApplication.getmInstance(), MyApplication.dataCont);
                hashMap.put("token", SharedPreferenceUtils.getToken(MyApplication.getmInstance()));
                okhttpHelper.PostJson("https://app.reports.example/v2/api/u/detection/record", hashMap, 3);
                MyApplication.dataCont.setAlreadyChangeStatus(0);
            }else{
                // Offline, unlike httpStartOut, the record is written to the database before the
                // list screen is flagged.
                db_helper.insertData(MyApplication.dataCont);
                InspectionRecordListActivity.ISonResume=true;
            }
        }
    }
    public void httpStartOut2(Map<String, String> stringMap) { //网络请求 提交用户编辑数据
        stringMap.put("token", SharedPreferenceUtils.getToken(MyApplication.getmInstance()));
        // Code 4 deletes dbidChange after a successful reply and posts no finish event.
        okhttpHelper.PostJson("https://app.reports.example/v2/api/u/detection/record", stringMap, 4);
    }

}
