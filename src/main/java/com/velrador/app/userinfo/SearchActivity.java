/*
 * Shows the search options from a static list owned by InspectionRecordListActivity as a toggle
 * list, and lets the user go on to manual input once at least one option is selected. Each tap
 * flips an option's flag in that shared list, so the selection is still visible to the other
 * screen after this one closes. The Next button's clickable state and background are worked out
 * again from the whole list on start and after every tap.
 */
package com.velrador.app.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.entity.SerchUtil;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.view.TitleBarView;
import com.velrador.app.view.setrecylerview.RecylerAdapterUtil;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;


    @BindView(R.id.recyview)
    RecyclerView recyview;

    @BindView(R.id.tv_next)
    TextView tv_next;

    BaseRecyclerAdapter recyclerAdapter;

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Scans every option. An empty list leaves is false, so Next starts gray and disabled.
        boolean is = false;
        for (int i = 0; i < InspectionRecordListActivity.serchUtils.size(); i++) {
            if (InspectionRecordListActivity.serchUtils.get(i).isIsserch()) {
                is = true;
            }
        }
        if (is) {
            tv_next.setClickable(true);
            tv_next.setBackground(getResources().getDrawable(R.drawable.shape_btn_login));
        } else {
            tv_next.setClickable(false);
            tv_next.setBackground(getResources().getDrawable(R.drawable.shape_btn_login_gray));
        }
        titlebar.setTitle(getString(R.string.search));

        // The adapter reads the shared list directly, so a flag changed in the click handler shows
        // up in the rows once notifyDataSetChanged runs.
        recyclerAdapter = new BaseRecyclerAdapter<SerchUtil>(SearchActivity.this, InspectionRecordListActivity.serchUtils, R.layout.item_serch) {
            @Override
            protected void convert(BaseViewHolder holder, SerchUtil item) {
                holder.setText(R.id.txtserch, item.getSerchName());
                ImageView view = holder.getView(R.id.imgserch);
                if (item.isIsserch()) {
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_selected));
                } else {
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_unselected));
                }


            }
        };


        recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Flips the tapped option in the shared list, then redraws all rows so its icon
                // switches between the selected and unselected image.
                InspectionRecordListActivity.serchUtils.get(position).setIsserch(!InspectionRecordListActivity.serchUtils.get(position).isIsserch());
                recyclerAdapter.notifyDataSetChanged();
                // Same check as on start: one selected option anywhere is enough to enable Next,
                // and deselecting the last one disables it again.
                boolean is = false;
                for (int i = 0; i < InspectionRecordListActivity.serchUtils.size(); i++) {
                    if (InspectionRecordListActivity.serchUtils.get(i).isIsserch()) {
                        is = true;
                    }
                }
                if (is) {
                    tv_next.setClickable(true);
                    tv_next.setBackground(getResources().getDrawable(R.drawable.shape_btn_login));
                } else {
                    tv_next.setClickable(false);
                    tv_next.setBackground(getResources().getDrawable(R.drawable.shape_btn_login_gray));
                }
            }
        });
        RecylerAdapterUtil.listuitl(this, recyview, recyclerAdapter, 0);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, ManualInputActivity.class);
                intent.putExtra("itemCont",3);
                startActivity(intent);
            }
        });
        // Setting a click listener makes an Android view clickable, so the state worked out above
        // is applied again after it.
        tv_next.setClickable(is);
    }
}
