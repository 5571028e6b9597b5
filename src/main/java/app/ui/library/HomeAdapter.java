/*
 * Fills the dashboard list of tools, where each ToolItem contributes an icon, a title and an
 * integer action code. A tap reads the item's code and does one of two things. It either opens
 * SongSelector with the code passed as the "ACTION" extra through ScreenLauncher.startWithExtra,
 * or counts the click in SettingsStore and starts a dedicated screen directly. The launching
 * activity is read from navigator.activity at tap time.
 */
package app.ui.library;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DashboardHolder;
import app.storage.SettingsStore;
import app.ui.dashboard.ToolItem;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MyCollectionActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

	public ArrayList<ToolItem> items;
	/**
	 * Its activity field is read on every tap, so it must be set by the time the user can click.
	 */
	public DashboardHolder navigator;

	public HomeAdapter(DashboardActivity activity, ArrayList<ToolItem> items, DashboardHolder navigator) {
		this.items = items;
		this.navigator = navigator;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		HomeViewHolder viewHolder = (HomeViewHolder) holder;
		viewHolder.iconView.setImageDrawable(items.get(position).icon);
		viewHolder.labelView.setText(items.get(position).title);


		// The listener captures position at bind time; if the list changes without a rebind, a click
		// reads the action of whatever item now sits at that index.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int action = items.get(position).action;
				DashboardActivity activity = navigator.activity;
				// Codes 111, 999, 1010, 1414, 4444, 5554, 6666, 7777 and 8888 only forward
				// themselves to SongSelector, leaving that screen to act on the value; 222, 1111,
				// 1212 and 1313 open their own screens.
				switch (action) {
					case 111:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 111);
						break;
					case 222:
						// Click counting in SettingsStore happens only on the four direct
						// launches, never on the SongSelector routes.
						SettingsStore.incrementUserClickCount();
						activity.startActivity(new Intent(activity, MergeMp3.class));
						break;
					case 999:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 999);
						break;
					case 1010:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 1010);
						break;
					case 1111:
						SettingsStore.incrementUserClickCount();
						activity.startActivity(new Intent(activity, ChooseVideoActivity.class));
						break;
					case 1212:
						SettingsStore.incrementUserClickCount();
						activity.startActivity(new Intent(activity, Mp3Mixer.class));
						break;
					case 1313:
						SettingsStore.incrementUserClickCount();
						activity.startActivity(new Intent(activity, MyCollectionActivity.class));
						break;
					case 1414:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 1414);
						break;
					case 4444:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 4444);
						break;
					case 5554:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 5554);
						break;
					case 6666:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 6666);
						break;
					case 7777:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 7777);
						break;
					case 8888:
						ScreenLauncher.startWithExtra(activity, SongSelector.class, "ACTION", 8888);
						break;
					// An unlisted code does nothing, so a ToolItem with such an action is shown
					// but inert.
					default:
						break;
				}
			}
		});



	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating against parent with attachToRoot false applies layout params for the
		// RecyclerView without adding the view; RecyclerView attaches it itself.
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.home_list_item, parent, false);
		return new HomeViewHolder(itemView);
	}

	public class HomeViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconView;
		public TextView labelView;

		public HomeViewHolder(View v) {
			super(v);
			iconView = v.findViewById(R.id.ModuleImageView);
			labelView = v.findViewById(R.id.ModuleTextView);
		}

	}

}
