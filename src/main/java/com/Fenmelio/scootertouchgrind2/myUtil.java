/*
 * Holds app-wide static settings read elsewhere, such as the rating interval and the developer
 * name for moreLink.
 */
package com.Fenmelio.scootertouchgrind2;

public class myUtil {

    public static String HostUrl = "https://drive.google.com/uc?export=download&id=YOUR_FILE_ID";
    public static String MoreApps_DevName = "SampleDevStudio";
    public static String animation_1 = "DoubleBounce";
    public static int rateDialog__timer = 3;

}
