/*
 * Shows the technician and instrument details held in the shared MyApplication.dataCont on the
 * fragment's layout. initView runs once the views are bound and copies each value into its
 * TextView. The instrument version string is split into a model and a version when it contains a
 * "V" or "v"; otherwise the separate instrument type field is used as the model.
 */
package com.velrador.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velrador.app.BaseHomeFragment;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;

/**
 * 技师信息
 */

public class TechnicianInformationFrament extends BaseHomeFragment {
    @BindView(R.id.txt_company)
    TextView txt_company;

    @BindView(R.id.txt_technician)
    TextView txt_technician;

    @BindView(R.id.txt_username)
    TextView txt_username;

    @BindView(R.id.txt_model)
    TextView txt_model;
    @BindView(R.id.txt_banben)
    TextView txt_banben;
    @BindView(R.id.txt_xuhao)
    TextView txt_xuhao;
    @BindView(R.id.appvison)
    TextView appvison;

    @Override
    protected int getLayoutId() {
        // Layout whose views the generated binding class looks up by id before initView runs.
        return R.layout.fragment_technicianinfo;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Every value comes from the single app-wide dataCont object, so the screen shows whatever
        // record it holds when initView runs.
        txt_company.setText(MyApplication.dataCont.getCompanyName());
        txt_technician.setText(MyApplication.dataCont.getTechnicianName());
        txt_username.setText(MyApplication.dataCont.getUsername());
        //测试仪的版本号拆分为型号和版本
        if (MyApplication.dataCont.getInstrumentVersion().contains("V")) {
            // Splitting at the first "V" gives the model before it and the version after it, e.g.
            // "AB12V3.1" becomes "AB12" and "V3.1".
            String[] type = MyApplication.dataCont.getInstrumentVersion().split("V", 2);
            txt_model.setText(type[0]);
            txt_banben.setText("V" + type[1]);
        } else if (MyApplication.dataCont.getInstrumentVersion().contains("v")) {
            String[] type = MyApplication.dataCont.getInstrumentVersion().split("v", 2);
            txt_model.setText(type[0]);
            // The version is shown with an upper-case prefix even for this branch, e.g. "AB12v3.1"
            // shows "AB12" and "V3.1".
            txt_banben.setText("V" + type[1]);
        } else {
            // With no "V" or "v", the instrument type fills the model field and the whole version
            // string fills the version field.
            txt_model.setText(MyApplication.dataCont.getInstrumentType());
            txt_banben.setText(MyApplication.dataCont.getInstrumentVersion());
        }
        txt_xuhao.setText(MyApplication.dataCont.getInstrumentNumber());
        appvison.setText(MyApplication.dataCont.getAppVersion());
    }

    /**
     * Stores the flag under the key "canEdit" in the arguments bundle, which is the same key
     * TestReport1Fragment reads in its initView.
     */
    public static TechnicianInformationFrament newInstance(boolean canEdit) {
        Bundle args = new Bundle();
        args.putBoolean("canEdit", canEdit);
        TechnicianInformationFrament fragment = new TechnicianInformationFrament();
        fragment.setArguments(args);
        return fragment;
    }
}
