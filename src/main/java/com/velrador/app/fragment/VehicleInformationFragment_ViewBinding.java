/*
 * Connects VehicleInformationFragment to its layout: the constructor looks up each of the five
 * TextViews by id in the given root view, stores it in the fragment's field and attaches a
 * debounced click listener that forwards to onViewClicked. unbind undoes this by clearing the
 * fragment fields and removing the listeners. It works once only, because it nulls target and a
 * second call then finds it null and throws.
 */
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
    /**
     * Fragment being bound; set to null in unbind, which also marks the bindings as cleared.
     */
    private VehicleInformationFragment target;

    /**
     * Views kept apart from the fragment fields so unbind can still remove their listeners after
     * those fields are nulled.
     */
    private View tvVehicleMakerView;
    private View tvVehicleYearView;
    private View tvPlateNumberView;
    private View tvVehicleTypeView;
    private View tvFrameNumberView;

    @UiThread
    public VehicleInformationFragment_ViewBinding(final VehicleInformationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_frame_number, "field 'mTvFrameNumber' and method 'onViewClicked'");
        target.mTvFrameNumber = Utils.castView(view, R.id.tv_frame_number, "field 'mTvFrameNumber'", TextView.class);
        tvFrameNumberView = view;
        // The debouncing listener drops a repeat tap that comes right after another, so a quick
        // double tap opens one scanner or edit screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_maker, "field 'mTvVehicleMaker' and method 'onViewClicked'");
        target.mTvVehicleMaker = Utils.castView(view, R.id.tv_vehicle_maker, "field 'mTvVehicleMaker'", TextView.class);
        tvVehicleMakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_type, "field 'mTvVehicleType' and method 'onViewClicked'");
        target.mTvVehicleType = Utils.castView(view, R.id.tv_vehicle_type, "field 'mTvVehicleType'", TextView.class);
        tvVehicleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_year, "field 'mTvVehicleYear' and method 'onViewClicked'");
        target.mTvVehicleYear = Utils.castView(view, R.id.tv_vehicle_year, "field 'mTvVehicleYear'", TextView.class);
        tvVehicleYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plate_number, "field 'mTvPlateNumber' and method 'onViewClicked'");
        target.mTvPlateNumber = Utils.castView(view, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
        tvPlateNumberView = view;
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

        // Removing listeners stops the views from holding on to this binding and, through it, the
        // fragment.
        tvFrameNumberView.setOnClickListener(null);
        tvFrameNumberView = null;
        tvVehicleMakerView.setOnClickListener(null);
        tvVehicleMakerView = null;
        tvVehicleTypeView.setOnClickListener(null);
        tvVehicleTypeView = null;
        tvVehicleYearView.setOnClickListener(null);
        tvVehicleYearView = null;
        tvPlateNumberView.setOnClickListener(null);
        tvPlateNumberView = null;
    }
}
