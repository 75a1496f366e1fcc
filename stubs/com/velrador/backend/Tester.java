// Stand-in for the battery tester and charger (the devices, not available here): makes the QR
// messages they show from readings, encrypted with the app's XXTEA as the app decodes them.
package com.velrador.backend;

import com.velrador.app.utils.xxteautil.XXTEA;

/** Makes tester QR messages. */
public final class Tester {

    private Tester() {
    }

    /**
     * A battery test, the '|' format: open-circuit voltage (V), internal resistance (mΩ), measured
     * CCA, temperature (°C), start voltage (V), charging-system voltage (V), instrument version
     * (e.g. 1.2) and instrument number.
     */
    public static String batteryTest(double ocv, double resistance, int cca, int temperature,
                                     double startVoltage, double chargingVoltage, double version, int number) {
        int[] w = XXTEA.encrypt(new int[]{scaled(ocv, 100), scaled(resistance, 100), cca, temperature,
                scaled(startVoltage, 100), scaled(chargingVoltage, 100), scaled(version, 10), number});
        StringBuilder s = new StringBuilder();
        for (int x : w) {
            s.append(s.length() == 0 ? "" : "|").append(Integer.toUnsignedString(x));
        }
        return s.toString();
    }

    /**
     * A charge, the fixed-width format (11 ten-digit words, 2 filler characters, the 8-digit check
     * code): model code (6 digits or more, 100012 reads "1000V1.2"), instrument number, charge mode
     * 1-8 (AGM, EFB, MF, Supply, GEL, Lithium, WET, Ca-Ca), hours, current (A), start and end
     * voltage (V), capacity (Ah), amount, temperature (°C), fault code and check code.
     */
    public static String charge(int model, int number, int mode, double hours, double current, double startVoltage,
                                double endVoltage, double capacity, int amount, double temperature, int fault, String checkCode) {
        int[] w = XXTEA.encrypt(new int[]{model, number, mode, scaled(hours, 10), scaled(current, 10),
                scaled(startVoltage, 100), scaled(endVoltage, 100), scaled(capacity, 10), amount, scaled(temperature, 10), fault});
        StringBuilder s = new StringBuilder();
        for (int x : w) {
            s.append(String.format("%010d", x & 0xFFFFFFFFL));
        }
        return s.append("00").append(checkCode).toString();
    }

    private static int scaled(double value, int factor) {
        return (int) Math.round(value * factor);
    }
}
