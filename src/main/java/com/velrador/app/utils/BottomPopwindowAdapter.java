/*
 * Adapter that shows one text row per entry of a string array, styling the first row as a small
 * grey line and every other row as larger blue text. getView inflates item_bottom_popwindow only
 * when no row is offered for reuse. It keeps the ViewHolder in the view's tag, so later calls for
 * that row skip the view lookup.
 */
package com.velrador.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrador.app.R;

public class BottomPopwindowAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    String[] string;


    public BottomPopwindowAdapter(Context context, String[] string) {
        this.context = context;
        this.string = string;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return string.length;
    }

    @Override
    public Object getItem(int i) {
        return string[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row already carries the holder that was attached to its tag when it was
        // inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_bottom_popwindow, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTest.setText(string[i]);
        // Both branches set colour and size because a reused row may still carry the other style;
        // sizes 13 and 20 are in sp.
        if (i==0){
            holder.tvTest.setTextColor(context.getResources().getColor(R.color.grey6));
            holder.tvTest.setTextSize(13);
        }else {
            holder.tvTest.setTextSize(20);
            holder.tvTest.setTextColor(context.getResources().getColor(R.color.blue));

        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_test)
        TextView tvTest;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
