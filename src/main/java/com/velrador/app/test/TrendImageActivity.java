/*
 * Draws a line chart of battery life for the vehicle in MyApplication.dataCont, with up to nine
 * earlier records followed by the current one. initView forces landscape and asks the server for
 * the records of that plate and VIN. ShowResponse removes the current record from the reply,
 * copies the life values and dates of the first nine into two parallel string lists, and then
 * calls generateInitialLineData. That method reverses both lists, appends the current record and
 * builds the chart with a fixed viewport, so it must run once per reply, after the lists are
 * filled.
 */
package com.velrador.app.test;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.utils.InspectionListUtil;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.TimeUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 趋势图
 */

public class TrendImageActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.chart)
    LineChartView mChart;
    private LineChartData lineData;//图表的数据源
    private InspectionListUtil trendBean;
    /**
     * Life values are kept as strings of a fraction, such as "0.85", and are parsed back when the
     * points are built.
     */
    private List<String> mLifeList = new ArrayList<>();
    /**
     * Date labels, index-aligned with mLifeList.
     */
    private List<String> mCreateList = new ArrayList<>();
    /**
     * Number of earlier records drawn, from 0 to 9; the chart has item + 1 points.
     */
    int item = 0;

    @Override
    protected int getLayout() {

        return R.layout.activity_trend_image;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mTitlebar.setTitle(getString(R.string.Battery_life_cycle));
        Map<String, String> map = new HashMap<>();
        map.put("carPlate", MyApplication.dataCont.getCarPlate());
        map.put("carVin", MyApplication.dataCont.getCarVin());
        // Request type 2 is passed through, but ShowResponse does not look at it.
        mHelper.GetJson("https://app.batterytest.example/v2/api/detection/getRecord", map, 2);
    }

    @Override
    protected void initData() {

    }

    OkhttpHelper mHelper = new OkhttpHelper(TrendImageActivity.this) {
        @Override
        protected void ShowResponse(String json, int RequestType) {

            trendBean = gson.fromJson(json, InspectionListUtil.class);
            // The current record, once uploaded, is in the list too; it is added as the last point.
            for (Iterator<InspectionListUtil.ListBean> it = trendBean.getList().iterator(); it.hasNext(); ) {
                if (it.next().getId() == MyApplication.dataCont.getRecordId()) it.remove();
            }

            if (trendBean.getList().size() > 0) {
                // At most nine earlier records are used: a reply with 14 left after the removal
                // gives item = 9 and, with the current record, ten points.
                item = trendBean.getList().size() > 9 ? 9 : trendBean.getList().size();
                for (int i = 0; i < item; i++) {
                    mLifeList.add(trendBean.getList().get(i).getBatteryLife() + "");
                    mCreateList.add(TimeUtils.getFormatDate(trendBean.getList().get(i).getCreateTime()));
                }
            }
            // Called even when the list is empty, so the chart then shows only the current record.
            generateInitialLineData();
        }

        @Override
        protected void ShowError(String json, int RequestType) {
            // On a network error only a toast is shown, and no chart is drawn.
            ToastUtils.showShortToast(TrendImageActivity.this, getString(R.string.connectToTheNetwork), false);
        }
    };

    private void generateInitialLineData() {

        // Reversing puts the records in the opposite order to the reply, so the first one received
        // sits just before the current record.
        Collections.reverse(mLifeList);
        Collections.reverse(mCreateList);
        // The stored life is divided by 100 to match the fraction form of the list, so 85 becomes
        // 0.85 and is drawn as 85 again.
        mLifeList.add((MyApplication.dataCont.getLife() / 100.0) + "");
        mCreateList.add(TimeUtils.getFormatDate(MyApplication.dataCont.getCreateTime()));
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        List<PointValue> pointValues = new ArrayList<PointValue>();
        // Runs item + 1 times, covering the earlier records and the appended current one.
        for (int i = 0; i < item + 1; i++) {
            //Set the input value
            pointValues.add(new PointValue(i, (int) (Double.parseDouble(mLifeList.get(i)) * 100)));
            axisValues.add(new AxisValue(i).setLabel(mCreateList.get(i)));
        }
        Line line = new Line(pointValues);
        // Later setters override earlier ones: the line ends up straight after setCubic(false),
        // and points are on but with radius 0.
        line.setColor(Color.GREEN).setCubic(true);
        line.setHasPoints(false);
        line.setFilled(true);//Whether to fill below the line
        line.setStrokeWidth(1);//Set the line width
        line.setCubic(false);//False is broken, true is curved
        line.setHasLabels(true);//Whether to show the number
        line.setHasPoints(true);// Whether to display the points
        line.setPointRadius(0);
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);
        lineData = new LineChartData(lines);
        //X axis
        Axis axisX = new Axis(axisValues);
        axisX.setMaxLabelChars(8);
        axisX.setHasTiltedLabels(true);//Whether to tilt the X axis labels
        axisX.setTextSize(7);//Set the font size

        lineData.setAxisXBottom(axisX); //x axis at the bottom
        // The Y axis labels get a "%" suffix.
        lineData.setAxisYLeft(new Axis().setMaxLabelChars(3).setName("\u7535\u6c60\u5bff\u547d").setFormatter(new SimpleAxisValueFormatter().setAppendedText("%".toCharArray())));  //Y axis at the left
        mChart.setLineChartData(lineData);

        mChart.setViewportCalculationEnabled(false);//禁止Viewport自动计算
//设置缩放和滑动窗口

        Viewport v = new Viewport(0, 108, 10, 0);
        mChart.setMaximumViewport(v);
        mChart.setCurrentViewport(v);
        mChart.setZoomEnabled(false);
        mChart.setValueSelectionEnabled(true);
    }


}
