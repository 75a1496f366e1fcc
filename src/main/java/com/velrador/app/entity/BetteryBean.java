/*
 * Plain holder of battery test readings, each stored as a double, including voltages, temperature
 * and internal resistance.
 */
package com.velrador.app.entity;

public class BetteryBean {

    public double order_num;
    public double version;
    public double temp;
    public double M_test_cca;
    public double charge_voltage;
    public double inter_resist;
    public double mini_voltage;
    public double voltage;
}
