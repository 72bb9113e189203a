/*
 * Repeats either a GifImage call or an EasyScoreCard call with captured arguments when invoked
 * with a Composer. The first constructor takes its kind from the caller and stores a ContentScale
 * in data. The second fixes kind 2 and stores an EasyScore there, and invoke casts data according
 * to kind.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse;
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GifImageLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final int resourceId;
   /**
    * A ContentScale for kinds 0 and 1, an EasyScore for kind 2.
    */
   public final Object data;
   public final int alignment;
   public final int changedFlags;

   // Generic GifImage
   public GifImageLambda(Modifier modifier, int resourceId, ContentScale contentScale, int alignment, int changedFlags, int kind) {
      // With this constructor, kind must be 0 or 1. Any other value reaches the default branch,
      // which casts the ContentScale to EasyScore and throws ClassCastException.
      this.kind = kind;
      this.modifier = modifier;
      this.resourceId = resourceId;
      this.data = contentScale;
      this.alignment = alignment;
      this.changedFlags = changedFlags;
   }

   // Easy score card
   public GifImageLambda(Modifier modifier, EasyScoreResponse.EasyScore easyScore, int resourceId, int alignment, int changedFlags) {
      this.kind = 2;
      this.modifier = modifier;
      this.data = easyScore;
      this.resourceId = resourceId;
      this.alignment = alignment;
      this.changedFlags = changedFlags;
   }

   /**
    * Kinds 0 and 1 make identical GifImage calls with a literal 0 as the last argument, and the
    * default branch serves kind 2. Every branch sets the lowest bit of changedFlags before
    * updateChangedFlags.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ContentScale data = (ContentScale) this.data;
            int alignment = this.alignment;
            GifImageKtKt.GifImage(modifier, this.resourceId, data, alignment, composer, changed, 0);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ContentScale data = (ContentScale) this.data;
            int alignment = this.alignment;
            GifImageKtKt.GifImage(modifier, this.resourceId, data, alignment, composer, changed, 0);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            int resourceId = this.resourceId;
            int alignment = this.alignment;
            // The argument order differs from GifImage: the data object comes second and
            // resourceId third.
            EasyScoreContentKt.EasyScoreCard(modifier, (EasyScoreResponse.EasyScore) this.data, resourceId, alignment, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
