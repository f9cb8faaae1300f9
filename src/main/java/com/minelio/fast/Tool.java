/*
 * Static helpers used across screens: lenient string and int parsing, toasts, the version code, a
 * double-click guard, alert dialogs built in code, server time formatting, the soft keyboard,
 * permission requests through XXPermissions, full-width to half-width text, Gson parsing, opening
 * QQ and the status bar. The dialog helpers all go through createDlg, which builds the layout,
 * tags every button with its dialog and shows it. sLastClickTime is the only state shared between
 * calls.
 */
package com.minelio.fast;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by every screen: strings, numbers, dates, toasts, the common dialogs and
 * permissions.
 */
public class Tool {
    /**
     * Passed to WXAPIFactory.createWXAPI as its checkSignature flag.
     */
    public static boolean sCheckWX = true;

    private static final long FAST_CLICK_MS = 500;
    /**
     * Shared by all callers, so a tap on one screen can block a tap on another within 500 ms; it
     * starts at 0, so the first call returns false.
     */
    private static long sLastClickTime = 0;

    public static boolean isOkStr(String s) {
        return s != null && s.length() > 0;
    }

    public static String getOkStr(String s) {
        return s == null ? "" : s;
    }

    public static int getInt(String s) {
        return getInt(s, 0);
    }

    public static int getInt(String s, int def) {
        try {
            // Trims, then parses; a null s throws inside the try and yields def, so null, "4.2" or
            // "12a" give def, and " 42 " gives 42.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static int getOkInt(String s, int def) {
        return getInt(s, def);
    }

    public static void Tip(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The installed versionCode, 0 if the package cannot be read.
     */
    public static int getVerCode(Context context) {
        try {
            // Any exception, including a package that cannot be found, gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True when called again within 500 ms of the last call.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // With the last call at 1000 and now 1400, 400 < 500 gives true; the time is stored even
        // on a fast call, so taps every 400 ms keep returning true.
        boolean fast = now - sLastClickTime < FAST_CLICK_MS;
        sLastClickTime = now;
        return fast;
    }

    /**
     * Shows a dialog with one button. The listener gets the button, whose tag is the dialog; the
     * dialog closes only when the listener dismisses it.
     */
    public static AlertDialog createCommonDlgOneButton(Context context, String msg, String btnText, View.OnClickListener listener) {
        // With btn2Text and btn2 both null, createDlg adds only the first button.
        return createDlg(context, null, msg, null, null, btnText, listener, null, null);
    }

    /**
     * Shows a titled dialog with two buttons, btn1 on the left. Each listener gets its button,
     * whose tag is the dialog.
     */
    public static AlertDialog createCommonDlgTwoButton(Context context, String msg, String btn1Text, View.OnClickListener btn1,
                                                       String btn2Text, View.OnClickListener btn2, String title) {
        return createDlg(context, title, msg, null, null, btn1Text, btn1, btn2Text, btn2);
    }

    /**
     * Two buttons, and the message ends with the clickable links 《隐私政策》 and 《用户协议》, bound to
     * onPrivacy and onAgreement.
     */
    public static AlertDialog createCommonDlgTwoButton(Context context, String msg, String btn1Text, View.OnClickListener btn1,
                                                       String btn2Text, View.OnClickListener btn2,
                                                       View.OnClickListener onPrivacy, View.OnClickListener onAgreement) {
        return createDlg(context, null, msg, onPrivacy, onAgreement, btn1Text, btn1, btn2Text, btn2);
    }

    /**
     * Builds title, scrolling message and button row in code, shows the dialog and returns it; no
     * button dismisses it on its own.
     */
    private static AlertDialog createDlg(Context context, String title, String msg,
                                         View.OnClickListener onPrivacy, View.OnClickListener onAgreement,
                                         String btn1Text, View.OnClickListener btn1,
                                         String btn2Text, View.OnClickListener btn2) {
        // 20 dp, e.g. 60 px at density 3; the bottom padding and the gaps use half of that.
        int pad = dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        if (isOkStr(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, pad / 2);
            root.addView(titleView);
        }

        // The message scrolls, so a long text never pushes the buttons off screen.
        ScrollView scroll = new ScrollView(context);
        TextView msgView = new TextView(context);
        msgView.setTextColor(Color.DKGRAY);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        scroll.addView(msgView);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad / 2, 0, 0);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The dialog is created before the message and buttons are filled, so it can be set as
        // their tag.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();

        if (onPrivacy != null || onAgreement != null) {
            // The links hand msgView to their listeners, so those listeners read the dialog from
            // its tag just as the button listeners do.
            msgView.setTag(dialog);
            SpannableStringBuilder text = new SpannableStringBuilder(getOkStr(msg));
            text.append("\n请您阅读并同意");
            appendLink(text, "《隐私政策》", msgView, onPrivacy);
            text.append("和");
            appendLink(text, "《用户协议》", msgView, onAgreement);
            msgView.setText(text);
            msgView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            msgView.setText(getOkStr(msg));
        }

        addButton(buttons, btn1Text, btn1, dialog);
        // A second button appears when either its text or its listener is given; a null text shows
        // as an empty label.
        if (btn2Text != null || btn2 != null) {
            addButton(buttons, btn2Text, btn2, dialog);
        }

        // Back and outside taps do nothing, so only a listener that dismisses the dialog can close
        // it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static void appendLink(SpannableStringBuilder text, String word, final View view, final View.OnClickListener listener) {
        // The start is taken before appending, so the span covers exactly the word;
        // EXCLUSIVE_EXCLUSIVE keeps the following "和" out of the first link's span.
        int start = text.length();
        text.append(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null listener leaves the link clickable but doing nothing.
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void addButton(LinearLayout parent, String text, View.OnClickListener listener, AlertDialog dialog) {
        Button button = new Button(parent.getContext());
        button.setText(getOkStr(text));
        button.setTag(dialog);
        button.setOnClickListener(listener);
        // Zero width with weight 1, so two buttons split the row equally.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 20 dp at density 2.625 is 52.5, which becomes
        // 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Brings a server time into fmt. Accepts "/Date(millis)/" and ISO-like texts such as
     * "2021-05-06T12:30:00.123+08:00" or "2021/5/6 12:30:00"; anything else comes back unchanged.
     */
    public static String parseServerTime(String serverTime, String fmt) {
        // Null or empty input gives "".
        if (!isOkStr(serverTime)) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat(fmt, Locale.getDefault());
        // For "/Date(1620275400000+0800)/" only the digits are read; the instant is formatted in
        // the default time zone.
        Matcher ms = Pattern.compile("/Date\\((-?\\d+)").matcher(serverTime);
        if (ms.find()) {
            return out.format(new Date(Long.parseLong(ms.group(1))));
        }
        // The time part is optional; for "2021-05-06T12:30:00.123+08:00" the fraction and offset
        // are not matched, so 12:30:00 is read as local time.
        Matcher m = Pattern.compile("(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?").matcher(serverTime);
        if (!m.find()) {
            return serverTime;
        }
        // Missing groups are null, and getInt turns them into 0: "2021/5/6 12:30" becomes
        // "2021-05-06 12:30:00".
        String norm = String.format(Locale.US, "%s-%02d-%02d %02d:%02d:%02d", m.group(1),
                Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                getInt(m.group(4), 0), getInt(m.group(5), 0), getInt(m.group(6), 0));
        try {
            // SimpleDateFormat is lenient by default, so a month of 13 rolls into January of the
            // next year instead of failing.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(norm);
            return out.format(date);
        } catch (Exception e) {
            return norm;
        }
    }

    public static void showInput(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Runs onGranted once every permission is granted: at once if they already are, else after
     * the request. requestCode is kept for the callers; XXPermissions brings the answer back.
     */
    public static void getPermission(Activity activity, int requestCode, final Runnable onGranted, String... permissions) {
        // When everything is already granted, onGranted runs synchronously and no request is made.
        if (XXPermissions.isHasPermission(activity, permissions)) {
            onGranted.run();
            return;
        }
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean allGranted) {
                        // A partial grant runs nothing, and noPermission is empty, so after a
                        // denial onGranted never runs.
                        if (allGranted) {
                            onGranted.run();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });
    }

    /**
     * Full-width characters to half-width (DBC): the ideographic space becomes a space and
     * U+FF01..U+FF5E become their ASCII forms.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // 0xFEE0 is 0xFF01 minus 0x21: U+FF01 becomes '!' (0x21) and U+FF21 becomes 'A'
                // (0x41); the bounds admit U+FF01 through U+FF5E.
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * Null when the text is not valid JSON for classOfT.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            // A new Gson per call; parse errors are caught and give null.
            return new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens a QQ chat with the given number; tells the user when QQ is not installed.
     */
    public static void goToQQEx(Activity activity, String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Tip("请先安装QQ", activity);
        }
    }

    public static String timestrToDate(long millis, String fmt) {
        // Formats in the default locale and time zone.
        return new SimpleDateFormat(fmt, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Makes the status bar transparent; the window's background shows through it.
     */
    public static void stateBarClear(Activity activity) {
        // Below API 21 nothing changes; the translucent flag is cleared and the bar-background
        // flag added so that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
