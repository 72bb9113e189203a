/*
 * Stores the full argument list of a ToggleCapsule call and repeats that call when invoked with a
 * Composer. The list includes the items, both colors, the selected index and the content lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleCapsuleComposableLambda implements Function2 {
   public final Modifier modifier;
   public final List items;
   public final long selectedColor;
   public final long unselectedColor;
   /**
    * Passed on as stored; nothing here checks it against the size of items.
    */
   public final int selectedIndex;
   public final Function2 content;
   public final int changedFlags;
   public final int secondChangedFlags;

   public ToggleCapsuleComposableLambda(Modifier modifier, List items, long selectedColor, long unselectedColor, int selectedIndex, Function2 content, int changedFlags, int secondChangedFlags) {
      this.modifier = modifier;
      this.items = items;
      this.selectedColor = selectedColor;
      this.unselectedColor = unselectedColor;
      this.selectedIndex = selectedIndex;
      this.content = content;
      this.changedFlags = changedFlags;
      this.secondChangedFlags = secondChangedFlags;
   }

   /**
    * changedFlags gets its lowest bit set and goes through updateChangedFlags, while
    * secondChangedFlags is forwarded unchanged. The list and the lambda are passed as the same
    * references held in the fields.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      Function2 content = this.content;
      int secondChangedFlags = this.secondChangedFlags;
      ToggleCapsuleKt.ToggleCapsule(this.modifier, this.items, this.selectedColor, this.unselectedColor, this.selectedIndex, content, composer, changed, secondChangedFlags);
      return Unit.INSTANCE;
   }
}
