/*
 * Binds an InspectionRecordListActivity's layout views to its fields and routes taps on four text
 * views to the activity's clikView method; unbind undoes all of it. The constructor looks up each
 * view by id under a root view and stores it in the activity's fields. It also keeps its own
 * references to the four clickable views so that unbind can detach their listeners. unbind must
 * come after binding and may run once per instance, because a second call throws.
 */
package com.velrador.app.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.MySwipeRefreshLayout;
import com.velrador.app.view.TitleBarView;

public class InspectionRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private InspectionRecordListActivity target;

  /**
   * The clickable views are also kept here, so their listeners can still be cleared after the
   * activity's fields have been nulled.
   */
  private View txtTimejiangView;
  private View txtTimeshenView;
  private View txtNameshenView;
  private View txtNamejiangView;

  @UiThread
  public InspectionRecordListActivity_ViewBinding(InspectionRecordListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionRecordListActivity_ViewBinding(final InspectionRecordListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", RelativeLayout.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", MySwipeRefreshLayout.class);
    target.recyviewNosubmit = Utils.findRequiredViewAsType(source, R.id.recyviewNosubmit, "field 'recyviewNosubmit'", RecyclerView.class);
    View view;
    // The view is found untyped first so one reference can serve both the typed field and the
    // click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_timejiang, "field 'txt_timejiang' and method 'clikView'");
    target.txt_timejiang = Utils.castView(view, R.id.txt_timejiang, "field 'txt_timejiang'", TextView.class);
    txtTimejiangView = view;
    // The debouncing listener lets a quick double tap reach clikView only once; all four views
    // share clikView, which receives the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_timeshen, "field 'txt_timeshen' and method 'clikView'");
    target.txt_timeshen = Utils.castView(view, R.id.txt_timeshen, "field 'txt_timeshen'", TextView.class);
    txtTimeshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_nameshen, "field 'txt_nameshen' and method 'clikView'");
    target.txt_nameshen = Utils.castView(view, R.id.txt_nameshen, "field 'txt_nameshen'", TextView.class);
    txtNameshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_namejiang, "field 'txt_namejiang' and method 'clikView'");
    target.txt_namejiang = Utils.castView(view, R.id.txt_namejiang, "field 'txt_namejiang'", TextView.class);
    txtNamejiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionRecordListActivity target = this.target;
    // Clearing target first makes a second call fail here instead of running against fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.textview = null;
    target.bottom_sheet = null;
    target.imgview = null;
    target.layout = null;
    target.swiperefresh = null;
    target.recyviewNosubmit = null;
    target.txt_timejiang = null;
    target.txt_timeshen = null;
    target.txt_nameshen = null;
    target.txt_namejiang = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    txtTimejiangView.setOnClickListener(null);
    txtTimejiangView = null;
    txtTimeshenView.setOnClickListener(null);
    txtTimeshenView = null;
    txtNameshenView.setOnClickListener(null);
    txtNameshenView = null;
    txtNamejiangView.setOnClickListener(null);
    txtNamejiangView = null;
  }
}
