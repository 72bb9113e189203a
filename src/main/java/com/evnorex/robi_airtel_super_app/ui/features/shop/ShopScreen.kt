/*
 * Shows a shop screen where search text and category filters request sections from ShopViewModel,
 * and draws the results in a scrolling list. ShopScreen holds the UI state: the query, two loading
 * flags, dialog visibility and a first-fetch flag. It collects the view model's items and filters
 * and passes them to ShopScreenContent and CategoryFilterDialog. Each change of query relaunches
 * an effect that calls getItems, and confirming the dialog calls confirmFilterPreference. Each
 * call runs through its own user-action consumer, and either consumer's loading flag raises the
 * progress overlay. ShopScreenContent holds no state and picks a section composable from each
 * item's displayType.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.shop.ShopBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.borderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopTypesResponse
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.VoiceSearchBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandSection
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.CarousalBannerSection
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.CarousalCardSection
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.CategoryFilterDialog
import com.evnorex.robi_airtel_super_app.ui.features.shop.model.EventListener
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleInAppBrowserBack
import kotlinx.coroutines.delay

/**
 * A single empty section list, built on first use and then reused, shown while the view model has
 * not yet produced items.
 */
val placeholderLazy = lazy { ImmutableList(emptyList<SectionResponse<ShopItemResponse, ShopTypesResponse>>()) }

@Composable
fun ShopScreen(
  modifier: Modifier = Modifier,
) {
  // hiltViewModel takes the view model from the nearest ViewModelStoreOwner, so recompositions
  // keep the same instance and its flows.
  val viewModel: ShopViewModel = hiltViewModel()
  // These states use remember, not rememberSaveable, so they reset when the screen leaves
  // composition.
  val searchText = remember { mutableStateOf(TextFieldValue()) }
  val isLoading = remember { mutableStateOf(false) }
  val isFilterLoading = remember { mutableStateOf(false) }
  val showFilterDialog = remember { mutableStateOf(false) }

  // Both flows may hold null, and the calls below replace null with an empty list.
  val shopSections by viewModel.items.collectAsStateWithLifecycle()
  val filters by viewModel.filters.collectAsStateWithLifecycle()

  // Stays true until the first getItems call inside the bound action has returned, so it controls
  // both the loader and the debounce.
  var isInitialFetch by remember { mutableStateOf(true) }

  // Only the first search shows the full-screen loader
  val searchConsumer = autoUserActionConsumer<Unit>(
    scope = viewModel.viewModelScope,
    onLoading = { isLoading.value = it && isInitialFetch },
  )

  // Filter confirmation always drives the loader, unlike search, which shows it only for the first
  // fetch. It has its own flag, so a search that ends first does not hide it.
  val filterConsumer = autoUserActionConsumer<Unit>(
    scope = viewModel.viewModelScope,
    onLoading = { isFilterLoading.value = it },
  )

  // Debounce typing once the first fetch has run
  LaunchedEffect(searchText.value.text) {
    // The effect is keyed on the text, so each keystroke cancels the pending delay. Typing "a"
    // then "b" within a second fetches only for "ab". The very first launch, with empty text,
    // fetches without waiting.
    if (!isInitialFetch) {
      delay(1000)
    }
    // The fetch is handed to searchConsumer, whose onLoading callback above sets isLoading.
    searchConsumer.bindAction {
      viewModel.getItems(searchText.value.text, false)
      // The flag flips only after getItems returns. While the first fetch runs, onLoading still
      // sees true and shows the overlay, and later fetches see false and don't.
      if (isInitialFetch) {
        isInitialFetch = false
      }
    }
  }

  // The overlay shows while either flag is set. Keeping the flags separate means one finishing
  // can't clear the other.
  CenterProgressContainer(
    isLoading = isLoading.value || isFilterLoading.value,
    content = {
      ShopScreenContent(
        list = shopSections ?: placeholderLazy.value,
        value = searchText.value,
        onSearchChange = {
          searchText.value = it
        },
        onFilterClick = { showFilterDialog.value = true },
        modifier = modifier.fillMaxSize()
      )
    }
  )

  // Keyed on viewModel, so the dialog gets the same listener across recompositions. The confirm
  // lambda reads searchText.value when it runs, so it still sends the current query. The three
  // lambdas are passed by position: toggle one filter, select all categories, confirm.
  val eventListener = remember(viewModel) {
    EventListener(
      { filter, selected -> viewModel.updateFilters(filter, selected) },
      { viewModel.selectAllCategory() },
      {
        // Confirming sends the current query together with the chosen filters, so the results
        // follow both.
        filterConsumer.bindAction {
          viewModel.confirmFilterPreference(searchText.value.text)
        }
      },
    )
  }

  // The dialog is always composed, and visible decides whether it shows. Dismissing only clears
  // the flag and leaves the chosen filters in the view model.
  CategoryFilterDialog(
    data = filters ?: ImmutableList(emptyList()),
    visible = showFilterDialog.value,
    onDismiss = {
      showFilterDialog.value = false
    },
    eventListener = eventListener,
  )

  val navController = currentNavHostController()
  // Remembered without keys, so the lambda keeps the navController from the first composition.
  val onBack: () -> Unit = remember { { navController.popBackStack() } }

  handleInAppBrowserBack {
    // The system back handler is set up only through handleInAppBrowserBack, and when it fires it
    // pops this screen off the navigation stack.
    BackHandler(onBack = onBack)
  }
}

/**
 * The opt-in is needed for stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShopScreenContent(
  modifier: Modifier = Modifier,
  value: TextFieldValue,
  onSearchChange: (TextFieldValue) -> Unit,
  onFilterClick: () -> Unit,
  list: ImmutableList<SectionResponse<ShopItemResponse, ShopTypesResponse>>,
) {
  Scaffold(
    modifier = modifier,
    topBar = {
      TopAppBar(
        title = stringResource(R.string.shop),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = {
          Image(
            painter = painterResource(R.drawable.ic_back),
            modifier = Modifier
              .size(24.dp)
              .debouncedClickable { onFilterClick() },
            colorFilter = ShopBrandUi.iconColorFilter(),
            contentDescription = stringResource(R.string.drawer_content_descriotion_back_button)
          )
        },
        actions = {}
      )
    },
    // Insets are handled by the parent, so the content gets none
    contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars),
  ) { padding ->
    LazyColumn(
      modifier = Modifier.padding(paddingValues = padding),
      contentPadding = PaddingValues(bottom = 64.dp),
      verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      // The search bar stays pinned at the top while sections scroll beneath it. The solid
      // background keeps scrolled items from showing through.
      stickyHeader {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .background(color = primaryColor()),
          contentAlignment = Alignment.CenterStart
        ) {
          // The border colour is picked by pickByTheme from the current theme, so the outline
          // follows light or dark mode.
          val border = BorderStroke(
            width = 1.dp,
            color = pickByTheme(rowColor(), dividerColor())
          )

          VoiceSearchBar(
            value = value,
            onValueChange = onSearchChange,
            hint = stringResource(R.string.search),
            iconTint = borderColor(),
            border = border,
            modifier = Modifier
              .padding(horizontal = 16.dp)
              .fillMaxWidth()
          )
        }
      }

      // Only the section at position 0 auto-scrolls. A banner at index 0 scrolls by itself, while
      // the same type at index 2 does not. Display types not listed here render nothing.
      itemsIndexed(list.value) { index, item ->
        when (item.displayType) {
          ShopTypesResponse.HorizontalBanner -> CarousalBannerSection(
            section = item,
            autoScroll = index == 0
          )

          ShopTypesResponse.VerticalBanner -> CarousalCardSection(
            section = item,
            autoScroll = index == 0
          )

          ShopTypesResponse.Brand -> BrandSection(
            modifier = Modifier.fillMaxWidth(),
            section = item
          )

          else -> Unit
        }
      }
    }
  }
}
