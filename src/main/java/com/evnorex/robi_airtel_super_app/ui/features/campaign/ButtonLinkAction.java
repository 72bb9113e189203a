/*
 * Wraps a button click as a no-argument Kotlin function. When invoked, it reads the link from the
 * stored button, hands that link to the onLinkClick callback and returns Unit. The $$id field
 * picks a switch branch, but every branch, the default included, runs the same two steps, so any
 * id gives the same behaviour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonLinkAction implements Function0 {
  /**
   * Selects the branch in invoke. Values 0 through 8 have their own cases and any other value
   * falls to default, all with the same effect.
   */
  public final int $$id;

  public final Function1 onLinkClick;

  public final Button button;

  public ButtonLinkAction(Function1 onLinkClick, Button button, int $$id) {
    this.$$id = $$id;
    this.onLinkClick = onLinkClick;
    this.button = button;
  }

  @Override
  public final Object invoke() {
    switch($$id) {
      case 0: {
        // The link is read when invoke runs, not when the action is built, so whatever getLink
        // returns at click time is what onLinkClick receives.
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 1: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 2: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 3: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 4: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 5: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 6: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 7: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      case 8: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
      default: {
        Link link = button.getLink();
        onLinkClick.invoke(link);
        return Unit.INSTANCE;
      }
    }
  }
}
