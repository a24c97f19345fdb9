package com.apps.resaltsada.proapp.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.apps.resaltsada.proapp.MainActivity;
import com.apps.resaltsada.proapp.R;
import com.apps.resaltsada.proapp.ResalaSaadaModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Background service that watches "resalt" and caches the first title for the hover screen. It
 * notifies on later changes and keeps the hover service started.
 */
public class ResalaService extends Service {
    private static final String TAG = "ResalaService";
    /**
     * The first callback delivers existing data, not a change, so no notification is posted for
     * it.
     */
    boolean firstTimeOpen=true;
    private ValueEventListener resaltListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference().child("resalt");
        resaltListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: ");
                // this method is called when the data is
                // changed in our Firebase console.
                List<ResalaSaadaModel> dataArrayList = new ArrayList<ResalaSaadaModel>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // for adding data to our array list we are
                    // creating an object variable for our
                    // data model class.
                    try {
                        ResalaSaadaModel dataModel = snapshot.getValue(ResalaSaadaModel.class);

                        // after getting data from Firebase
                        // we are storing that data in our array list
                        dataArrayList.add(dataModel);
                    }catch (Exception e){
                        // entries that can't be parsed are skipped
                    }
                }
                // Nothing is cached or notified while no child maps. The static is set before
                // notifying so the notification and the hover screen show the same text.
                if (!dataArrayList.isEmpty()) {
                    HoverMenuScreen.resala =dataArrayList.get(0).getTitle();
                }
                if (!firstTimeOpen && !dataArrayList.isEmpty()){
                    sendMyNotification("رسالة سعادة", HoverMenuScreen.resala);
                }else{
                    firstTimeOpen=false;
                }
                // Runs on every data event. Starting a service that is already running only
                // delivers onStartCommand again. Failures, such as background-start limits, are
                // ignored.
                try {
                    Intent startServiceIntent = new Intent(getApplicationContext(), SingleSectionHoverMenuService.class);
                    startService(startServiceIntent);
                }catch (Exception ex){}
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // calling on cancelled method when we receive
                // any error or we are not able to get the data.

            }
        });
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: service started");
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    private void sendMyNotification(String title,String text) {
        //On click of notification it redirects to MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes this pending intent usable for a single launch only.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        // Must equal the id of the channel created below, or the notification has no channel on
        // Android 8 and later.
        String channelId = "CH_ID";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.icon_face)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            CharSequence name = "Testing_Audio";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

             NotificationChannel  notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        // The fixed id 0 makes each notification replace the previous one.
        notificationManager.notify(0, notificationBuilder.build());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        FirebaseDatabase.getInstance().getReference().child("resalt").removeEventListener(resaltListener);
        try {
            // Starts the service again when it is destroyed. onTaskRemoved does the same when the
            // app's task is swiped away.
            startService();
        }catch (Exception e){}

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        super.onTaskRemoved(rootIntent);
        try {
            startService();
        }catch (Exception e){}
    }

    /**
     * Overload of Context.startService(Intent) aimed at this same service.
     */
    public void startService(){
        startService(new Intent(this,ResalaService.class));
    }
}
