/*
 * Binds the fragment's seven TextView fields to views found by id in the inflated layout, and
 * clears them again in unbind. The fields are usable only between construction and unbind.
 * Utils.findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * the wrong type.
 */
package com.velrador.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;

public class TechnicianInformationFrament_ViewBinding implements Unbinder {
  private TechnicianInformationFrament target;

  @UiThread
  public TechnicianInformationFrament_ViewBinding(TechnicianInformationFrament target,
      View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    target.txt_company = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txt_company'", TextView.class);
    target.txt_technician = Utils.findRequiredViewAsType(source, R.id.txt_technician, "field 'txt_technician'", TextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_model = Utils.findRequiredViewAsType(source, R.id.txt_model, "field 'txt_model'", TextView.class);
    target.txt_banben = Utils.findRequiredViewAsType(source, R.id.txt_banben, "field 'txt_banben'", TextView.class);
    target.txt_xuhao = Utils.findRequiredViewAsType(source, R.id.txt_xuhao, "field 'txt_xuhao'", TextView.class);
    target.appvison = Utils.findRequiredViewAsType(source, R.id.appvison, "field 'appvison'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianInformationFrament target = this.target;
    // unbind may run only once; after the first call target is null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks the binding as used, even for the field
    // resets that follow.
    this.target = null;

    target.txt_company = null;
    target.txt_technician = null;
    target.txt_username = null;
    target.txt_model = null;
    target.txt_banben = null;
    target.txt_xuhao = null;
    target.appvison = null;
  }
}
