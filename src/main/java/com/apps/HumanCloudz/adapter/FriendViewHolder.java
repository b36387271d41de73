/*
 * Holds the avatar, name and button views of one friend row for reuse.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {

    ImageView avatar;
    TextView nameText;
    Button actionButton;

}
