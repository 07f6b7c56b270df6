/*
 * Wraps boolean flags for ad-free status, the rating prompt, terms acceptance and first launch,
 * all held in one private SharedPreferences file. Each getter reads with a fixed default, and each
 * setter writes one key and commits at once. Some methods take a Context and others use
 * MyApp.getInstance(), which must already be available when they are called.
 */
package com.ixlevex.mindmapping.utills;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevex.mindmapping.MyApp;

public class AppPref {

    /**
     * All keys share this one file name, so the key strings below must stay distinct within it.
     */
    static final String MyPref = "userPref";
    static final String IS_ADFREE = "IS_ADFREE";
    static final String IS_RATEUS = "IS_RATEUS";
    static final String IS_RATE_US_ACTION = "IS_RATE_US_ACTION";
    static final String IS_NEVER_SHOW_RATING_DIALOG="isNeverShowRatting";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    /**
     * Only the stored strings persist on the device, so changing any of these values makes saved
     * flags read back as their defaults.
     */
    static final String IS_FIRST_LAUNCH = "IS_FIRST_LUNCH";

    public static boolean getIsAdfree(Context context) {
        return context.getSharedPreferences(MyPref,
                Context.MODE_PRIVATE)
                .getBoolean(IS_ADFREE, false);
    }

    public static void setIsAdfree(Context context, boolean isAdfree) {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(IS_ADFREE, isAdfree);
        // commit writes synchronously on the calling thread; its boolean success result is not
        // checked.
        preferencesEditor.commit();
    }

    public static boolean IsRateUs(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE).getBoolean(IS_RATEUS, false);
    }

    public static void setRateUs(Context context, boolean isTrue) {
        SharedPreferences sharedPreferences = context.
                getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(IS_RATEUS, isTrue);
        preferencesEditor.commit();
    }

    /**
     * Uses the MyApp instance rather than a passed Context, so it works without an Activity at
     * hand.
     */
    public static  boolean IsRateUsAction() {
        return MyApp.getInstance().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE).getBoolean(IS_RATE_US_ACTION, false);
    }

    public static void setRateUsAction(boolean isTrue) {
        SharedPreferences sharedPreferences = MyApp.getInstance().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(IS_RATE_US_ACTION, isTrue);
        preferencesEditor.commit();
    }

    public static void setNeverShowRating(boolean isTrue) {
        SharedPreferences sharedPreferences = MyApp.getInstance().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(IS_NEVER_SHOW_RATING_DIALOG, isTrue);
        preferencesEditor.commit();
    }

    public static  boolean isNeverShowRating() {
        return MyApp.getInstance().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE).getBoolean(IS_NEVER_SHOW_RATING_DIALOG, false);
    }

    public static boolean IsTermsAccept(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE).getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean termsAccept) {
        SharedPreferences sharedPreferences = context.
                getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(IS_TERMS_ACCEPT, termsAccept);
        preferencesEditor.commit();
    }

    /**
     * Defaults to true, unlike every other flag here, so a fresh install counts as a first launch
     * until setFirstLaunch stores false.
     */
    public static boolean isFirstLaunch(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE).getBoolean(IS_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.
                getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(IS_FIRST_LAUNCH, isFirst);
        preferencesEditor.commit();
    }

}
