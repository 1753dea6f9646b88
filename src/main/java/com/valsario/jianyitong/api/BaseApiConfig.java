/*
 * Keeps AppConfig.commercialOfferUrl in two private static fields, copied once when the class
 * initializes.
 */
package com.valsario.jianyitong.api;

import com.valsario.jianyitong.api.config.AppConfig;

public class BaseApiConfig {
    private static String baseApiRoot = AppConfig.commercialOfferUrl;
    private static String baseApiBase = baseApiRoot;

}
