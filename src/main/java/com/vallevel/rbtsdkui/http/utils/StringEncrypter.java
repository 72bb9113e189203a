/*
 * Runs a SecureRandom constructor when the class loads; offers only an empty constructor.
 */
package com.vallevel.rbtsdkui.http.utils;

import java.security.SecureRandom;

public class StringEncrypter {

    static {
        new SecureRandom();
    }

    public StringEncrypter() {

    }

}
