/*
 * Builds parts of the roaming country picker: a letter spinner for A to Z, round letter chips, a
 * titled column section, and a screen wrapper that puts CountryPickerContent inside
 * CommonScaffold. AtoZSpinner shares one MutableState index with its caller. Arrow taps and chip
 * taps both write that index and then launch a scroll of the LazyRow toward the chosen letter.
 * Every chip reads the index while it composes, so the highlight moves when the value changes.
 * CountryPickerV2 holds no state of its own and passes the selected-country state and the
 * callbacks straight through.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.lazyRowScrollItemToCenterOfScreen

import kotlinx.coroutines.launch

// Letters shown by the A-Z spinner
val alphabets: ArrayList<String> by lazy {
	('A'..'Z').mapTo(ArrayList()) { it.toString() }
}

/**
 * The caller owns selectedIndex and must keep it within 0..25, the indices of alphabets, for a
 * chip to show as selected; the arrows only step one letter at a time within that range.
 */
@Composable
fun AtoZSpinner(
	modifier: Modifier,
	selectedIndex: MutableState<Int>
) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		val listState = rememberLazyListState()
		// This scope is tied to the composition, so a scroll still running is cancelled when the
		// spinner leaves the screen.
		val scope = rememberCoroutineScope()
		val density = LocalDensity.current
		val scrollPaddingPx = remember { with(density) { 16.dp.toPx() } }

		Box(
			modifier = Modifier.size(48.dp),
			contentAlignment = Alignment.Center
		) {
			Icon(
				painter = painterResource(id = R.drawable.ic_forward_arrow),
				contentDescription = null,
				modifier = Modifier
					.size(24.dp)
					.rotate(180f)
					.debouncedClickable {
						val prevIdx = selectedIndex.value - 1
						// There is no wraparound: on A (index 0), prevIdx is -1, so the tap does
						// nothing.
						if (prevIdx >= 0) {
							selectedIndex.value = prevIdx
							// Scrolling suspends, so it runs in a coroutine after the index has
							// already been updated; the highlight can change before the row
							// finishes moving.
							scope.launch {
								listState.lazyRowScrollItemToCenterOfScreen(prevIdx, with(density) { 16.dp.toPx() })
							}
						}
					},
				tint = primaryColor()
			)
		}

		// weight(1f) gives the letter row all the width left between the two 48dp arrow boxes.
		LazyRow(
			modifier = Modifier.weight(1f),
			state = listState,
			horizontalArrangement = Arrangement.spacedBy(8.dp)
		) {
			itemsIndexed(alphabets) { idx, letter ->
				SpinnerItem(
					text = letter,
					isSelected = selectedIndex.value == idx
				) {
					selectedIndex.value = idx
					scope.launch {
						listState.lazyRowScrollItemToCenterOfScreen(idx, with(density) { 16.dp.toPx() })
					}
				}
			}
		}

		Box(
			modifier = Modifier.size(48.dp),
			contentAlignment = Alignment.Center
		) {
			Icon(
				painter = painterResource(id = R.drawable.ic_forward_arrow),
				contentDescription = null,
				modifier = Modifier
					.size(24.dp)
					.debouncedClickable {
						val nextIdx = selectedIndex.value + 1
						// On Z (index 25), nextIdx is 26, which equals alphabets.size, so the tap
						// is ignored.
						if (nextIdx < alphabets.size) {
							selectedIndex.value = nextIdx
							scope.launch {
								listState.lazyRowScrollItemToCenterOfScreen(nextIdx, with(density) { 16.dp.toPx() })
							}
						}
					},
				tint = primaryColor()
			)
		}
	}
}

/**
 * The scaffold title always comes from the choose_country string, and the title parameter is
 * handed to CountryPickerContent. countryPickerUIData is passed as both data and
 * countryPickerData.
 */
@Composable
fun CountryPickerV2(
	modifier: Modifier,
	countryPickerUIData: CountryPickerUIData,
	selectedCountriesListState: State<List<CountryUiModel>>,
	onCountrySelected: (CountryUiModel) -> Unit,
	onCountryRemoved: (CountryUiModel) -> Unit,
	title: String,
	onClose: () -> Unit
) {
	CommonScaffold(
		title = stringResource(id = R.string.choose_country),
		modifier = modifier,
		content = {
			CountryPickerContent(
				data = countryPickerUIData,
				onCountrySelected = onCountrySelected,
				selectedCountry = selectedCountriesListState,
				onCountryRemoved = onCountryRemoved,
				countryPickerData = countryPickerUIData,
				onClose = onClose,
				title = title,
				modifier = it
			)
		}
	)
}

/**
 * Draws a 32dp round chip. When selected, it has a fixed fill colour with white text; otherwise it
 * uses the outline colour with primary-coloured text. Taps go through debouncedClickable.
 */
@Composable
fun SpinnerItem(
	text: String,
	isSelected: Boolean,
	onClick: () -> Unit
) {
	Card(
		modifier = Modifier
			.size(32.dp)
			.debouncedClickable { onClick() },
		shape = CircleShape,
		colors = CardDefaults.cardColors(
			containerColor = if (isSelected) Color(0xFF7376A3) else outlineColor()
		)
	) {
		Box(
			modifier = Modifier.size(32.dp),
			contentAlignment = Alignment.Center
		) {
			Text(
				text = text,
				color = if (isSelected) Color.White else primaryColor()
			)
		}
	}
}

/**
 * Puts a full-width caption-style title above the caller's content, with 16dp between all the
 * children.
 */
@Composable
fun CountryPickerSection(
	modifier: Modifier,
	title: String,
	content: @Composable ColumnScope.() -> Unit
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.Start
	) {
		Text(
			text = title,
			modifier = Modifier.fillMaxWidth(),
			style = MaterialTheme.captionTextStyle().copy(color = primaryColor())
		)
		// The content runs in ColumnScope, so its children can use column-only modifiers such as
		// weight.
		content()
	}
}
