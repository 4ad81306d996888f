// Stand-in for Firebase Dynamic Links' link builder (see FirebaseDynamicLinks).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {
    public static class Builder {
        private Uri longLink;

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * Firebase's call asks its server for a shortened link; this stub makes no request and
         * returns the long link's "link" parameter itself as the short link.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            String link = longLink == null ? null : longLink.getQueryParameter("link");
            if (link == null) {
                return Tasks.forException(new IllegalArgumentException("no link parameter in " + longLink));
            }
            final Uri shortLink = Uri.parse(link);
            final Uri previewLink = longLink.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink() {
                public Uri getShortLink() { return shortLink; }
                public Uri getPreviewLink() { return previewLink; }
            });
        }
    }
}
