/*
 * Drives a label printer through the com.lvrenyang.io library. Three density methods each write a
 * fixed command to an IO port and report whether all of its bytes went out. The two report methods
 * set the light density, open a Label page on the Canvas's IO, draw a QR code and text rows built
 * from the arguments and from the shared MyApplication.dataCont, print one copy and return whether
 * the port is still open. Both need dataCont.printQrCodeUrl to be non-null, since its bytes are
 * read before any text is drawn.
 */
package com.velrador.app.utils.print;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lvrenyang.io.Canvas;
import com.lvrenyang.io.Label;
import com.lvrenyang.io.base.IO;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.utils.ConstantStringUtils;

import java.text.DecimalFormat;

public class Prints {
    // 标签打印机

    /**
     * 打印灰度（淡）
     */
    public static boolean SetPrintDensityLight(IO mIO) {
        try {
            // The three density commands share this layout and differ from one another in only two
            // bytes.
            byte[] cmd = new byte[]{
                    3, -1, 96, 0, 0, 0, 0, 0, 16, 0, -116, 90, 0,
                    0, 37, -128, -1, 0, 0, 0, 0, 0, 0, 0, -56, 0, -56, 0
            };
            // Success means the whole command was taken in one Write; a short write or any
            // Throwable, including one from a null port, yields false.
            if (mIO.Write(cmd, 0, cmd.length) == cmd.length) {
                return true;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return false;
    }


    /**
     * 打印灰度（中）
     */
    public static boolean SetPrintDensityNormal(IO mIO) {
        try {
            byte[] cmd = new byte[]{
                    3, -1, 96, 0, 0, 0, 0, 0, 16, 0, -116, 91, 0,
                    0, 37, -128, -1, 1, 0, 0, 0, 0, 0, 0, -56, 0, -56, 0
            };
            if (mIO.Write(cmd, 0, cmd.length) == cmd.length) {
                return true;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return false;
    }


    /**
     * 打印灰度（深）
     */
    public static boolean SetPrintDensityDark(IO mIO) {
        try {
            byte[] cmd = new byte[]{
                    3, -1, 96, 0, 0, 0, 0, 0, 16, 0, -116, 88, 0,
                    0, 37, -128, -1, 2, 0, 0, 0, 0, 0, 0, -56, 0, -56, 0
            };
            if (mIO.Write(cmd, 0, cmd.length) == cmd.length) {
                return true;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return false;
    }


    /**
     * 打印检测报告标签，返回打印后端口是否仍处于打开状态
     */
    public static boolean PrintTicketAutoNewLine(Context context, Canvas mCanvas, int width, int height,
                                                 String date, String store, String tel,
                                                 String VehicleModel, String VehicleInfo, String Soc,
                                                 String Soh, String Crank,
                                                 String ChargeSystem) {

        // VehicleModel appears only in this log; it is never drawn on the label.
        Log.e("PrintTicketAutoNewLine", tel + "-" + VehicleModel + "-" + Soc + "-" + Soh + "-" + Crank + "-" + ChargeSystem);
        // The result is ignored, so printing goes on even if the density command was not fully
        // written.
        SetPrintDensityLight(mCanvas.IO);

        Label label = new Label();
        label.Set(mCanvas.IO);
        label.PageBegin(0, 0, width, height, 0);

        // The QR code and the DetailedReport caption sit at width - 150, e.g. x = 250 on a
        // 400-wide page, so they follow the right edge.
        label.DrawQRCode(width - 150, 20, 0, 1, 3, 0, MyApplication.dataCont.printQrCodeUrl.getBytes());
        label.DrawGBKText(80, 20, 24, 0, context.getString(R.string.Test_Report));

        label.DrawGBKText(20, 80, 24, 0, context.getString(R.string.DateInfo) + date);
        label.DrawGBKText(20, 110, 24, 0, context.getString(R.string.Store) + store);
        label.DrawGBKText(20, 140, 24, 0, context.getString(R.string.Tel) + tel);
        label.DrawGBKText(width - 150, 140, 24, 0, context.getString(R.string.DetailedReport));

        // The overall result starts 100 units left of mid-page; the rows below step down 30 units
        // in two columns, at x = 20 and x = width / 2.
        label.DrawGBKText(width / 2 - 100, 170, 24, 0, MyApplication.dataCont.getTotalResult());

        label.DrawGBKText(20, 210, 24, 0, context.getString(R.string.Vehicle_information) + ":" + VehicleInfo);
        label.DrawGBKText(20, 240, 24, 0, context.getString(R.string.SocPrint) + ":" + Soc);
        label.DrawGBKText(20, 270, 24, 0, context.getString(R.string.crankPrint) + ":" + Crank);
        label.DrawGBKText(width / 2, 240, 24, 0, context.getString(R.string.SoHPrint) + ":" + Soh);
        label.DrawGBKText(width / 2, 270, 24, 0, context.getString(R.string.Charge_System_Print) + ":" + ChargeSystem);

        label.PagePrint(1);

        // Reports the port state after printing, not whether PagePrint itself succeeded.
        return mCanvas.GetIO().IsOpened();
    }

    public static boolean PrintChargeReport(Context context, Canvas mCanvas, int width, int height,
                                            String date, String store, String tel,
                                            String VehicleModel, String VehicleInfo) {

        // As in PrintTicketAutoNewLine, VehicleModel is logged but not printed.
        Log.e("PrintChargeReport", tel + "-" + VehicleModel);
        SetPrintDensityLight(mCanvas.IO);

        Label label = new Label();
        label.Set(mCanvas.IO);
        label.PageBegin(0, 0, width, height, 0);
        label.DrawQRCode(width - 150, 20, 0, 1, 3, 0, MyApplication.dataCont.printQrCodeUrl.getBytes());

        label.DrawGBKText(80, 20, 24, 0, context.getString(R.string.Charge_Report));

        label.DrawGBKText(20, 80, 24, 0, context.getString(R.string.DateInfo) + date);
        label.DrawGBKText(20, 110, 24, 0, context.getString(R.string.Store) + store);
        label.DrawGBKText(20, 140, 24, 0, context.getString(R.string.Tel) + tel);
        label.DrawGBKText(width - 150, 140, 24, 0, context.getString(R.string.DetailedReport));

        DecimalFormat df = new DecimalFormat("0.0");
        DecimalFormat numDf = new DecimalFormat("0.00");
        // Strips an "Ah" suffix and formats to one decimal, e.g. "60Ah" becomes 60.0; empty or
        // null text becomes 0.0, while other non-numeric text makes parseFloat throw
        // NumberFormatException.
        String capacity = df.format(Float.parseFloat(TextUtils.isEmpty(MyApplication.dataCont.voltageCapacity) ? "0" : MyApplication.dataCont.voltageCapacity.replace("Ah", "")));

        label.DrawGBKText(130, 170, 24, 0, MyApplication.dataCont.chargePattern + " " + context.getString(R.string.charge_mode_print)
                + " " + capacity + "AH " + MyApplication.dataCont.getChargeLength() + "H");
        label.DrawGBKText(20, 210, 24, 0, context.getString(R.string.Vehicle_information) + ":" + VehicleInfo);
        // Indexed by getBatteryType, so code 0 prints the Maintenance_Free text through 5 for
        // GEL2; any value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        String[] BatteryType = new String[]{context.getString(R.string.Maintenance_Free), context.getString(R.string.wet), context.getString(R.string.EFB2), context.getString(R.string.AGM_Flat), context.getString(R.string.AGM_Spiral), context.getString(R.string.GEL2)};

        label.DrawGBKText(20, 240, 24, 0, context.getString(R.string.Battery_Report_title_12) + ":" + BatteryType[MyApplication.dataCont.getBatteryType()]);

        // getStandard indexes CompanyArray directly, and the int cast truncates the rated value,
        // e.g. 540.8 prints as 540.
        label.DrawGBKText(width / 2, 240, 24, 0, context.getString(R.string.Battery_Report_title_14) + ": " + ConstantStringUtils.CompanyArray[MyApplication.dataCont.getStandard()] + (int) MyApplication.dataCont.getRatedValue());

        // A zero fault code prints the no-fault text; any other value prints the fault text.
        if (MyApplication.dataCont.chargeMalfunction == 0) {
            label.DrawGBKText(20, 270, 24, 0, context.getString(R.string.Battery_Fault) + context.getString(R.string.Battery_Fault_No));
        } else {
            label.DrawGBKText(20, 270, 24, 0, context.getString(R.string.Battery_Fault) + context.getString(R.string.Battery_Fault_Yes));
        }
        // A null or empty check code prints as nothing after the colon.
        label.DrawGBKText(width / 2, 270, 24, 0, context.getString(R.string.Battery_Report_title_8) + ":" + (TextUtils.isEmpty(MyApplication.dataCont.checkCode) ? "" : MyApplication.dataCont.checkCode));

        label.PagePrint(1);

        return mCanvas.GetIO().IsOpened();
    }

}
