/*
 * Shows calendar events as cards in a RecyclerView, one per list entry and in list order.
 * onCreateViewHolder inflates the card and looks up its title text and background layout once, and
 * onBindViewHolder writes the event's title and paints the background from the event's class name.
 * The list is kept as passed in, so a caller that changes it must notify the adapter.
 */
package com.apps.HumanCloudz.adapter.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import java.util.List;

import app.calendar.CalendarEvent;

public class CalendarDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<CalendarEvent> items;

	public CalendarDetailAdapter(List<CalendarEvent> items, Activity activity) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CalendarDetailViewHolder calendarDetailViewHolder = (CalendarDetailViewHolder) holder;
		calendarDetailViewHolder.titleText.setText(items.get(position).getTitle());
		String bgColor;
		// Maps the event's class name to a hex string that Color.parseColor accepts. Any name not
		// listed gets the same value as "bg-primary", and a null class name throws
		// NullPointerException from the string switch.
		switch (items.get(position).getClassName()) {
			case "bg-primary" :
				bgColor = "#286090";
				break;
			case "bg-gray-active" :
				bgColor = "#B5BBC8";
				break;
			case "bg-green" :
				bgColor = "#5AA85C";
				break;
			case "bg-orange" :
				bgColor = "#F08434";
				break;
			case "bg-red" :
				bgColor = "#B25BB5";
				break;
			case "bg-maroon" :
				bgColor = "#DA4760";
				break;
			default :
				bgColor = "#286090";
		}
		calendarDetailViewHolder.background.setBackgroundColor(Color.parseColor(bgColor));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_calendar_detail, parent, false);
		return new CalendarDetailViewHolder(view);
	}

	private class CalendarDetailViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout background;
		TextView titleText;

		CalendarDetailViewHolder(View itemView) {
			super(itemView);
			background = (RelativeLayout) itemView.findViewById(R.id.Rl_background);
			titleText = (TextView) itemView.findViewById(R.id.tv_title_name);
		}
	}
}
