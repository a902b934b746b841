package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the support library's ActivityOptionsCompat. arouter-api 1.5.2 is built against the
 * support library (a Gradle build's jetifier maps it to androidx); its Postcard.withOptionsCompat
 * takes this type and reads toBundle(). Home builds one for its shared-element jump to statistics.
 */
public class ActivityOptionsCompat {

    public final ActivityOptions options;

    public ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, View sharedElement, String sharedElementName) {
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
