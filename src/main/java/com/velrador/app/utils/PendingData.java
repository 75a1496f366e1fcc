package com.velrador.app.utils;

import com.velrador.app.utils.sqllit.DataCont;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The replaced battery's report during "change battery": its post map (sent before the new
 * battery's report) and its record, kept until the next report uploads them.
 */
public class PendingData {
    /**
     * Static, so it outlives every screen until reassigned. Nothing in this class clears it.
     */
    public static List<Map<String, String>> pendingMaps = new ArrayList<>();
    public static DataCont pendingDataCont;
}
