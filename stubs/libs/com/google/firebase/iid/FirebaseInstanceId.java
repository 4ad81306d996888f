// Stand-in for Firebase's instance id (the instance-id server can't be had here): the device's push
// token is made once, kept in the app's own preferences, and delivered through a real
// play-services Task.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            SharedPreferences prefs = app.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("token", token).apply();
            }
            final String id = token.substring(0, 8);
            final String result = token;
            return Tasks.forResult(new InstanceIdResult() {
                public String getId() { return id; }
                public String getToken() { return result; }
            });
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
    }
}
