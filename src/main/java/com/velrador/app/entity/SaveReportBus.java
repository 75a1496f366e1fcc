/*
 * Wraps a string-to-string map whose field stays null until assigned.
 */
package com.velrador.app.entity;

import java.util.Map;

public class SaveReportBus {
    public Map<String,String> map;
}
