/*
 * Lists item_title2 records as cards using the des_itemtitle2 layout, showing each header with
 * underscores as line breaks. Tapping a card opens Title3 and passes only the record's title, as
 * "tle".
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

public class Adapteritem2 extends RecyclerView.Adapter<Adapteritem2.holder>{
    Context context;
    List<item_title2> list2;
    public Adapteritem2(Context context,List<item_title2> list2)
    {
        this.context=context;
        this.list2=list2;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.des_itemtitle2,parent,false);
       return new holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
       // "x_y" displays as "x" and "y" on separate lines; the header itself is not passed on.
       holder.textheader.setText(list2.get(position).getHeader().replace("_","\n"));
        holder.cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Adapterbook1, which also sends the header, this intent carries only the
                // title.
                Intent intent = new Intent(context,Title3.class);
                intent.putExtra("tle",list2.get(position).getTitle());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list2.size();
    }

    /**
     * The text and card views are found once per holder and reused on every bind.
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
