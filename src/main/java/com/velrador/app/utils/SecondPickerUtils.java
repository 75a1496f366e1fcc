/*
 * Shows a bottom popup list of strings over an Activity, dims the window behind it and passes item
 * taps to a caller's listener. openPopupWindow stores the activity and listener, returns early
 * while a popup is already showing, then builds and shows the popup and wires its list and cancel
 * button. Every dismissal restores full window opacity through the dismiss listener.
 */
package com.velrador.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.velrador.app.R;

public class SecondPickerUtils {

	private Activity mContext;
	private int bgAlpha;
	private OnClickListener mClickListener;

	public interface OnClickListener {
		public void onItemClickListner(View v, int position);
	}

	/**打开弹窗
	 * 
	 * @param context 上下文
	 * @param view 触发弹窗的控件
	 * @param res 弹窗布局
	 * @param data 内容
	 * @param l 回调
	 */
	public void openPopupWindow(Activity context, View view, int res,
			String[] data, OnClickListener l) {
		// Both fields are replaced before the showing check, so a second call while a popup is
		// open changes which listener receives the taps.
		this.mContext = context;
		this.mClickListener = l;
		// 判断后，防止重复打开。
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		View popupView = LayoutInflater.from(mContext).inflate(res, null);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		setBackgroundAlpha(0.5f);
		popupWindow.setAnimationStyle(R.style.PopupWindow);
		// Anchored to the bottom of the window, raised 30 pixels above the bottom edge.
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 30);
		// 实现监听点击disMiss事件
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on every way the popup closes, including outside touches, so the dim is
				// always undone.
				setBackgroundAlpha(1f);
				popupWindow.dismiss();
			}
		});
		setOnPopupViewRelationshipClick(mContext, popupView, view, data); // listView点击
	}

	private PopupWindow popupWindow;

	/**
	 * 给listView添加数据，设置点击事件
	 * @param context 上下文
	 * @param popupView 弹窗布局
	 * @param anchor 触发弹窗的控件
	 * @param data  listView展示内容
	 */
	private void setOnPopupViewRelationshipClick(Context context, View popupView,
			View anchor, String[] data) {
		BottomPopwindowAdapter bottomPopwindowAdapter = new BottomPopwindowAdapter(
				context, data);
		// 1、listView动态数据填充，滑动
		ListView listView = (ListView) popupView.findViewById(R.id.listview);
		listView.setAdapter(bottomPopwindowAdapter);
		// 2、listView选择监听
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> listView, View view,
					int position, long id) {
				// A tap on row 0 neither calls back nor closes the popup; any other row reports
				// its position and dismisses.
				if (position != 0) {
					mClickListener.onItemClickListner(view, position);
					popupWindow.dismiss();
				}
			}
		});
		// 3、监听点击事件
		popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opacity is restored here and again by the dismiss listener.
				setBackgroundAlpha(1f);
				popupWindow.dismiss();
			}
		});
	}

	/**
	 *设置弹出弹窗后的背景
	 * @param alpha 透明度 
	 */
	public void setBackgroundAlpha(float alpha) {
		// The alpha applies to the whole activity window: 0.5 while the popup is open, 1 after it
		// closes.
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = alpha;
		// The dim flag is cleared when the full opacity comes back, and added otherwise.
		if (alpha == 1) {
			mContext.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			mContext.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		mContext.getWindow().setAttributes(lp);
	}

}
