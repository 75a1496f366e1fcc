// Stand-in for the Acp runtime-permission library (not served): the result callback.
package com.mylhyl.acp;

import java.util.List;

/** Result of {@link Acp#request}. */
public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
