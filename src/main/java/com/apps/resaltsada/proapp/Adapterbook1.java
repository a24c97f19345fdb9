/*
 * Lists item_title2 records as text cards built from the item_book layout. Each row shows the
 * record's header, with underscores shown as line breaks. Tapping a row opens Book1title with the
 * raw header as "der" and the title as "tle".
 */
package com.apps.resaltsada.proapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapterbook1 extends RecyclerView.Adapter<Adapterbook1.holder> {
    Context context;
    List<item_title2> listb1;
    public Adapterbook1(Context context,List<item_title2> listb1)
    {
        this.context=context;
        this.listb1=listb1;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book,parent,false);
       return new holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
       // Underscores only become line breaks for display: a header "a_b" shows as "a" and "b" on
       // two lines, while the extra at the click still carries "a_b".
       holder.textheader.setText( listb1.get(position).getHeader().replace("_","\n"));
        holder.cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is started from the adapter's context, not the clicked view's, so the
                // context given to the constructor must be able to start activities.
                Intent intent = new Intent(context,Book1title.class);
                intent.putExtra("der",listb1.get(position).getHeader());
                intent.putExtra("tle",listb1.get(position).getTitle());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return listb1.size();
    }

    /**
     * Both views are found once per holder and reused across bindings.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView textheader;
        CardView cards;
        public holder(View itemView){
            super(itemView);
            textheader=itemView.findViewById(R.id.textheader);
            cards=itemView.findViewById(R.id.cards);

        }
    }
}
