package com.velrador.app.utils;

import java.util.regex.Pattern;

/**
 * Input rules for the sign-in and registration forms.
 */
public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        // The whole input must match, so 12 digits or a leading 0 fail. Null gives false.
        return input != null && Pattern.matches("^1\\d{10}$", input);
    }

    /**
     * An e-mail address such as name@host.com.
     */
    public static boolean isUserEmail(String input) {
        // The ending after the last dot must be two or more letters, so a one-letter or numeric
        // ending fails.
        return input != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$", input);
    }
}
