/*
 * Shows a paged list of name tunes in a RecyclerView, seeded from the chart item passed in the
 * arguments, and fetches further pages through the connector's searchNameTunes using itemOffset,
 * the search query and the search language. readArguments must run before initViews, because
 * initViews builds the adapter only when readArguments copied a list from the chart item. While a
 * page is loading, a null entry at the end of the list stands for the loading row: showLoadingItem
 * appends it, and pageCallback removes it with removeLoadingItem before appending the results and
 * advancing itemOffset. When the fragment is opened with directSet and a tune, it shows the
 * set-name-tune bottom sheet, and sheetListener opens HomeActivity once that sheet reports it is
 * shown.
 */
package com.vallevel.rbtsdkui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.adapter.NameTunesAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.SetNameTuneMainBSFragment;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;

import java.util.ArrayList;
import java.util.List;

public class FragmentNameTune extends BaseFragment
{
	public RecyclerView recyclerView;
	public ChartItemDTO chartItem;
	/**
	 * Raw list shared with the adapter, built as a new ArrayList so appends here leave the chart
	 * item's own list alone; a null element is the loading placeholder.
	 */
	public ArrayList ringBackToneList;
	public boolean loadMoreSupported;
	public NameTunesAdapter adapter;
	/**
	 * This keeps the item count. Used for getting the next paged items.
	 */
	public int itemOffset = 0;
	/**
	 * Stays -1 until a page arrives, after which it holds the total reported by that page.
	 */
	public int totalItemCount = -1;
	public String searchQuery;
	public String searchLanguage;
	public RingBackToneDTO ringBackToneDto;
	/**
	 * Cleared once the sheet is shown, so a later initViews call does not open it again.
	 */
	public boolean directSet;
	public BaselineMusicPlayer musicPlayer2;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_name_tune;
	}

	@Override
	public String getDefaultScreenName()
	{
		return "FragmentNameTune";
	}

	@Override
	public void readArguments(Bundle args)
	{
		if ( args != null )
		{
			chartItem = (ChartItemDTO) args.getSerializable( "key:data-item" );
			loadMoreSupported = args.getBoolean( "key:load-more-supported", false );
			if ( chartItem != null )
			{
				ringBackToneList = new ArrayList( chartItem.getRingBackToneDTOS() );
				// The next page starts after the seeded items, e.g. a chart item with 10 tunes
				// makes the first request ask from offset 10.
				itemOffset = ringBackToneList.size();
			}
			searchQuery = args.getString( "key:search-query" );
			searchLanguage = args.getString( "key:search-language" );
			ringBackToneDto = (RingBackToneDTO) args.getSerializable( "ringback_dto_nametune" );
			directSet = args.getBoolean( "isDirectSet", false );
		}
	}

	@Override
	public void bindContentView(View contentView)
	{
		recyclerView = contentView.findViewById( R.id.recyclerView );
	}

	@Override
	public void initData()
	{

	}

	public final NameTuneListener itemListener = new NameTuneListener(FragmentNameTune.this);
	@Override
	public void initViews(View contentView)
	{
		// Without a seeded list nothing here runs: no adapter, no paging and no direct-set sheet.
		if ( ringBackToneList != null )
		{
			adapter = new NameTunesAdapter( getBaseActivity(), ringBackToneList, R.layout.list_item_name_tune, itemListener );
			recyclerView.setHasFixedSize( false );
			recyclerView.setLayoutManager( new LinearLayoutManager(getContext()) );
			recyclerView.setItemAnimator( null );
			recyclerView.setAdapter( adapter );

			if ( loadMoreSupported )
			{
				// A second NameTuneListener serves as the adapter's load-more listener, separate
				// from itemListener, which handles item events.
				adapter.loadMoreListener = new NameTuneListener(FragmentNameTune.this);
				recyclerView.addOnScrollListener( adapter.scrollListener );
			}

			// Asks for the next page only when the seed is shorter than the chart's total, e.g. 10
			// of 25 requests from offset 10; chartItem is set whenever readArguments built the
			// list.
			if ( ringBackToneList.size() < chartItem.getTotalItemCount() && (loadMoreSupported && loadMoreSupported) )
			{
				// The loading row goes in before the request so it sits at the end; if the call
				// throws, the row is removed and loadMoreRequested is cleared, as the callback
				// would do.
				showLoadingItem();
				try
				{
					AppManager.getInstance().getConnector().searchNameTunes( itemOffset, searchQuery, searchLanguage, pageCallback );

				}
				catch ( Exception e )
				{
					e.printStackTrace();
					removeLoadingItem();
					adapter.loadMoreRequested = false;
				}
			}

			if ( directSet )
			{

				if ( ringBackToneDto != null )
				{
					SetNameTuneMainBSFragment setNameTuneFragment = new SetNameTuneMainBSFragment();
					Bundle args = new Bundle();
					args.putString( "key:intent-caller-source", "Name tune card" );
					args.putSerializable( "key:data-item", ringBackToneDto );
					setNameTuneFragment.setArguments( args );
					setNameTuneFragment.listener = sheetListener;
					setNameTuneFragment.show( getChildFragmentManager(), setNameTuneFragment.getTag() );
					directSet = false;
					ringBackToneDto = null;
				}
			}
		}
	}

	public void removeLoadingItem()
	{
		// Drops only a trailing null, so real tunes are never removed; the size check avoids index
		// -1 on an empty list, and the adapter is not notified here.
		if ( loadMoreSupported && ringBackToneList.size() >= 1 )
		{
			try
			{
				final int index = ringBackToneList.size() - 1;
				if ( ringBackToneList.get( index ) == null )
				{
					ringBackToneList.remove( index );
				}
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
	}

	public void showLoadingItem()
	{
		if ( !loadMoreSupported )
		{
			return;
		}

		try
		{
			// The index is taken right after the append so it points at the placeholder; the
			// insert notification is posted to the view's queue rather than run inline.
			ringBackToneList.add( null );
			final int index = ringBackToneList.size() - 1;
			recyclerView.post( () ->
			{
				adapter.notifyItemInserted( index );
			} );
			recyclerView.scrollToPosition(index);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// The player is stopped whether or not it reports playing; in the not-playing branch any
		// exception from stop is ignored.
		if ( musicPlayer2 == null )
		{
			musicPlayer2 = BaselineMusicPlayer.getInstance();
		}
		if (musicPlayer2.isPlaying()) {
			if ( musicPlayer2 == null )
			{
				musicPlayer2 = BaselineMusicPlayer.getInstance();
			}
			musicPlayer2.stop();
		} else {
			try {
				if ( musicPlayer2 == null )
				{
					musicPlayer2 = BaselineMusicPlayer.getInstance();
				}
				musicPlayer2.stop();
			} catch (Exception ignored) {

			}
		}
	}

	/** One page of name tunes (first page and the pages load-more asks for). */
	public final AppBaselineCallback<ChartItemDTO> pageCallback = new AppBaselineCallback<ChartItemDTO>()
					{
						@Override
						public void success(ChartItemDTO result)
						{
							// The reply can arrive after the fragment is detached, when the
							// activity and views must not be touched.
							if ( !isAdded() )
							{
								return;
							}

							if ( loadMoreSupported )
							{
								// Removing the placeholder first keeps new tunes from landing
								// after the null entry.
								removeLoadingItem();
							}

							if ( result != null )
							{
								totalItemCount = result.getTotalItemCount();
								final List<RingBackToneDTO> list = result.getRingBackToneDTOS();
								int size = list.size();
								if ( size > 0 )
								{
									ringBackToneList.addAll( list );
									// The offset grows by the page size, e.g. 10 plus 15 returned
									// gives 25; an empty page leaves it unchanged.
									itemOffset += size;
									recyclerView.post( new Runnable()
									{
										@Override
										public void run()
										{
											adapter.notifyDataSetChanged();
										}
									} );
								}
							}

							// Cleared even when the result is null, so the adapter can request
							// another page.
							adapter.loadMoreRequested = false;
							
							recyclerView.post(new Runnable() {
								@Override
								public void run() {
									adapter.notifyDataSetChanged();
								}
							});
							
						}

						@Override
						public void failure(String error)
						{
							if ( !isAdded() )
							{
								return;
							}

							// The error text from the connector is shown as a toast whether or not
							// paging is on.
							if ( loadMoreSupported )
							{
								removeLoadingItem();
								adapter.loadMoreRequested = false;
							}
							getBaseActivity().showShortToast( error );
						}
					};

	/** Name tune sheet: a tune set goes back to home. */
	public final OnBottomSheetChangeListener sheetListener = new OnBottomSheetChangeListener()
					{
						@Override
						public void onShow(DialogInterface dialog)
						{

						}

						@Override
						public void onBottomSheetDismissed(Dialog dialog)
						{
						}

						@Override
						public void onBottomSheetStateChanged(DialogInterface dialog, boolean isShown)
						{
							// Both state and visibility callbacks open HomeActivity when the sheet
							// is shown, skipped if the fragment has no context.
							if ( isShown )
							{
								if ( getContext() != null )
								{
									getBaseActivity().openActivity( HomeActivity.class, null, true, true );
								}
							}
						}


						@Override
						public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isShown)
						{
							if ( isShown )
							{
								if ( getContext() != null )
								{
									getBaseActivity().openActivity( HomeActivity.class, null, true, true );
								}
							}
						}

					};
}
