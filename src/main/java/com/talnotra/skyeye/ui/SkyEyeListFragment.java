/*
 * Shows the cached person and firm records in one ListView, split into a first section built from
 * the data cache's persons and firms and a second section built from its pending persons and
 * firms, with a header row between them. createView inflates the layout and finds its views.
 * initViews then builds the adapter from DataCacheHelper once, and reloadData later refills that
 * same adapter and leaves edit mode. Edit mode is not a flag: it is the visibility of the bottom
 * edit layout, which getView checks on every firm row. The fragment registers on the default
 * EventBus in onResume, unregisters in onDestroy, and takes count updates through
 * onEventMainThread.
 */
package com.talnotra.skyeye.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.callback.ByteEventCallback;
import com.talnotra.skyeye.callback.NavigationCallback;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.event.CountTextUpdater;
import com.talnotra.skyeye.fragment.BaseFragment;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Android recreates fragments through the no-argument constructor, so a fragment restored that way
 * has a null dataListener. The lint check for non-default fragment constructors is silenced here.
 */
@SuppressLint("ValidFragment")
public class SkyEyeListFragment extends BaseFragment implements
		View.OnClickListener, AbsListView.OnScrollListener, NavigationCallback {
	/**
	 * Action codes stored in SelectedItem.action: added for items taken from the first section,
	 * deleted for items taken from the second.
	 */
	private static final byte ACTION_ADD = 0x01;
	private static final String PAGE_NAME = "List Page";
	private static final byte ACTION_DELETE = 0x02;
	private SkyEyeListAdapter adapter;
	private MainActivity mainActivity;
	private ListView listView;
	private TextView addNumText;
	private ImageView clearAllButton;
	/**
	 * Holds one entry for each item the adapter moves out of a section. reloadData empties it and
	 * restoreSelectedItems reads it.
	 */
	private List<SelectedItem> selectedItems = new LinkedList<SelectedItem>();
	private View bottomEditLayout;
	private TextView titleText;
	private ByteEventCallback dataListener;

	public SkyEyeListFragment() {
		super();
	}

	public SkyEyeListFragment(ByteEventCallback listener) {
		super();
		this.dataListener = listener;
	}

	@Override
	public void initViews() {
		mainActivity = (MainActivity) getActivity();

		// Only the first call builds the adapter. listView is assigned in createView, so that
		// method must already have run.
		if (adapter == null) {

			adapter = new SkyEyeListAdapter(
					DataCacheHelper.getInstance().getPersons(),
					DataCacheHelper.getInstance().getFirms(),
					DataCacheHelper.getInstance().getPendingPersons(),
					DataCacheHelper.getInstance().getPendingFirms());

			listView.setAdapter(adapter);
			listView.setOnScrollListener(this);
		}
	}

	@Override
	public View createView(LayoutInflater inflater) {

		// Inflated without a parent view.
		View rootView = inflater.inflate(R.layout.skyeye_list_fragment, null);

		addNumText = (TextView) rootView.findViewById(R.id.tv_add_num);
		// Starts with the confirmed count to match the root label set below; onScroll switches
		// both label and count as the list moves.
		addNumText.setText("" + DataCacheHelper.getInstance().getConfirmedCount());

		titleText = (TextView) rootView.findViewById(R.id.tv_title);
		titleText.setText(context.getString(R.string.root));

		clearAllButton = (ImageView) rootView.findViewById(R.id.iv_clear_all);
		clearAllButton.setOnClickListener(this);

		listView = (ListView) rootView.findViewById(R.id.lv_skyeye);

		bottomEditLayout = rootView.findViewById(R.id.layout_bottom_edit);

		return rootView;
	}

	private void showClearDialog() {
		// Uses mainActivity, which initViews assigns, for both the dialog and its strings.
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		// setCancelable(false) means the back key cannot dismiss the dialog, so only the two
		// buttons close it.
		builder.setMessage(
				mainActivity.getString(R.string.sure_to_clean_data))
				.setCancelable(false)
				.setPositiveButton(
						mainActivity.getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Clears the cached records and the local node id set, then posts
								// the string "list_clean" as a sticky event so that a subscriber
								// registering later still receives it. This handler does not
								// refresh the list itself.
								DataCacheHelper.getInstance().clearData();
								LocalNodeIds.getInstance().clearLocalSet();
								EventBus.getDefault().postSticky("list_clean");
								dialog.cancel();
							}
						}).setNegativeButton(
						mainActivity.getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
		builder.create().show();
	}

	private void resetList() {
		DataCacheHelper.getInstance().clearData();
		// reloadData reads the lists again from the data cache, so after clearData the adapter
		// shows what that manager now returns.
		reloadData();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, final int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This compares against the data cache's root count, not the adapter's list size. With a
		// root count of 3, the header keeps the root label while position 3 is first visible and
		// switches to the found label from position 4 on.
		if (firstVisibleItem > DataCacheHelper.getInstance().getConfirmedCount()) {
			addNumText.setText(String.valueOf(DataCacheHelper.getInstance().getPendingCount()));
			titleText.setText(context.getString(R.string.found));
			addNumText.setBackgroundResource(R.drawable.found_num_bg);
		} else {
			// Scrolling back up also restores the root badge background.
			addNumText.setText(String.valueOf(DataCacheHelper.getInstance().getConfirmedCount()));
			titleText.setText(context.getString(R.string.root));
			addNumText.setBackgroundResource(R.drawable.add_num_bg);
		}
	}

	/**
	 * Maps the placeholder name "?" to the pay-to-see string and passes every other name through
	 * unchanged. name must be non-null because equals is called on it.
	 */
	private String formatName(String name) {
		String text = "";
		if (name.equals("?")) {
			text = getString(R.string.paytosee);
		} else {
			text = name;
		}
		return text;
	}

	/**
	 * One recorded change: the record's id and type copied from the person or firm, plus the
	 * action chosen from the section it left.
	 */
	private class SelectedItem {
		long id;
		float type;
		byte action;

		public SelectedItem(long id, float type, byte action) {
			super();
			this.id = id;
			this.type = type;
			this.action = action;
		}
	}

	/**
	 * Holders are stored on each row view with setTag, so a recycled row skips the findViewById
	 * calls.
	 */
	private static class PersonViewHolder {
		TextView nameText;
		ImageView iconImage;
		ImageView deleteButton;
	}

	private static class FirmViewHolder {
		TextView nameText;
		TextView industryText;
		TextView capitalText;
		TextView statusText;
		View coordinateLayout;
		TextView coordinateText;
		ImageView unknownHint;
	}

	/**
	 * Showing the bottom layout is exactly what isEditMode tests. Notifying the adapter rebinds
	 * visible firm rows so that their coordinate block is hidden.
	 */
	public void showEditMode() {
		bottomEditLayout.setVisibility(View.VISIBLE);
		clearAllButton.setVisibility(View.INVISIBLE);
		adapter.notifyDataSetChanged();
	}

	public void reloadData() {
		// Leaves edit mode and drops every recorded selection before refilling the adapter, so a
		// reload discards moves that were not restored.
		bottomEditLayout.setVisibility(View.GONE);
		clearAllButton.setVisibility(View.VISIBLE);
		selectedItems.clear();
		adapter.updateData(DataCacheHelper.getInstance().getPersons(),
				DataCacheHelper.getInstance().getFirms(),
				DataCacheHelper.getInstance().getPendingPersons(),
				DataCacheHelper.getInstance().getPendingFirms());
		adapter.notifyDataSetChanged();
	}

	public boolean isEditMode() {
		return bottomEditLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_clear_all:
			MobclickAgent.onEvent(getActivity().getApplication(), "Map_Clean");
			showClearDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Calls restoreNode for every recorded id, whatever its action. The list itself is not cleared
	 * here.
	 */
	private void restoreSelectedItems() {
		for (SelectedItem item : selectedItems) {
			DataCacheHelper.getInstance().restoreNode(item.id);
		}
	}

	public class SkyEyeListAdapter extends BaseAdapter {
		/**
		 * Rows are read from primaryItems and secondaryItems, while the four typed lists keep
		 * references to the lists that were passed in.
		 */
		private List<Object> primaryItems = new ArrayList<Object>();
		private List<Object> secondaryItems;
		private List<SkyEyeSavedPersonData> foundPersons;
		private List<SkyEyeSavedFirmData> foundFirms;
		private List<SkyEyeSavedPersonData> otherPersons;
		private List<SkyEyeSavedFirmData> otherFirms;
		private boolean unknownCompany;

		public SkyEyeListAdapter(
								 List<SkyEyeSavedPersonData> foundPersons,
								 List<SkyEyeSavedFirmData> foundFirms,
								 List<SkyEyeSavedPersonData> otherPersons,
								 List<SkyEyeSavedFirmData> otherFirms) {
			super();
			// addAll copies the element references, so removing rows from the flat lists leaves
			// the caller's lists intact. Passing a null list throws.
			primaryItems.addAll(foundPersons);
			this.foundPersons = foundPersons;
			primaryItems.addAll(foundFirms);
			this.foundFirms = foundFirms;

			secondaryItems = new ArrayList<Object>();
			secondaryItems.addAll(otherPersons);
			this.otherPersons = otherPersons;
			secondaryItems.addAll(otherFirms);
			this.otherFirms = otherFirms;
		}

		public void updateData(
				   List<SkyEyeSavedPersonData> foundPersons,
				   List<SkyEyeSavedFirmData> foundFirms,
				   List<SkyEyeSavedPersonData> otherPersons,
				   List<SkyEyeSavedFirmData> otherFirms) {
			// Clears and refills the existing flat lists instead of replacing them. The caller
			// must still call notifyDataSetChanged, as reloadData does.
			primaryItems.clear();
			primaryItems.addAll(foundPersons);
			this.foundPersons = foundPersons;
			primaryItems.addAll(foundFirms);
			this.foundFirms = foundFirms;

			secondaryItems.clear();
			secondaryItems.addAll(otherPersons);
			this.otherPersons = otherPersons;
			secondaryItems.addAll(otherFirms);
			this.otherFirms = otherFirms;
		}

		@Override
		public int getCount() {
			// With 2 first-section items and 3 second-section items this returns 6: rows 0 and 1,
			// the header at 2, and rows 3 to 5. With no second-section items there is no header,
			// and the count is the first-section size.
			return hasSecondaryItems() ? primaryItems.size()
					+ secondaryItems.size() + 1 : primaryItems.size();
		}

		private boolean hasSecondaryItems() {
			return secondaryItems != null && secondaryItems.size() > 0;
		}

		// The row at primaryItems.size() is the section header between both lists
		@Override
		public Object getItem(int position) {
			// Positions after the header subtract the first-section size plus one for the header.
			// With 2 first-section items, position 3 reads secondaryItems index 0.
			return hasSecondaryItems() ? position < primaryItems.size() ? primaryItems
					.get(position)
					: position > primaryItems.size() ? secondaryItems
							.get(position - primaryItems.size() - 1)
							: null
					: primaryItems.get(position);
		}

		/**
		 * A first-section row, or any row when there is no second section, is marked added. A
		 * second-section row is marked deleted, and the header position does nothing.
		 */
		private void moveItem(Object item, int position) {
			if (hasSecondaryItems()) {
				if (position < primaryItems.size()) {
					markAsAdded(item);
				} else if (position > primaryItems.size()) {
					markAsDeleted(item);
				}
			} else {
				markAsAdded(item);
			}
		}

		private void markAsAdded(Object item) {
			if (item instanceof SkyEyeSavedPersonData) {
				SkyEyeSavedPersonData personData = (SkyEyeSavedPersonData) item;
				selectedItems.add(new SelectedItem(personData.id,
						personData.type, ACTION_ADD));
			} else if (item instanceof SkyEyeSavedFirmData) {
				SkyEyeSavedFirmData firmData = (SkyEyeSavedFirmData) item;
				selectedItems.add(new SelectedItem(firmData.id,
						firmData.type, ACTION_ADD));
			}
			// Only the flat list loses the item. The typed lists and the data cache stay
			// unchanged.
			primaryItems.remove(item);
			notifyDataSetChanged();
		}

		private void markAsDeleted(Object item) {
			if (item instanceof SkyEyeSavedPersonData) {
				SkyEyeSavedPersonData personData = (SkyEyeSavedPersonData) item;
				selectedItems.add(new SelectedItem(personData.id,
						personData.type, ACTION_DELETE));
			} else if (item instanceof SkyEyeSavedFirmData) {
				SkyEyeSavedFirmData firmData = (SkyEyeSavedFirmData) item;
				selectedItems.add(new SelectedItem(firmData.id,
						firmData.type, ACTION_DELETE));
			}
			secondaryItems.remove(item);
			notifyDataSetChanged();
		}

		@Override
		public long getItemId(int position) {
			// The id is the row position, so after a removal an id follows the row slot, not the
			// record.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The header is inflated afresh on every call and never reuses convertView. It shows
			// the pending count with the found badge, and its own clear button is hidden.
			if (hasSecondaryItems() && position == primaryItems.size()) {
				convertView = View.inflate(context,
						R.layout.item_skyeye_list_title, null);
				((TextView) convertView.findViewById(R.id.tv_add_num))
						.setText("" + DataCacheHelper.getInstance().getPendingCount());
				convertView.findViewById(R.id.tv_add_num).setBackgroundResource(R.drawable.found_num_bg);
				((TextView) convertView.findViewById(R.id.tv_title))
						.setText(context.getString(R.string.found));
				convertView.findViewById(R.id.iv_clear_all).setVisibility(
						View.INVISIBLE);
			} else if (getItem(position) instanceof SkyEyeSavedPersonData) {
				final SkyEyeSavedPersonData person = (SkyEyeSavedPersonData) getItem(position);
				final PersonViewHolder holder;
				// A recycled view is reused only if it is a person layout. Anything else handed
				// over, such as a header or firm row, causes a fresh person row to be inflated.
				if (convertView == null
						|| !(convertView instanceof SkyEyePersonLayout)) {
					convertView = View.inflate(context,
							R.layout.item_skyeye_person_detail, null);
					holder = new PersonViewHolder();
					holder.nameText = (TextView) convertView
							.findViewById(R.id.tv_skyeye_person_name);
					holder.deleteButton = (ImageView) convertView
							.findViewById(R.id.iv_delete);
					convertView.setTag(holder);
				} else {
					holder = (PersonViewHolder) convertView.getTag();
				}
				holder.nameText.setText(formatName(person.name));
				if (!isEditMode()) {
					unbindPersonView(holder);
				}

			} else if (getItem(position) instanceof SkyEyeSavedFirmData) {
				final SkyEyeSavedFirmData firm = (SkyEyeSavedFirmData) getItem(position);
				final FirmViewHolder holder;
				if (convertView == null
						|| !(convertView instanceof SkyEyeCompanyLayout)) {
					convertView = View.inflate(context,
							R.layout.item_skyeye_company_detail, null);
					holder = new FirmViewHolder();
					holder.nameText = (TextView) convertView
							.findViewById(R.id.tv_company_name);
					holder.industryText = (TextView) convertView
							.findViewById(R.id.tv_industry);
					holder.capitalText = (TextView) convertView
							.findViewById(R.id.tv_reg_capital);
					holder.statusText = (TextView) convertView
							.findViewById(R.id.tv_reg_status);
					holder.coordinateText = (TextView) convertView
							.findViewById(R.id.tv_coordinate);
					holder.coordinateLayout = convertView
							.findViewById(R.id.ll_coordinate);
					holder.unknownHint = (ImageView) convertView
							.findViewById(R.id.iv_unknow_hint);
					convertView.setTag(holder);
				} else {
					holder = (FirmViewHolder) convertView.getTag();
				}

				// A name of "?" marks a firm to be paid for: its name is hidden, the hint is
				// shown, and unknownCompany is set so that the emptyText calls for this row's
				// remaining fields choose the pay-to-see text in the second section.
				if (!TextUtils.isEmpty(firm.name)) {
					holder.nameText.setText(firm.name);
					unknownCompany = false;
					if (firm.name.equals("?")) {
						unknownCompany = true;
						holder.nameText.setVisibility(View.GONE);
						holder.unknownHint.setVisibility(View.VISIBLE);
					} else {
						holder.nameText.setVisibility(View.VISIBLE);
						holder.unknownHint.setVisibility(View.GONE);
					}
				} else {
					// With an empty name, unknownCompany keeps whatever value the last firm row
					// with a non-empty name left there.
					holder.nameText.setText(emptyText(position));
				}
				if (!TextUtils.isEmpty(firm.industry)) {
					holder.industryText.setText(firm.industry);
				} else {
					holder.industryText.setText(emptyText(position));
				}

				if (!TextUtils.isEmpty(firm.regCapital)) {
					holder.capitalText.setText(firm.regCapital);
				} else {
					holder.capitalText.setText(emptyText(position));
				}

				if (!TextUtils.isEmpty(firm.regStatus)) {
					holder.statusText.setText(firm.regStatus);
				} else {
					holder.statusText.setText(emptyText(position));
				}

				if (!TextUtils.isEmpty(firm.base)) {
					holder.coordinateText.setText(firm.base);
				} else {
					// A missing coordinate uses the unknown string resource rather than emptyText.
					holder.coordinateText.setText(R.string.unknow);
				}

				// This is checked on every bind, so notifyDataSetChanged after entering or leaving
				// edit mode also updates recycled rows.
				if (isEditMode()) {
					bindFirmView(holder);
				} else {
					unbindFirmView(holder);
				}
			} else {
				convertView = null;
			}
			return convertView;
		}

		private void bindPersonView(final PersonViewHolder holder) {
		}

		private void unbindPersonView(final PersonViewHolder holder) {
		}

		private void bindFirmView(final FirmViewHolder holder) {
			// INVISIBLE rather than GONE keeps the coordinate block's space, so the row height
			// stays the same in both modes.
			holder.coordinateLayout.setVisibility(View.INVISIBLE);
		}

		private void unbindFirmView(final FirmViewHolder holder) {
			holder.coordinateLayout.setVisibility(View.VISIBLE);
		}

		private String emptyText(int position) {
			String text = "";
			// A positive difference means the row lies in the second section, where an unknown
			// firm reads pay-to-see and any other reads not-news. With 2 first-section items,
			// position 4 gives 2 and takes the second-section rule, while position 1 gives -1 and
			// reads not-news.
			if (position - primaryItems.size() > 0) {
				if (unknownCompany) {
					text = getString(R.string.paytosee);
				} else {
					text = getString(R.string.notnews);
				}
			} else {
				text = getString(R.string.notnews);
			}
			return text;
		}
	}

	@Override
	public void onNavigate(byte eventId,
			long time, String data, int position) {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// registerSticky throws if this subscriber is already registered, so the check lets
		// onResume run again after a pause. Registering also delivers at once the latest sticky
		// event of each type this fragment subscribes to.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().registerSticky(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Because unregistering happens only here, the fragment keeps receiving events while
		// paused or stopped.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The onEventMainThread name makes EventBus deliver the event on the main thread, so the event
	 * can update the badge view and the adapter directly.
	 */
	public void onEventMainThread(CountTextUpdater event) {
		event.showPersonCount(addNumText);
		event.handleFirmEvent(adapter);
	}

}
