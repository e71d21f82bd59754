/*
 * Static helpers shared across the app. They read device and network ids from system services
 * through MyApplication.getInstance(), several of them cached in static fields after the first
 * useful lookup. They also build drawables, convert units and parse query strings. The share
 * methods all follow one flow: check the target package with isPackageInstalled and show a toast
 * if it is absent, otherwise build a send intent and call startActivity, turning any thrown
 * exception into a failure toast. getImei also keeps its chosen id through ActivityStack under a
 * fixed key, so later calls can reuse it.
 */
package com.fenneLin.activityComm;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenneLin.account.ActivityStack;
import com.fenneLin.application.MyApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

public final class AppUtils {
    /**
     * Each of these three is filled only by a lookup that returns non-null; a null result leaves
     * the field null, so the next call asks the system again.
     */
    private static String cachedAndroidId;
    private static String cachedMacAddress;
    private static String cachedSubscriberId;
    /**
     * Absolute external storage root, set once in the static block; it stays null if that lookup
     * throws.
     */
    public static String externalStorageDir;
    public static String appFolder;
    public static int counter;
    /**
     * Non-null only after getNetworkType has seen a usable connection; see the caching rule there.
     */
    public static Integer cachedNetworkType;

    static {
        appFolder = "/yuezhuanghongbao";
        counter = 0;
        // A failure here is only logged, so class loading still succeeds and externalStorageDir is
        // left null.
        try {
            externalStorageDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cachedNetworkType = null;
        cachedAndroidId = null;
        cachedMacAddress = null;
        cachedSubscriberId = null;
    }

    public static int getNetworkType() {
        // Once a connection code has been cached it is returned for the rest of the process, even
        // if the network later changes.
        if (cachedNetworkType != null)
            return cachedNetworkType.intValue();
        // Codes: 0 means no ConnectivityManager or no available active network, 1 Wi-Fi, 2 a GPRS,
        // CDMA or EDGE subtype, and 3 any other non-Wi-Fi subtype; for example a mobile link
        // reporting NETWORK_TYPE_LTE falls through to 3.
        int networkType = 0;
        MyApplication app = MyApplication.getInstance();
        ConnectivityManager connManager = (ConnectivityManager) app
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            // ignore
        } else {
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                // ignore
            } else {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = 1;
                } else {
                    int netType = info.getSubtype();
                    if (netType == TelephonyManager.NETWORK_TYPE_GPRS
                            || netType == TelephonyManager.NETWORK_TYPE_CDMA
                            || netType == TelephonyManager.NETWORK_TYPE_EDGE) {
                        networkType = 2;
                    } else {
                        networkType = 3;
                    }
                }
            }
        }
        // Only a connection is cached: a call made while offline looks again next time.
        if (networkType != 0)
            cachedNetworkType = Integer.valueOf(networkType);
        return networkType;
    }

    /**
     * Converts density-independent pixels to whole pixels with the application's display metrics,
     * rounding to the nearest integer; for example 3dp at density 2.0 gives 6.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics metrics = MyApplication.getInstance().getResources()
                .getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static int withAlpha(int color, int alpha) {
        // alpha is a percentage of the color's existing alpha, and multiplying before dividing
        // keeps integer precision: alpha 50 on an opaque color gives 255*50/100 = 127. Keep alpha
        // within 0..100 so the result stays within 0..255.
        int alphaInt = alpha * Color.alpha(color) / 100;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alphaInt, red, green, blue);
    }

    /**
     * Builds a selector from up to four drawables: index 0 is the default, 1 enabled and selected,
     * 2 pressed, 3 disabled. Any entries past index 3 are ignored, and a null or empty array
     * returns null.
     */
    public static Drawable createStateDrawable(Drawable... drawables) {
        if (drawables == null || drawables.length <= 0)
            return null;
        StateListDrawable result = new StateListDrawable();
        int count = drawables.length;
        // Entries are added most specific first because StateListDrawable uses the first entry
        // that matches, and the empty state set added last matches everything. With two drawables,
        // for example, only the selected and default entries exist.
        if (count > 3) {
            // A negated attribute matches only when that state is absent, so this entry applies
            // while the view is disabled.
            int[] state = new int[] { -android.R.attr.state_enabled };
            result.addState(state, drawables[3]);
        }
        if (count > 2) {
            int[] state = new int[] { android.R.attr.state_pressed };
            result.addState(state, drawables[2]);
        }
        if (count > 1) {
            int[] state = new int[] { android.R.attr.state_enabled,
                    android.R.attr.state_selected };
            result.addState(state, drawables[1]);
        }
        int[] state = new int[0];
        result.addState(state, drawables[0]);
        return result;
    }

    /**
     * args[0] must be an Integer color and args[1] a Float radius in pixels or null; any other
     * type throws ClassCastException. With no radius, dpToPx(3.0f) is used, and with no color, 0
     * (fully transparent).
     */
    public static GradientDrawable createRoundedDrawable(Object... args) {
        int color = args.length > 0 ? ((Integer) args[0]).intValue() : 0;
        float radius = args.length > 1 && args[1] != null ? ((Float) args[1])
                .floatValue() : dpToPx(3.0f);
        // The eight values are the x and y radii of the four corners, all set equal for uniform
        // rounding.
        float[] radii = new float[8];
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Splits on & and then on =, keeping only pairs with exactly two parts whose key and value are
     * both non-blank, and URL-decodes both. For "a=1&b=&c=x%20y" the bundle gets a="1" and c="x
     * y". b is dropped because split discards the trailing empty string and leaves one part, and
     * "k=v=w" is dropped because it has three parts. A later duplicate key replaces an earlier
     * one, and null input gives an empty bundle.
     */
    public static Bundle parseQuery(String query) {
        Bundle bundle = new Bundle();
        if (query != null) {
            String tuples[] = query.split("&");
            for (String tuple : tuples) {
                String tupleSplit[] = tuple.split("=");
                if (tupleSplit != null && tupleSplit.length == 2) {
                    String key = tupleSplit[0];
                    String value = tupleSplit[1];
                    if (!(AppUtils.isBlank(key) || AppUtils.isBlank(value))) {
                        bundle.putString(URLDecoder.decode(key),
                                URLDecoder.decode(value));
                    }
                }
            }
        }
        return bundle;
    }

    public static void shareToWeChat(Context context, String message) {
        // A malformed percent escape makes URLDecoder throw IllegalArgumentException, which
        // parseQuery does not catch.
        if (!isPackageInstalled("com.tencent.mm")) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            // The explicit component sends plain text straight to one fixed activity of
            // com.tencent.mm, so no chooser is shown.
            Intent intent = new Intent();
            ComponentName cop = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(cop);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            // A missing or refusing target activity makes startActivity throw; it is caught and
            // reported with a toast instead of crashing.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }
    
    public static void shareToWeibo(Context context, String message,String url) {
        if (!isPackageInstalled("com.sina.weibo")) {
            Toast.makeText(context, "您尚未安装微博", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.sina.weibo");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            if(StringUtils.isNotBlankText(url)){
            	intent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(url)));
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    @TargetApi(19)
    public static void setTranslucentStatus(WindowManager.LayoutParams params) {
        // The flag exists only from API 19, so older versions leave params unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    /**
     * Tries in order: the value stored under local_imei, the telephony device id, the secure
     * ANDROID_ID, and finally the current time in milliseconds zero-padded to 15 digits. Each
     * candidate must pass isValidImei. For the last step, a 13-digit millisecond count gains two
     * leading zeros.
     */
    public static String getImei() {
        String key = "local_imei";
        String result = ActivityStack.getString(key, "");
        if (!isValidImei(result)) {
            TelephonyManager tm = (TelephonyManager) MyApplication
                    .getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId may return null; isValidImei rejects that, and the code moves on to the
            // next source.
            result = tm.getDeviceId();
            if (!isValidImei(result)) {
                result = Settings.Secure.getString(MyApplication.getInstance()
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!isValidImei(result)) {
                    result = String.format("%015d", System.currentTimeMillis());
                }
            }
            // The value is written back only when the stored one was rejected, so once getString
            // returns it, later calls skip the system lookups.
            ActivityStack.putString(key, result);
        }
        return result;
    }

    public static void shareToQq(Context context, String message) {
        if (!isPackageInstalled("com.tencent.mobileqq")) {
            Toast.makeText(context, "您尚未安装手机qq", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            ComponentName cop = new ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(cop);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares an image to a fixed timeline activity of com.tencent.mm. A non-blank filePath is
     * attached as given. Otherwise the app icon is written as a quality-100 JPEG to wxshare.jpg
     * under externalStorageDir plus appFolder, replacing any earlier copy, and that file is
     * attached.
     */
    public static void shareToTimeline(Context context, String title,
            String filePath) {
        if (!isPackageInstalled("com.tencent.mm")) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            ComponentName cop = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(cop);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // title travels in the Kdescription extra, while EXTRA_TEXT always carries the same
            // fixed string.
            intent.putExtra("Kdescription", title);
            intent.putExtra(Intent.EXTRA_TEXT, "我是文字 ");
            // The try covers the file write as well as startActivity, so a file that cannot be
            // opened or written, for example when the folder does not exist, also ends in the
            // failure toast.
            try {
                if (StringUtils.isNotBlankText(filePath)) {
                    intent.putExtra(Intent.EXTRA_STREAM,
                            Uri.fromFile(new File(filePath)));
                } else {
                    String localfilename = externalStorageDir
                            + appFolder + "/wxshare.jpg";
                    File file = new File(localfilename);
                    Bitmap bm = BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.icon);
                    OutputStream os = new BufferedOutputStream(
                            new FileOutputStream(file, false));
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                    os.close();
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 19 and later this adds FLAG_FORCE_NOT_FULLSCREEN; on older versions it clears
     * FLAG_FULLSCREEN. Only the given params object changes.
     */
    public static void setFullscreenFlag(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= 19) {
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
    }

    /**
     * Null, empty and trimmed-to-empty strings count as blank. trim() strips characters up to
     * U+0020, which can differ from StringUtils.isBlankText's Character.isWhitespace test.
     */
    public static boolean isBlank(String s) {
        return s == null ? true : s.trim().equals("");
    }

    /**
     * Reads ANDROID_ID once and reuses it; a null read is not remembered, so the next call asks
     * again.
     */
    public static String getAndroidId() {
        String result;
        if (cachedAndroidId != null) {
            result = cachedAndroidId;
        } else {
            result = Settings.Secure.getString(MyApplication.getInstance()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            cachedAndroidId = result;
        }
        return result;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /**
     * Caches the MAC address from the current Wi-Fi connection info. If there is no info or the
     * address is null, null is returned and the lookup repeats on the next call.
     */
    public static String getMacAddress() {
        String result;
        if (cachedMacAddress != null) {
            result = cachedMacAddress;
        } else {
            WifiManager wm = (WifiManager) MyApplication.getInstance()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            if (wi != null) {
                cachedMacAddress = wi.getMacAddress();
            }
            result = cachedMacAddress;
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static void copyToClipboard(final String message) {
        // Uses the content ClipboardManager from API 11 and the older text ClipboardManager below
        // it; both come from the same CLIPBOARD_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) MyApplication.getInstance().getSystemService(
                    MyApplication.CLIPBOARD_SERVICE)).setText(message);
        } else {
            ((android.text.ClipboardManager) MyApplication.getInstance()
                    .getSystemService(MyApplication.CLIPBOARD_SERVICE))
                    .setText(message);
        }
    }

    /**
     * Same caching rule as getAndroidId, applied to the subscriber id from TelephonyManager.
     */
    public static String getSubscriberId() {
        String result;
        if (cachedSubscriberId != null) {
            result = cachedSubscriberId;
        } else {
            TelephonyManager tm = (TelephonyManager) MyApplication
                    .getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            result = tm.getSubscriberId();
            cachedSubscriberId = result;
        }
        return result;
    }

    /**
     * getPackageInfo throws for an unknown package. Any exception maps to false, so true means the
     * package manager returned info for that name.
     */
    private static boolean isPackageInstalled(String packageName) {
        try {
            PackageInfo info = MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(packageName, 0);
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static Drawable getTintedDrawable() {
        Resources res = MyApplication.getInstance().getResources();
        // mutate() gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource. SRC_IN paints the filter color only where the
        // source has alpha, keeping its shape.
        Drawable drawable = res.getDrawable(R.drawable.titlebg).mutate();
        drawable.setColorFilter(-565690, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Accepts a value only if it has non-whitespace text, is at least 13 characters long after
     * trimming, and is not one character repeated throughout.
     */
    private static boolean isValidImei(String imei) {
        if (StringUtils.isBlankText(imei)) {
            return false;
        }
        if (imei.trim().length() < 13) {
            return false;
        }
        // an id made of one repeated character is not accepted
        char first = imei.charAt(0);
        // i stops at the first character that differs from the first one. Reaching the end means
        // every character matched, as in "0000000000000", which is rejected.
        int i = 1;
        while (i < imei.length() && first == imei.charAt(i)) {
            i++;
        }
        if (i == imei.length()) {
            return false;
        }
        return true;
    }

    /**
     * Same install check and failure toast as the other share helpers, aimed at a fixed publish
     * activity of com.qzone, with an optional local image file attached.
     */
    public static void shareToQzone(Context context, String message, String url) {
        if (!isPackageInstalled("com.qzone")) {
            Toast.makeText(context, "您尚未安装手机qZone", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            ComponentName cop = new ComponentName("com.qzone",
                    "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
            intent.setComponent(cop);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*")
                    .setFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Intent.EXTRA_TEXT, message);
            if (StringUtils.isNotBlankText(url)){
                intent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(url)));}
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }
}
