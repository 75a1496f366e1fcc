// Stand-in for the BaseRecyclerAdapter library (not served): list adapter with item clicks and a load-more footer.
package com.github.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;
import com.github.library.view.FooterView;

import java.util.ArrayList;
import java.util.List;

/** Binds items through {@link #convert}; a last loading row asks for the next page. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_FOOTER = 1;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private final FooterView mFooterView;
    private OnRecyclerItemClickListener mItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoading;
    private boolean mNoMore;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutResId) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
        mFooterView = new FooterView(context);
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Replaces the data; load-more is on again and the "no more" footer is gone. */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnable = true;
        mLoading = false;
        mNoMore = false;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** Ends a load-more request; {@code isNextLoad} says whether more pages may follow. */
    public void notifyDataChangeAfterLoadMore(boolean isNextLoad) {
        mLoading = false;
        mLoadMoreEnable = isNextLoad;
        notifyDataSetChanged();
    }

    /** Appends a page, then as {@link #notifyDataChangeAfterLoadMore(boolean)}. */
    public void notifyDataChangeAfterLoadMore(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        notifyDataChangeAfterLoadMore(isNextLoad);
    }

    /** Stops load-more and ends the list with the footer text. */
    public void addNoMoreView() {
        mNoMore = true;
        mLoadMoreEnable = false;
        notifyDataSetChanged();
    }

    /** The "no more" footer (a {@link FooterView}) after {@link #addNoMoreView()}, else null. */
    public View getFooterView() {
        return mNoMore ? mFooterView : null;
    }

    private boolean hasFooter() {
        return mNoMore || (mLoadMoreEnable && mLoadMoreListener != null && !mData.isEmpty());
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(box);
        }
        final BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            convert(holder, mData.get(position));
            return;
        }
        ViewGroup box = (ViewGroup) holder.itemView;
        if (mFooterView.getParent() != box) {
            if (mFooterView.getParent() != null) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            box.addView(mFooterView);
        }
        mFooterView.setNoMore(mNoMore);
        if (!mNoMore && !mLoading) {
            mLoading = true;
            mLoadMoreListener.onLoadMoreRequested();
        }
    }
}
