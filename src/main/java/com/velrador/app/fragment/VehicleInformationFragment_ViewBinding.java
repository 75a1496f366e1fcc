package com.velrador.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;

public class VehicleInformationFragment_ViewBinding implements Unbinder {
    private VehicleInformationFragment target;

    private View view2131755548;
    private View view2131755550;
    private View view2131755179;
    private View view2131755549;
    private View view2131755181;

    @UiThread
    public VehicleInformationFragment_ViewBinding(final VehicleInformationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_frame_number, "field 'mTvFrameNumber' and method 'onViewClicked'");
        target.mTvFrameNumber = Utils.castView(view, R.id.tv_frame_number, "field 'mTvFrameNumber'", TextView.class);
        view2131755181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_maker, "field 'mTvVehicleMaker' and method 'onViewClicked'");
        target.mTvVehicleMaker = Utils.castView(view, R.id.tv_vehicle_maker, "field 'mTvVehicleMaker'", TextView.class);
        view2131755548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_type, "field 'mTvVehicleType' and method 'onViewClicked'");
        target.mTvVehicleType = Utils.castView(view, R.id.tv_vehicle_type, "field 'mTvVehicleType'", TextView.class);
        view2131755549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_year, "field 'mTvVehicleYear' and method 'onViewClicked'");
        target.mTvVehicleYear = Utils.castView(view, R.id.tv_vehicle_year, "field 'mTvVehicleYear'", TextView.class);
        view2131755550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plate_number, "field 'mTvPlateNumber' and method 'onViewClicked'");
        target.mTvPlateNumber = Utils.castView(view, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
        view2131755179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFrameNumber = null;
        target.mTvVehicleMaker = null;
        target.mTvVehicleType = null;
        target.mTvVehicleYear = null;
        target.mTvPlateNumber = null;

        view2131755181.setOnClickListener(null);
        view2131755181 = null;
        view2131755548.setOnClickListener(null);
        view2131755548 = null;
        view2131755549.setOnClickListener(null);
        view2131755549 = null;
        view2131755550.setOnClickListener(null);
        view2131755550 = null;
        view2131755179.setOnClickListener(null);
        view2131755179 = null;
    }
}
