// Stand-in for the lvrenyang printer library (not served): the port's open/failed/close callbacks.
package com.lvrenyang.io.base;

public interface IOCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
