package com.quavarex.whatsapprecovery.utils;

import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;

/**
 * Lets each new row of the message list slide in.
 */
public class MessageItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public void animateAdd(RecyclerView.ViewHolder holder) {
        // Each added row plays the framework's slide-in-left animation, loaded from that row's own
        // context.
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.slide_in_left));
    }
}
