package com.vallevel.rbtsdkui.configuration;

/**
 * Names of the configuration modules and of their keys (see AppConfigurationValues).
 */
public class AppConfigConstants {

    public enum Modules {
        MainApp, Config
    }

    public enum MainApp {
        SecureAuthenticationFlow, isPackageVerificationRequired
    }

    public enum Config {
        Debug
    }
}
