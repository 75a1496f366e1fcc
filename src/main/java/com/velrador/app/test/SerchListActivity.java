/*
 * Shows the server's inspection records that match the search word and filters held in static
 * fields of InspectionRecordListActivity, one page at a time. initView builds a summary banner
 * from those filters and asks for page 1. A swipe refresh also asks for page 1, and a scroll to
 * the end asks for the next page. sendHttp turns the filters into query parameters, and
 * okhttpHelper's ShowResponse parses the reply: it builds the adapter on the first page, replaces
 * its data on a refresh and appends on a load-more. A failed or skipped request goes through
 * requestFailed, which stops the spinner and gives a load-more's page number back, while tapping a
 * row stores that record in MyApplication.dataCont and opens a report screen picked by the
 * record's type.
 */
package com.velrador.app.test;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;
import com.github.library.view.FooterView;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.module.NewTestingReportActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.utils.InspectionListUtil;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.view.TitleBarView;
import com.velrador.app.view.setrecylerview.RecylerAdapterUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SerchListActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.layout_sersh)
    LinearLayout layout_sersh;
    @BindView(R.id.img_delectserch)
    ImageView img_delectserch;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.recyviewNosubmit)
    RecyclerView recyviewNosubmit;
    /**
     * Created on the first successful page-1 reply and kept for the life of the screen; later
     * replies and requestFailed reuse it.
     */
    BaseRecyclerAdapter recyclerAdapter;
    @BindView(R.id.txt_item)
    TextView txt_item;
    @BindView(R.id.txt_serchname)
    TextView txt_serchname;
    /**
     * Holds only the most recently parsed reply; each response replaces it.
     */
    InspectionListUtil listUtil;
    /**
     * Rebuilt on every sendHttp call with the query parameters of that request.
     */
    Map<String, String> stringMap;
    /**
     * One-based number of the last page asked for; a refresh sets it back to 1 and a load-more
     * raises it by one.
     */
    int pageItem = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_serchlist;
    }

    @Override
    protected void initView() {
        // The summary is built by appending, so it is cleared first; without this a static value
        // left from an earlier visit would be repeated.
        InspectionRecordListActivity.SerchNameContent = "";
        // Every ticked filter adds its display name plus " , ", so ticking X and Y gives "X , Y ,
        // ".
        for (int i = 0; i < InspectionRecordListActivity.serchUtils.size(); i++) {
            if (InspectionRecordListActivity.serchUtils.get(i).isIsserch()) {
                InspectionRecordListActivity.SerchNameContent = InspectionRecordListActivity.SerchNameContent + InspectionRecordListActivity.serchUtils.get(i).getSerchName() + " , ";
            }
        }
        if (!TextUtils.isEmpty(InspectionRecordListActivity.SerchNameContent)) {
            // Dropping the last two characters removes the trailing ", ", so "X , Y , " becomes "X
            // , Y ".
            txt_item.setText(getString(R.string.entry) + InspectionRecordListActivity.SerchNameContent.substring(0, InspectionRecordListActivity.SerchNameContent.length() - 2));
            txt_serchname.setText(getString(R.string.Keyword) + InspectionRecordListActivity.SerchName);
            layout_sersh.setVisibility(View.VISIBLE);
        } else {
            layout_sersh.setVisibility(View.GONE);
        }
        titlebar.setTitle(getString(R.string.search));
        img_delectserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the banner is hidden; the filters stay in the static fields, and sendHttp
                // still sends them on refresh and load-more.
                layout_sersh.setVisibility(View.GONE);
            }
        });
        // Request type 0 means a first page or a refresh; ShowResponse builds or refills the list
        // for it.
        pageItem = 1;
        sendHttp(0, pageItem);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1, so a later load-more continues from page 2.
                pageItem = 1;
                sendHttp(0, pageItem);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles the replies to sendHttp; RequestType is the value sendHttp passed, 0 for page 1 and
     * 1 for a load-more.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(SerchListActivity.this) {
        @Override
        protected void ShowResponse(String json, int RequestType) {
            // The spinner is stopped before the code checks the result; requestFailed also stops
            // it when the server returns a non-200 code.
            swiperefresh.setRefreshing(false);
            listUtil = gson.fromJson(json, InspectionListUtil.class);
            // A reply with any code other than 200 is treated like a network error, so a failed
            // load-more also gets its page back.
            if (listUtil.getCode() != 200) {
                requestFailed(RequestType, listUtil.getMessage());
            } else {
                if (RequestType == 0) {
                    if (recyclerAdapter == null) {
                        // The adapter starts with the first page's list, and each row is bound by
                        // convert below.
                        recyclerAdapter = new BaseRecyclerAdapter<InspectionListUtil.ListBean>(SerchListActivity.this, listUtil.getList(), R.layout.item_inspection_record) {
                            @Override
                            protected void convert(BaseViewHolder holder, InspectionListUtil.ListBean listBean) {
                                // An empty VIN or plate shows "----". Battery life is a fraction
                                // shown as a truncated percentage: 0.856 becomes 85 and is shown
                                // as "85%".
                                holder.setText(R.id.txt_name_s, getString(R.string.Frame_number) + "：" +
                                        (TextUtils.isEmpty(listBean.getCarVin()) ? "----" : listBean.getCarVin())).
                                        setText(R.id.txt_name, getString(R.string.Plate_number) + "：" +
                                                (TextUtils.isEmpty(listBean.getCarPlate()) ? "----" : listBean.getCarPlate())).
                                        setText(R.id.txt_result, TextUtils.isEmpty(listBean.getTotalResult()) ? "" : listBean.getTotalResult()).
                                        setText(R.id.txt_life, getString(R.string.Battery_life3) + "：" + ((int) (listBean.getBatteryLife() * 100)) + "%")
                                        .setText(R.id.txt_state, listBean.getHasChanged() == 1 ? getString(R.string.Replaced) : "")
                                        .setText(R.id.txt_time, getString(R.string.time) + ": " + TimeUtils.getdataTwo(listBean.getCreateTime()));
                                // Records with submit type 2 or type 2 are shown as charge
                                // results: the result text comes from showBatteryState, and the
                                // life line is replaced by the capacity.
                                if (listBean.getSubmitType() == 2 || listBean.getType() == 2) {
                                    listBean.state = ResponseUtils.showBatteryState(SerchListActivity.this, listBean.getChargeBatteryType(), holder.getView(R.id.txt_result));
                                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                    // The capacity string loses its "Ah" suffix, is parsed and
                                    // shown with one decimal, so "45.67Ah" becomes "45.7Ah".
                                    holder.setText(R.id.txt_life, getString(R.string.Battery_Capacity) + decimalFormat.format(Float.parseFloat(listBean.getVoltageCapacity().replace("Ah", ""))) + "Ah");
                                } else {
                                    // Other records take their result text, colour and state from
                                    // showState; test standard 6 then overrides them below.
                                    listBean.state = ResponseUtils.showState(SerchListActivity.this, listBean.getTotalResult(), listBean.getChargeBatteryType(), holder.getView(R.id.txt_result));
                                    if (listBean.getTestStandard() == 6) {
                                        // Same truncation as in the row text: a life of 0.004
                                        // gives 0, which counts as needing immediate replacement
                                        // with state 0.
                                        int life = (int) (listBean.getBatteryLife() * 100);

                                        TextView textView = holder.getView(R.id.txt_result);
                                        if (life <= 0) {
                                            textView.setText(getString(R.string.Battery_Result) + getString(R.string.ImmediateReplacement));
                                            textView.setTextColor(getResources().getColor(R.color.battryRed));
                                            listBean.state = 0;

                                        } else if (life >= 100) {
                                            textView.setText(getString(R.string.Battery_Result) + getString(R.string.GoodBattery));
                                            textView.setTextColor(getResources().getColor(R.color.battryGree));
                                            listBean.state = 5;
                                        } else {
                                            textView.setText(getString(R.string.Battery_Result) + getString(R.string.GoodBattery));
                                            textView.setTextColor(getResources().getColor(R.color.battryGree));
                                            listBean.state = 5;
                                        }
                                        // Checked after the life rule, so it wins: a voltage
                                        // percent of 0.45 gives 45, below 50, and the result
                                        // becomes "--" with state 0 whatever the life was.
                                        if (listBean.getTestStandard() == 6 && listBean.getVoltagePercent() * 100 < 50) {
                                            textView.setText(getString(R.string.Battery_Result) + "--");
                                            textView.setTextColor(getResources().getColor(R.color.battryGree));
                                            listBean.state = 0;
                                        }
                                    }
                                }
                            }
                        };
                        recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                MyApplication.dataCont = new DataCont();
                                // The row is read from the adapter's current data, which includes
                                // appended pages, so the position matches what is on screen.
                                InspectionListUtil.ListBean listBean = (InspectionListUtil.ListBean) recyclerAdapter.getData().get(position);

                                // The record is converted into the app-wide
                                // MyApplication.dataCont, which the next screen reads;
                                // TrendImageActivity, for one, builds its request from it.
                                MyApplication.dataCont = ResponseUtils.getChangeDataContTwo(listBean);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("canEdit", true);
                                // The same type test as in convert picks the screen: charge
                                // records open ChargeReportActivity, all others
                                // NewTestingReportActivity.
                                if (listBean.getSubmitType() == 2 || listBean.getType() == 2) {
                                    setIntentClass(ChargeReportActivity.class, bundle);
                                } else {
                                    setIntentClass(NewTestingReportActivity.class, bundle);
                                }

                            }
                        });

                        recyclerAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // The page number is raised before the request is sent;
                                // requestFailed lowers it again if the request is skipped or fails.
                                pageItem++;
                                sendHttp(1, pageItem);
                            }
                        });
                        // Attaches the adapter to the list, once only, since this block runs only
                        // while the adapter is null.
                        RecylerAdapterUtil.listuitl(SerchListActivity.this, recyviewNosubmit, recyclerAdapter, 12);
                        // When OrLadMore returns true for this page's size, checked against 20,
                        // the footer text says every report is loaded; the same check follows each
                        // refill and load-more.
                        if (RecylerAdapterUtil.OrLadMore(recyclerAdapter, 20, listUtil.getList().size())) {
                            ((FooterView) recyclerAdapter.getFooterView()).mTextView.setText(getString(R.string.AllReportsLaded));
                        }
                    } else {
                        // A refresh replaces the whole list with page 1 instead of appending to
                        // it.
                        recyclerAdapter.setData(listUtil.getList());
                        if (RecylerAdapterUtil.OrLadMore(recyclerAdapter, 20, listUtil.getList().size())) {
                            ((FooterView) recyclerAdapter.getFooterView()).mTextView.setText(getString(R.string.AllReportsLaded));
                        }
                    }
                } else if (RequestType == 1) {
                    // A load-more page is appended to the list already shown.
                    recyclerAdapter.notifyDataChangeAfterLoadMore(listUtil.getList(), true);
                    if (RecylerAdapterUtil.OrLadMore(recyclerAdapter, 20, listUtil.getList().size())) {
                        ((FooterView) recyclerAdapter.getFooterView()).mTextView.setText(getString(R.string.AllReportsLaded));
                    }
                }
            }
        }

        @Override
        protected void ShowError(String json, int RequestType) {
            // Network errors share requestFailed with server errors, so the spinner, page number
            // and footer are handled the same way.
            requestFailed(RequestType, getString(R.string.connectToTheNetwork));
        }
    };

    /**
     * Ends a request that failed or was not sent: the spinner stops, a load-more gives its page
     * back and stops loading until the next refresh, and the message is shown.
     */
    private void requestFailed(int RequestType, String message) {
        swiperefresh.setRefreshing(false);
        if (RequestType == 1) {
            // Example: a failed request for page 3 sets pageItem back to 2, so the next scroll to
            // the end asks for page 3 again.
            pageItem--;
            // Posted, as a load-more skipped offline comes here while the list binds its footer.
            recyviewNosubmit.post(new Runnable() {
                @Override
                public void run() {
                    recyclerAdapter.notifyDataChangeAfterLoadMore(false);
                }
            });
        }
        ToastUtils.showShortToast(this, message, false);
    }

    /**
     * RequestType is 0 for page 1 and 1 for a load-more and is handed back to ShowResponse; the
     * pageItem parameter hides the field of the same name.
     */
    private void sendHttp(int RequestType, int pageItem) {
        // With no network, no request is made and the user is told.
        if (!WangLuoUtil.isNetworkConnected(this)) {
            requestFailed(RequestType, getString(R.string.connectToTheNetwork));
            return;
        }
        // Collects the code names of the ticked filters, comma-separated with no spaces, so X and
        // Y give "X,Y".
        String showKey = "";
        stringMap = new HashMap<>();
        // The stored token goes with every request.
        stringMap.put("token", SharedPreferenceUtils.getToken(this));
        stringMap.put("pageIndex", pageItem + "");
        // The search word is only sent when it is not empty, so an empty search sends no key
        // parameter.
        if (!TextUtils.isEmpty(InspectionRecordListActivity.SerchName))
            stringMap.put("key", InspectionRecordListActivity.SerchName);
        for (int i = 0; i < InspectionRecordListActivity.serchUtils.size(); i++) {
            if (InspectionRecordListActivity.serchUtils.get(i).isIsserch()) {
                if (showKey.equals(""))
                    showKey = InspectionRecordListActivity.serchUtils.get(i).getCodeName();
                else showKey = showKey + "," + InspectionRecordListActivity.serchUtils.get(i).getCodeName();
            }
        }
        // With no filter ticked, searchKey is left out altogether.
        if (!TextUtils.isEmpty(showKey))
            stringMap.put("searchKey", showKey);
        stringMap.put("createTime", "false");
        // RequestType travels with the request, so ShowResponse and ShowError know which kind of
        // reply they got.
        okhttpHelper.GetJson("https://app.batterytest.example/v2/api/u/detection/getAllRecord", stringMap, RequestType);

    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

}
