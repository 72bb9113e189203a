/*
 * Replays a call to SliderItem with arguments captured at construction, so that Compose can run it
 * again with a Composer. The item, painter, color, size and modifier pass through unchanged; only
 * the change flags are adjusted.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoamingPackPurchaseSuccessFailedContent implements Function2<Composer, Integer, Unit> {
	public final RoamingSliderItem item;
	public final Painter painter;
	public final long color;
	public final float width;
	public final float height;
	public final Modifier modifier;
	public final int changed;

	public RoamingPackPurchaseSuccessFailedContent(
			RoamingSliderItem item,
			Painter painter,
			long color,
			float width,
			float height,
			Modifier modifier,
			int changed
	) {
		this.item = item;
		this.painter = painter;
		this.color = color;
		this.width = width;
		this.height = height;
		this.modifier = modifier;
		this.changed = changed;
	}

	@Override
	public Unit invoke(Composer composer, Integer i) {
		// Sets bit 0 of the captured flags, then runs them through updateChangedFlags before
		// passing them on, the way Compose restart lambdas rebuild their flags. For example,
		// changed 6 becomes 7 before that call.
		int i2 = this.changed | 1;

		RoamingPackPurchaseSuccessFailedKt.SliderItem(
				item,
				painter,
				color,
				width,
				height,
				modifier,
				composer,
				RecomposeScopeImplKt.updateChangedFlags(i2)
		);
		return Unit.INSTANCE;
	}
}
