/*
 * Shows the technicians of the user's company as a list. initView gives the RecyclerView a
 * vertical layout manager, and initData requests all technicians with the login token. The mHelper
 * callback turns the response's "data" array into JSON objects and sets a new adapter that shows
 * each one's nickName and phone. initView must have run before a response arrives, so that the
 * list has its layout manager.
 */
package com.velrador.app.userinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.UrlUtils;
import com.velrador.app.view.TitleBarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看技师: lists the technicians of the user's company ("data" array of allTechnician).
 */
public class CompanyTechnicianActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.recyview)
    RecyclerView recyview;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_technician;
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(R.string.company_technicians));
        recyview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put(ConstantStringUtils.Token, SharedPreferenceUtils.getToken(this));
        mHelper.GetJson(UrlUtils.VELRADOR_TECHNICIAN_ALL, map, 0);
    }

    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int code) {
            // If the answer is not a success, no adapter is set and the list stays blank.
            if (!ResponseUtils.isSucceed(CompanyTechnicianActivity.this, response)) return;
            List<JSONObject> list = new ArrayList<>();
            // A malformed or missing "data" array is caught here. Objects read before the error
            // are still shown, so a bad response can give a partial or empty list.
            try {
                JSONArray array = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each response sets a new adapter, which replaces the whole list rather than adding
            // to it.
            recyview.setAdapter(new BaseRecyclerAdapter<JSONObject>(CompanyTechnicianActivity.this, list, R.layout.item_technician) {
                @Override
                protected void convert(BaseViewHolder holder, JSONObject item) {
                    // optString gives an empty string for a missing key, so a technician without a
                    // phone shows a blank line instead of an error.
                    holder.setText(R.id.txt_name, item.optString("nickName"));
                    holder.setText(R.id.txt_phone, item.optString("phone"));
                }
            });
        }

        @Override
        protected void ShowError(String response, int code) {
        }
    };
}
