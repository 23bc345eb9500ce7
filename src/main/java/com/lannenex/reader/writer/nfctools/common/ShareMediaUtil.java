/*
 * Opens a share chooser for plain text that leaves out every app whose package name contains
 * "facebook". It lists the activities that accept an ACTION_SEND text/plain intent, sorting them
 * into excluded components and per-app intents that carry the text and the optional subject. From
 * Android N the chooser gets the excluded components; on older versions it is built from the
 * per-app intents instead. When no activity accepts the intent, nothing is started.
 */
package com.lannenex.reader.writer.nfctools.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareMediaUtil {

    /*
    * sharing or sending content data to other modes such as what-apps, google mail etc
    * parameter - Context activity/context, text message which will be shared, subject or header, title for showing
    * with different sharing modes
    * */
    public static void shareOnOtherSocialMedia(Context context, String text, final String subject, final String chooserTitle) {
        final List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Set<ComponentName> componentNameList = new HashSet<ComponentName>();
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
        // With no handler there is no chooser and no error.
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.packageName;
                // The match is made on the lowercased package name, so "facebook" in any letter
                // case is excluded.
                if (packageName.toLowerCase().contains("facebook")) {
                    //not allow sharing using facebook
                    componentNameList.add(new ComponentName(packageName, info.activityInfo.name));
                } else {
                    Intent targetedShare = new Intent();
                    targetedShare.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    targetedShare.setAction(Intent.ACTION_SEND);
                    targetedShare.setType("text/plain");
                    targetedShare.setPackage(packageName);

                    if (subject != null)
                        targetedShare.putExtra(Intent.EXTRA_SUBJECT, subject);

                    targetedShare.putExtra(Intent.EXTRA_TEXT, text);
                    targetedShareIntents.add(targetedShare);
                }
            }
            if (subject != null)
                share.putExtra(Intent.EXTRA_SUBJECT, subject);
            share.putExtra(Intent.EXTRA_TEXT, text);

            // EXTRA_EXCLUDE_COMPONENTS is only available from API 24 (N), so older versions filter
            // by listing only the allowed apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (componentNameList.isEmpty()) {
                    context.startActivity(Intent.createChooser(share, chooserTitle));
                } else {
                    Intent intentChooser = Intent.createChooser(share, chooserTitle);
                    intentChooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, componentNameList.toArray(new ComponentName[]{}));
                    context.startActivity(intentChooser);
                }
            } else {
                // This list is empty only when every handler was excluded; the chooser then offers
                // the base intent.
                if (targetedShareIntents.isEmpty()) {
                    Intent shareIntent = Intent.createChooser(share, chooserTitle);
                    context.startActivity(shareIntent);
                } else {
                    // The first per-app intent becomes the chooser's target, and the rest are
                    // shown as extra entries, so only apps that were not excluded are listed.
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), chooserTitle);
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents
                            .toArray(new Parcelable[]{}));
                    context.startActivity(chooserIntent);
                }
            }
        }
    }
}
