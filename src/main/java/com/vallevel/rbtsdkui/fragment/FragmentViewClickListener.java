/*
 * Routes clicks from views of several fragments to actions on the fragment that kind selects. By
 * banner type, banner clicks open store content, open a web page or fetch a ringback. Pre-buy
 * audio clicks set a tune, add it to UDP, page between cards, toggle the preview or close. Search
 * tag chips either rerun a search or open a see-all screen, and the music shuffle and store
 * see-all kinds load more items.
 */
package com.vallevel.rbtsdkui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.ViewPager;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.RBTSDKSearchActivity;
import com.vallevel.rbtsdkui.activities.SearchSeeAllActivity;
import com.vallevel.rbtsdkui.activities.StoreContentActivity;
import com.vallevel.rbtsdkui.activities.WebViewActivity;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.bottomsheet.AddRbt2UdpBSMainFragment;
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragment;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.util.AppConstant;
import com.vallevel.rbtsdkui.util.WidgetUtils;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import java.util.ArrayList;

// Click listener shared by several fragments; kind selects the host fragment.
public final class FragmentViewClickListener implements View.OnClickListener
{
	/**
	 * kind maps 0 BannerFragment, 1 FragmentPreBuyAudio, 2 FragmentMusicShuffle, 3
	 * FragmentSearchTag and any other value FragmentStoreSeeAll; the cast throws
	 * ClassCastException when the fragment type differs.
	 */
	public final int kind;
	public final BaseFragment fragment;

	public FragmentViewClickListener(BaseFragment receiver, int i) {
		this.kind = i;
		this.fragment = receiver;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				BannerFragment bannerFragment = (BannerFragment) this.fragment;
				// The banner type is matched against three EMode values in turn; any other type
				// leaves the click without effect.
				if (bannerFragment.bannerDto.getType().equals(APIRequestParameters.EMode.CHART.value())) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("key:data-item", new ListItem(bannerFragment.bannerDto));
					bundle.putString("key:intent-caller-source", bannerFragment.callerSource);
					bannerFragment.getBaseActivity().openActivity(StoreContentActivity.class, bundle, false, false);
				} else if (bannerFragment.bannerDto.getType().equals(APIRequestParameters.EMode.TP_STATIC_URL.value())) {
					String str = null;
					BannerDTO bannerDTO = bannerFragment.bannerDto;
					// A missing or empty banner id leaves str null, and then nothing is opened.
					if (!(bannerDTO == null || TextUtils.isEmpty(bannerDTO.getID()))) {
						str = Uri.decode(bannerFragment.bannerDto.getID());
					}
					if (str != null) {
						// Links that carry the encrypted number open in the in-app web view.
						if (str.contains("<Encrypted MSISDN>")) {
							// The web view receives a heading, the BANNER_PROMO load type and the
							// decoded link, and is started for a result with request code 2343.
							Intent intent = new Intent(bannerFragment.getBaseActivity(), WebViewActivity.class);
							intent.putExtra("heading", bannerFragment.getResources().getString(R.string.rbtsdkui_banner_heading));
							intent.putExtra("load", AppConstant.WebViewType.BANNER_PROMO);
							intent.putExtra("value", str);
							bannerFragment.startActivityForResult(intent, 2343);
						} else {
							// Other links go to a system VIEW intent built from the banner id as
							// stored, not from the decoded str.
							bannerFragment.getBaseActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bannerFragment.bannerDto.getID())));
						}
					}
				} else if (bannerFragment.bannerDto.getType().equals(APIRequestParameters.EMode.RINGBACK.value())) {
					// The banner layout is made visible and clickable before the ringback content
					// is fetched, and BannerFragmentCallback receives the response.
					bannerFragment.bannerLayout.setClickable(true);
					bannerFragment.bannerLayout.setVisibility(View.VISIBLE);
					AppManager.getInstance().getConnector().fetchContent(bannerFragment.bannerDto.getID(), null, false, new BannerFragmentCallback(bannerFragment));
					return;
				}
				return;
			case 1:
				FragmentPreBuyAudio fragmentPreBuyAudio = (FragmentPreBuyAudio) this.fragment;
				// The position is read once, before the button check. Set and add-to-UDP both act
				// on the card at this index. The ids are those the fragment binds: its previousButton
				// is nextTrackButton and its nextButton previousTrackButton.
				int currentItem = fragmentPreBuyAudio.cardPager.getCurrentItem();
				// The set action stops the preview and opens the caller tune sheet for the current
				// card, attaching the fragment's change listener before the sheet is shown.
				if (view.getId() == R.id.tvActionMessage) {
					RingBackToneDTO ringBackToneDTO = ((FragmentPreBuyAudioCard) fragmentPreBuyAudio.cardAdapter.getItem(currentItem)).ringBackToneDto;
					fragmentPreBuyAudio.stopPreview();
					SetCallerTuneMainBSFragment setCallerTuneSheet = WidgetUtils.createCallerTuneFragment(fragmentPreBuyAudio.callerSource, ringBackToneDTO);
					setCallerTuneSheet.changeListener = fragmentPreBuyAudio.createSetSheetListener();
					setCallerTuneSheet.show(fragmentPreBuyAudio.getChildFragmentManager(), setCallerTuneSheet.getTag());
				} else if (view.getId() == R.id.nextTrackButton) {
					ViewPager viewPager = fragmentPreBuyAudio.cardPager;
					if (viewPager != null) {
						int currentItem2 = viewPager.getCurrentItem();
						// At card 0 this button does nothing; otherwise the pager animates one
						// card back.
						if (currentItem2 > 0) {
							viewPager.setCurrentItem(currentItem2 - 1, true);
							return;
						}
						return;
					}
					return;
				} else if (view.getId() == R.id.play_pause_button) {
					// Play stops a playing preview and turns auto-play off; otherwise it turns auto-play
					// on and the current card starts a preview.
					fragmentPreBuyAudio.autoPlayAllowed = !fragmentPreBuyAudio.stopPreview();
					if (fragmentPreBuyAudio.autoPlayAllowed) {
						ViewPager viewPager2 = fragmentPreBuyAudio.cardPager;
						if (viewPager2 != null) {
							fragmentPreBuyAudio.startPreview((FragmentPreBuyAudioCard) fragmentPreBuyAudio.cardAdapter.getItem(viewPager2.getCurrentItem()));
							return;
						}
						return;
					}
					return;
				} else if (view.getId() == R.id.previousTrackButton) {
					ViewPager viewPager3 = fragmentPreBuyAudio.cardPager;
					if (viewPager3 != null) {
						int currentItem3 = viewPager3.getCurrentItem();
						// The last card is count - 1, so with 5 cards a tap at card 4 does
						// nothing.
						if (currentItem3 < fragmentPreBuyAudio.cardAdapter.getCount() - 1) {
							viewPager3.setCurrentItem(currentItem3 + 1, true);
							return;
						}
						return;
					}
					return;
				} else if (view.getId() == R.id.ivClose) {
					fragmentPreBuyAudio.getBaseActivity().onBackPressed();
					return;
				} else if (view.getId() == R.id.tvActionMessage2) {
					// Adding to UDP works only when UDP is enabled in the configuration, and a
					// card with no tone opens nothing.
					if (AppConfigurationValues.isUdpEnabled()) {
						fragmentPreBuyAudio.stopPreview();
						RingBackToneDTO ringBackToneDTO2 = ((FragmentPreBuyAudioCard) fragmentPreBuyAudio.cardAdapter.getItem(currentItem)).ringBackToneDto;
						if (ringBackToneDTO2 != null) {
							AddRbt2UdpBSMainFragment addRbt2UdpBSMainFragment = new AddRbt2UdpBSMainFragment();
							Bundle bundle2 = new Bundle();
							// The sheet receives the tone under key:data-item and a null
							// key:data-1, and its listener is set before it is shown.
							bundle2.putSerializable("key:data-item", ringBackToneDTO2);
							bundle2.putString("key:data-1", null);
							addRbt2UdpBSMainFragment.setArguments(bundle2);
							addRbt2UdpBSMainFragment.listener = fragmentPreBuyAudio.createUdpSheetListener(ringBackToneDTO2);
							addRbt2UdpBSMainFragment.show(fragmentPreBuyAudio.getChildFragmentManager(), addRbt2UdpBSMainFragment.getTag());
							return;
						}
						return;
					}
					return;
				} else {
					return;
				}
				return;
			// Kind 2 requests the next shuffle batch with no count check.
			case 2:
				((FragmentMusicShuffle) this.fragment).loadNextBatch();
				return;
			case 3:
				FragmentSearchTag fragmentSearchTag = (FragmentSearchTag) this.fragment;
				// Only Chip views are handled, and the search analytics event is sent for every
				// chip tap before the tag type is checked.
				if (view instanceof Chip) {
					Chip chip = (Chip) view;
					AnalyticsCloud.getInstance().sendSearchEvent((String) null, fragmentSearchTag.tagTitle, chip.getChipText(), chip.getTagType(), true, true);
					// SEARCH chips rerun the query the same way a recent search does: it is saved
					// to recent searches, pendingSearch is raised, then the text is set with the
					// cursor at its end.
					if (chip.getTagType().equals("SEARCH")) {
						RBTSDKSearchActivity rBTSDKSearchActivity = (RBTSDKSearchActivity) fragmentSearchTag.getActivity();
						String chipText = chip.getChipText();
						SDKUtils.addQueryToRecentSearch(rBTSDKSearchActivity, chipText);
						rBTSDKSearchActivity.searchContentFragment.pendingSearch = true;
						AppCompatEditText searchEditText = rBTSDKSearchActivity.getSearchEditText();
						searchEditText.setText(chipText);
						searchEditText.setSelection(chipText.length());
						return;
					}
					// Other chips open SearchSeeAllActivity with a RingBackToneDTO built from the
					// chip's view id and text, an empty list and the caller source Search prebuy.
					int id = chip.getId();
					String chipText2 = chip.getChipText();
					chip.getTagLanguage();
					RingBackToneDTO ringBackToneDTO3 = new RingBackToneDTO();
					ringBackToneDTO3.setId(String.valueOf(id));
					ringBackToneDTO3.setName(chipText2);
					Bundle bundle3 = new Bundle();
					bundle3.putSerializable("key:data-list-item", new ListItem(ringBackToneDTO3, new ArrayList()));
					bundle3.putString("key:intent-caller-source", "Search prebuy");
					fragmentSearchTag.getBaseActivity().openActivity(SearchSeeAllActivity.class, bundle3, false, false);
					return;
				}
				return;
			// Any other kind calls loadMore directly, without the pageSize adjustment made on the
			// load-more listener path.
			default:
				((FragmentStoreSeeAll) this.fragment).loadMore();
				return;
		}
	}

}
