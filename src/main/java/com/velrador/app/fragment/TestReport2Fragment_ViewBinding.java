/*
 * Fills TestReport2Fragment's ten TextView fields from an inflated root and sends taps on four of
 * them to onViewClicked. unbind undoes both steps. The constructor needs the finished view tree,
 * because each lookup fails when its id is absent. The four clickable views are also kept here, so
 * their listeners can still be removed after the fragment's own fields are nulled. The object must
 * be unbound once; a second call throws.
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

public class TestReport2Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private TestReport2Fragment target;

    /**
     * Copies of the clickable views, kept so unbind can detach their listeners.
     */
    private View txt_battery_typeView;
    private View txt_standardView;
    private View txt_rated_valueView;
    private View txt_order_numberView;

    @UiThread
    public TestReport2Fragment_ViewBinding(final TestReport2Fragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws IllegalStateException, quoting the description string, when the id is
        // missing or the view has another type.
        target.txt_test_time = Utils.findRequiredViewAsType(source, R.id.txt_test_time, "field 'txt_test_time'", TextView.class);
        target.txt_voltage = Utils.findRequiredViewAsType(source, R.id.txt_voltage, "field 'txt_voltage'", TextView.class);
        target.txt_internal = Utils.findRequiredViewAsType(source, R.id.txt_internal, "field 'txt_internal'", TextView.class);
        target.txt_cca = Utils.findRequiredViewAsType(source, R.id.txt_cca, "field 'txt_cca'", TextView.class);
        target.txt_life = Utils.findRequiredViewAsType(source, R.id.txt_life, "field 'txt_life'", TextView.class);
        target.txt_total_result = Utils.findRequiredViewAsType(source, R.id.txt_total_result, "field 'txt_total_result'", TextView.class);
        // Found and cast in two steps, because the same view serves both a field and the click
        // handler, as the description string names.
        view = Utils.findRequiredView(source, R.id.txt_battery_type, "field 'txt_battery_type' and method 'onViewClicked'");
        target.txt_battery_type = Utils.castView(view, R.id.txt_battery_type, "field 'txt_battery_type'", TextView.class);
        txt_battery_typeView = view;
        // Debouncing drops rapid repeat taps, so one tap cannot open two pickers or two modify
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_standard, "field 'txt_standard' and method 'onViewClicked'");
        target.txt_standard = Utils.castView(view, R.id.txt_standard, "field 'txt_standard'", TextView.class);
        txt_standardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_rated_value, "field 'txt_rated_value' and method 'onViewClicked'");
        target.txt_rated_value = Utils.castView(view, R.id.txt_rated_value, "field 'txt_rated_value'", TextView.class);
        txt_rated_valueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_number, "field 'txt_order_number' and method 'onViewClicked'");
        target.txt_order_number = Utils.castView(view, R.id.txt_order_number, "field 'txt_order_number'", TextView.class);
        txt_order_numberView = view;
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
        TestReport2Fragment target = this.target;
        // A second unbind fails here rather than dereferencing the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view is destroyed.
        target.txt_test_time = null;
        target.txt_voltage = null;
        target.txt_internal = null;
        target.txt_cca = null;
        target.txt_life = null;
        target.txt_total_result = null;
        target.txt_battery_type = null;
        target.txt_standard = null;
        target.txt_rated_value = null;
        target.txt_order_number = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // points back at target.
        txt_battery_typeView.setOnClickListener(null);
        txt_battery_typeView = null;
        txt_standardView.setOnClickListener(null);
        txt_standardView = null;
        txt_rated_valueView.setOnClickListener(null);
        txt_rated_valueView = null;
        txt_order_numberView.setOnClickListener(null);
        txt_order_numberView = null;
    }
}
