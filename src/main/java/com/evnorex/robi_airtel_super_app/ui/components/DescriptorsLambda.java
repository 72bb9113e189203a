/*
 * A Function0 whose mode picks between two unrelated results. Mode 0 reports a capsule selection
 * by calling a stored Function2 with an index and the item's name, then returns Unit. Mode 1
 * returns an array of count SerialDescriptor values built from an enum descriptor. The fields
 * count, target and payload change meaning with the mode.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class DescriptorsLambda implements Function0 {
   public final int mode;
   public final int count;
   public final Object target;
   public final Object payload;

   // Toggle capsule item selection callback
   public DescriptorsLambda(Function2 onToggle, int index, CapsuleData item) {
      this.mode = 0;
      this.target = onToggle;
      this.count = index;
      this.payload = item;
   }

   // Enum element descriptors
   public DescriptorsLambda(int count, String serialName, EnumDescriptor descriptor) {
      this.mode = 1;
      this.count = count;
      this.target = serialName;
      this.payload = descriptor;
   }

   @Override
   public final Object invoke() {
      Object payload = this.payload;
      Object target = this.target;
      int count = this.count;

      switch (this.mode) {
         case 0:
            // The int index is boxed because Function2 takes Object arguments. The callback
            // receives (index, name).
            float capsuleHeight = ToggleCapsuleKt.capsuleHeight;
            Integer index = count;
            String name = ((CapsuleData) payload).name;
            ((Function2) target).invoke(index, name);
            return Unit.INSTANCE;
         default:
            // Each entry is the result of d, given serialName, a dot and the i-th entry of the
            // descriptor's e array, OBJECT kind and no child descriptors. For serialName "Pay" and
            // count 2, the names are "Pay." + e[0] and "Pay." + e[1]. e needs at least count
            // entries, and count 0 returns an empty array.
            SerialDescriptor[] descriptors = new SerialDescriptor[count];

            for (int i = 0; i < count; i++) {
               descriptors[i] = SerialDescriptorsKt.d((String)target + "." + ((EnumDescriptor)payload).e[i],
                       StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
            }
            return descriptors;
      }
   }
}
