// Stand-in for the Kernal VIN parsing engine (not served): it needs a developer licence code, so it refuses.
package com.kernal.vinparseengine;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VinParseInfo {
    public VinParseInfo(Context context) {
    }

    /** No licence key exists here: every developer code is refused, so no parse info is returned. */
    public List<HashMap<String, String>> getVinParseInfo(String devcode, String vin) {
        return new ArrayList<>();
    }
}
