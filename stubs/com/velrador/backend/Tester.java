// Stand-in for the battery tester and charger: their QR messages, encrypted with the app's XXTEA.
package com.velrador.backend;

import com.velrador.app.utils.xxteautil.XXTEA;

/** Makes tester QR messages. */
public final class Tester {

    private Tester() {
    }

    /** A battery test in the '|' format; volts, mΩ and °C. */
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

    /** A charge in the fixed-width format (11 ten-digit words, 2 fillers, the check code); mode 1-8. */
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
