/*
 * Detail screen shared by check reports and charging reports. Extras decide the report type and
 * whether pages are editable, and initView builds four titled tabs over fragments. Only the first
 * tab depends on the type; the battery, vehicle and technician tabs are always added, and every
 * fragment gets the same canEdit flag. Three static string arrays in SharedPreferenceUtils are
 * filled from resources before any fragment is created.
 */
package com.velrador.app.userinfo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.fragment.BatteryInformationFragment;
import com.velrador.app.fragment.TechnicianInformationFrament;
import com.velrador.app.fragment.TestReport1Fragment;
import com.velrador.app.fragment.TestReport2Fragment;
import com.velrador.app.fragment.VehicleInformationFragment;
import com.velrador.app.userinfo.adpter.ViewPagerAdapter;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TabLayoutUtils;
import com.velrador.app.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测报告 与 充电报告共用页面
 */

public class TestReportDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    List<String> stringList;
    List<Fragment> fragmentList;
    ViewPagerAdapter pagerAdapter;

    /**
     * 是否可编辑
     */
    private boolean canEdit;
    /**
     * Stays -1 when no extras arrive. Every branch below only tests for 0, so -1 behaves like 1
     * and gives the charging title and TestReport1Fragment.
     */
    int state = -1;//0 检测；1充电

    @Override
    protected void getIntentData(Bundle bundle) {
        Bundle data = getIntent().getExtras();
        if (null != data) {
            // A missing key reads as false, so pages are read-only unless the caller passes true.
            canEdit = data.getBoolean("canEdit");
            state = data.getInt("report_state");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_inspection_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        SharedPreferenceUtils.TestStandard = getResources().getStringArray(R.array.strTestStandard);
        SharedPreferenceUtils.BatteryStr = getResources().getStringArray(R.array.strBatteryStr);
        SharedPreferenceUtils.BatteryPinPai = getResources().getStringArray(R.array.strBatteryPinPai);
        titlebar.setTitle(getString(state == 0 ? R.string.Check_report_details : R.string.Charge_report_details));

        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // Titles and fragments are added in the same order, so entry i of stringList names entry i
        // of fragmentList. Keep both lists in step when adding a tab.
        if (state == 0) {
            stringList.add(getString(R.string.DetectionInformation));
        } else {
            stringList.add(getString(R.string.Charging_information));
        }
        stringList.add(getString(R.string.Battery_information));
        stringList.add(getString(R.string.Vehicle_information));
        stringList.add(getString(R.string.Technician_information));
        if (state == 0) {
            fragmentList.add(TestReport2Fragment.newInstance(canEdit));
        } else {
            fragmentList.add(TestReport1Fragment.newInstance(canEdit));
        }
        fragmentList.add(BatteryInformationFragment.newInstance(canEdit));
        fragmentList.add(VehicleInformationFragment.newInstance(canEdit));
        fragmentList.add(TechnicianInformationFrament.newInstance(canEdit));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 is more than the four pages, so every fragment stays attached while
        // switching tabs.
        viewPager.setOffscreenPageLimit(5);
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);

        TabLayoutUtils.setIndicatorLength(
                this,
                mTabLayout,
                10f);
        Log.e("TAG", "" + canEdit);
    }

}
