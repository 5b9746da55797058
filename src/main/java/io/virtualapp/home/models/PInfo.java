/*
 * Plain holder for one launcher row: its label, package name and icon.
 */
package io.virtualapp.home.models;

import android.graphics.drawable.Drawable;

public class PInfo {
    public String appname;
    public String pname;
    public Drawable icon;
}
