/*
 * Defers a single context-taking startup call until something runs it. Kind chooses the target:
 * the permission guide screen, one of two AppCompatDelegate helpers, one of two
 * ProfileInstallerInitializer helpers, or ConfigManager.
 */
package app.startup;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.vungle.ads.internal.ConfigManager;
import com.ixvodor.browser.guide.GrantPermissionGuideActivity;

public final class StartupRunnable implements Runnable {
    public final int kind;
    public final Context context;

    @Override
    public final void run() {
        Context context = this.context;
        // Kinds 0 to 4 each map to one call, and 5 or any other value reaches ConfigManager. Each
        // run makes exactly one call and returns.
        switch (this.kind) {
            case 0:
                GrantPermissionGuideActivity.Companion.start(context);
                return;
            case 1:
                AppCompatDelegate.a(context);
                return;
            case 2:
                AppCompatDelegate.b(context);
                return;
            case 3:
                ProfileInstallerInitializer.c(context);
                return;
            case 4:
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ConfigManager.a(context);
                return;
        }
    }

    public StartupRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }
}
