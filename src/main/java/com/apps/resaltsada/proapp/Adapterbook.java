/*
 * Shows each itembook record as a card in a RecyclerView. Each row inflates book_fragment, and
 * Picasso loads the record's image address into the row's ImageView. Tapping the card opens
 * Booktitle with the record's download URI, read URI and image as string extras. The list is held
 * by reference, so the row count and bindings follow whatever the caller puts in it.
 */
package com.apps.resaltsada.proapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapterbook extends RecyclerView.Adapter<Adapterbook.holder>{
    Context context;
    List<itembook> listbook;
    public Adapterbook(Context context,List<itembook> listbook)
    {
        this.context=context;
        this.listbook=listbook;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_fragment,parent,false);
       return new holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        // Picasso loads the image off the main thread and cancels any pending load into the same
        // ImageView, so a recycled row does not end up with the previous row's image.
        Picasso.with(context).load(listbook.get(position).getImge()).into(holder.imgeurl);

        holder.cardbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "uridownlod", "uriread" and "imgg" are what Booktitle receives;
                // renaming one here means renaming it where it is read too.
                Intent intent = new Intent(context,Booktitle.class);
                intent.putExtra("uridownlod",listbook.get(position).getUridownlod());
                intent.putExtra("uriread",listbook.get(position).getUriread());
                intent.putExtra("imgg",listbook.get(position).getImge());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return listbook.size();
    }

    /**
     * The row's views are looked up once, when the holder is created, and reused every time it is
     * bound to a new position.
     */
    public class holder extends RecyclerView.ViewHolder {
        ImageView imgeurl;
        CardView cardbook;
        public holder(View itemView){
            super(itemView);
            imgeurl=itemView.findViewById(R.id.imgebook);
            cardbook=itemView.findViewById(R.id.cardbook);

        }
    }
}
