/*
 * Keeps the ideal weight screen's inputs and unit choices as strings in one private preferences
 * file, and turns height texts into numbers. Every load and save goes through prefs(), so all
 * fields share the file weight_prefs and differ only by the key the caller passes. Loads fall back
 * to kg, male and cm for the three modes and to an empty string for the text fields, so a first
 * run shows blank inputs. Saves use apply(), which updates the in-memory values at once and writes
 * to disk later.
 */
package com.ixvonex.idealweightcalculator;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the ideal weight screen's inputs and unit choices in the app's shared preferences, and
 * converts the height field texts to centimetres or inches.
 */
public class WeightPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weight_prefs", Context.MODE_PRIVATE);
    }

    private static String load(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * Takes the value before the key, unlike load, which takes the key first.
     */
    private static void save(Context context, String value, String key) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String loadWeightMode(Context context, String key) {
        return load(context, key, "kg");
    }

    public static String loadGenderMode(Context context, String key) {
        return load(context, key, "male");
    }

    public static String loadHeightMode(Context context, String key) {
        return load(context, key, "cm");
    }

    public static String loadHeightCm(Context context, String key) {
        return load(context, key, "");
    }

    public static String loadHeightFt(Context context, String key) {
        return load(context, key, "");
    }

    public static String loadHeightInch(Context context, String key) {
        return load(context, key, "");
    }

    public static String loadAge(Context context, String key) {
        return load(context, key, "");
    }

    public static void saveWeightMode(Context context, String value, String key) {
        save(context, value, key);
    }

    public static void saveGenderMode(Context context, String value, String key) {
        save(context, value, key);
    }

    public static void saveHeightMode(Context context, String value, String key) {
        save(context, value, key);
    }

    public static void saveHeightCm(Context context, String value, String key) {
        save(context, value, key);
    }

    public static void saveHeightFt(Context context, String value, String key) {
        save(context, value, key);
    }

    public static void saveHeightInch(Context context, String value, String key) {
        save(context, value, key);
    }

    public static void saveAge(Context context, String value, String key) {
        save(context, value, key);
    }

    /** Example: 5 ft 7 in is 67 in, 170.18 cm. */
    public static double feetInchesToCm(String feet, String inches) {
        // For example, 6 ft with an empty inch field is (72 + 0) * 2.54 = 182.88 cm.
        return (number(feet) * 12 + number(inches)) * 2.54;
    }

    public static double cmToInches(String cm) {
        // 175 cm gives 175 / 2.54, about 68.9 in.
        return number(cm) / 2.54;
    }

    /** An empty or unreadable field counts as 0. */
    private static double number(String text) {
        try {
            // parseDouble trims whitespace and reads forms such as "5." or "1e2", while a lone "."
            // fails and yields 0; only NumberFormatException is caught, so a null text still
            // throws.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
