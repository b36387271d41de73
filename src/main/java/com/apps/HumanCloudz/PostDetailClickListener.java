/*
 * Holds a PostDetailWrapper to act as a CommentRecyclerAdapter comment action listener; the class
 * declares no methods of its own.
 */
package com.apps.HumanCloudz;

import com.apps.HumanCloudz.adapter.CommentRecyclerAdapter;

public final class PostDetailClickListener implements CommentRecyclerAdapter.CommentActionListener {
    private final PostDetailActivity.PostDetailWrapper holder;

    public PostDetailClickListener(PostDetailActivity.PostDetailWrapper holder) {

        this.holder = holder;
    }


}
