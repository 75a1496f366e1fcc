/*
 * Fieldless marker object whose type alone carries the meaning when it is posted.
 */
package com.velrador.app.entity;

public class BatteryInfoScanActivityFinishBus {
}
