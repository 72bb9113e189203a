/*
 * Maps layout resource ids and root view tags to the binding classes for 21 layouts, so an
 * inflated view can be turned into the right binding object. A static block turns each R.layout id
 * into a local number from 1 to 21. getDataBinder switches on that number, checks the root view's
 * tag string and constructs the matching BindingImpl. InnerLayoutIdLookup goes the other way, from
 * tag string to R.layout id, and InnerBrLookup turns binding variable ids into names. Layout ids
 * not listed here end in null, and collectDependencies names one more mapper to consult alongside
 * this one.
 */
package com.elvotec.bingemini;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.databinding.AcivitySubscriptionPackListBindingImpl;
import com.elvotec.bingemini.databinding.ActivityMoreProductsBindingImpl;
import com.elvotec.bingemini.databinding.ActivityPackageSubscriptionBindingImpl;
import com.elvotec.bingemini.databinding.ActivitySubscriptionOptionBindingImpl;
import com.elvotec.bingemini.databinding.ActivityTvPlayerClearkeyDrmBindingImpl;
import com.elvotec.bingemini.databinding.FragmentSportsBindingImpl;
import com.elvotec.bingemini.databinding.ItemCategoryAdImageSliderBindingImpl;
import com.elvotec.bingemini.databinding.ItemCategoryContentBindingImpl;
import com.elvotec.bingemini.databinding.ItemCategoryContentForSportsBindingImpl;
import com.elvotec.bingemini.databinding.ItemCategoryTvodBindingImpl;
import com.elvotec.bingemini.databinding.ItemSeasonEpisodeContentBindingImpl;
import com.elvotec.bingemini.databinding.ItemSuggestedTvBindingImpl;
import com.elvotec.bingemini.databinding.ItemTvDetailsSquareViewBindingImpl;
import com.elvotec.bingemini.databinding.ItemTvTrendingContentForCarouselViewBindingImpl;
import com.elvotec.bingemini.databinding.ItemTvTrendingContentListForCarouselViewBindingImpl;
import com.elvotec.bingemini.databinding.KItemSportsBannerListBindingImpl;
import com.elvotec.bingemini.databinding.KItemTvBannerListBindingImpl;
import com.elvotec.bingemini.databinding.SpacerLlBindingImpl;
import com.elvotec.bingemini.databinding.ViewholderCategoryLiveSectionTvListBindingImpl;
import com.elvotec.bingemini.databinding.XItemGenericTvBindingImpl;
import com.elvotec.bingemini.databinding.XViewholderGenericCategorySportsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts run from 1 to 21 in order, and 0 is deliberately absent.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above 0
   * as an unknown layout. Adding a layout needs a fresh number here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in each relevant switch and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACIVITYSUBSCRIPTIONPACKLIST = 1;

  private static final int LAYOUT_ACTIVITYMOREPRODUCTS = 2;

  private static final int LAYOUT_ACTIVITYPACKAGESUBSCRIPTION = 3;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONOPTION = 4;

  private static final int LAYOUT_ACTIVITYTVPLAYERCLEARKEYDRM = 5;

  private static final int LAYOUT_FRAGMENTSPORTS = 6;

  private static final int LAYOUT_ITEMCATEGORYADIMAGESLIDER = 7;

  private static final int LAYOUT_ITEMCATEGORYCONTENT = 8;

  private static final int LAYOUT_ITEMCATEGORYCONTENTFORSPORTS = 9;

  private static final int LAYOUT_ITEMCATEGORYTVOD = 10;

  private static final int LAYOUT_ITEMSEASONEPISODECONTENT = 11;

  private static final int LAYOUT_ITEMSUGGESTEDTV = 12;

  private static final int LAYOUT_ITEMTVDETAILSSQUAREVIEW = 13;

  private static final int LAYOUT_ITEMTVTRENDINGCONTENTFORCAROUSELVIEW = 14;

  private static final int LAYOUT_ITEMTVTRENDINGCONTENTLISTFORCAROUSELVIEW = 15;

  private static final int LAYOUT_KITEMSPORTSBANNERLIST = 16;

  private static final int LAYOUT_KITEMTVBANNERLIST = 17;

  private static final int LAYOUT_SPACERLL = 18;

  private static final int LAYOUT_VIEWHOLDERCATEGORYLIVESECTIONTVLIST = 19;

  private static final int LAYOUT_XITEMGENERICTV = 20;

  private static final int LAYOUT_XVIEWHOLDERGENERICCATEGORYSPORTS = 21;

  /**
   * Translates R.layout resource ids into the local numbers 1 to 21 that the switch cases in
   * getDataBinder compare against. The initial capacity of 21 matches the number of entries put in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class loads, before any lookup can run. Each R.layout id is put once; a
    // second put with the same id would silently replace the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acivity_subscription_pack_list, LAYOUT_ACIVITYSUBSCRIPTIONPACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_products, LAYOUT_ACTIVITYMOREPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_subscription, LAYOUT_ACTIVITYPACKAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_option, LAYOUT_ACTIVITYSUBSCRIPTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_player_clearkey_drm, LAYOUT_ACTIVITYTVPLAYERCLEARKEYDRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports, LAYOUT_FRAGMENTSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_ad_image_slider, LAYOUT_ITEMCATEGORYADIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_content, LAYOUT_ITEMCATEGORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_content_for_sports, LAYOUT_ITEMCATEGORYCONTENTFORSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_tvod, LAYOUT_ITEMCATEGORYTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_season_episode_content, LAYOUT_ITEMSEASONEPISODECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_tv, LAYOUT_ITEMSUGGESTEDTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_details_square_view, LAYOUT_ITEMTVDETAILSSQUAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_trending_content_for_carousel_view, LAYOUT_ITEMTVTRENDINGCONTENTFORCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_trending_content_list_for_carousel_view, LAYOUT_ITEMTVTRENDINGCONTENTLISTFORCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k_item_sports_banner_list, LAYOUT_KITEMSPORTSBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k_item_tv_banner_list, LAYOUT_KITEMTVBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spacer_ll, LAYOUT_SPACERLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_category_live_section_tv_list, LAYOUT_VIEWHOLDERCATEGORYLIVESECTIONTVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_item_generic_tv, LAYOUT_XITEMGENERICTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_viewholder_generic_category_sports, LAYOUT_XVIEWHOLDERGENERICCATEGORYSPORTS);
  }

  /**
   * Returns a new one-element list holding the baseAdapters mapper from the data binding library,
   * so that mapper is consulted as well as this one. A fresh list and a fresh mapper object are
   * made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, which skips the whole block and reaches the final
    // return null. For example, R.layout.spacer_ll gives 18 and leads to the LAYOUT_SPACERLL case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a mapped layout the root view must carry a tag; without one this throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The comparison calls equals on the literal, so a
      // tag of any other type simply fails to match. A match builds the binding for this view with
      // the given component, and any other tag throws IllegalArgumentException naming the layout
      // and the tag received. Continuing the example, layout 18 with tag "layout/spacer_ll_0"
      // returns a new SpacerLlBindingImpl, while "layout/spacer_ll_1" on the same view throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACIVITYSUBSCRIPTIONPACKLIST: {
          // This string is also the key that InnerLayoutIdLookup maps back to
          // R.layout.acivity_subscription_pack_list. Both tables have to change together if the
          // tag or layout changes.
          if ("layout/acivity_subscription_pack_list_0".equals(tag)) {
            return new AcivitySubscriptionPackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acivity_subscription_pack_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREPRODUCTS: {
          if ("layout/activity_more_products_0".equals(tag)) {
            return new ActivityMoreProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGESUBSCRIPTION: {
          if ("layout/activity_package_subscription_0".equals(tag)) {
            return new ActivityPackageSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONOPTION: {
          if ("layout/activity_subscription_option_0".equals(tag)) {
            return new ActivitySubscriptionOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTVPLAYERCLEARKEYDRM: {
          if ("layout/activity_tv_player_clearkey_drm_0".equals(tag)) {
            return new ActivityTvPlayerClearkeyDrmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_player_clearkey_drm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTS: {
          if ("layout/fragment_sports_0".equals(tag)) {
            return new FragmentSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYADIMAGESLIDER: {
          if ("layout/item_category_ad_image_slider_0".equals(tag)) {
            return new ItemCategoryAdImageSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_ad_image_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYCONTENT: {
          if ("layout/item_category_content_0".equals(tag)) {
            return new ItemCategoryContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYCONTENTFORSPORTS: {
          if ("layout/item_category_content_for_sports_0".equals(tag)) {
            return new ItemCategoryContentForSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_content_for_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTVOD: {
          if ("layout/item_category_tvod_0".equals(tag)) {
            return new ItemCategoryTvodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_tvod is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEASONEPISODECONTENT: {
          if ("layout/item_season_episode_content_0".equals(tag)) {
            return new ItemSeasonEpisodeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_season_episode_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTEDTV: {
          if ("layout/item_suggested_tv_0".equals(tag)) {
            return new ItemSuggestedTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVDETAILSSQUAREVIEW: {
          if ("layout/item_tv_details_square_view_0".equals(tag)) {
            return new ItemTvDetailsSquareViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_details_square_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVTRENDINGCONTENTFORCAROUSELVIEW: {
          if ("layout/item_tv_trending_content_for_carousel_view_0".equals(tag)) {
            return new ItemTvTrendingContentForCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_trending_content_for_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVTRENDINGCONTENTLISTFORCAROUSELVIEW: {
          if ("layout/item_tv_trending_content_list_for_carousel_view_0".equals(tag)) {
            return new ItemTvTrendingContentListForCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_trending_content_list_for_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_KITEMSPORTSBANNERLIST: {
          if ("layout/k_item_sports_banner_list_0".equals(tag)) {
            return new KItemSportsBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for k_item_sports_banner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_KITEMTVBANNERLIST: {
          if ("layout/k_item_tv_banner_list_0".equals(tag)) {
            return new KItemTvBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for k_item_tv_banner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SPACERLL: {
          if ("layout/spacer_ll_0".equals(tag)) {
            return new SpacerLlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spacer_ll is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCATEGORYLIVESECTIONTVLIST: {
          if ("layout/viewholder_category_live_section_tv_list_0".equals(tag)) {
            return new ViewholderCategoryLiveSectionTvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_category_live_section_tv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XITEMGENERICTV: {
          if ("layout/x_item_generic_tv_0".equals(tag)) {
            return new XItemGenericTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x_item_generic_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_XVIEWHOLDERGENERICCATEGORYSPORTS: {
          if ("layout/x_viewholder_generic_category_sports_0".equals(tag)) {
            return new XViewholderGenericCategorySportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x_viewholder_generic_category_sports is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the 21 mapped layouts, because every mapped case
    // above either returns or throws.
    return null;
  }

  /**
   * Converts a root view tag into its R.layout id through InnerLayoutIdLookup. A null tag or a tag
   * not in the table gives 0. For example, "layout/fragment_sports_0" gives
   * R.layout.fragment_sports, while "layout/unknown_0" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer, 0, as an unknown tag, without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a missing key from auto-unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Only id 0 is present and gives
   * "_all". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles a binding whose root is several views. A null or empty array returns null before any
   * lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout only the first view's tag is checked, and a missing tag throws
    // RuntimeException. No layout has a case in this method, so every path that does not throw
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds names for binding variable ids, keyed by id, in a table with a single entry. The private
   * constructor leaves only the static table in use.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all", which is the one value convertBrIdToString can return that is not
      // null.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Mirrors the switch in getDataBinder by mapping each accepted root tag to its R.layout id. Its
   * 21 entries are filled once, when the nested class is first used, which is the first
   * getLayoutId call.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must equal, character for character, the tag tested in the matching getDataBinder
      // case. Otherwise a tag resolved to a layout here would be rejected when the binding is
      // built.
      sKeys.put("layout/acivity_subscription_pack_list_0", com.elvotec.bingemini.R.layout.acivity_subscription_pack_list);
      sKeys.put("layout/activity_more_products_0", com.elvotec.bingemini.R.layout.activity_more_products);
      sKeys.put("layout/activity_package_subscription_0", com.elvotec.bingemini.R.layout.activity_package_subscription);
      sKeys.put("layout/activity_subscription_option_0", com.elvotec.bingemini.R.layout.activity_subscription_option);
      sKeys.put("layout/activity_tv_player_clearkey_drm_0", com.elvotec.bingemini.R.layout.activity_tv_player_clearkey_drm);
      sKeys.put("layout/fragment_sports_0", com.elvotec.bingemini.R.layout.fragment_sports);
      sKeys.put("layout/item_category_ad_image_slider_0", com.elvotec.bingemini.R.layout.item_category_ad_image_slider);
      sKeys.put("layout/item_category_content_0", com.elvotec.bingemini.R.layout.item_category_content);
      sKeys.put("layout/item_category_content_for_sports_0", com.elvotec.bingemini.R.layout.item_category_content_for_sports);
      sKeys.put("layout/item_category_tvod_0", com.elvotec.bingemini.R.layout.item_category_tvod);
      sKeys.put("layout/item_season_episode_content_0", com.elvotec.bingemini.R.layout.item_season_episode_content);
      sKeys.put("layout/item_suggested_tv_0", com.elvotec.bingemini.R.layout.item_suggested_tv);
      sKeys.put("layout/item_tv_details_square_view_0", com.elvotec.bingemini.R.layout.item_tv_details_square_view);
      sKeys.put("layout/item_tv_trending_content_for_carousel_view_0", com.elvotec.bingemini.R.layout.item_tv_trending_content_for_carousel_view);
      sKeys.put("layout/item_tv_trending_content_list_for_carousel_view_0", com.elvotec.bingemini.R.layout.item_tv_trending_content_list_for_carousel_view);
      sKeys.put("layout/k_item_sports_banner_list_0", com.elvotec.bingemini.R.layout.k_item_sports_banner_list);
      sKeys.put("layout/k_item_tv_banner_list_0", com.elvotec.bingemini.R.layout.k_item_tv_banner_list);
      sKeys.put("layout/spacer_ll_0", com.elvotec.bingemini.R.layout.spacer_ll);
      sKeys.put("layout/viewholder_category_live_section_tv_list_0", com.elvotec.bingemini.R.layout.viewholder_category_live_section_tv_list);
      sKeys.put("layout/x_item_generic_tv_0", com.elvotec.bingemini.R.layout.x_item_generic_tv);
      sKeys.put("layout/x_viewholder_generic_category_sports_0", com.elvotec.bingemini.R.layout.x_viewholder_generic_category_sports);
    }

    private InnerLayoutIdLookup() {}
  }
}
