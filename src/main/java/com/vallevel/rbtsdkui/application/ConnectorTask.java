/*
 * A Runnable that refreshes subscription details on the connector held by its RbtConnector$21
 * owner each time it runs.
 */
package com.vallevel.rbtsdkui.application;

public final class ConnectorTask implements Runnable {

  public final RbtConnector$21 owner;

  public ConnectorTask(RbtConnector$21 rbtConnector$21) {
    this.owner = rbtConnector$21;
  }

  @Override
  public final void run() {
    RbtConnector.refreshSubscriptionDetails(owner.connector);
  }
}
