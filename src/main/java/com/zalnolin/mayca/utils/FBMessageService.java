/*
 * Handles Firebase Cloud Messaging events. When a new device token arrives, it injects the user
 * repository, fetches the user and, if that call reports success, uploads the token. When a
 * message with a notification payload arrives, showNotification() picks a target activity from the
 * data field "Type", passes the numeric "Id" as an extra, and posts a high-priority notification
 * on the app's default channel. The user-lookup subscription is kept in a CompositeDisposable that
 * onDestroy() disposes.
 */
package com.zalnolin.mayca.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalnolin.mayca.BaseApplication;
import com.zalnolin.mayca.R;
import com.zalnolin.mayca.domain.repository.IUserRepository;
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionActivity;
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageActivity;
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeActivity;
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class FBMessageService extends FirebaseMessagingService {

    public static final String TAG = "FBCM";

    /**
     * Set by the component injection in onNewToken(); the message path does not read it.
     */
    @Inject
    public IUserRepository _userRepository;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Injection happens at the start of this method, before the repository is used below; no other
     * method shown performs it.
     */
    @Override
    public void onNewToken(String token) {
        ((BaseApplication) getApplication()).component.inject(this);

        super.onNewToken(token);

        // The user is fetched on an IO thread and delivered on the main thread; the token is sent
        // only when getSuccess() is true, otherwise it is dropped with no retry here.
        subscriptions.add(_userRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (user.getSuccess())
                        _userRepository.updateDeviceId(token)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(device -> {
                                    Log.d(TAG, "onNewToken: Enviado token al server");
                                });
                }));
    }

    @Override
    public void onDestroy() {
        // Cancels pending token-path work so its callbacks do not run after the service is gone.
        subscriptions.dispose();
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Data-only messages have no notification part and are ignored here.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(),
                    remoteMessage.getData());
        }
    }

    /**
     * Expects a non-null data map; "Type" is matched case-sensitively against four literal values.
     */
    public void showNotification(String title,
                                 String body,
                                 Map<String, String> data) {



        // A missing "Type" makes the switch throw NullPointerException; an unknown value posts
        // nothing.
        Intent intent;

        //Create Intent According parameter notification
        switch (data.get("Type")){
            case "Message":
                intent = new Intent(this, NotificationMessageActivity.class);
                break;
            case "WorkplaceAssignRequest":
                intent = new Intent(this, NotificationWpaActivity.class);
                break;
            case "CheckinExceptionRequest":
                intent = new Intent(this, NotificationExceptionActivity.class);
                break;
            case "OverTimeRequest":
                intent = new Intent(this, NotificationOverTimeActivity.class);
                break;
            default:
                return;
        }

        //Set Flags
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // "Id" must be a decimal integer string, e.g. "42" becomes the int extra 42; a missing or
        // non-numeric value throws NumberFormatException.
        intent.putExtra("idNotification", Integer.parseInt( data.get("Id")));

        //Create PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //Sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The pending intent above uses request code 0 with FLAG_UPDATE_CURRENT, so each new
        // notification overwrites the extras of the previous one, and FLAG_ONE_SHOT lets it fire
        // only once.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.drawable.ic_departures)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setTicker("Mayca")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0 makes each new notification replace the one already shown, so only the latest
        // message stays visible.
        notificationManager.notify(0, notificationBuilder.build());
    }

    public void sendToken(String token){
        try {
            new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
