/*
 * Groups three empty inner classes under one holder type.
 */
package com.vallevel.rbtsdkui;

public class Constant {


    public class Preferences {

    }

    public class operator {

    }

    public class packageNameProvided {

    }
}
