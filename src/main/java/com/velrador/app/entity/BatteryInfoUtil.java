package com.velrador.app.entity;

/**
 * Reply of the battery catalogue lookup by barcode. The type and test standard are the indexes the
 * settings form uses; the manufacture date is in epoch milliseconds.
 */
public class BatteryInfoUtil {

    /**
     * Gson fills fields by name, so a field rename breaks parsing; keys missing from the reply
     * stay 0 or null.
     */
    private int code;
    /**
     * Null when the reply has no batteryResponse object.
     */
    private BatteryResponseBean batteryResponse;

    public int getCode() {
        return code;
    }

    public BatteryResponseBean getBatteryResponse() {
        return batteryResponse;
    }

    public static class BatteryResponseBean {
        /**
         * Epoch milliseconds, so a long is needed; an int would overflow.
         */
        private long manufactureDate;
        private String brand;
        private String model;
        private int type;
        private double ratedValue;
        private int testStandard;

        public long getManufactureDate() {
            return manufactureDate;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public int getType() {
            return type;
        }

        public double getRatedValue() {
            return ratedValue;
        }

        public int getTestStandard() {
            return testStandard;
        }
    }
}
