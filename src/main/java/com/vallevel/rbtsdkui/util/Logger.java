/*
 * Holds a lazily created singleton whose constructor looks up the Debug entry in the Config module
 * of the app configuration values.
 */
package com.vallevel.rbtsdkui.util;

import com.vallevel.rbtsdkui.configuration.AppConfigConstants;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;

import java.util.HashMap;

public class Logger {
    public static Logger instance;

    private Logger() {
        // Any exception from the lookup, such as a missing module map, a missing key or a wrong
        // value type, is caught and ignored.
        try {
            HashMap relevantConfigurations = (HashMap) AppConfigurationValues.configurationValues.get(AppConfigConstants.Modules.Config.toString());
            String applicableValue = (String) relevantConfigurations.get(AppConfigConstants.Config.Debug.toString());
            // The debug flag is read but its result is not used
            applicableValue.equalsIgnoreCase("TRUE");
        } catch (Exception e) {
        }
    }

    public static void init() {
        if(instance == null) {
            instance = new Logger();
        }
    }
}
