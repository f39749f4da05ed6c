package com.ge.daldemex.http.constant;

/**
 * Values shared between screens: the intent extra key for how a screen was opened, the versions a
 * hub or SOL last reported, and the SOL's Amazon sign-in state and product DSN.
 */
public class Constant {

    public static String INTENT_TYPE = "intent_type";

    public static String deviceVersion = "";

    public static String bleVersion = "";

    public static boolean SOL_AMAZON_LOGIN_STATE = false;

    public static String AMAZON_PRODUCT_DSN = "";
}
