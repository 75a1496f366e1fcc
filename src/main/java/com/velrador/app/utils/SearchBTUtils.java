/*
 * Finds a matching Bluetooth printer through discovery broadcasts, opens it on a background pool
 * and prints one of two reports built from the application's shared data record. setConnect either
 * queues a print at once when the flag says a printer is open, or turns the adapter on and starts
 * discovery. The receiver registered in the constructor answers the first matching device by
 * stopping discovery and queuing TaskOpen, which stores the Open result and then queues TaskPrint
 * for the type held in printType. Each print ends with a toast posted to the UI thread, so the
 * context must be an Activity, and uninitBroadcast must be called to unregister the receiver and
 * close the printer.
 */
package com.velrador.app.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.Canvas;
import com.lvrenyang.io.base.IOCallBack;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.utils.print.Prints;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchBTUtils implements IOCallBack {
	/**
	 * Both sizes are passed to Prints on every print; being static, they are shared by every
	 * instance.
	 */
	public static int nPrintWidth = 576;
	public static int nPrintHeight = 384;
	private BroadcastReceiver broadcastReceiver = null;
	private IntentFilter intentFilter = null;
	private LinearLayout linearlayoutdevices;
	private ProgressBar progressBarSearchStatus;
	private Context mContext;
	/**
	 * Every open, print and close task runs on this pool; the only order between tasks is that
	 * TaskOpen queues its print after Open returns.
	 */
	ExecutorService es = Executors.newScheduledThreadPool(30);
	/**
	 * Set to true by the receiver before Open runs, then replaced by Open's result; setConnect
	 * uses it to choose between printing and discovering.
	 */
	boolean isLianJie = false;
	/**
	 * Read by TaskOpen when it queues the print, so the type from the latest setConnect call is
	 * the one printed.
	 */
	int printType = 0;
	Canvas mCanvas;
	BTPrinting mBt;
	/**
	 * Always two decimals with at least one integer digit, e.g. 12.6 gives "12.60" and 0.5 gives
	 * "0.50".
	 */
	DecimalFormat df = new DecimalFormat("######0.00");


	
	/**
	 * The receiver is registered on the given context here, before any connect call.
	 */
	public SearchBTUtils(Context context){
		mContext = context;
		isLianJie = false;
		mCanvas = new Canvas();
		mBt = new BTPrinting();
		// The canvas draws through mBt, so every report goes to whatever device mBt has opened.
		mCanvas.Set(mBt);
		mBt.SetCallBack(this);
		initBroadcast();
		
	}
	/**
	 * 设置打印类型并连接打印机
	 * @param type 打印类型：1 测试报告，2 充电报告
	 */
	public void setConnect(int type){
		// Stored before branching so that a print queued later by TaskOpen uses this type.
		printType = type;
		if (isLianJie == true) {//已连接则直接打印
			es.submit(new TaskPrint(mCanvas, printType));
		} else {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();

			// A device without Bluetooth returns here and nothing is printed.
			if (mBluetoothAdapter == null) {// 支不支持蓝牙功能
				return;
			}

			if (!mBluetoothAdapter.isEnabled()) {// 打开蓝牙
				if (!mBluetoothAdapter.enable())
					return;
				// Blocks the calling thread until the adapter reports enabled, because discovery
				// is started right after.
				while (!mBluetoothAdapter.isEnabled()) {
				}
			}

			// Cancelling first restarts a discovery that is already running.
			mBluetoothAdapter.cancelDiscovery();// 取消搜索蓝牙设备
			mBluetoothAdapter.startDiscovery();// 开始搜索蓝牙设备

		}
		
	}
	
	/**
	 * 初始化广播
	 */
	private void initBroadcast() {
		broadcastReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Only ACTION_FOUND carries this extra; for the discovery start and finish actions
				// it is null and unused.
				BluetoothDevice bluetoothDevice = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				if (BluetoothDevice.ACTION_FOUND.equals(action)) {// 找到设备
					if (bluetoothDevice == null){
						return;
					}
					String address = bluetoothDevice.getAddress();
					String name = bluetoothDevice.getName();
					if (name == null){
						name = "BT";
					}else if (name.equals(address)){
						name = "BT";
					}
					// Only devices whose "name: address" text contains "1000P" or "P80A" get a
					// connection attempt; a missing name, or one equal to the address, becomes
					// "BT" before the match. The first match ends the search, and later ones are
					// ignored while that printer is being opened or stays connected.
					if(!isLianJie&&((name+": "+address).contains("1000P")||(name+": "+address).contains("P80A"))){//只连接指定型号的打印机
						isLianJie = true;
						// Discovery is stopped once a printer is chosen.
						BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
						es.submit(new TaskOpen(mBt, address, mContext));
						Log.e("Tag", "已经连接成功");
					}
					
				} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED
						.equals(action)) {// 开始搜索
					
				}else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){//搜索结束
					
				}
	
			}
		};
		intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND); // 用BroadcastReceiver来取得搜索结果
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
		mContext.registerReceiver(broadcastReceiver, intentFilter);
	}
	
	/**
	 * 关闭打印
	 */
	public void BTClose() {
		// The close runs on the pool, after any tasks queued before it.
		es.submit(new TaskClose(mBt));
	}
	
	/**
	 * 打开连接
	 */
	public class TaskOpen implements Runnable {

		BTPrinting bt = null;
		String address = null;
		Context context = null;

		public TaskOpen(BTPrinting bt, String address, Context context) {
			this.bt = bt;
			this.address = address;
			this.context = context;
		}

		public void run() {
			// The flag keeps whether Open succeeded (the receiver sets it while the open runs), so
			// later setConnect calls print directly, without another discovery, only while the
			// printer is connected or being opened.
			isLianJie = bt.Open(address, context);
			// The print is queued whatever Open returned, using the printType value current at
			// this moment.
			es.submit(new TaskPrint(mCanvas,printType));
		}
	}
	/**
	 *  打印
	 */
	public class TaskPrint implements Runnable {

		Canvas canvas = null;
		int printType = 0;

		public TaskPrint(Canvas canvas,int type) {
			this.canvas = canvas;
			printType =type;
		}

		public void run() {
			// Any type other than 1 or 2 prints nothing and shows no toast.
			if (printType == 1) {
				printTestReport();
			}else if(printType == 2){
				printChargeReport();
			}
		}
		
		/**
		 * 测试报告
		 */
		private void printTestReport(){
			long date = System.currentTimeMillis();
			// A stored creation time of zero or less falls back to the current time.
			if(MyApplication.dataCont.getCreateTime()>0){
				date = MyApplication.dataCont.getCreateTime();
			}
			String createTime = TimeUtils.getFormatDate(date);
			
			String companyName = "";
			if(!TextUtils.isEmpty(MyApplication.dataCont.getCompanyName())){
				companyName = MyApplication.dataCont.getCompanyName();
			}
			String phoneNo = SharedPreferenceUtils.getCompanyPhone(mContext);
			String totalResult = "";
			if(!TextUtils.isEmpty(MyApplication.dataCont.getTotalResult())){
				totalResult = MyApplication.dataCont.getTotalResult();
			}
			// Plate and VIN give "A1/V9", only one of them gives that one, and neither leaves a
			// single space.
			String carNo = " ";
			if(!TextUtils.isEmpty(MyApplication.dataCont.getCarPlate())
					&& !TextUtils.isEmpty(MyApplication.dataCont.getCarVin())){
				carNo = MyApplication.dataCont.getCarPlate()+"/"+MyApplication.dataCont.getCarVin();
			}else if(!TextUtils.isEmpty(MyApplication.dataCont.getCarPlate()) 
					&& TextUtils.isEmpty(MyApplication.dataCont.getCarVin())){
				carNo = MyApplication.dataCont.getCarPlate();
			}else if(TextUtils.isEmpty(MyApplication.dataCont.getCarPlate()) 
					&& !TextUtils.isEmpty(MyApplication.dataCont.getCarVin())){
				carNo = MyApplication.dataCont.getCarVin();
			}
			String testVuale = "--";//蓄电池开路电压
			// A voltage of zero or less stays "--"; 12.6 gives "12.60V".
			if(MyApplication.dataCont.getVoltage()>0){
				testVuale = df.format(MyApplication.dataCont.getVoltage())+"V";
			}
			String startTestVuale = "--";//启动电压
			String startVuale = "--";//启动性能
			// Both start fields stay "--" unless the start voltage is above zero; then powerResult
			// 1 gives the qualified text and any other value the unqualified one.
			if(MyApplication.dataCont.getStartVoltage()>0){
				startTestVuale = df.format(MyApplication.dataCont.getStartVoltage())+"V";
				if(MyApplication.dataCont.getPowerResult() == 1){
					startVuale = mContext.getString(R.string.qualified);
				}else{
					startVuale = mContext.getString(R.string.Unqualified);
				}
			}
			String internal = "";
			// Standard 6 prints the internal value with "mΩ"; any other standard rounds the CCA
			// result, e.g. 512.6 gives "513", and appends the unit at that standard's index in
			// CompanyArray.
			if(MyApplication.dataCont.getStandard()==6){
				internal = MyApplication.dataCont.getInternal()+"mΩ";//静态内阻
			}else{
				internal = (int) Math.round(MyApplication.dataCont.getCCAResult())+ConstantStringUtils.CompanyArray[MyApplication.dataCont.getStandard()];//实测值

			}
			
			final boolean bPrintResult = Prints.PrintTicketAutoNewLine(mContext, canvas, nPrintWidth, nPrintHeight, createTime, companyName, phoneNo, totalResult,carNo,testVuale,internal,startTestVuale,startVuale);
			canvas.GetIO().IsOpened();
			((Activity) mContext).runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(
							mContext,
							bPrintResult ? mContext.getResources().getString(R.string.printsuccess) : mContext.getResources().getString(R.string.printfailed),
							Toast.LENGTH_SHORT).show();

				}
			});
		}
		/**
		 * 充电报告
		 */
		private void printChargeReport(){
		long date = System.currentTimeMillis();
		if(MyApplication.dataCont.getCreateTime()>0){
			date = MyApplication.dataCont.getCreateTime();
		}
		String createTime = TimeUtils.getFormatDate(date);
		
		String companyName = "";
		if(!TextUtils.isEmpty(MyApplication.dataCont.getCompanyName())){
			companyName = MyApplication.dataCont.getCompanyName();
		}
		String phoneNo = SharedPreferenceUtils.getCompanyPhone(mContext);
		String totalResult = "";
		if(!TextUtils.isEmpty(MyApplication.dataCont.getTotalResult())){
			totalResult = MyApplication.dataCont.getTotalResult();
		}
		String carNo = " ";
		if(!TextUtils.isEmpty(MyApplication.dataCont.getCarPlate())
				&& !TextUtils.isEmpty(MyApplication.dataCont.getCarVin())){
			carNo = MyApplication.dataCont.getCarPlate()+"/"+MyApplication.dataCont.getCarVin();
		}else if(!TextUtils.isEmpty(MyApplication.dataCont.getCarPlate()) 
				&& TextUtils.isEmpty(MyApplication.dataCont.getCarVin())){
			carNo = MyApplication.dataCont.getCarPlate();
		}else if(TextUtils.isEmpty(MyApplication.dataCont.getCarPlate()) 
				&& !TextUtils.isEmpty(MyApplication.dataCont.getCarVin())){
			carNo = MyApplication.dataCont.getCarVin();
		}
		// The charge report carries the same header fields as the test report but no measured
		// values.
		final boolean bPrintResult = Prints.PrintChargeReport(mContext, canvas, nPrintWidth, nPrintHeight, createTime, companyName, phoneNo, totalResult,carNo);
		canvas.GetIO().IsOpened();
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(
						mContext,
						bPrintResult ? mContext.getResources().getString(R.string.printsuccess) : mContext.getResources().getString(R.string.printfailed),
						Toast.LENGTH_SHORT).show();

			}
		});
	}
	}
	
	/**
	 * 关闭连接
	 */	
	public class TaskClose implements Runnable {

		BTPrinting bt = null;

		public TaskClose(BTPrinting bt) {
			this.bt = bt;
		}

		public void run() {
			bt.Close();
		}
	}
	

	/**
	 * These IOCallBack methods post empty runnables to the UI thread and change no state here.
	 */
	public void OnOpen() {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() {

			}
		});
	}

	public void OnOpenFailed() {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() {

			}
		});
	}

	public void OnClose() {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() {

			}
		});
	}

	/**
	 * Unregisters the receiver, queues the connection close and shuts the pool down once that has
	 * run; call once when the owning screen goes away.
	 */
	public void uninitBroadcast() {
		if (broadcastReceiver != null) {
			mContext.unregisterReceiver(broadcastReceiver);
		}
		BTClose();
		// Shutdown still lets the queued close run, but the pool rejects any task submitted
		// afterwards, including from setConnect.
		es.shutdown();
	}

}
