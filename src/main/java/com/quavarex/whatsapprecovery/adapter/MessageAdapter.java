/*
 * Shows stored notification records in a RecyclerView list and narrows them by a search string.
 * The adapter draws from messages, which is the list it was given, while allMessages is a copy
 * taken at construction. filter rebuilds messages from that copy and then asks the view to redraw.
 * Each row shows sender, time, a short preview and a letter icon, and a tap hands the record and
 * its icon view to the listener.
 */
package com.quavarex.whatsapprecovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavarex.whatsapprecovery.R;
import com.quavarex.whatsapprecovery.listener.OnMessageClickListener;
import com.quavarex.whatsapprecovery.model.WSNotification;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private List<WSNotification> messages;
    private List<WSNotification> allMessages;
    private OnMessageClickListener listener;
    private final b.a.a.a.a_2 colorGenerator = b.a.a.a.a_2.b;
    private b.a.a.b_2.d drawableBuilder = b.a.a.b_2.a();

    public MessageAdapter(OnMessageClickListener listener, List<WSNotification> messages) {
        this.listener = listener;
        this.messages = messages;
        this.allMessages = new ArrayList<>(messages);
    }

    private WSNotification getItem(int index) {
        return messages.get(index);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WSNotification message = getItem(position);
        if (message == null) return;
        holder.dateText.setText(message.getTime());
        // Text longer than five characters is cut to its first four plus "...", so "Hello there"
        // shows "Hell...". Shorter text keeps all of it plus "...", so "Hi" shows "Hi...".
        holder.messageText.setText((message.getMessage().length() > 5) ? message.getMessage().substring(0, 4) + "..." : message.getMessage() + "...");
        holder.senderText.setText(message.getTitle());
        try {
            // A null title throws here, and so does an empty one because it has no first
            // character; the catch below then gives the icon the "~" letter.
            String letter = message.getTitle().substring(0, 1);

            // a leading left-to-right embedding mark gets the placeholder letter
            if (letter.equals("\u202a") || letter.equals("")) {
                letter = "~";
            }
            holder.senderImage.setImageDrawable(drawableBuilder.a(letter, colorGenerator.a()));
        } catch (Exception e) {
            holder.senderImage.setImageDrawable(drawableBuilder.a("~", colorGenerator.a()));
        }

        // The lambda captures the message bound this time, so a recycled holder reports the record
        // it currently shows.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onMessageClick(message, holder.senderImage);
            }
        });
    }

    /**
     * Matching is case-insensitive against either the title or the message text; for the query
     * "Bob", a record titled "Bobby" is kept. An empty or null query restores the whole copy.
     */
    public void filter(String query) {
        if (TextUtils.isEmpty(query)) {
            // messages is the same list object passed to the constructor, so clearing and
            // refilling it also changes the caller's list.
            messages.clear();
            messages.addAll(allMessages);
            notifyDataSetChanged();
        } else {
            query = query.toLowerCase();
            messages.clear();
            for (int i = 0; i < allMessages.size(); i++) {
                WSNotification msg = allMessages.get(i);
                String sender = msg.getTitle();
                String text = msg.getMessage();
                if (text.toLowerCase().contains(query) || sender.toLowerCase().contains(query)) {
                    messages.add(msg);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params resolve against it.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_msg, viewGroup, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView senderImage;
        TextView messageText, dateText, senderText;
        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every bind.
            senderImage = view.findViewById(R.id.sender_image);
            messageText = view.findViewById(R.id.tv_message);
            dateText = view.findViewById(R.id.tv_date);
            senderText = view.findViewById(R.id.tv_sender);
        }
    }
}
