/*
 * Shows the user's messages as a paged list and opens a detail screen for each one. Every list
 * request goes through mHelper with the page number and stored token. Request code 1 loads page 1,
 * on start and on pull-to-refresh, and code 2 loads the next page. ShowResponse builds the adapter
 * with its click and load-more listeners on the first good page-1 reply and afterwards only swaps
 * its data, while later pages are appended. pageIndex, mAdapter, messageBean and onclikItem are
 * shared between these callbacks and onActivityResult, which marks the opened message read when
 * the detail screen returns.
 */
package com.velrador.app.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;
import com.github.library.view.FooterView;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.entity.MessageBean;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.TitleBarView;
import com.velrador.app.view.setrecylerview.RecylerAdapterUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.titlebar_view)
    TitleBarView mTitlebarView;
    @BindView(R.id.activity_message)
    LinearLayout mActivityMessage;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Page last requested. It is set to 1 on start and refresh, raised before each load-more, and
     * lowered again if that load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Created on the first successful page-1 reply; null until then.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * Holds the most recently parsed reply, whichever request it came from.
     */
    private MessageBean messageBean;
    /**
     * Adapter position of the message last opened, read back in onActivityResult.
     */
    int onclikItem;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitlebarView.setTitle(getString(R.string.MessageCenter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        pageIndex = 1;
        // Without a connection no first request is made, and no message is shown. The refresh
        // listener below makes no such check.
        if (WangLuoUtil.isNetworkConnected(this)) {
            LoadingDialogUtils.showDialog(this);
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "" + pageIndex);
            map.put("token", SharedPreferenceUtils.getToken(this));
            mHelper.GetJson("https://app.messages.example/v2/api/u/message/list", map, 1);
            // The spinner is turned off right after sending, and ShowResponse turns it off again
            // when the reply arrives.
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Pull-to-refresh restarts at page 1. Its reply is handled under request code 1 and
        // replaces the adapter's data.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                Map<String, String> map = new HashMap<>();
                map.put("pageIndex", "" + pageIndex);
                map.put("token", SharedPreferenceUtils.getToken(MessageActivity.this));
                mHelper.GetJson("https://app.messages.example/v2/api/u/message/list", map, 1);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * One helper serves all list requests; the number passed with each request comes back as
     * requestCode.
     */
    OkhttpHelper mHelper = new OkhttpHelper(this) {
        // Runs for every reply and first stops the refresh spinner; request codes other than 1 and
        // 2 do nothing further.
        @Override
        protected void ShowResponse(String json, int requestCode) {
            mSwipeRefreshLayout.setRefreshing(false);
            switch (requestCode) {
                case 1:
                    if (ResponseUtils.isSucceed(MessageActivity.this, json)) {
                        // gson comes from BaseActivity, and the reply is parsed only after
                        // isSucceed accepts it.
                        messageBean = MessageActivity.this.gson.fromJson(json, MessageBean.class);
                        // The adapter and its listeners are built once; later page-1 replies reuse
                        // it.
                        if (mAdapter == null) {
                            mAdapter = new BaseRecyclerAdapter<MessageBean.MessageMiddleDomainPageListBean.ListBean>(
                                    MessageActivity.this,
                                    messageBean.getMessageMiddleDomainPageList().getList()
                                    , R.layout.item_message) {

                                @Override
                                protected void convert(BaseViewHolder holder, MessageBean.MessageMiddleDomainPageListBean.ListBean bean) {
                                    // An isRead value of 1 draws all three texts in grey9, and any
                                    // other value draws them in white.
                                    if (bean.getIsRead() == 1) {
                                        holder

                                                .setTextColor(R.id.tv_title, getResources().getColor(R.color.grey9))
                                                .setTextColor(R.id.tv_time, getResources().getColor(R.color.grey9))
                                                .setTextColor(R.id.tv_content, getResources().getColor(R.color.grey9));
                                    } else {
                                        holder
                                                .setTextColor(R.id.tv_title, getResources().getColor(R.color.white))
                                                .setTextColor(R.id.tv_time, getResources().getColor(R.color.white))
                                                .setTextColor(R.id.tv_content, getResources().getColor(R.color.white));
                                    }
                                    holder
                                            .setText(R.id.tv_title, bean.getTitle())
                                            .setText(R.id.tv_time, TimeUtils.getFormatDate( bean.getCreateTime()))
                                            .setText(R.id.tv_content, bean.getContent());
                                }
                            };
                            mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Stored so onActivityResult knows which row to mark as read.
                                    onclikItem = position;

                                    MessageBean.MessageMiddleDomainPageListBean.ListBean bean
                                            = (MessageBean.MessageMiddleDomainPageListBean.ListBean)
                                            mAdapter.getData().get(position);
                                    Bundle bundle = new Bundle();
                                    // The id is passed as text, so the detail screen receives only
                                    // strings.
                                    bundle.putString("id", bean.getId()+"");
                                    bundle.putString("title", bean.getTitle());
                                    bundle.putString("content", bean.getContent());
                                    bundle.putString("time", TimeUtils.getdataTwo( bean.getCreateTime()));

                                    Intent  intent = new Intent(MessageActivity.this,MessageDetailActivity.class);
                                    intent.putExtras(bundle);
                                    // Request code 0 is what onActivityResult checks before
                                    // marking the row read.
                                    MessageActivity.this.startActivityForResult(intent,0);

                                }
                            });
                            mAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    // Raised before sending, so a reply or error under code 2
                                    // refers to this new page. For example, after page 1 the first
                                    // load-more asks for page 2.
                                    pageIndex = pageIndex + 1;
                                    Map<String, String> map = new HashMap<>();
                                    map.put("pageIndex", "" + pageIndex);
                                    map.put("token", SharedPreferenceUtils.getToken(MessageActivity.this));

                                    mHelper.GetJson("https://app.messages.example/v2/api/u/message/list", map, 2);
                                }
                            });
                            // Only the first reply passes the new adapter and mRecyclerView to
                            // RecylerAdapterUtil.listuitl; later replies skip this.
                            RecylerAdapterUtil.listuitl(MessageActivity.this, mRecyclerView, mAdapter, 0);
                        } else {
                            // On refresh, the existing adapter gets page 1 through setData instead
                            // of being rebuilt, so the click and load-more listeners stay
                            // attached.
                            mAdapter.setData(messageBean.getMessageMiddleDomainPageList().getList());
                        }
                        // OrLadMore gets 20 and the count of items just received. When it returns
                        // true, the footer's text is set to the all-loaded notice.
                        if (RecylerAdapterUtil.OrLadMore(mAdapter, 20, messageBean.getMessageMiddleDomainPageList().getList().size())) {
                            ((FooterView) mAdapter.getFooterView()).mTextView.setText("--消息已经加载完--");
                        }
                    }
                    break;
                case 2:
                    // Load-more responses are appended to the adapter's existing data instead of
                    // replacing it. A refused one (its message is shown) ends as a failed request.
                    if (!ResponseUtils.isSucceed(MessageActivity.this, json)) {
                        // Gives the page number back so the next load-more asks for the same page
                        // again; for example, 3 falls back to 2.
                        pageIndex = pageIndex - 1;
                        mAdapter.notifyDataChangeAfterLoadMore(false);
                        break;
                    }
                    messageBean = MessageActivity.this.gson.fromJson(json, MessageBean.class);
                    // Appends the new page with true. The footer check below uses only this page's
                    // size, not the total.
                    mAdapter.notifyDataChangeAfterLoadMore(messageBean.getMessageMiddleDomainPageList().getList(), true);
                    if (RecylerAdapterUtil.OrLadMore(mAdapter, 20, messageBean.getMessageMiddleDomainPageList().getList().size())) {
                        ((FooterView) mAdapter.getFooterView()).mTextView.setText("--消息已经加载完--");
                    }
                    break;

            }
        }

        // Every failed request, whatever its code, ends with the same connect-to-network toast.
        // For code 1 the list is left as it was.
        @Override
        protected void ShowError(String json, int requestCode) {
            // A failed load-more gives its page back and stops loading until the next refresh.
            if (requestCode == 2) {
                // For example, a failed request for page 4 puts pageIndex back to 3.
                pageIndex = pageIndex - 1;
                mAdapter.notifyDataChangeAfterLoadMore(false);
            }
            ToastUtils.showShortToast(MessageActivity.this, getString(R.string.connectToTheNetwork), false);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any return from the detail screen under request code 0,
        // even by Back, marks the row at onclikItem read and redraws the whole list.
        if(requestCode==0){
            ((MessageBean.MessageMiddleDomainPageListBean.ListBean)mAdapter.getData().get(onclikItem)).setIsRead(1);
            mAdapter.notifyDataSetChanged();

        }

    }
}
