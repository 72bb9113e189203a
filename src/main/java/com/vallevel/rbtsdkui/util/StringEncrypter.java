/*
 * Holds one shared SecureRandom, created when the class loads.
 */
package com.vallevel.rbtsdkui.util;

import java.security.SecureRandom;

public class StringEncrypter {
    public static final SecureRandom random = new SecureRandom();
    
}
