/*
 * Fills a dashboard grid of approval menu entries, one card per Account item. Each item's title
 * serves as a key that picks the icon, and the same key is passed to the TextCallback when the
 * icon is tapped. The name is what appears on screen. Badges are always hidden.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.TextCallback;
import com.apps.HumanCloudz.model.Account;
import com.humancloudz.hci.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private TextCallback listener;
	private List<Account> items;
	Context context;

	public MenuAdapter(List<Account> items, Context context, TextCallback listener) {
		this.listener = listener;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final MenuViewHolder viewHolder = (MenuViewHolder) holder;
		// The bounce animation is loaded on every bind and played when the icon is tapped.
		final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_interpolar);
		// Switching on a String throws a NullPointerException if getTitle() returns null. Several
		// attendance-related keys share the manual absence icon, and "update_profile_approval"
		// reuses the claim icon.
		switch (items.get(position).getTitle()) {
			case "resignation_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approve_resignation);
				break;
			case "loan_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_loan);
				break;
			case "employee_request_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_employee_request);
				break;
			case "leave_approval":
			case "manual_absence_approval":
			case "attendance_backdate_approval":
			case "absence_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_manual_absen);
				break;
			case "shift_switch_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_shift_request_approval);
				break;
			case "business_trip_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_busines_trip);
				break;
			case "training_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_training);
				break;
			case "recruitment_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_recruitment);
				break;
			case "claim_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_claim);
				break;
			case "overtime_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_overtime);
				break;
			case "suspension_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_suspension);
				break;
			case "adjustment_parameter_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_payroll);
				break;
			case "update_profile_approval":
				viewHolder.icon.setImageResource(R.mipmap.ic_approval_claim);
				break;

			// An unknown key sets no image, so the button keeps whatever image it already holds
			// from its layout or an earlier bind.
			default:
				break;
		}
		viewHolder.title.setText(items.get(position).getName());
		viewHolder.badge.setVisibility(View.GONE);
		viewHolder.icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewHolder.icon.startAnimation(animation);
				// The listener receives the title key, for example "leave_approval", not the
				// displayed name, so screens are chosen by key.
				listener.onTextReceived(items.get(position).getTitle());
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.card_item_menu_dashboard_submission, parent, false);
		return new MenuViewHolder(v);
	}

	private class MenuViewHolder extends RecyclerView.ViewHolder {
		ImageButton icon;
		TextView title;
		FrameLayout badge;

		MenuViewHolder(View v) {
			super(v);
			icon = v.findViewById(R.id.btn_icon_menu);
			title = v.findViewById(R.id.tv_menu_list);
			badge = v.findViewById(R.id.layout_badge_menu);
		}
	}
}
