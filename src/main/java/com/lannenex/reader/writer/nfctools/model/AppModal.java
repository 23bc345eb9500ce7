/*
 * Holds an app's name, package and icon as a Parcelable. writeToParcel and the Parcel constructor
 * carry only the two strings, in the same order.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Launchable app carried as a Parcelable. The icon does not travel in the parcel.
 */
public class AppModal implements Parcelable {

    String appName, appPackage;
    /**
     * Not written to the parcel, so it is null after a parcel round trip.
     */
    Drawable appIcon;

    public static final Creator<AppModal> CREATOR = new Creator<AppModal>() {
        @Override
        public AppModal createFromParcel(Parcel in) {
            return new AppModal(in);
        }

        @Override
        public AppModal[] newArray(int size) {
            return new AppModal[size];
        }
    };

    /**
     * Leaves every field null until the setters are called.
     */
    public AppModal() {
    }

    public AppModal(String appName, String appPackage, Drawable appIcon) {
        this.appName = appName;
        this.appPackage = appPackage;
        this.appIcon = appIcon;
    }

    /**
     * Reads in the same order writeToParcel writes; changing one order requires changing the
     * other.
     */
    protected AppModal(Parcel in) {
        appName = in.readString();
        appPackage = in.readString();
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString carries null through, so a missing name or package comes back as null.
        parcel.writeString(appName);
        parcel.writeString(appPackage);
    }
}
