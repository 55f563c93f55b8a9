/*
 * Decides whether to offer an app update and shows the update bottom sheet on the top activity.
 * needsUpdate compares the offered app_version with the installed versionCode, first rejecting a
 * non-forced offer whose version is already stored. showUpdateDialog stores that version before
 * showing, so needsUpdate then rejects the same non-forced offer while checkEnabled is set. A
 * force_update of 1 makes the sheet impossible to dismiss.
 */
package app.library;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dormerex.musicplayer.mp3.audio.player.function.main.model.UpdateInfo;

import actions.DownloadUpdateAction;
import app.callback.SupplierAction;
import ui.binding.ScrollableTextCardBinding;
import dialogs.UpdateDialog;
import app.util.SongCache;
import androidx.activity.result.ActivityResultLauncher;
import app.common.RowMapper1;
import prefs.PreferenceStore;

import kotlin.jvm.functions.Function1;

public final class UpdateHelper {
    /**
     * Gates the stored-version check in needsUpdate; when false, every offer is judged only by
     * version codes.
     */
    public static boolean checkEnabled;

    public static final boolean needsUpdate(UpdateInfo updateInfo) {
        long longVersionCode;
        // Any force_update other than 0 bypasses the stored version, so 1 or 2 is offered again
        // even after being shown.
        if (checkEnabled && updateInfo.getForce_update() == 0) {
            SongCache.INSTANCE.getClass();
            PreferenceStore.INSTANCE.getClass();
            long cachedVersion = PreferenceStore.getLong("EtgRJkirr1TRVLAQ", 0L);
            long currentVersion = updateInfo.getApp_version();
            if (cachedVersion == currentVersion) {
                return false;
            }
        }
        longVersionCode = updateInfo.getApp_version();
        final String appPackageName = com.blankj.utilcode.util.Utils.getApp().getPackageName();
        // -1 marks an unknown installed version: a blank package name or a failed lookup leaves
        // it, so any app_version of 0 or more wins.
        int i = -1;
        if (!com.blankj.utilcode.util.StringUtils.isSpace(appPackageName)) {
            try {
                final PackageInfo packageInfo = com.blankj.utilcode.util.Utils.getApp().getPackageManager().getPackageInfo(appPackageName, 0);
                if (packageInfo != null) {
                    i = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Example: app_version 42 against installed 40 returns true; against 42 or 45 it returns
        // false.
        if (longVersionCode > i) {
            return true;
        }
        return false;
    }

    public static final void showUpdateDialog(final UpdateInfo updateInfo, final ActivityResultLauncher launcher, final Function1 function1) {
        // Does nothing, and stores nothing, unless the top activity is a live FragmentActivity.
        final Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            final FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                long app_version = updateInfo.getApp_version();
                SongCache.INSTANCE.getClass();
                PreferenceStore.INSTANCE.getClass();
                // Stored before the sheet is built, so needsUpdate treats this version as seen
                // from here on.
                PreferenceStore.putLong(app_version, "EtgRJkirr1TRVLAQ");
                final UpdateDialog bottomSheetDoialog = new UpdateDialog(fragmentActivity, new RowMapper1(4));
                bottomSheetDoialog.dismissible = true;
                final String clientVersion = updateInfo.getClient_version();
                final String title = updateInfo.getTitle();
                final String content = updateInfo.getContent();
                final ScrollableTextCardBinding binding = (ScrollableTextCardBinding) bottomSheetDoialog.getBinding();
                binding.subtitleView.setText(title);
                binding.detailView.setText(clientVersion);
                binding.scrollableText.setText(Html.fromHtml(content));
                // z is true unless force_update is exactly 1; it drives dismissible, cancelable,
                // hideable and titleView visibility together.
                final boolean z = updateInfo.getForce_update() != 1;

                bottomSheetDoialog.dismissible = z;
                bottomSheetDoialog.setCancelable(z);
                // The behaviour is set only when the sheet's design_bottom_sheet view is found.
                View bottomSheetView = bottomSheetDoialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheetView != null) {
                    BottomSheetBehavior.from(bottomSheetView).setHideable(z);
                }
                if (!z) {
                    ((ScrollableTextCardBinding) bottomSheetDoialog.getBinding()).titleView.setVisibility(View.GONE);

                } else {
                    ((ScrollableTextCardBinding) bottomSheetDoialog.getBinding()).titleView.setVisibility(View.VISIBLE);
                }
                // Download, close and dismiss handlers are set before show; the dismiss handler
                // receives function1 and the offered info.
                bottomSheetDoialog.onDownloadUpdate = new DownloadUpdateAction(3, updateInfo, launcher);
                bottomSheetDoialog.onClose = new SupplierAction(5);
                bottomSheetDoialog.onDismiss = new DeferredCallback(function1, updateInfo);
                bottomSheetDoialog.show();
            }
        }

    }
}
