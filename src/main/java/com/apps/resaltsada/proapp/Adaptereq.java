/*
 * Shows ResalaSaadaModel titles as quote cards, and each row has four tap actions, each of which
 * first plays a click sound. Tapping the card body gives the row a random background from the
 * R.array.image typed array. The copy button puts the title plus an attribution line on the
 * clipboard, and the rate button opens the app's store page. The share button opens a popup menu
 * that shares either the text or a PNG snapshot of the row's text_image_view. For the snapshot,
 * getLocalBitmapUri writes the image to a file in the app's external pictures folder and returns a
 * FileProvider URI for it.
 */
package com.apps.resaltsada.proapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class Adaptereq extends RecyclerView.Adapter<Adaptereq.holder> {
    LinearLayout llin;
    Context context;
    List<ResalaSaadaModel> listeq;

    public Adaptereq(Context context, List<ResalaSaadaModel> listeq) {
        this.context = context;
        this.listeq = listeq;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eqtbsat, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        // Underscores become line breaks only on screen; the copy and share actions use the title
        // unchanged.
        holder.title.setText(listeq.get(position).getTitle().replace("_", "\n"));

        holder.llin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates its own player, and the completion listener releases it once
                // the sound ends, so players do not pile up across taps.
                MediaPlayer mp = MediaPlayer.create(v.getContext(), R.raw.clikkk);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                // A background is picked at random from the typed array: with 5 entries,
                // nextInt(5) gives 0 to 4, and getResourceId returns -1 for an entry that is not a
                // resource. The array is recycled right after the read, as TypedArray requires.
                TypedArray imageName = context.getResources().obtainTypedArray(R.array.image);
                int mResourceId = imageName.getResourceId(new Random().nextInt(imageName.length()), -1);
                imageName.recycle();
                // The background is set on the row's view, so it stays with that holder when the
                // holder is reused for another position.
                holder.llin.setBackgroundResource(mResourceId);

            }
        });
        holder.copyeq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer mp = MediaPlayer.create(v.getContext(), R.raw.zapsplat_multimedia_click_001_19367);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has an empty label and holds the title, a blank line, the attribution
                // text and the store address, each on its own line.
                ClipData dataClip = ClipData.newPlainText("", listeq.get(position).getTitle() + "\n\n" + "تم نسخ هذه النصوص من تطبيق  : (رسالة سعادة) \n" + "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp" + "\n");
                clipboardManager.setPrimaryClip(dataClip);
                Toast.makeText(context, "تم نسخ النص", Toast.LENGTH_SHORT).show();
            }
        });
        holder.rateq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer mp = MediaPlayer.create(v.getContext(), R.raw.zapsplat_multimedia_click_001_19367);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp");
                // ACTION_VIEW with an http URI lets the system pick whichever installed app
                // handles that address.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);

            }
        });
        holder.sahreeq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer mp = MediaPlayer.create(v.getContext(), R.raw.zapsplat_multimedia_click_001_19367);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                // The row's own text_image_view is passed along, so that an image share captures
                // this row and not another.
                popup(v, listeq.get(position).getTitle() + "\n" +" تفضل رابط التطبيق "+" http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp"+" \n",holder.text_image_view);
            }
        });

    }

    /**
     * Builds a popup menu anchored to the tapped view. The sub_text item shares dataText as plain
     * text, and the sub_image item shares a bitmap drawn from text_image_view.
     */
    private void popup(View view, String dataText, View text_image_view) {

        PopupMenu popupMenu = new PopupMenu(context, view);

        // Returning true marks the item as handled, and any other menu id falls through to false.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.sub_text:
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,dataText);
                    intent.putExtra(Intent.EXTRA_SUBJECT,"Premium Quotes");
                    context.startActivity(Intent.createChooser(intent,"مشاركه النص"));
                    Toast.makeText(context,"مشاركه النص", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.sub_image:
                    // The bitmap matches the view's current size, so the view must already be laid
                    // out; with a width or height of 0, createBitmap throws
                    // IllegalArgumentException.
                    Bitmap b = Bitmap.createBitmap(text_image_view.getWidth(),text_image_view.getHeight(),Bitmap.Config.ARGB_8888);
                    text_image_view.draw(new Canvas(b));
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("image/png");
                    // If writing the file fails, getLocalBitmapUri returns null, and the chooser
                    // is started with a null stream.
                    intent1.putExtra(Intent.EXTRA_STREAM,getLocalBitmapUri(b));
                    context.startActivity(Intent.createChooser(intent1,"Premium Quotes"));
                    Toast.makeText(context,"مشاركه الصوره", Toast.LENGTH_SHORT).show();
                    return true;
            }
            return false;
        });

        popupMenu.inflate(R.menu.menu_item);
        popupMenu.show();
    }

    /**
     * Writes the bitmap as a PNG into the app-specific external pictures directory and returns a
     * content URI from FileProvider that other apps can read, or null if the write throws.
     */
    private Uri getLocalBitmapUri(Bitmap b) {
        Uri uri = null;
        try{

            // A default VmPolicy.Builder has no detections enabled, so this replaces the process's
            // current VM policy with one that checks nothing.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // The current time in milliseconds goes into the file name, so each share writes a new
            // file rather than overwriting the last one.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"wallpaper"+System.currentTimeMillis()+".png");
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG,90,outputStream);
            outputStream.close();
            // The authority string must match a provider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context,"com.apps.resaltsada.proapp.provider",file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public int getItemCount() {
        return listeq.size();
    }

    /**
     * Holds the row's title text, the three Lottie action buttons, the layout that image sharing
     * captures, and the clickable body whose background changes.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView title;
        CardView cardss;
        LottieAnimationView copyeq;
        LottieAnimationView sahreeq;
        LottieAnimationView rateq;
        LinearLayout text_image_view;
        LinearLayout llin;

        public holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.titleitemeq);
            llin = itemView.findViewById(R.id.llineq);
            text_image_view = itemView.findViewById(R.id.text_image_view);
            cardss = itemView.findViewById(R.id.cardeq);
            copyeq = itemView.findViewById(R.id.copyeq);
            rateq = itemView.findViewById(R.id.rateq);
            sahreeq = itemView.findViewById(R.id.sahreeq);
        }
    }
}
