/*
 * Wraps one raw ArrayList, stored without copying at construction; a null list is accepted.
 */
package com.vallevel.rbtsdkui.event;

import java.util.ArrayList;

public class RBTStatus {
    final public ArrayList statusList;

    public RBTStatus(ArrayList statusList) {
        this.statusList = statusList;
    }
}
