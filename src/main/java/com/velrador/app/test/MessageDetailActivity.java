/*
 * Shows one message passed in through the launching intent and tells the server it has been read.
 * getIntentData copies four extras into fields and writes title, time and content into the text
 * views. initView sets the title and sends a GET with the message id and the stored token, using
 * request code 1. Both helper callbacks are empty, so the result of that request is not used.
 */
package com.velrador.app.test;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_message_title)
    TextView mTvMessageTitle;
    @BindView(R.id.tv_message_time)
    TextView mTvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView mTvMessageContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }

    private  String id;
    private  String title;
    private  String time;
    private  String content;
    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // With no extras, all four fields stay null and the text views below are still given those
        // null values.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            id=bundle.getString("id");
            title=bundle.getString("title");
            time=bundle.getString("time");
            content=bundle.getString("content");
        }
        // These calls run whether or not extras were present, so the bound views must already
        // exist at this point.
        mTvMessageTitle.setText(title);
        mTvMessageTime.setText(time);
        mTvMessageContent.setText(content);
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("消息详情");

        Map<String,String> params=new HashMap<>();
        // initView reads id, which only getIntentData sets. If id is still null here,
        // concatenating with "" sends the text "null" instead of throwing.
        params.put("id",""+id);
        params.put("token", SharedPreferenceUtils.getToken(this));
        mHelper.GetJson("https://app.example/v2/api/u/message/read",params,1);
    }

    @Override
    protected void initData() {

    }
     /**
      * As a field initializer this runs during construction, before any lifecycle callback, so
      * mHelper exists by the time initView uses it.
      */
     OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String res, int code) {

        }
        @Override
        protected void ShowError(String error, int code) {

        }
    };
}
