/*
 * Abstract screen base: each subclass supplies its layout id and three setup hooks, and onCreate
 * drives them after the language switch and view binding. It keeps one shared Gson and a Context
 * alias for subclasses. It also offers shortcuts that start another screen, with or without extras
 * and with or without a request code. Guarded EventBus calls make registering twice or
 * unregistering an unregistered screen do nothing.
 */
package com.velrador.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velrador.app.utils.LanguageUtils;
import com.velrador.app.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of every screen: applies the saved language, shows getLayout(), binds the views, then
 * calls getIntentData, initView and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all subclass code of one screen, so a subclass need not build its own parser.
     */
    protected Gson gson = new Gson();
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before setContentView, so the layout is inflated only after the saved language has
        // been applied.
        LanguageUtils.startLanguage(this, SharedPreferenceUtils.getLanguage(this));
        setContentView(getLayout());
        // Must follow setContentView, because binding looks up the @BindView ids in the content
        // just set.
        ButterKnife.bind(this);
        // Receives the same state bundle as onCreate, which is null on a first launch, and runs
        // before initView so extras are read before views are filled.
        getIntentData(savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getLayout();

    protected abstract void getIntentData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    protected void setIntentClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void setIntentClass(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    protected void setIntentClassForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    protected void setIntentClassForResult(Class<?> cls, int requestCode, Bundle bundle) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    /**
     * Registers this screen with EventBus (its @Subscribe methods) unless already registered.
     */
    protected void ebRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void ebUnRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
