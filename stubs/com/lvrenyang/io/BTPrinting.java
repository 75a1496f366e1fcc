// Stand-in for the lvrenyang printer library (not served): the Bluetooth port, bytes kept in a file.
package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.lvrenyang.io.base.IO;
import com.lvrenyang.io.base.IOCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BTPrinting extends IO {
    private IOCallBack callBack;
    /** The opening context while the port is open, null while closed. */
    private Context context;

    public void SetCallBack(IOCallBack callBack) {
        this.callBack = callBack;
    }

    /** Opens the printer at the Bluetooth address through the platform adapter; a bad address or Bluetooth off fails. */
    public synchronized boolean Open(String address, Context context) {
        try {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                throw new IllegalStateException("Bluetooth is off");
            }
            // Only checks the address; no Bluetooth connection is made, unlike the library, which
            // connects to the printer.
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        } catch (RuntimeException e) {
            callBack.OnOpenFailed();
            return false;
        }
        this.context = context;
        callBack.OnOpen();
        return true;
    }

    public synchronized void Close() {
        if (context != null) {
            context = null;
            callBack.OnClose();
        }
    }

    @Override
    public synchronized boolean IsOpened() {
        return context != null;
    }

    /** Appends the bytes to files/printer-out.bin, standing for what the printer receives. */
    @Override
    public synchronized int Write(byte[] buffer, int offset, int count) {
        if (context == null) {
            return -1;
        }
        File file = new File(context.getFilesDir(), "printer-out.bin");
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(buffer, offset, count);
            return count;
        } catch (IOException e) {
            return -1;
        }
    }
}
