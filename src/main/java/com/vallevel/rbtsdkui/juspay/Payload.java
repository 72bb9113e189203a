/*
 * Package-private class whose only member is a public no-argument constructor.
 */
package com.vallevel.rbtsdkui.juspay;

class Payload {

    public Payload() {
    }

}
