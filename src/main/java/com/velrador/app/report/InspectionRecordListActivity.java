/*
 * Lists inspection and charge records. Each reload reads rows from the local SQLite helper,
 * converts each to a list bean and binds it to one reusable recycler adapter. While online it then
 * requests server pages and appends them after the local rows. A bottom sheet holds four sort
 * options: the two date options flip the createTime flag and rebuild the list, while the name
 * options only change the highlight and label. Tapping a row copies it into the application-wide
 * dataCont and opens the charge or testing report screen. Tapping a row's change icon posts that
 * record; a 200 reply deletes it locally and triggers a reload.
 */
package com.velrador.app.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;
import com.github.library.view.FooterView;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.SerchUtil;
import com.velrador.app.module.NewTestingReportActivity;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.test.ChargeReportActivity;
import com.velrador.app.userinfo.SearchActivity;
import com.velrador.app.utils.InspectionListUtil;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.Util;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.utils.sqllit.DB_Helper;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.view.MySwipeRefreshLayout;
import com.velrador.app.view.TitleBarView;
import com.velrador.app.view.setrecylerview.RecylerAdapterUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectionRecordListActivity extends BaseActivity {
    /**
     * Rows built from local database records in setAdater; a new list replaces it on every reload.
     */
    List<InspectionListUtil.ListBean> listBeen;
    /**
     * Server page number; setAdater resets it to 1, and each load-more request increments it
     * before sending.
     */
    int pageItem = 1;
    /**
     * Last parsed server list response, overwritten by each successful or failed page reply;
     * SaveFirstPageData reads its list.
     */
    InspectionListUtil listUtil;

    @BindView(R.id.textview)
    TextView textview;

    @BindView(R.id.imgview)
    ImageView imgview;

    @BindView(R.id.txt_timejiang)
    TextView txt_timejiang;
    @BindView(R.id.txt_timeshen)
    TextView txt_timeshen;
    @BindView(R.id.txt_namejiang)
    TextView txt_namejiang;
    @BindView(R.id.txt_nameshen)
    TextView txt_nameshen;

    /**
     * Sort option labels, in the same order as txtSaiXuan, so one index picks both the button and
     * its label in SetSaiXuanColor.
     */
    List<Util> stringListScreen;

    /**
     * Created on the first setAdater call and kept afterwards; later reloads only swap its data.
     */
    BaseRecyclerAdapter recyclerNoSubmitAdapter;

    @BindView(R.id.recyviewNosubmit)
    RecyclerView recyviewNosubmit;
    @BindView(R.id.swiperefresh)
    MySwipeRefreshLayout swiperefresh;

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;

    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * 筛选
     */
    private TextView[] txtSaiXuan;
    private BottomSheetBehavior behavior;


    /**
     * Sent to the server as the createTime parameter, "true" for newest first and "false" for
     * oldest first.
     */
    boolean ispaixu = true;
    BaseRecyclerAdapter recyclerAdapter;
    /**
     * Label of the currently chosen sort option, mirrored into textview.
     */
    String onclikCreen;


    DB_Helper db_helper;
    List<DataCont> dataConts;
    /**
     * Local database id of the record being submitted, deleted after the server accepts it.
     */
    long changeitem;

    public static String SerchName = "";        //需要搜索的名字
    public static String SerchNameContent = ""; //搜索关键字
    /**
     * Search field choices, each with a display label and a column key; initView rebuilds the
     * list.
     */
    public static List<SerchUtil> serchUtils;

    public static boolean ISonResume = false;

    /**
     * The date options change ispaixu, reload from page 1 and jump to the top. The name options
     * only update the highlight and label and leave the data order unchanged.
     */
    @OnClick({R.id.txt_timejiang, R.id.txt_timeshen, R.id.txt_nameshen, R.id.txt_namejiang})
    public void clikView(View view) {
        switch (view.getId()) {
            case R.id.txt_timejiang:         //时间最新在前排序  ，日期的比较
                SetSaiXuanColor(0);
                ispaixu = true;
                setAdater();
                recyviewNosubmit.scrollToPosition(0);
                break;
            case R.id.txt_timeshen:             //时间最早在前排序  ，日期的比较
                SetSaiXuanColor(1);
                ispaixu = false;
                setAdater();
                recyviewNosubmit.scrollToPosition(0);
                break;
            case R.id.txt_nameshen:
                SetSaiXuanColor(2);
                break;
            case R.id.txt_namejiang:
                SetSaiXuanColor(3);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_jiance_list;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
    }

    /**
     * ISonResume is a static flag set by the report screens when a record is saved or deleted. When
     * it is set, this screen reloads its records on returning; setAdater clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ISonResume) {
            setAdater();
        }

    }

    @Override
    protected void initView() {
        // The array order must match stringListScreen, since SetSaiXuanColor indexes both with the
        // same value.
        listBeen = new ArrayList<>();
        txtSaiXuan = new TextView[]{txt_timejiang, txt_timeshen, txt_nameshen, txt_namejiang};

        dataConts = new ArrayList<>();
        serchUtils = new ArrayList<>();
        // Every field starts unselected; the third argument is the key of the record field it
        // searches.
        serchUtils.add(new SerchUtil(false, getString(R.string.License_plate_number), "car_plate"));
        serchUtils.add(new SerchUtil(false, getString(R.string.Frame_number), "car_vin"));
        serchUtils.add(new SerchUtil(false, getString(R.string.Test_conclusion), "total_result"));
        serchUtils.add(new SerchUtil(false, getString(R.string.CCARated), "rated_value"));
        serchUtils.add(new SerchUtil(false, getString(R.string.CCAtestValue), "c_c_a_result"));
        serchUtils.add(new SerchUtil(false, getString(R.string.Battery_brand), "brand"));
        serchUtils.add(new SerchUtil(false, getString(R.string.battery_size), "model_number"));
        serchUtils.add(new SerchUtil(false, getString(R.string.Unique_battery_coding), "bar_code"));
        serchUtils.add(new SerchUtil(false, getString(R.string.DetectionCoding), "code"));


        // The database must be open before setAdater at the end of this method queries it.
        db_helper = new DB_Helper(this);
        db_helper.openDataBase();

        /*************初始化控件***************/
        titlebar.getRightPic().setVisibility(View.VISIBLE);
        titlebar.getRightPic().setImageResource(R.mipmap.ic_search_btn);
        titlebar.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SerchNameContent = "";
                SerchName = "";
                // Clears all search state so the search screen opens with nothing selected.
                for (int i = 0; i < serchUtils.size(); i++) {
                    serchUtils.get(i).setIsserch(false);
                }
                setIntentClass(SearchActivity.class);
            }
        });

        // Shown until the user picks a sort option.
        onclikCreen = getString(R.string.strdefault);
        textview.setText(onclikCreen);

        titlebar.setTitle(getString(R.string.History_Records));

        stringListScreen = new ArrayList<>();
        // Only the first option is built with the selected flag, matching the default ispaixu of
        // true.
        stringListScreen.add(new Util(true, getString(R.string.Date_Time_descending)));
        stringListScreen.add(new Util(getString(R.string.Date_Time_ascending)));
        stringListScreen.add(new Util(getString(R.string.Name_ascending)));
        stringListScreen.add(new Util(getString(R.string.Name_descending)));

        // Pull to refresh rebuilds the list from the database and refetches page 1.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setAdater();
            }
        });
        setAdater();

        // The callback keeps the arrow icon in step with the sheet: down when expanded, up when
        // collapsed. Other states leave it unchanged.
        behavior = BottomSheetBehavior.from(bottom_sheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        imgview.setImageResource(R.mipmap.ic_down_arrow);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        imgview.setImageResource(R.mipmap.ic_up_arrow);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });


        // Toggles the sheet and sets the arrow at once, without waiting for the state callback.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {//展开，需要收起
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    imgview.setImageResource(R.mipmap.ic_up_arrow);
                } else {  //收起，需要展开
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    imgview.setImageResource(R.mipmap.ic_down_arrow);
                }
            }
        });

    }

    @Override
    protected void initData() {
    }

    Map<String, String> stringMap;

    /**
     * Does nothing while offline, so no reply arrives and no ShowResponse branch runs. After a
     * load-more request pageItem stays incremented.
     */
    private void sendHttp(int index) {
        if (!WangLuoUtil.isNetworkConnected(this)) {
            return;
        }

        // A fresh map for each request, holding the token, page number and sort flag as strings,
        // for example pageIndex "3" and createTime "false".
        stringMap = new HashMap<>();
        stringMap.put("token", SharedPreferenceUtils.getToken(this));
        stringMap.put("pageIndex", pageItem + "");
        stringMap.put("createTime", ispaixu + "");

        // The index is passed back to ShowResponse and selects which branch handles the reply.
        okhttpHelper.GetJson("https://app.reports.example/v2/api/u/detection/getAllRecord", stringMap, index);

    }


    /**
     * Replies are dispatched by request index: 0 replaces the adapter data, 1 handles a submit
     * reply, and 2 appends a page.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String result, int index) {
            if (index == 0) {
                swiperefresh.setRefreshing(false);
                listUtil = gson.fromJson(result, InspectionListUtil.class);
                // A non-200 code shows the server message and leaves the list as it was.
                if (listUtil.getCode() != 200) {
                    ToastUtils.showShortToast(InspectionRecordListActivity.this, listUtil.getMessage(), false);
                    return;
                }
                if (recyclerNoSubmitAdapter == null) {
                    recyclerNoSubmitAdapter.setData(listUtil.getList());
                    recyclerNoSubmitAdapter.notifyDataChangeAfterLoadMore(true);
                    if (RecylerAdapterUtil.OrLadMore(recyclerAdapter, 20, listUtil.getList().size())) {
                        ((FooterView) recyclerAdapter.getFooterView()).mTextView.setText(getString(R.string.AllReportsLaded));
                    }
                } else {
                    // Replaces all rows with this page. 20 is passed as the page size, and when
                    // OrLadMore returns true the footer shows the all-loaded text.
                    recyclerNoSubmitAdapter.setData(listUtil.getList());
                    if (RecylerAdapterUtil.OrLadMore(recyclerNoSubmitAdapter, 20, listUtil.getList().size())) {
                        ((FooterView) recyclerNoSubmitAdapter.getFooterView()).mTextView.setText(getString(R.string.AllReportsLaded));
                    }
                }
            } else if (index == 1) {   //提交
                // A submit reply: only code 200 removes the local copy and reloads. JSON errors
                // are only logged.
                JSONObject jsb = null;
                try {
                    jsb = new JSONObject(result);
                    int code = jsb.getInt("code");
                    if (code == 200) {

                        // A failure to read the print QR code URL is only logged and does not stop
                        // the local delete below.
                        try {
                            DataUtil dataUtil = gson.fromJson(result, DataUtil.class);
                            MyApplication.dataCont.printQrCodeUrl = dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Removes the submitted record by the id saved at click time, then reloads
                        // so the row disappears.
                        db_helper.deleteData(changeitem);
                        setAdater();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (index == 2) {   //分页加载
                // A page reply. setAdater also asks for page 1 with this index, so server rows
                // always follow the local rows.
                swiperefresh.setRefreshing(false);
                listUtil = gson.fromJson(result, InspectionListUtil.class);
                if (listUtil.getCode() != 200) {
                    ToastUtils.showShortToast(InspectionRecordListActivity.this, listUtil.getMessage(), false);
                    return;
                }
                // Appends the page to the rows already shown; the true argument lets the adapter
                // keep requesting more.
                recyclerNoSubmitAdapter.notifyDataChangeAfterLoadMore(listUtil.getList(), true);
                if (RecylerAdapterUtil.OrLadMore(recyclerNoSubmitAdapter, 20, listUtil.getList().size())) {
                    ((FooterView) recyclerNoSubmitAdapter.getFooterView()).mTextView.setText(getString(R.string.AllReportsLaded));
                }
            }
        }

        @Override
        protected void ShowError(String result, int index) {
            // A failed request only stops the refresh spinner; it shows no message and does not
            // roll back pageItem.
            swiperefresh.setRefreshing(false);
        }
    };

    /**
     * Index 0 to 3 selects an option. It gets grey text on the track background and sets the
     * label, and every other option gets white text with no background.
     */
    private void SetSaiXuanColor(int index) {
        for (int i = 0; i < txtSaiXuan.length; i++) {
            if (index == i) {
                onclikCreen = stringListScreen.get(index).getScreenstr();
                textview.setText(onclikCreen);
                txtSaiXuan[i].setTextColor(getResources().getColor(R.color.grey3));
                txtSaiXuan[i].setBackground(getResources().getDrawable(R.drawable.write_track));
            } else {
                txtSaiXuan[i].setTextColor(getResources().getColor(R.color.white));
                txtSaiXuan[i].setBackground(null);
            }
        }
    }

    /**
     * Rebuilds the list from the local database. Online it queries with the false flag and offline
     * it reads every record. Online, page 1 is then requested from the server.
     */
    private void setAdater() {
        // Clearing the flag here stops onResume from reloading again until a report screen sets
        // it.
        ISonResume = false;
        if (WangLuoUtil.isNetworkConnected(InspectionRecordListActivity.this)) {
            dataConts = db_helper.queryDataList(false);
        } else {
            dataConts = db_helper.queryAllDataList();
        }

        // A new list is built each time, so the adapter receives a fresh instance.
        listBeen = new ArrayList<>();

        for (int i = 0; i < dataConts.size(); i++) {
            InspectionListUtil.ListBean listBean = ResponseUtils.getChangeDataContThree(dataConts.get(i));
            listBeen.add(listBean);
        }


        if (recyclerNoSubmitAdapter == null) {
            recyclerNoSubmitAdapter = new BaseRecyclerAdapter<InspectionListUtil.ListBean>(InspectionRecordListActivity.this, listBeen, R.layout.item_inspection_record) {
                @Override
                protected void convert(BaseViewHolder helper, InspectionListUtil.ListBean item) {
                    InspectionListUtil.ListBean dataCont = item;
                    helper.setText(R.id.txt_name, getString(R.string.Plate_number) + "：" + (TextUtils.isEmpty(dataCont.getCarPlate()) ? "————" : dataCont.getCarPlate()))
                            .setText(R.id.txt_name_s, getString(R.string.Frame_number) + "：" + (TextUtils.isEmpty(dataCont.getCarVin()) ? "————" : dataCont.getCarVin()))
                            .setText(R.id.txt_life, getString(R.string.Battery_life3) + "：" + (int) (dataCont.getBatteryLife() * 100) + "%")
                            .setText(R.id.txt_result, TextUtils.isEmpty(dataCont.getTotalResult()) ? "" : dataCont.getTotalResult())
                            .setText(R.id.txt_state, dataCont.getHasChanged() == 1 ? getString(R.string.Replaced) : "")
                            .setText(R.id.txt_time, TimeUtils.getdataTwo(dataCont.getCreateTime()));

                    // The same test as the item click: rows with submitType 2 or type 2 are charge
                    // reports, and all others are detection reports.
                    if (dataCont.getSubmitType() != 2 && dataCont.getType() != 2) {
                        dataCont.state = ResponseUtils.showState(InspectionRecordListActivity.this, dataCont.getTotalResult(),dataCont.getChargeBatteryType(), helper.getView(R.id.txt_result));
                    } else {
                        //充电报告
                        dataCont.state = ResponseUtils.showBatteryState(InspectionRecordListActivity.this, dataCont.getChargeBatteryType(), helper.getView(R.id.txt_result));
                        // A charge row replaces the life text with capacity: "Ah" is stripped, the
                        // number is parsed and formatted to one decimal, so "48Ah" shows as
                        // 48.0Ah.
                        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
                        helper.setText(R.id.txt_life, getString(R.string.Battery_Capacity) + df.format(Float.parseFloat(dataCont.getVoltageCapacity().replace("Ah", ""))) + "Ah");
                    }

                    // The change icon shows only for rows whose record is flagged hasSubmit.
                    if (dataCont.isHasSubmit()) {
                        helper.getView(R.id.imgviewChange).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.imgviewChange).setVisibility(View.GONE);
                    }

                    // The listener is set again on every bind and reads getAdapterPosition when
                    // clicked, so it acts on the row's position at click time.
                    helper.getView(R.id.imgviewChange).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (WangLuoUtil.isNetworkConnected(InspectionRecordListActivity.this)) {
                                LoadingDialogUtils.showDialog(InspectionRecordListActivity.this);
                                // Converts the row into the shared dataCont and remembers its id,
                                // so the submit reply can delete the local copy.
                                MyApplication.dataCont = ResponseUtils.getChangeDataContTwo((InspectionListUtil.ListBean) recyclerNoSubmitAdapter.getData().get(helper.getAdapterPosition()));
                                changeitem = MyApplication.dataCont.getId();
                                Map<String, String> map = new HashMap<>();

                                // Detection and charge records build different post maps but share
                                // one endpoint and reply index 1. For any other submitType nothing
                                // is posted.
                                if (MyApplication.dataCont.submitType == 1) {  //检测提交
                                    map = ResponseUtils.GetPostMap(InspectionRecordListActivity.this, MyApplication.dataCont);
                                    map.put("token", SharedPreferenceUtils.getToken(InspectionRecordListActivity.this));
                                    okhttpHelper.PostJson("https://app.reports.example/v2/api/u/detection/record", map, 1);
                                } else if (MyApplication.dataCont.submitType == 2) {//充电提交
                                    map = ResponseUtils.GetPostMapCharge(InspectionRecordListActivity.this, MyApplication.dataCont);
                                    map.put("token", SharedPreferenceUtils.getToken(InspectionRecordListActivity.this));
                                    okhttpHelper.PostJson("https://app.reports.example/v2/api/u/detection/record", map, 1);
                                }
                            } else {
                                ToastUtils.showShortToast(InspectionRecordListActivity.this, getString(R.string.connectToTheNetwork), false);
                            }

                        }
                    });
                    // The result view is shown on every bind, whatever its text.
                    helper.getView(R.id.txt_result).setVisibility(View.VISIBLE);

                }
            };
            // A row click loads the row into the shared dataCont and opens its report with editing
            // allowed. The type test matches the one used when binding.
            recyclerNoSubmitAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    MyApplication.dataCont = new DataCont();
                    InspectionListUtil.ListBean dataCont = (InspectionListUtil.ListBean) recyclerNoSubmitAdapter.getData().get(position);
                    MyApplication.dataCont = ResponseUtils.getChangeDataContTwo(dataCont);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("canEdit", true);  // 可以编辑
                    if (dataCont.getSubmitType() == 2 || dataCont.getType() == 2) {//充电报告
                        setIntentClass(ChargeReportActivity.class, bundle);
                    } else {
                        setIntentClass(NewTestingReportActivity.class, bundle);
                    }

                }
            });
            // Moves to the next page before requesting it, so the reply at index 2 appends that
            // page.
            recyclerNoSubmitAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageItem++;
                    sendHttp(2);
                }
            });
            RecylerAdapterUtil.listuitl(InspectionRecordListActivity.this, recyviewNosubmit, recyclerNoSubmitAdapter, 12);

        } else {
            // The adapter already exists, so only its data is swapped for the new local rows.
            recyclerNoSubmitAdapter.setData(listBeen);
        }

        // Online, the page counter restarts at 1 and that page is appended to the local rows.
        // Offline, the spinner stops and the adapter is told there is nothing more to load.
        if (WangLuoUtil.isNetworkConnected(InspectionRecordListActivity.this)) {
            pageItem = 1;
            sendHttp(2);
        } else {
            swiperefresh.setRefreshing(false);
            recyclerNoSubmitAdapter.notifyDataChangeAfterLoadMore(false);
        }

    }


    /**
     * Replaces submitted records in the database with the rows of the last server response,
     * marking each as submitted.
     */
    public class SaveFirstPageData implements Runnable {
        private static final String TAG = "SaveFirstPageData";

        @Override
        public void run() {
            Log.d(TAG, "run");
            db_helper.deleteSubmitedData();
            List<InspectionListUtil.ListBean> listBeans = listUtil.getList();
            // Reverses the list held by listUtil in place, so inserts run from its last entry to
            // its first.
            Collections.reverse(listBeans);
            for (int i = 0; i < listBeans.size(); i++) {
                InspectionListUtil.ListBean listBean = listBeans.get(i);

                DataCont dataCont = ResponseUtils.getChangeDataContTwo(listBeans.get(i));
                dataCont.setHasSubmit(true);
                db_helper.insertData(dataCont);
            }
        }
    }
}
