/*
 * Static helpers for an Android app: text and number checks, money and decimal formatting, date
 * parsing and display in fixed patterns, bitmap sampling and Base64 conversion, screen and density
 * metrics, network checks, keyboard control, toasts and a WeChat share panel. Nearly every method
 * first runs a Robust PatchProxy check against changeQuickRedirect; when the check succeeds, the
 * dispatched result is returned and the local body is skipped. Most helpers stand alone, but some
 * chain: decodeSampledBitmap and compressBitmap feed compressToLimit, formatAmountWithUnit feeds
 * formatMoneyAmount, formatSignedAmount feeds formatWanYuan, the age helpers feed getAge, and
 * every toast helper cancels the previously tracked toast through the shared currentToast via
 * dismissToast. Date helpers build a new SimpleDateFormat on each call, so no formatter state is
 * shared between calls or threads.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	public static final long SECONDS_PER_DAY = 86400L;
	/**
	 * Most recent toast created by showToastWithIcon or by a cancelable showToastInternal call.
	 * dismissToast cancels and clears it, so each new toast replaces the previous one instead of
	 * waiting behind it in the system queue.
	 */
	private static Toast currentToast;
	/**
	 * Robust patch hook passed to every PatchProxy.isSupport and accessDispatch call in this
	 * class. When a check succeeds, the patched implementation's result is used in place of the
	 * method body below it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Multiplies by scaledDensity, which includes the user's font-size setting, then adds 0.5
	 * before truncating so the result rounds to the nearest pixel; e.g. 14sp at scaledDensity 2.75
	 * gives 38.5 + 0.5 = 39.
	 */
	public static int spToPx(Context context, float spValue) {
		if (PatchProxy.isSupport(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, 19529, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, 19529, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
		}
		return (int) ((spValue * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
	}

	/**
	 * Inverse of spToPx: divides by scaledDensity and rounds to nearest the same way; e.g. 39px at
	 * 2.75 gives 14.18 + 0.5, truncated to 14.
	 */
	public static int pxToSp(Context context, float pxValue) {
		if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 19528, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 19528, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
		}
		return (int) ((pxValue / context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
	}

	/**
	 * Any exception thrown while matching, such as the one Pattern.matcher raises for a null
	 * input, is swallowed and reported as false.
	 */
	public static boolean isEmail(String email) {
		if (PatchProxy.isSupport(new Object[]{email}, null, changeQuickRedirect, true, 19569, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{email}, null, changeQuickRedirect, true, 19569, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
		}
		boolean isEmail = false;
		try {
			Pattern rexp = Pattern.compile("^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
			Matcher m = rexp.matcher(email);
			isEmail = m.matches();
			return isEmail;
		} catch (Exception e) {
			return isEmail;
		}
	}

	/**
	 * Requires exactly 11 digits: a leading 1, a second digit from the listed set, then nine more.
	 * Unlike isEmail, nothing is caught here, so a null argument throws.
	 */
	public static boolean isPhoneNumber(String phoneNumber) {
		if (PatchProxy.isSupport(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 19542, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 19542, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
		}
		return Pattern.compile("^(1[3,5,6,7,8,9][0-9])\\d{8}$").matcher(phoneNumber).matches();
	}

	/**
	 * True for null, blank, or exactly "0", "0.0" or "0.00". Only exact spellings count: "0.000"
	 * or " 0" (trimmed length 2, not equal to "0") return false.
	 */
	public static boolean isZeroValue(String value) {
		if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19578, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19578, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
		}
		if (value == null) {
			return true;
		}
		if (value.trim().length() == 0 || value.equals("0") || value.equals("0.0") || value.equals("0.00")) {
			return true;
		}
		return false;
	}

	/**
	 * Like isEmptyString, but it also treats the literal text "null" as empty. The comparison is
	 * case-sensitive, so "NULL" counts as a value.
	 */
	public static boolean isEmptyOrNull(String val) {
		if (PatchProxy.isSupport(new Object[]{val}, null, changeQuickRedirect, true, 19577, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{val}, null, changeQuickRedirect, true, 19577, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
		}
		if (val == null) {
			return true;
		}
		if (val.trim().length() == 0 || val.equals("null")) {
			return true;
		}
		return false;
	}

	/**
	 * Whitespace-only strings count as empty because of the trim; isNotBlank returns the exact
	 * negation.
	 */
	public static boolean isEmptyString(String strOriginal) {
		if (PatchProxy.isSupport(new Object[]{strOriginal}, null, changeQuickRedirect, true, 19576, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{strOriginal}, null, changeQuickRedirect, true, 19576, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
		}
		if (strOriginal == null) {
			return true;
		}
		if (strOriginal.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Logical negation of isEmptyString: false for null or whitespace-only input.
	 */
	public static boolean isNotBlank(String val) {
		if (PatchProxy.isSupport(new Object[]{val}, null, changeQuickRedirect, true, 19579, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{val}, null, changeQuickRedirect, true, 19579, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
		}
		if (val == null || val.trim().length() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * No active network gives null from
	 * getActiveNetworkInfo and therefore false.
	 */
	public static boolean isMobileNetwork(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19573, new Class[]{Context.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19573, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
		}
		NetworkInfo networkInfo = getActiveNetworkInfo(context);
		if (networkInfo == null || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
			return false;
		}
		return true;
	}

	/**
	 * This only tests the type of the active network;
	 * isNetworkAvailable separately tests whether it is available.
	 */
	public static boolean isWifiConnected(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19572, new Class[]{Context.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19572, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
		}
		NetworkInfo networkInfo = getActiveNetworkInfo(context);
		if (networkInfo == null || networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
			return false;
		}
		return true;
	}

	/**
	 * Uses NetworkInfo.isAvailable on the active network, not isConnected, and returns false when
	 * there is no active network at all.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19571, new Class[]{Context.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19571, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
		}
		NetworkInfo networkinfo = getActiveNetworkInfo(context);
		if (networkinfo == null || !networkinfo.isAvailable()) {
			return false;
		}
		return true;
	}

	/**
	 * Shared by the three network checks; the result may be null when no network is active, which
	 * every caller tests before use.
	 */
	private static NetworkInfo getActiveNetworkInfo(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19574, new Class[]{Context.class}, NetworkInfo.class)) {
			return (NetworkInfo) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19574, new Class[]{Context.class}, NetworkInfo.class);
		}
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	/**
	 * Works in two decoding passes over the same file. The first pass only reads dimensions, so no
	 * pixel memory is allocated. The second pass decodes at the chosen sample size and, when that
	 * yields a bitmap, hands it to compressToLimit, which needs a non-null bitmap.
	 */
	public static Bitmap decodeSampledBitmap(String pathName) {
		if (PatchProxy.isSupport(new Object[]{pathName}, null, changeQuickRedirect, true, 19531, new Class[]{String.class}, Bitmap.class)) {
			return (Bitmap) PatchProxy.accessDispatch(new Object[]{pathName}, null, changeQuickRedirect, true, 19531, new Class[]{String.class}, Bitmap.class);
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight; it must be
		// cleared again before the real decode or no pixels would be returned.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, opts);
		opts.inJustDecodeBounds = false;
		int inSampleSize = 1;
		int width = opts.outWidth;
		int height = opts.outHeight;
		// Scale down to roughly 480x800
		if (width > height && ((float) width) > 480.0f) {
			inSampleSize = (int) (((float) width) / 480.0f);
		} else if (width < height && ((float) height) > 800.0f) {
			inSampleSize = (int) (((float) height) / 800.0f);
		}
		if (inSampleSize <= 0) {
			inSampleSize = 1;
		}
		opts.inSampleSize = inSampleSize;
		// The second decodeFile applies inSampleSize, so a factor of 4 yields an image of about a
		// quarter of the width and height before the size-limiting step.
		Bitmap sampled = BitmapFactory.decodeFile(pathName, opts);
		return sampled == null ? null : compressToLimit(sampled);
	}

	/**
	 * Encodes the bitmap as PNG into memory, re-encodes as JPEG at falling quality while the byte
	 * count in whole kilobytes (integer division) is above 100 and the quality has not run below
	 * 0, then decodes the final bytes into a new Bitmap. e.g. 150000
	 * bytes is 146 KB and triggers another pass, while anything up to 103423 bytes counts as 100
	 * KB and stops.
	 */
	public static Bitmap compressToLimit(Bitmap image) {
		if (PatchProxy.isSupport(new Object[]{image}, null, changeQuickRedirect, true, 19530, new Class[]{Bitmap.class}, Bitmap.class)) {
			return (Bitmap) PatchProxy.accessDispatch(new Object[]{image}, null, changeQuickRedirect, true, 19530, new Class[]{Bitmap.class}, Bitmap.class);
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		int options = 100;
		while (true) {
			if (baos.toByteArray().length / 1024 <= 100 || options < 0) {
				break;
			}
			// The buffer is cleared before each retry, so the size test on the next pass measures
			// only the latest encoding.
			baos.reset();
			int options2 = options - 10;
			// The quality used is the value held before this pass's decrement, so the retries pass
			// 100, 90, 80 and so on.
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options = options2;
		}
		// Decoding the encoded bytes returns a fresh Bitmap. The caller's original image is left
		// as it was.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
	}

	/**
	 * Malformed Base64 throws IllegalArgumentException, which is caught
	 * and yields null, and bytes that are not a decodable image also leave null, so callers must
	 * check the result.
	 */
	public static Bitmap base64ToBitmap(String base64Data) {
		if (PatchProxy.isSupport(new Object[]{base64Data}, null, changeQuickRedirect, true, 19534, new Class[]{String.class}, Bitmap.class)) {
			return (Bitmap) PatchProxy.accessDispatch(new Object[]{base64Data}, null, changeQuickRedirect, true, 19534, new Class[]{String.class}, Bitmap.class);
		}
		Bitmap bmp = null;
		try {
			byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
			bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * PNG encoding ignores the quality value and is lossless. With flag 0 (Base64.DEFAULT) the
	 * output contains line breaks, which base64ToBitmap accepts when decoding.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		if (PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, 19533, new Class[]{Bitmap.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{bitmap}, null, changeQuickRedirect, true, 19533, new Class[]{Bitmap.class}, String.class);
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		return Base64.encodeToString(bos.toByteArray(), 0);
	}

	/**
	 * Encodes as PNG, re-encoding once with quality 50 if the first result exceeds 1024 KB. It
	 * then picks a sample size from the encoded image's dimensions with the same 480/800 rule as
	 * decodeSampledBitmap, decodes at that size and passes the result through compressToLimit.
	 */
	private Bitmap compressBitmap(Bitmap image) {
		if (PatchProxy.isSupport(new Object[]{image}, this, changeQuickRedirect, false, 19532, new Class[]{Bitmap.class}, Bitmap.class)) {
			return (Bitmap) PatchProxy.accessDispatch(new Object[]{image}, this, changeQuickRedirect, false, 19532, new Class[]{Bitmap.class}, Bitmap.class);
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.PNG, 50, baos);
		}
		// The first stream is consumed by the bounds-only decode, so the final decode reads from a
		// new ByteArrayInputStream over the same bytes.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int inSampleSize = 1;
		int width = newOpts.outWidth;
		int height = newOpts.outHeight;
		if (width > height && ((float) width) > 480.0f) {
			inSampleSize = (int) (((float) width) / 480.0f);
		} else if (width < height && ((float) height) > 800.0f) {
			inSampleSize = (int) (((float) height) / 800.0f);
		}
		if (inSampleSize <= 0) {
			inSampleSize = 1;
		}
		newOpts.inSampleSize = inSampleSize;
		return compressToLimit(BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts));
	}

	/**
	 * Drops every non-digit character and concatenates what remains, so "a1-2b3" becomes 123 and a
	 * leading minus sign is lost. No digits gives 0. More than 19 digits overflows long and
	 * Long.parseLong throws NumberFormatException, and a null argument throws before any parsing.
	 */
	public static long parseLongDigits(String abc) {
		if (PatchProxy.isSupport(new Object[]{abc}, null, changeQuickRedirect, true, 19566, new Class[]{String.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{abc}, null, changeQuickRedirect, true, 19566, new Class[]{String.class}, Long.TYPE)).longValue();
		}
		String aa = abc.replaceAll("[^\\d]", "");
		if (aa.isEmpty()) {
			return 0;
		}
		return Long.parseLong(aa);
	}

	/**
	 * Same stripping as parseLongDigits, but into an int, so any digit run above 2147483647, e.g.
	 * ten nines, makes Integer.parseInt throw NumberFormatException.
	 */
	public static int parseIntDigits(String abc) {
		if (PatchProxy.isSupport(new Object[]{abc}, null, changeQuickRedirect, true, 19565, new Class[]{String.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{abc}, null, changeQuickRedirect, true, 19565, new Class[]{String.class}, Integer.TYPE)).intValue();
		}
		String aa = abc.replaceAll("[^\\d]", "");
		if (aa.isEmpty()) {
			return 0;
		}
		return Integer.parseInt(aa);
	}

	/**
	 * Removes characters outside the kept class and parses the rest as a double; e.g. "约12.5元"
	 * gives 12.5. Input with two dots, such as "1.2.3", leaves text that Double.parseDouble
	 * rejects with NumberFormatException.
	 */
	public static Double parseDoubleDigits(String abc) {
		if (PatchProxy.isSupport(new Object[]{abc}, null, changeQuickRedirect, true, 19567, new Class[]{String.class}, Double.class)) {
			return (Double) PatchProxy.accessDispatch(new Object[]{abc}, null, changeQuickRedirect, true, 19567, new Class[]{String.class}, Double.class);
		}
		String aa = abc.replaceAll("[^\\d|.]", "");
		if (aa.isEmpty()) {
			return 0.0d;
		}
		return Double.parseDouble(aa);
	}

	/**
	 * new BigDecimal(float) takes the float's exact binary value, and ROUND_DOWN
	 * truncates toward zero: 2.75f gives 2.7 and -2.75f gives -2.7.
	 */
	public static float roundOneDecimal(float data) {
		if (PatchProxy.isSupport(new Object[]{new Float(data)}, null, changeQuickRedirect, true, 19564, new Class[]{Float.TYPE}, Float.TYPE)) {
			return ((Float) PatchProxy.accessDispatch(new Object[]{new Float(data)}, null, changeQuickRedirect, true, 19564, new Class[]{Float.TYPE}, Float.TYPE)).floatValue();
		}
		return new BigDecimal(data).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
	}

	/**
	 * DecimalFormat rounds HALF_EVEN by default, so a tie goes to the even digit: 0.25 formats as
	 * "0.2", not "0.3".
	 */
	public static String formatOneDecimal(double data) {
		if (PatchProxy.isSupport(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19551, new Class[]{Double.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19551, new Class[]{Double.TYPE}, String.class);
		}
		return new DecimalFormat("0.0").format(data);
	}

	/**
	 * Uses the same HALF_EVEN default as formatOneDecimal, so 1.125, which is exact in binary,
	 * formats as "1.12".
	 */
	public static String formatDoubleTwoPlaces(double data) {
		if (PatchProxy.isSupport(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19543, new Class[]{Double.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19543, new Class[]{Double.TYPE}, String.class);
		}
		return new DecimalFormat("0.00").format(data);
	}

	/**
	 * ROUND_DOWN cuts extra digits rather than rounding them: 3.999 gives
	 * "3.99". toPlainString keeps the result free of exponent notation.
	 */
	public static String formatTwoDecimalsDouble(double data) {
		if (PatchProxy.isSupport(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19563, new Class[]{Double.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19563, new Class[]{Double.TYPE}, String.class);
		}
		return new BigDecimal(data).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
	}

	/**
	 * Rounds the decimal string HALF_UP in BigDecimal before formatting, so "1.125"
	 * becomes 1.13 and prints "1.13". Formatting the raw double with DecimalFormat's HALF_EVEN
	 * would give "1.12". Null or empty input is treated as "0" and gives "0.00"; non-numeric text
	 * throws NumberFormatException from BigDecimal.
	 */
	public static String formatTwoDecimals(String data) {
		if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 19548, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 19548, new Class[]{String.class}, String.class);
		}
		if (TextUtils.isEmpty(data)) {
			data = "0";
		}
		double d = new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		DecimalFormat formatter = new DecimalFormat();
		formatter.applyPattern("0.00");
		return formatter.format(d);
	}

	/**
	 * HALF_UP to exactly two places, padding as needed: "5" gives "5.00" and "1.125" gives "1.13".
	 * Empty or null input returns an empty string instead of throwing.
	 */
	public static String roundTwoDecimals(String data) {
		if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 19545, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 19545, new Class[]{String.class}, String.class);
		}
		if (TextUtils.isEmpty(data)) {
			return "";
		}
		return new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * Same rounding as roundTwoDecimals, but empty or null input returns the caller's defaultValue
	 * unchanged, which may itself be null.
	 */
	public static String roundTwoDecimalsOrDefault(String data, String defaultValue) {
		if (PatchProxy.isSupport(new Object[]{data, defaultValue}, null, changeQuickRedirect, true, 19546, new Class[]{String.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{data, defaultValue}, null, changeQuickRedirect, true, 19546, new Class[]{String.class, String.class}, String.class);
		}
		if (TextUtils.isEmpty(data)) {
			return defaultValue;
		}
		return new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * Blank input always returns "0元" regardless of the unit argument; otherwise the value is
	 * rounded HALF_UP to two places and the given unit is appended, e.g. ("12.345", "万") gives
	 * "12.35万".
	 */
	public static String formatAmount(String value, String unit) {
		if (PatchProxy.isSupport(new Object[]{value, unit}, null, changeQuickRedirect, true, 19547, new Class[]{String.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{value, unit}, null, changeQuickRedirect, true, 19547, new Class[]{String.class, String.class}, String.class);
		}
		if (isEmptyString(value)) {
			return "0元";
		}
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
	}

	/**
	 * With the pattern ",###0.00" the grouping size is the four digits after the comma, so
	 * 12345678 prints as "1234,5678.00". Only the exact text "0" and blank input take the "0.00"
	 * shortcut; other text reaches BigDecimal and may throw.
	 */
	public static String formatGroupedAmount(String value) {
		if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19549, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19549, new Class[]{String.class}, String.class);
		} else if (isEmptyString(value) || value.equals("0")) {
			return "0.00";
		} else {
			double d = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			DecimalFormat formatter = new DecimalFormat();
			formatter.applyPattern(",###0.00");
			return formatter.format(d);
		}
	}

	/**
	 * Same flow as formatGroupedAmount, but ",##0.00" groups by three: 12345678 prints as
	 * "12,345,678.00".
	 */
	public static String formatCommaAmount(String value) {
		if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19550, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19550, new Class[]{String.class}, String.class);
		} else if (isEmptyString(value) || value.equals("0")) {
			return "0.00";
		} else {
			double d = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			DecimalFormat formatter = new DecimalFormat();
			formatter.applyPattern(",##0.00");
			return formatter.format(d);
		}
	}

	/**
	 * The number of decimals shown follows the input text: no dot (or a dot at index 0) shows
	 * none, a trailing dot keeps the dot, one digit after the dot shows one, and two or more
	 * digits show two. e.g. "12345.6" gives "12,345.6" and "1234567.891" gives "1,234,567.89".
	 * Text that fails Double.parseDouble is formatted as 0, and a null argument throws at indexOf.
	 */
	public static String formatMoneyAmount(String value) {
		if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19600, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19600, new Class[]{String.class}, String.class);
		}
		DecimalFormat formatter;
		if (value.indexOf(".") <= 0) {
			formatter = new DecimalFormat("###,##0");
		} else if (value.length() - value.indexOf(".") - 1 == 0) {
			formatter = new DecimalFormat("###,##0.");
		} else if (value.length() - value.indexOf(".") - 1 == 1) {
			formatter = new DecimalFormat("###,##0.0");
		} else {
			formatter = new DecimalFormat("###,##0.00");
		}
		double d = 0.0d;
		try {
			d = Double.parseDouble(value);
		} catch (Exception e) {
		}
		return formatter.format(d);
	}

	/**
	 * Zero gives "0.00"; positive values get a "+" and negative values a "-" in front of
	 * formatWanYuan's scaled result. The sign is stripped from the decimal text first, so the
	 * absolute value is scaled: -25000.0 becomes 25000.0 and then "-2.50万元".
	 */
	public static String formatSignedAmount(Double value) {
		if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19591, new Class[]{Double.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19591, new Class[]{Double.class}, String.class);
		}
		String amountStr = String.valueOf(value);
		if (value.doubleValue() == 0.0d) {
			return formatWanYuan(value.doubleValue(), "0.00");
		}
		if (value.doubleValue() > 0.0d) {
			return "+" + formatWanYuan(value.doubleValue(), "0.00");
		}
		return "-" + formatWanYuan(Double.parseDouble(amountStr.replace("-", "")), "0.00");
	}

	/**
	 * new BigDecimal(double) expands the exact binary value, so 0.5 prints "0.5" but 0.1 prints
	 * its full binary expansion of more than fifty digits rather than "0.1".
	 */
	public static String formatPlainDouble(double data) {
		if (PatchProxy.isSupport(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19562, new Class[]{Double.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 19562, new Class[]{Double.TYPE}, String.class);
		}
		return new BigDecimal(data).toPlainString();
	}

	/**
	 * Zero returns "-". Below 10000 the unit is 元, below 100000000 the amount is divided by 10000
	 * with 万元, and beyond that by 100000000 with 亿. The two-place text is then grouped by
	 * formatMoneyAmount: 9999.5 gives "9,999.50元" and 123456 gives 12.3456, "12.35", then
	 * "12.35万元". Negative amounts are always below 10000 and keep the 元 unit.
	 */
	public static String formatAmountWithUnit(double amount) {
		if (PatchProxy.isSupport(new Object[]{new Double(amount)}, null, changeQuickRedirect, true, 19554, new Class[]{Double.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Double(amount)}, null, changeQuickRedirect, true, 19554, new Class[]{Double.TYPE}, String.class);
		}
		String unit;
		if (amount == 0.0d) {
			return "-";
		}
		if (amount < 10000.0d) {
			unit = "元";
		} else if (amount < 1.0E8d) {
			amount /= 10000.0d;
			unit = "万元";
		} else {
			amount /= 1.0E8d;
			unit = "亿";
		}
		return formatMoneyAmount(new DecimalFormat("0.00").format(amount)) + unit;
	}

	/**
	 * Zero returns "-"; other values get one decimal with HALF_EVEN rounding and the 小时 suffix,
	 * e.g. 7.5 gives "7.5小时".
	 */
	public static String formatHours(double amount) {
		if (PatchProxy.isSupport(new Object[]{new Double(amount)}, null, changeQuickRedirect, true, 19553, new Class[]{Double.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Double(amount)}, null, changeQuickRedirect, true, 19553, new Class[]{Double.TYPE}, String.class);
		} else if (amount == 0.0d) {
			return "-";
		} else {
			return new DecimalFormat("0.0").format(amount) + "小时";
		}
	}

	/**
	 * Parses as a double and formats with no decimals, grouping by three; a fractional part is
	 * rounded HALF_EVEN, so "1234567" gives "1,234,567" and "12.6" gives "13". Non-numeric text
	 * throws NumberFormatException.
	 */
	public static String formatIntegerGrouped(String intStr) {
		if (PatchProxy.isSupport(new Object[]{intStr}, null, changeQuickRedirect, true, 19599, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{intStr}, null, changeQuickRedirect, true, 19599, new Class[]{String.class}, String.class);
		}
		return new DecimalFormat(",###").format(Double.parseDouble(intStr));
	}

	/**
	 * Values above 100000000 are clamped to 9999999 before formatting. The value is then rounded
	 * HALF_EVEN to three decimals through the "0.000" text and parsed back, e.g. 1.23456 becomes
	 * "1.235" and then 1.235f.
	 */
	public static Float formatFloat3(double value) {
		if (PatchProxy.isSupport(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 19555, new Class[]{Double.TYPE}, Float.class)) {
			return (Float) PatchProxy.accessDispatch(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 19555, new Class[]{Double.TYPE}, Float.class);
		}
		DecimalFormat formatter = new DecimalFormat("0.000");
		if (value > 1.0E8d) {
			value = 9999999.0d;
		}
		return Float.valueOf(Float.parseFloat(formatter.format(value)));
	}

	public static float getHalfTextWidth(TextView textView) {
		if (PatchProxy.isSupport(new Object[]{textView}, null, changeQuickRedirect, true, 19581, new Class[]{TextView.class}, Float.TYPE)) {
			return ((Float) PatchProxy.accessDispatch(new Object[]{textView}, null, changeQuickRedirect, true, 19581, new Class[]{TextView.class}, Float.TYPE)).floatValue();
		}
		// Both specs are MeasureSpec.UNSPECIFIED with size 0, so the view measures at its natural
		// width for the current text.
		int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
		textView.measure(spec, spec);
		// Integer division happens before the cast, so an odd width drops the half pixel: 101
		// gives 50.0.
		return (float) (textView.getMeasuredWidth() / 2);
	}

	/**
	 * Accepts either yyyy-MM-dd (detected by a dash) or yyyy/MM/dd and always answers in
	 * yyyy/MM/dd. If parsing fails, the calendar keeps the current time, so the result is the day
	 * before today. A null argument throws at contains.
	 */
	public static String getPreviousDate(String date) {
		if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19516, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19516, new Class[]{String.class}, String.class);
		}
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf;
		if (date.contains("-")) {
			sdf = new SimpleDateFormat("yyyy-MM-dd");
		} else {
			sdf = new SimpleDateFormat("yyyy/MM/dd");
		}
		try {
			c.setTime(sdf.parse(date));
		} catch (Exception e) {
		}
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
		// Calendar.add rolls the month and year, so the first day of a
		// month becomes the last day of the previous month.
		c.add(Calendar.DAY_OF_MONTH, -1);
		return new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
	}

	/**
	 * Empty or null input returns today's date in yyyy/MM/dd. Otherwise the input, dashed or
	 * slashed, is parsed, and if that fails the current date is used, so the answer is tomorrow.
	 */
	public static String getNextDate(String date) {
		if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19517, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19517, new Class[]{String.class}, String.class);
		}
		Calendar c = Calendar.getInstance();
		if (TextUtils.isEmpty(date)) {
			return new SimpleDateFormat("yyyy/MM/dd").format(Long.valueOf(new Date().getTime()));
		}
		SimpleDateFormat sdf;
		if (date.contains("-")) {
			sdf = new SimpleDateFormat("yyyy-MM-dd");
		} else {
			sdf = new SimpleDateFormat("yyyy/MM/dd");
		}
		try {
			c.setTime(sdf.parse(date));
		} catch (Exception e) {
		}
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		Calendar cal = Calendar.getInstance();
		// Copies year, month and day into a second calendar with hour and minute set to 0 before
		// adding one day. Calendar.add then rolls over month and year ends.
		cal.set(year, month, day, 0, 0);
		cal.add(Calendar.DAY_OF_MONTH, 1);
		return new SimpleDateFormat("yyyy/MM/dd").format(cal.getTime());
	}

	/**
	 * Removes script blocks, then style blocks, then any remaining tags, all case-insensitively,
	 * and trims the result. The block patterns run first so that the code or CSS inside them is
	 * deleted rather than left behind as text once the tags are gone. Character entities are left
	 * as they are.
	 */
	public static String stripHtml(String content) {
		if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, 19518, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, 19518, new Class[]{String.class}, String.class);
		}
		return Pattern.compile("<[^>]+>", 2).matcher(Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>", 2).matcher(Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>", 2).matcher(content).replaceAll("")).replaceAll("")).replaceAll("").trim();
	}

	/**
	 * Returns null when the text does not match yyyy-MM-dd, so callers must check the result.
	 * Parsing is lenient by default, so out-of-range day or month numbers roll over instead of
	 * failing.
	 */
	public static Date parseDate(String dateStr) {
		if (PatchProxy.isSupport(new Object[]{dateStr}, null, changeQuickRedirect, true, 19510, new Class[]{String.class}, Date.class)) {
			return (Date) PatchProxy.accessDispatch(new Object[]{dateStr}, null, changeQuickRedirect, true, 19510, new Class[]{String.class}, Date.class);
		}
		Date dateTime = null;
		try {
			dateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateTime;
	}

	/**
	 * Same as parseDate but requires a time part in HH:mm form; text without the time fails and
	 * yields null.
	 */
	public static Date parseDateTime(String dateTimeStr) {
		if (PatchProxy.isSupport(new Object[]{dateTimeStr}, null, changeQuickRedirect, true, 19512, new Class[]{String.class}, Date.class)) {
			return (Date) PatchProxy.accessDispatch(new Object[]{dateTimeStr}, null, changeQuickRedirect, true, 19512, new Class[]{String.class}, Date.class);
		}
		Date dateTime = null;
		try {
			dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(dateTimeStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateTime;
	}

	/**
	 * Subtracts the millisecond values and divides by the length of a day with integer division,
	 * so partial days are truncated toward zero: 36 hours gives 1, and a date2 earlier than date1
	 * gives a negative count.
	 */
	public static long daysBetween(Date date1, Date date2) {
		if (PatchProxy.isSupport(new Object[]{date1, date2}, null, changeQuickRedirect, true, 19511, new Class[]{Date.class, Date.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{date1, date2}, null, changeQuickRedirect, true, 19511, new Class[]{Date.class, Date.class}, Long.TYPE)).longValue();
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		return (cal2.getTimeInMillis() - cal.getTimeInMillis()) / 86400000;
	}

	public static long dateToMillis(Date date) {
		if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19515, new Class[]{Date.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19515, new Class[]{Date.class}, Long.TYPE)).longValue();
		}
		return date.getTime();
	}

	/**
	 * Any pattern can be given; an unparseable string returns 0, which the formatters below also
	 * treat as "no time" and render as an empty string.
	 */
	public static long parseToMillis(String dateStr, String pattern) {
		if (PatchProxy.isSupport(new Object[]{dateStr, pattern}, null, changeQuickRedirect, true, 19607, new Class[]{String.class, String.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{dateStr, pattern}, null, changeQuickRedirect, true, 19607, new Class[]{String.class, String.class}, Long.TYPE)).longValue();
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		try {
			return format.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Unlike the other date-to-millis helpers, a parse failure returns null rather than 0, so
	 * unboxing the result without a check can throw.
	 */
	public static Long parseDateToLong(String date) {
		if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19513, new Class[]{String.class}, Long.class)) {
			return (Long) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19513, new Class[]{String.class}, Long.class);
		}
		try {
			return Long.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the current time in the default time zone. Zero-padded fields keep the output at a
	 * fixed length.
	 */
	public static String getCurrentDateSlash() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19489, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19489, null, String.class);
		}
		return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
	}

	public static String getDateAfterDays(int days) {
		if (PatchProxy.isSupport(new Object[]{new Integer(days)}, null, changeQuickRedirect, true, 19490, new Class[]{Integer.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Integer(days)}, null, changeQuickRedirect, true, 19490, new Class[]{Integer.TYPE}, String.class);
		}
		// 86400L makes the product a long, so large day counts do not overflow int arithmetic;
		// negative counts go back in time. The result is an 8-digit yyyyMMdd string with no
		// separators.
		return new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(new Date().getTime() + days * 86400L * 1000L));
	}

	/**
	 * Identical in behaviour to parseToMillis with the yyyy-MM-dd pattern: midnight in the default
	 * time zone, or 0 on failure.
	 */
	public static long parseDateToMillis(String dateStr) {
		if (PatchProxy.isSupport(new Object[]{dateStr}, null, changeQuickRedirect, true, 19602, new Class[]{String.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{dateStr}, null, changeQuickRedirect, true, 19602, new Class[]{String.class}, Long.TYPE)).longValue();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		try {
			return sdf.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Returns the millisecond value as decimal text. Any exception, including the one raised for
	 * null input, yields an empty string instead of 0.
	 */
	public static String dateToMillisString(String dateString) {
		if (PatchProxy.isSupport(new Object[]{dateString}, null, changeQuickRedirect, true, 19580, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateString}, null, changeQuickRedirect, true, 19580, new Class[]{String.class}, String.class);
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			return String.valueOf(sdf.parse(dateString).getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Expects the Chinese-style year/month/day pattern with its 年, 月 and 日 markers, with no time
	 * part; 0 on failure.
	 */
	public static long parseCnDateToMillis(String dateStr) {
		if (PatchProxy.isSupport(new Object[]{dateStr}, null, changeQuickRedirect, true, 19568, new Class[]{String.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{dateStr}, null, changeQuickRedirect, true, 19568, new Class[]{String.class}, Long.TYPE)).longValue();
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		try {
			return format.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Requires seconds; input with only HH:mm fails to parse and returns 0.
	 */
	public static long parseDateTimeToMillis(String dateStr) {
		if (PatchProxy.isSupport(new Object[]{dateStr}, null, changeQuickRedirect, true, 19601, new Class[]{String.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{dateStr}, null, changeQuickRedirect, true, 19601, new Class[]{String.class}, Long.TYPE)).longValue();
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			return format.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * The string form of parseToMillis: the same parse with a caller-supplied pattern, but
	 * failures return an empty string.
	 */
	public static String dateToMillisWithPattern(String dateString, String pattern) {
		if (PatchProxy.isSupport(new Object[]{dateString, pattern}, null, changeQuickRedirect, true, 19594, new Class[]{String.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateString, pattern}, null, changeQuickRedirect, true, 19594, new Class[]{String.class, String.class}, String.class);
		}
		try {
			return String.valueOf(new SimpleDateFormat(pattern).parse(dateString).getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The only date parser here that lets ParseException reach the caller instead of catching it.
	 */
	public static String dateTimeToMillisString(String dateString) throws ParseException {
		if (PatchProxy.isSupport(new Object[]{dateString}, null, changeQuickRedirect, true, 19593, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateString}, null, changeQuickRedirect, true, 19593, new Class[]{String.class}, String.class);
		}
		return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateString).getTime());
	}

	/**
	 * Caller-supplied pattern; null on failure, like parseDate.
	 */
	public static Date parseDateWithPattern(String dateStr, String pattern) {
		if (PatchProxy.isSupport(new Object[]{dateStr, pattern}, null, changeQuickRedirect, true, 19596, new Class[]{String.class, String.class}, Date.class)) {
			return (Date) PatchProxy.accessDispatch(new Object[]{dateStr, pattern}, null, changeQuickRedirect, true, 19596, new Class[]{String.class, String.class}, Date.class);
		}
		Date date = null;
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Parses with one pattern and formats with another, e.g. yyyy-MM-dd to yyyy年MM月dd日. Text that
	 * does not fit fromPattern gives an empty string.
	 */
	public static String reformatDate(String dateStr, String fromPattern, String toPattern) {
		if (PatchProxy.isSupport(new Object[]{dateStr, fromPattern, toPattern}, null, changeQuickRedirect, true, 19609, new Class[]{String.class, String.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateStr, fromPattern, toPattern}, null, changeQuickRedirect, true, 19609, new Class[]{String.class, String.class, String.class}, String.class);
		}
		SimpleDateFormat fromFormat = new SimpleDateFormat(fromPattern, Locale.getDefault());
		SimpleDateFormat toFormat = new SimpleDateFormat(toPattern, Locale.getDefault());
		try {
			return toFormat.format(fromFormat.parse(dateStr));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * A value of 0 is taken to mean "no time" and yields an empty string rather than the epoch.
	 * Any other value, negative ones included, is formatted in the default time zone. The
	 * fixed-pattern formatters below share this zero rule.
	 */
	public static String formatDateTimeCn(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19505, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19505, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Same zero rule as formatDateTimeCn, with seconds dropped from the pattern.
	 */
	public static String formatDateTimeCnMinutes(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19504, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19504, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Dot-separated date with the same zero-means-empty rule.
	 */
	public static String formatDateDotted(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19503, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19503, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Unlike the fixed-pattern formatters, there is no zero check here: 0 formats as the epoch in
	 * the default time zone.
	 */
	public static String formatMillis(long millis, String pattern) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis), pattern}, null, changeQuickRedirect, true, 19608, new Class[]{Long.TYPE, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis), pattern}, null, changeQuickRedirect, true, 19608, new Class[]{Long.TYPE, String.class}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		return sdf.format(new Date(millis));
	}

	/**
	 * Also has no zero check. It uses the one-argument SimpleDateFormat constructor, which takes
	 * the default formatting locale.
	 */
	public static String formatTimeWithPattern(long millis, String pattern) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis), pattern}, null, changeQuickRedirect, true, 19595, new Class[]{Long.TYPE, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis), pattern}, null, changeQuickRedirect, true, 19595, new Class[]{Long.TYPE, String.class}, String.class);
		}
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/**
	 * Chinese-style date without a time part; 0 gives an empty string.
	 */
	public static String formatDateChineseDay(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19502, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19502, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Produces the same output as formatTimeHHmm: 24-hour time with the date discarded.
	 */
	public static String formatTimeShort(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19494, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19494, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	public static String formatTimeHHmm(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19496, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19496, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Like formatTimeHHmm with seconds added; 0 still yields an empty string, so midnight at the
	 * epoch cannot be shown.
	 */
	public static String formatTimeHHmmss(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19495, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19495, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Output matches the pattern that parseDateTimeToMillis reads, so the two round-trip for
	 * non-zero values.
	 */
	public static String formatDateTimeSeconds(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19492, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19492, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Output matches the pattern read by parseDateTime and dateTimeToMillisString.
	 */
	public static String formatDateTimeMinutes(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19493, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19493, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Output matches the pattern read by parseDate, so non-zero values round-trip to midnight of
	 * the same day.
	 */
	public static String formatDateIso(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19500, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19500, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Four-digit year only; 0 gives an empty string.
	 */
	public static String formatYear(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19497, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19497, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Month and day, zero-padded, with no year.
	 */
	public static String formatMonthDay(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19498, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19498, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Month and day with the 月 and 日 markers, zero-padded.
	 */
	public static String formatMonthDayCn(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19499, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19499, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Chinese month/day followed by 24-hour time.
	 */
	public static String formatMonthDayTime(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19506, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19506, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Slash-separated date, the same form that getPreviousDate and getNextDate return.
	 */
	public static String formatDateSlash(long millis) {
		if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19501, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 19501, new Class[]{Long.TYPE}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
		if (millis == 0) {
			return "";
		}
		return sdf.format(new Date(millis));
	}

	/**
	 * Compares year, month and day of the timestamp with today's. Today gives 今天 plus HH:mm, the
	 * previous day of this month gives 昨天 plus HH:mm, and another day of this year gives the month
	 * number, 月, then dd日HH:mm. Other years give year/month/day without zero padding followed by a
	 * space and HH:mm.
	 */
	public static String formatRelativeDateFull(long publishDateMillis) {
		if (PatchProxy.isSupport(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19560, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19560, new Class[]{Long.TYPE}, String.class);
		}
		Calendar currentDate = Calendar.getInstance(Locale.CHINA);
		int currentYear = currentDate.get(Calendar.YEAR);
		int currentMonth = currentDate.get(Calendar.MONTH) + 1;
		int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
		Calendar yesterdayDate = Calendar.getInstance();
		// Only this day number is compared later, together with the current year and month.
		yesterdayDate.add(Calendar.DAY_OF_MONTH, -1);
		int yesterdayDay = yesterdayDate.get(Calendar.DAY_OF_MONTH);
		Calendar publishDate = Calendar.getInstance();
		publishDate.setTimeInMillis(publishDateMillis);
		int publishYear = publishDate.get(Calendar.YEAR);
		int publishMonth = publishDate.get(Calendar.MONTH) + 1;
		int publishDay = publishDate.get(Calendar.DAY_OF_MONTH);
		StringBuilder sb = new StringBuilder();
		if (currentYear == publishYear && currentMonth == publishMonth && currentDay == publishDay) {
			sb.append("今天").append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(publishDate.getTime()));
		} else if (currentYear == publishYear && currentMonth == publishMonth && yesterdayDay == publishDay) {
			sb.append("昨天").append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(publishDate.getTime()));
		} else if (currentYear == publishYear) {
			sb.append(publishMonth).append("月").append(new SimpleDateFormat("dd日HH:mm", Locale.CHINA).format(publishDate.getTime()));
		} else {
			sb.append(publishYear).append("/").append(publishMonth).append("/").append(publishDay).append(" ").append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(publishDate.getTime()));
		}
		return sb.toString();
	}

	/**
	 * Date-only variant: 今天 or 昨天 without a time, MM-dd (padded) within this year, and
	 * year-month-day without zero padding for other years.
	 */
	public static String formatRelativeDateShort(long publishDateMillis) {
		if (PatchProxy.isSupport(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19561, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19561, new Class[]{Long.TYPE}, String.class);
		}
		Calendar currentDate = Calendar.getInstance(Locale.CHINA);
		int currentYear = currentDate.get(Calendar.YEAR);
		int currentMonth = currentDate.get(Calendar.MONTH) + 1;
		int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
		Calendar yesterdayDate = Calendar.getInstance();
		yesterdayDate.add(Calendar.DAY_OF_MONTH, -1);
		int yesterdayDay = yesterdayDate.get(Calendar.DAY_OF_MONTH);
		Calendar publishDate = Calendar.getInstance();
		publishDate.setTimeInMillis(publishDateMillis);
		int publishYear = publishDate.get(Calendar.YEAR);
		int publishMonth = publishDate.get(Calendar.MONTH) + 1;
		int publishDay = publishDate.get(Calendar.DAY_OF_MONTH);
		StringBuilder sb = new StringBuilder();
		if (currentYear == publishYear && currentMonth == publishMonth && currentDay == publishDay) {
			sb.append("今天");
		} else if (currentYear == publishYear && currentMonth == publishMonth && yesterdayDay == publishDay) {
			sb.append("昨天");
		} else if (currentYear == publishYear) {
			sb.append(new SimpleDateFormat("MM-dd", Locale.CHINA).format(publishDate.getTime()));
		} else {
			sb.append(publishYear).append("-").append(publishMonth).append("-").append(publishDay);
		}
		return sb.toString();
	}

	/**
	 * Same as formatRelativeDateFull except that timestamps from other years show only
	 * year/month/day, with no time appended.
	 */
	public static String formatRelativeDateSlash(long publishDateMillis) {
		if (PatchProxy.isSupport(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19559, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19559, new Class[]{Long.TYPE}, String.class);
		}
		Calendar currentDate = Calendar.getInstance(Locale.CHINA);
		int currentYear = currentDate.get(Calendar.YEAR);
		int currentMonth = currentDate.get(Calendar.MONTH) + 1;
		int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
		Calendar yesterdayDate = Calendar.getInstance();
		yesterdayDate.add(Calendar.DAY_OF_MONTH, -1);
		int yesterdayDay = yesterdayDate.get(Calendar.DAY_OF_MONTH);
		Calendar publishDate = Calendar.getInstance();
		publishDate.setTimeInMillis(publishDateMillis);
		int publishYear = publishDate.get(Calendar.YEAR);
		int publishMonth = publishDate.get(Calendar.MONTH) + 1;
		int publishDay = publishDate.get(Calendar.DAY_OF_MONTH);
		StringBuilder sb = new StringBuilder();
		if (currentYear == publishYear && currentMonth == publishMonth && currentDay == publishDay) {
			sb.append("今天").append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(publishDate.getTime()));
		} else if (currentYear == publishYear && currentMonth == publishMonth && yesterdayDay == publishDay) {
			sb.append("昨天").append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(publishDate.getTime()));
		} else if (currentYear == publishYear) {
			sb.append(publishMonth).append("月").append(new SimpleDateFormat("dd日HH:mm", Locale.CHINA).format(publishDate.getTime()));
		} else {
			sb.append(publishYear).append("/").append(publishMonth).append("/").append(publishDay);
		}
		return sb.toString();
	}

	/**
	 * Two-line variant split by a newline: 今天 or 昨天 over HH:mm, month 月 day 日 over HH:mm within
	 * this year, and for other years the year with 年 over the month, 月 and the day number.
	 */
	public static String formatRelativeDateTime(long publishDateMillis) {
		if (PatchProxy.isSupport(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19558, new Class[]{Long.TYPE}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Long(publishDateMillis)}, null, changeQuickRedirect, true, 19558, new Class[]{Long.TYPE}, String.class);
		}
		Calendar currentDate = Calendar.getInstance(Locale.CHINA);
		int currentYear = currentDate.get(Calendar.YEAR);
		int currentMonth = currentDate.get(Calendar.MONTH) + 1;
		int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
		Calendar yesterdayDate = Calendar.getInstance();
		yesterdayDate.add(Calendar.DAY_OF_MONTH, -1);
		int yesterdayDay = yesterdayDate.get(Calendar.DAY_OF_MONTH);
		Calendar publishDate = Calendar.getInstance();
		publishDate.setTimeInMillis(publishDateMillis);
		int publishYear = publishDate.get(Calendar.YEAR);
		int publishMonth = publishDate.get(Calendar.MONTH) + 1;
		int publishDay = publishDate.get(Calendar.DAY_OF_MONTH);
		StringBuilder sb = new StringBuilder();
		if (currentYear == publishYear && currentMonth == publishMonth && currentDay == publishDay) {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
			sb.append("今天");
			sb.append("\n");
			sb.append(sdf.format(publishDate.getTime()));
		} else if (currentYear == publishYear && currentMonth == publishMonth && yesterdayDay == publishDay) {
			SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.CHINA);
			sb.append("昨天");
			sb.append("\n");
			sb.append(sdf2.format(publishDate.getTime()));
		} else if (currentYear == publishYear) {
			SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm", Locale.CHINA);
			sb.append(publishMonth);
			sb.append("月");
			sb.append(publishDay);
			sb.append("日");
			sb.append("\n");
			sb.append(sdf3.format(publishDate.getTime()));
		} else {
			sb.append(publishYear);
			sb.append("年");
			sb.append("\n");
			sb.append(publishMonth);
			sb.append("月");
			sb.append(publishDay);
		}
		return sb.toString();
	}

	/**
	 * Maps payment-type codes 1 to 4 to their display labels; any other code yields an empty
	 * string. Unlike most methods here, it has no patch check.
	 */
	public static String getPaymentTypeName(int caseNumber) {
		switch (caseNumber) {
			case 1:
				return "预付款+一次性结清";
			case 2:
				return "一次性结清";
			case 3:
				return "按进度支付";
			case 4:
				return "其他约定方式";
			default:
				return "";
		}
	}

	/**
	 * Maps contract-status codes 1 to 6 to their display labels; unknown codes give an empty
	 * string.
	 */
	public static String getContractStatusName(int caseNumber) {
		switch (caseNumber) {
			case 1:
				return "签订";
			case 2:
				return "履行";
			case 3:
				return "撤销";
			case 4:
				return "终止";
			case 5:
				return "无效";
			case 6:
				return "完成";
			default:
				return "";
		}
	}

	/**
	 * Only null is replaced; blank strings pass through unchanged, unlike defaultIfEmpty.
	 */
	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/**
	 * Opens a share panel limited to the WeChat chat and timeline targets for a web link. The
	 * context is cast to Activity, so any other kind of Context throws ClassCastException. Only
	 * failures get a reaction: the error is logged and a short toast is shown.
	 */
	public static void shareToWeChat(Context context, String url, String title, String desc) {
		if (PatchProxy.isSupport(new Object[]{context, url, title, desc}, null, changeQuickRedirect, true, 19603, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{context, url, title, desc}, null, changeQuickRedirect, true, 19603, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
			return;
		}
		ShareBoardConfig config = new ShareBoardConfig();
		config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
		config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
		// The link URL becomes the UMWeb; title, desc and a UMImage of the share logo drawable are
		// then handed to it through its setters.
		UMWeb web = new UMWeb(url);
		web.setTitle(title);
		web.setDescription(desc);
		web.setThumb(new UMImage(context, R.drawable.ic_share_logo));
		// setDisplayList limits the panel to SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE, and
		// open(config) shows it with the board settings prepared above.
		new ShareAction((Activity) context).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {

			// This field hides the outer class's static hook inside the listener, so onError's
			// patch check uses the listener's own instance field.
			public ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onResult(SHARE_MEDIA platform) {
			}

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				if (PatchProxy.isSupport(new Object[]{platform, t}, this, changeQuickRedirect, false, 19614, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{platform, t}, this, changeQuickRedirect, false, 19614, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE);
					return;
				}
				LogUtil.errorTagged("UmengError", t.getMessage());
				// The captured context is the same one the share
				// action was created from.
				Toast.makeText(context, "调用分享失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		}).open(config);
	}

	/**
	 * Reads metrics from the activity's own WindowManager; getScreenWidth gets the same figure
	 * from any Context through the window service.
	 */
	public static int getActivityWidth(Activity act) {
		if (PatchProxy.isSupport(new Object[]{act}, null, changeQuickRedirect, true, 19481, new Class[]{Activity.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{act}, null, changeQuickRedirect, true, 19481, new Class[]{Activity.class}, Integer.TYPE)).intValue();
		}
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getActivityHeight(Activity act) {
		if (PatchProxy.isSupport(new Object[]{act}, null, changeQuickRedirect, true, 19482, new Class[]{Activity.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{act}, null, changeQuickRedirect, true, 19482, new Class[]{Activity.class}, Integer.TYPE)).intValue();
		}
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * Treats null and size 0 alike, so callers can skip a separate null check.
	 */
	public static boolean isListEmpty(List<?> list) {
		if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, 19483, new Class[]{List.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, 19483, new Class[]{List.class}, Boolean.TYPE)).booleanValue();
		}
		return list == null || list.size() == 0;
	}

	/**
	 * Only the upper bound is tested: for a list of size 3, index 3 gives true and index 2 gives
	 * false. A null or empty list is always out of range.
	 */
	public static boolean isIndexOutOfRange(List<?> list, int index) {
		if (PatchProxy.isSupport(new Object[]{list, new Integer(index)}, null, changeQuickRedirect, true, 19484, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, new Integer(index)}, null, changeQuickRedirect, true, 19484, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
		} else if (list == null || list.size() == 0 || list.size() <= index) {
			return true;
		} else {
			return false;
		}
	}

	public static String getCurrentYear() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19485, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19485, null, String.class);
		}
		return new SimpleDateFormat("yyyy").format(new Date());
	}

	/**
	 * Zero-padded two-digit month, 01 to 12, read in the default time zone.
	 */
	public static String getCurrentMonth() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19486, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19486, null, String.class);
		}
		return new SimpleDateFormat("MM").format(new Date());
	}

	/**
	 * Zero-padded two-digit day of month in the default time zone.
	 */
	public static String getCurrentDay() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19487, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19487, null, String.class);
		}
		return new SimpleDateFormat("dd").format(new Date());
	}

	/**
	 * Today in Chinese year/month/day form with zero padding.
	 */
	public static String getCurrentDateCn() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19488, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19488, null, String.class);
		}
		return new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
	}

	public static String getChineseWeekday() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19519, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19519, null, String.class);
		}
		Calendar cal = Calendar.getInstance();
		// Setting the zone to GMT+8 makes the next get recompute the weekday in that zone,
		// whatever the device's zone.
		cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		// DAY_OF_WEEK 1 is Sunday, so 1 maps to 天 and 2 to 7 map to 一 through 六,
		// each then prefixed with 星期.
		String mWay = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(mWay)) {
			mWay = "天";
		} else if ("2".equals(mWay)) {
			mWay = "一";
		} else if ("3".equals(mWay)) {
			mWay = "二";
		} else if ("4".equals(mWay)) {
			mWay = "三";
		} else if ("5".equals(mWay)) {
			mWay = "四";
		} else if ("6".equals(mWay)) {
			mWay = "五";
		} else if ("7".equals(mWay)) {
			mWay = "六";
		}
		return "星期" + mWay;
	}

	/**
	 * Parses yyyy-MM-dd and looks up the weekday name. An unparseable string leaves the calendar
	 * at the current time, so today's weekday is returned.
	 */
	public static String getWeekdayName(String date) {
		if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19491, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19491, new Class[]{String.class}, String.class);
		}
		String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(sdf.parse(date));
		} catch (Exception e) {
		}
		// DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting one indexes the array from 星期日 to 星期六.
		return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * Parses yyyy-MM-dd and delegates to getAge; a parse failure returns -1, the same value getAge
	 * uses for a future birthday.
	 */
	public static int getAgeFromString(String birthdayStr) {
		if (PatchProxy.isSupport(new Object[]{birthdayStr}, null, changeQuickRedirect, true, 19588, new Class[]{String.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{birthdayStr}, null, changeQuickRedirect, true, 19588, new Class[]{String.class}, Integer.TYPE)).intValue();
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return getAge(format.parse(birthdayStr));
		} catch (ParseException e) {
			return -1;
		}
	}

	/**
	 * Takes the difference in years and subtracts one if this year's birthday has not arrived yet.
	 * e.g. born in month 7 of a year 30 years ago and now in month 6 gives 30 - 1 = 29. A birthday
	 * later than now returns -1.
	 */
	public static int getAge(Date birthDay) {
		if (PatchProxy.isSupport(new Object[]{birthDay}, null, changeQuickRedirect, true, 19589, new Class[]{Date.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{birthDay}, null, changeQuickRedirect, true, 19589, new Class[]{Date.class}, Integer.TYPE)).intValue();
		}
		Calendar cal = Calendar.getInstance();
		if (cal.getTimeInMillis() - birthDay.getTime() < 0) {
			return -1;
		}
		int yearNow = cal.get(Calendar.YEAR);
		int monthNow = cal.get(Calendar.MONTH);
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
		// The current year, month and day are read before the calendar is overwritten with the
		// birthday, since the same Calendar object is reused.
		cal.setTime(birthDay);
		int age = yearNow - cal.get(Calendar.YEAR);
		// Both month values are zero-based from Calendar, so the comparison is consistent. A
		// same-month birthday counts only once the current day reaches the birth day.
		if (monthNow < cal.get(Calendar.MONTH) || (monthNow == cal.get(Calendar.MONTH) && dayOfMonthNow < cal.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age;
	}

	/**
	 * Extracts the birth date from an identity number and returns the age as text. A length of 15
	 * holds a six-digit yyMMdd at positions 6 to 11, which gets a 19 prefix. A length of 18 holds
	 * an eight-digit yyyyMMdd at positions 6 to 13. Any other length, or digits that fail to
	 * parse, gives "-".
	 */
	public static String getAgeFromIdCard(String idCard) {
		if (PatchProxy.isSupport(new Object[]{idCard}, null, changeQuickRedirect, true, 19583, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{idCard}, null, changeQuickRedirect, true, 19583, new Class[]{String.class}, String.class);
		}
		String dateStr;
		int len = idCard.length();
		if (len == 15) {
			dateStr = "19" + idCard.substring(6, 12);
		} else if (len != 18) {
			return "-";
		} else {
			dateStr = idCard.substring(6, 14);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			return getAge(format.parse(dateStr)) + "";
		} catch (ParseException e) {
			return "-";
		}
	}

	/**
	 * Uses the same extraction as getAgeFromIdCard, but returns the birth date itself reformatted
	 * as yyyy-MM-dd through convertIdDate, not an age. Lengths other than 15 or 18 give "-".
	 */
	public static String getAgeFromIdCardDate(String idCard) {
		if (PatchProxy.isSupport(new Object[]{idCard}, null, changeQuickRedirect, true, 19585, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{idCard}, null, changeQuickRedirect, true, 19585, new Class[]{String.class}, String.class);
		}
		String dateStr;
		int len = idCard.length();
		if (len == 15) {
			dateStr = "19" + idCard.substring(6, 12);
		} else if (len != 18) {
			return "-";
		} else {
			dateStr = idCard.substring(6, 14);
		}
		return convertIdDate(dateStr);
	}

	/**
	 * Converts an eight-digit yyyyMMdd string to yyyy-MM-dd; unparseable input gives an empty
	 * string.
	 */
	public static String convertIdDate(String date) {
		if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19586, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19586, new Class[]{String.class}, String.class);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat s2 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return s2.format(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Parses a full yyyy-MM-dd HH:mm:ss timestamp and returns getAge's result as text, or "-" if
	 * parsing fails.
	 */
	public static String getAgeFromDateTime(String dateStr) {
		if (PatchProxy.isSupport(new Object[]{dateStr}, null, changeQuickRedirect, true, 19584, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateStr}, null, changeQuickRedirect, true, 19584, new Class[]{String.class}, String.class);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return getAge(format.parse(dateStr)) + "";
		} catch (ParseException e) {
			return "-";
		}
	}

	/**
	 * Converts Chinese-style date and minute text to the dashed form. Null, blank or unparseable
	 * input all give an empty string.
	 */
	public static String convertCnDateTimeToIso(String cnDateTime) {
		if (PatchProxy.isSupport(new Object[]{cnDateTime}, null, changeQuickRedirect, true, 19507, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{cnDateTime}, null, changeQuickRedirect, true, 19507, new Class[]{String.class}, String.class);
		}
		SimpleDateFormat cnF = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
		SimpleDateFormat isoF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		if (cnDateTime == null || cnDateTime.trim().isEmpty()) {
			return "";
		}
		try {
			return isoF.format(cnF.parse(cnDateTime));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Reverse of convertCnDateTimeToIso, with the same empty-string results for null, blank or
	 * unparseable input.
	 */
	public static String convertIsoDateTimeToCn(String isoDateTime) {
		if (PatchProxy.isSupport(new Object[]{isoDateTime}, null, changeQuickRedirect, true, 19508, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{isoDateTime}, null, changeQuickRedirect, true, 19508, new Class[]{String.class}, String.class);
		}
		SimpleDateFormat isoF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		SimpleDateFormat cnF = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
		if (isoDateTime == null || isoDateTime.trim().isEmpty()) {
			return "";
		}
		try {
			return cnF.format(isoF.parse(isoDateTime));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Keeps only the HH:mm part of a dashed date-time string; the date must still be present for
	 * parsing to succeed.
	 */
	public static String extractTime(String dateTime) {
		if (PatchProxy.isSupport(new Object[]{dateTime}, null, changeQuickRedirect, true, 19509, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateTime}, null, changeQuickRedirect, true, 19509, new Class[]{String.class}, String.class);
		}
		SimpleDateFormat fromF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		SimpleDateFormat toF = new SimpleDateFormat("HH:mm", Locale.getDefault());
		if (dateTime == null || dateTime.trim().isEmpty()) {
			return "";
		}
		try {
			return toF.format(fromF.parse(dateTime));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Null contexts are ignored. Otherwise the toast is shown as cancelable, so the next toast
	 * call cancels it through currentToast.
	 */
	public static void showToast(Context con, String msg, int duration) {
		if (PatchProxy.isSupport(new Object[]{con, msg, new Integer(duration)}, null, changeQuickRedirect, true, 19535, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{con, msg, new Integer(duration)}, null, changeQuickRedirect, true, 19535, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
		} else if (con != null) {
			showToastInternal(con, msg, duration, true);
		}
	}

	/**
	 * Icon type 0 selects the success icon, shown with the short duration.
	 */
	public static void showSuccessToast(Context con, String msg) {
		if (PatchProxy.isSupport(new Object[]{con, msg}, null, changeQuickRedirect, true, 19536, new Class[]{Context.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{con, msg}, null, changeQuickRedirect, true, 19536, new Class[]{Context.class, String.class}, Void.TYPE);
		} else if (con != null) {
			showToastWithIcon(con, msg, Toast.LENGTH_SHORT, 0);
		}
	}

	/**
	 * Icon type 1 selects the warning icon, shown with the short duration.
	 */
	public static void showWarningToast(Context con, String msg) {
		if (PatchProxy.isSupport(new Object[]{con, msg}, null, changeQuickRedirect, true, 19537, new Class[]{Context.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{con, msg}, null, changeQuickRedirect, true, 19537, new Class[]{Context.class, String.class}, Void.TYPE);
		} else if (con != null) {
			showToastWithIcon(con, msg, Toast.LENGTH_SHORT, 1);
		}
	}

	/**
	 * Icon type 2 selects the close icon, shown with the short duration.
	 */
	public static void showErrorToast(Context con, String msg) {
		if (PatchProxy.isSupport(new Object[]{con, msg}, null, changeQuickRedirect, true, 19538, new Class[]{Context.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{con, msg}, null, changeQuickRedirect, true, 19538, new Class[]{Context.class, String.class}, Void.TYPE);
		} else if (con != null) {
			showToastWithIcon(con, msg, Toast.LENGTH_SHORT, 2);
		}
	}

	/**
	 * Cancels any tracked toast, inflates the custom toast layout, sets its icon by type and its
	 * text, and then shows it and stores it as currentToast. Icon types other than 0, 1 or 2 leave
	 * the layout's own icon in place. A null context skips everything except the dismissal.
	 */
	public static void showToastWithIcon(Context context, String msg, int duration, int iconType) {
		if (PatchProxy.isSupport(new Object[]{context, msg, new Integer(duration), new Integer(iconType)}, null, changeQuickRedirect, true, 19539, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{context, msg, new Integer(duration), new Integer(iconType)}, null, changeQuickRedirect, true, 19539, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		dismissToast();
		if (context != null) {
			Toast toast = new Toast(context);
			View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);
			TextView textView = (TextView) view.findViewById(R.id.toast_message);
			ImageView iconImg = (ImageView) view.findViewById(R.id.toast_icon);
			switch (iconType) {
				case 0:
					iconImg.setImageResource(R.drawable.ic_toast_icon_succeed);
					break;
				case 1:
					iconImg.setImageResource(R.drawable.ic_toast_icon_warning);
					break;
				case 2:
					iconImg.setImageResource(R.drawable.ic_toast_icon_close);
					break;
			}
			textView.setText(msg);
			toast.setView(view);
			toast.setDuration(duration);
			toast.show();
			currentToast = toast;
		}
	}

	public static void showToastInternal(Context con, String msg, int duration, boolean cancelable) {
		// This locks the class monitor, the same lock that the static synchronized dismissToast
		// takes, so the dismiss-and-replace step cannot interleave with another caller of this
		// method.
		synchronized (CommonUtils.class) {
			if (PatchProxy.isSupport(new Object[]{con, msg, new Integer(duration), new Boolean(cancelable)}, null, changeQuickRedirect, true, 19540, new Class[]{Context.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatchVoid(new Object[]{con, msg, new Integer(duration), new Boolean(cancelable)}, null, changeQuickRedirect, true, 19540, new Class[]{Context.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
			} else {
				dismissToast();
				// Only cancelable toasts are stored; a non-cancelable one is never recorded, so a
				// later call cannot cancel it and it runs its full duration.
				if (cancelable) {
					currentToast = Toast.makeText(con, msg, duration);
					currentToast.show();
				} else {
					Toast.makeText(con, msg, duration).show();
				}
			}
		}
	}

	/**
	 * Safe to call when nothing is tracked. Clearing the field after cancel means a second call
	 * does nothing.
	 */
	public static synchronized void dismissToast() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19541, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], null, changeQuickRedirect, true, 19541, null, Void.TYPE);
		} else if (currentToast != null) {
			currentToast.cancel();
			currentToast = null;
		}
	}

	/**
	 * Delegates to the application singleton's finishActivity with the given class; which
	 * activities end is decided there.
	 */
	public static void finishActivity(Class<?> cls) {
		if (PatchProxy.isSupport(new Object[]{cls}, null, changeQuickRedirect, true, 19612, new Class[]{Class.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{cls}, null, changeQuickRedirect, true, 19612, new Class[]{Class.class}, Void.TYPE);
			return;
		}
		MainApplication.getInstance().finishActivity(cls);
	}

	/**
	 * Strings of six characters or fewer, and empty ones, are returned as they are. Longer ones
	 * keep the first three and last three characters and replace the rest with asterisks:
	 * "ABCDEFGHIJ" becomes "ABC****HIJ".
	 */
	public static String maskString(String content) {
		if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, 19598, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, 19598, new Class[]{String.class}, String.class);
		}
		StringBuilder sb = new StringBuilder();
		if (StringUtil.isEmpty(content) || content.length() <= 6) {
			sb.append(content);
		} else {
			int i = 0;
			while (i < content.length()) {
				// content.length() - i < 4 holds for the last three indices, so i = 7, 8, 9 are
				// kept for a 10-character string.
				if (i < 3 || content.length() - i < 4) {
					sb.append(content.charAt(i));
				} else {
					sb.append("*");
				}
				i++;
			}
		}
		return String.valueOf(sb);
	}

	/**
	 * Returns name unless it is null or whitespace-only, in which case desc is returned as it is,
	 * which may itself be null or blank.
	 */
	public static String firstNonEmpty(String name, String desc) {
		if (PatchProxy.isSupport(new Object[]{name, desc}, null, changeQuickRedirect, true, 19597, new Class[]{String.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{name, desc}, null, changeQuickRedirect, true, 19597, new Class[]{String.class, String.class}, String.class);
		} else if (name != null && name.trim().length() != 0) {
			return name;
		} else {
			return desc;
		}
	}

	/**
	 * Any Context works here, because the window service is used instead of an Activity's
	 * WindowManager.
	 */
	public static int getScreenWidth(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19524, new Class[]{Context.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19524, new Class[]{Context.class}, Integer.TYPE)).intValue();
		}
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19525, new Class[]{Context.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19525, new Class[]{Context.class}, Integer.TYPE)).intValue();
		}
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * Looks up the platform's status_bar_height dimension by name. If no such resource exists,
	 * getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
	 */
	public static int getStatusBarHeight(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19521, new Class[]{Context.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19521, new Class[]{Context.class}, Integer.TYPE)).intValue();
		}
		Resources r = context.getResources();
		return r.getDimensionPixelSize(r.getIdentifier("status_bar_height", "dimen", "android"));
	}

	public static int getDisplayWidth(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19523, new Class[]{Context.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19523, new Class[]{Context.class}, Integer.TYPE)).intValue();
		}
		// Goes through getDisplayMetrics, so the context must be an Activity.
		return getDisplayMetrics(context).widthPixels;
	}

	public static int getDisplayHeight(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19522, new Class[]{Context.class}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19522, new Class[]{Context.class}, Integer.TYPE)).intValue();
		}
		return getDisplayMetrics(context).heightPixels;
	}

	/**
	 * Casts the context to Activity to reach its WindowManager; an application or service context
	 * throws ClassCastException.
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19520, new Class[]{Context.class}, DisplayMetrics.class)) {
			return (DisplayMetrics) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19520, new Class[]{Context.class}, DisplayMetrics.class);
		}
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * Multiplies by density and adds 0.5 before truncating, so positive values round to nearest:
	 * 10dp at density 2.75 is 27.5 + 0.5, giving 28.
	 */
	public static int dpToPx(Context context, float dpValue) {
		if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 19526, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 19526, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
		}
		return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
	}

	/**
	 * Inverse of dpToPx with the same rounding: 28px at density 2.75 is 10.18 + 0.5, giving 10.
	 */
	public static int pxToDp(Context context, float pxValue) {
		if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 19527, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 19527, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
		}
		return (int) ((pxValue / context.getResources().getDisplayMetrics().density) + 0.5f);
	}

	/**
	 * Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so the result is true only for a debuggable
	 * build.
	 */
	public static boolean isDebuggable(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19570, new Class[]{Context.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19570, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
		}
		ApplicationInfo info = context.getApplicationInfo();
		// Logs the masked flag, 0 or 2, at error level under the MainApplication tag on every
		// call.
		Log.e("MainApplication", (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) + "");
		try {
			if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Shows or hides the soft keyboard for the activity. When a view has focus, the keyboard is
	 * attached to or detached from that view. Without focus, showing uses the toggle call and
	 * hiding uses the window token of the activity's decor view.
	 */
	public static void toggleKeyboard(Activity mContext, boolean showKeyboard) {
		if (PatchProxy.isSupport(new Object[]{mContext, new Boolean(showKeyboard)}, null, changeQuickRedirect, true, 19613, new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{mContext, new Boolean(showKeyboard)}, null, changeQuickRedirect, true, 19613, new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE);
			return;
		}
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (showKeyboard) {
				if (mContext.getCurrentFocus() != null) {
					imm.showSoftInput(mContext.getCurrentFocus(), 0);
					return;
				} else {
					// toggleSoftInput is used because no focused view is available.
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
					return;
				}
			} else if (mContext.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				// With no focused view, the decor view's window token identifies the window.
				imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
			}
		}
	}

	/**
	 * BigDecimal addition keeps the larger scale of the two operands, e.g. 1.5 + 2.25 gives 2.75.
	 * Either argument being null throws.
	 */
	public static BigDecimal addDecimal(BigDecimal x, BigDecimal y) {
		if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, 19552, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class)) {
			return (BigDecimal) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, 19552, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class);
		}
		return x.add(y);
	}

	/**
	 * NaN gives 0. Otherwise the float is turned into its shortest decimal text before rounding
	 * HALF_UP, so 2.5f gives 3 and -2.5f gives -3, with no binary noise in the tie test.
	 */
	public static int floatToIntRound(float value) {
		if (PatchProxy.isSupport(new Object[]{new Float(value)}, null, changeQuickRedirect, true, 19575, new Class[]{Float.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(value)}, null, changeQuickRedirect, true, 19575, new Class[]{Float.TYPE}, Integer.TYPE)).intValue();
		} else if (Float.isNaN(value)) {
			return 0;
		} else {
			return new BigDecimal(String.valueOf(value)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		}
	}

	/**
	 * Drops any fraction toward zero through BigDecimal.longValue: "12.9" gives "12" and "-12.9"
	 * gives "-12". Empty or null input gives an empty string, and non-numeric text throws
	 * NumberFormatException.
	 */
	public static String toLongString(String num) {
		if (PatchProxy.isSupport(new Object[]{num}, null, changeQuickRedirect, true, 19544, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{num}, null, changeQuickRedirect, true, 19544, new Class[]{String.class}, String.class);
		} else if (TextUtils.isEmpty(num)) {
			return "";
		} else {
			return new BigDecimal(num).longValue() + "";
		}
	}

	/**
	 * Null or whitespace-only input is shown as 无; anything else is returned untouched, spaces
	 * included.
	 */
	public static String defaultIfEmpty(String str) {
		if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 19557, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 19557, new Class[]{String.class}, String.class);
		} else if (str == null || str.trim().isEmpty()) {
			return "无";
		} else {
			return str;
		}
	}

	/**
	 * Maps status codes 1 to 3 to their processing-state labels; other codes give an empty string.
	 * There is no patch check.
	 */
	public static String getProcessStatusName(int status) {
		switch (status) {
			case 1:
				return "待处理";
			case 2:
				return "处理中";
			case 3:
				return "已完成";
			default:
				return "";
		}
	}

	/**
	 * MARQUEE ellipsizing scrolls only on a single-line TextView that is selected or focused, so
	 * setSingleLine and setSelected(true) are needed for the text to move. A repeat limit of -1
	 * makes it scroll without end.
	 */
	public static void setMarqueeText(TextView textView, String text) {
		if (PatchProxy.isSupport(new Object[]{textView, text}, null, changeQuickRedirect, true, 19590, new Class[]{TextView.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{textView, text}, null, changeQuickRedirect, true, 19590, new Class[]{TextView.class, String.class}, Void.TYPE);
			return;
		}
		textView.setText(text);
		textView.setMarqueeRepeatLimit(-1);
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textView.setSingleLine(true);
		textView.setHorizontalFadingEdgeEnabled(true);
		textView.setSelected(true);
	}

	/**
	 * Keeps the yyyy-MM-dd part of a full timestamp with seconds; input missing the seconds fails
	 * and yields an empty string.
	 */
	public static String extractDateFromDateTime(String dateTime) {
		if (PatchProxy.isSupport(new Object[]{dateTime}, null, changeQuickRedirect, true, 19514, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateTime}, null, changeQuickRedirect, true, 19514, new Class[]{String.class}, String.class);
		}
		SimpleDateFormat fromF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		SimpleDateFormat toF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		try {
			return toF.format(fromF.parse(dateTime));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Gives the same result as extractDateFromDateTime but uses the one-argument SimpleDateFormat
	 * constructors, which take the default formatting locale.
	 */
	public static String extractDate(String dateTime) {
		if (PatchProxy.isSupport(new Object[]{dateTime}, null, changeQuickRedirect, true, 19587, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{dateTime}, null, changeQuickRedirect, true, 19587, new Class[]{String.class}, String.class);
		}
		SimpleDateFormat fromF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat toF = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return toF.format(fromF.parse(dateTime));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Zero returns the type string itself. With type "0", the value is scaled by 10000 or
	 * 100000000 using the same thresholds as the unit branch, but printed without a unit: 25000
	 * gives "2.50". Any other type gives the scaled figure plus 元, 万元 or 亿, e.g. 250000000 gives
	 * "2.50亿". Negative values are below every threshold and are never scaled.
	 */
	public static String formatWanYuan(double value, String type) {
		if (PatchProxy.isSupport(new Object[]{new Double(value), type}, null, changeQuickRedirect, true, 19556, new Class[]{Double.TYPE, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{new Double(value), type}, null, changeQuickRedirect, true, 19556, new Class[]{Double.TYPE, String.class}, String.class);
		} else if (value == 0.0d) {
			return type;
		} else {
			String dw;
			if (type.equals("0")) {
				if (!(value < 10000.0d)) {
					if (value < 1.0E8d) {
						value /= 10000.0d;
					} else {
						value /= 1.0E8d;
					}
				}
				return new DecimalFormat("0.00").format(value);
			}
			if (value < 10000.0d) {
				dw = "元";
			} else if (value < 1.0E8d) {
				value /= 10000.0d;
				dw = "万元";
			} else {
				value /= 1.0E8d;
				dw = "亿";
			}
			return new DecimalFormat("0.00").format(value) + dw;
		}
	}

	/**
	 * Despite the name, compares whole calendar days: true when the day of targetTime is the same
	 * as or after the day of currentTime, both read in the default time zone. e.g. same year and
	 * month, target day 10 and current day 12 gives false; a later year always gives true.
	 */
	public static boolean isNotBeforeMonth(long currentTime, long targetTime) {
		if (PatchProxy.isSupport(new Object[]{new Long(currentTime), new Long(targetTime)}, null, changeQuickRedirect, true, 19605, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(currentTime), new Long(targetTime)}, null, changeQuickRedirect, true, 19605, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
		}
		Calendar currentTimeCal = Calendar.getInstance();
		currentTimeCal.setTimeInMillis(currentTime);
		int currentTimeYear = currentTimeCal.get(Calendar.YEAR);
		int currentTimeMonth = currentTimeCal.get(Calendar.MONTH) + 1;
		int currentTimeDay = currentTimeCal.get(Calendar.DAY_OF_MONTH);
		Calendar targetTimeCal = Calendar.getInstance();
		targetTimeCal.setTimeInMillis(targetTime);
		int targetTimeYear = targetTimeCal.get(Calendar.YEAR);
		int targetTimeMonth = targetTimeCal.get(Calendar.MONTH) + 1;
		int targetTimeDay = targetTimeCal.get(Calendar.DAY_OF_MONTH);
		if (targetTimeYear < currentTimeYear) {
			return false;
		}
		// Reaching here means targetYear is at least currentYear. An earlier month in the same
		// year fails, and within the same month only the day decides.
		if (targetTimeYear != currentTimeYear || targetTimeMonth >= currentTimeMonth) {
			return targetTimeYear != currentTimeYear || targetTimeMonth != currentTimeMonth || targetTimeDay >= currentTimeDay;
		}
		return false;
	}

	/**
	 * Mirror of isNotBeforeMonth: true when the day of targetTime is the same as or before the day
	 * of currentTime. A later year, a later month in the same year, or a later day in the same
	 * month gives false.
	 */
	public static boolean isNotAfterMonth(long currentTime, long targetTime) {
		if (PatchProxy.isSupport(new Object[]{new Long(currentTime), new Long(targetTime)}, null, changeQuickRedirect, true, 19606, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(currentTime), new Long(targetTime)}, null, changeQuickRedirect, true, 19606, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
		}
		Calendar currentTimeCal = Calendar.getInstance();
		currentTimeCal.setTimeInMillis(currentTime);
		int currentTimeYear = currentTimeCal.get(Calendar.YEAR);
		int currentTimeMonth = currentTimeCal.get(Calendar.MONTH) + 1;
		int currentTimeDay = currentTimeCal.get(Calendar.DAY_OF_MONTH);
		Calendar targetTimeCal = Calendar.getInstance();
		targetTimeCal.setTimeInMillis(targetTime);
		int targetTimeYear = targetTimeCal.get(Calendar.YEAR);
		int targetTimeMonth = targetTimeCal.get(Calendar.MONTH) + 1;
		int targetTimeDay = targetTimeCal.get(Calendar.DAY_OF_MONTH);
		if (targetTimeYear > currentTimeYear) {
			return false;
		}
		if (targetTimeYear != currentTimeYear || targetTimeMonth <= currentTimeMonth) {
			return targetTimeYear != currentTimeYear || targetTimeMonth != currentTimeMonth || targetTimeDay <= currentTimeDay;
		}
		return false;
	}

	/**
	 * Parses both strings as yyyy-MM-dd and returns true only when the start is strictly earlier,
	 * so equal dates give false.
	 */
	public static boolean isDateBefore(String startTime, String endTime) {
		if (PatchProxy.isSupport(new Object[]{startTime, endTime}, null, changeQuickRedirect, true, 19604, new Class[]{String.class, String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{startTime, endTime}, null, changeQuickRedirect, true, 19604, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
		}
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
		Date startDate = null;
		Date endDate = null;
		try {
			startDate = dfs.parse(startTime);
			endDate = dfs.parse(endTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		if (startDate.getTime() < endDate.getTime() && startDate.getTime() < endDate.getTime()) {
			return true;
		}
		return false;
	}

	/**
	 * Inclusive comparison of two yyyy-MM-dd dates, so equal dates give true. If either side is
	 * empty, the check passes and true is returned; if either fails to parse, false is returned.
	 */
	public static boolean isDateNotAfter(String startTime, String endTime) {
		if (PatchProxy.isSupport(new Object[]{startTime, endTime}, null, changeQuickRedirect, true, 19582, new Class[]{String.class, String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{startTime, endTime}, null, changeQuickRedirect, true, 19582, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
		}
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
		if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
			return true;
		}
		try {
			return dfs.parse(startTime).getTime() <= dfs.parse(endTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * A call with no arguments loops zero times and returns true; the first null found returns
	 * false.
	 */
	public static boolean allNotNull(Object... objects) {
		for (Object o : objects) {
			if (o == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Treats the keyboard as visible when the part of the root view below the visible window frame
	 * is taller than 100dp; at density 3 that threshold is 300 pixels, so an 800-pixel keyboard
	 * gives true.
	 */
	public static boolean isKeyboardShown(View rootView) {
		if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, true, 19592, new Class[]{View.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{rootView}, null, changeQuickRedirect, true, 19592, new Class[]{View.class}, Boolean.TYPE)).booleanValue();
		}
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();
		if (((float) (rootView.getBottom() - r.bottom)) > displayMetrics.density * 100.0f) {
			return true;
		}
		return false;
	}

	/**
	 * Returns everything from the last dot, dot included: "report.final.pdf" gives ".pdf". A name
	 * without a dot makes lastIndexOf return -1 and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getFileExtension(String fileName) {
		if (PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, true, 19610, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, true, 19610, new Class[]{String.class}, String.class);
		}
		return fileName.substring(fileName.lastIndexOf("."));
	}

	/**
	 * Cuts at the last dot only, so "report.final.pdf" gives "report.final". As in
	 * getFileExtension, a name with no dot throws StringIndexOutOfBoundsException.
	 */
	public static String getNameWithoutExtension(String fileName) {
		if (PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, true, 19611, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, true, 19611, new Class[]{String.class}, String.class);
		}
		return fileName.substring(0, fileName.lastIndexOf("."));
	}

	// Helpers below are named as their callers call them; where one repeats a helper above, it
	// hands on to it.

	public static void cancelToast() {
		dismissToast();
	}

	public static void showToast(Context con, String msg) {
		showToast(con, msg, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String msg, int duration, int iconType) {
		showToastWithIcon(context, msg, duration, iconType);
	}

	public static void showMessage(Context con, String msg) {
		showWarningToast(con, msg);
	}

	public static void showErrorMessage(Context con, String msg) {
		showErrorToast(con, msg);
	}

	public static void removeActivity(Class<?> cls) {
		finishActivity(cls);
	}

	public static int dp2px(Context context, float dpValue) {
		return dpToPx(context, dpValue);
	}

	public static int dip2px(Context context, float dpValue) {
		return dpToPx(context, dpValue);
	}

	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	public static boolean isNotEmpty(String str) {
		return !TextUtils.isEmpty(str);
	}

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotNull(Object... objects) {
		return allNotNull(objects);
	}

	public static boolean isFileExists(String path) {
		return !TextUtils.isEmpty(path) && new java.io.File(path).exists();
	}

	public static String safeString(String str) {
		return nullToEmpty(str);
	}

	public static String valueOrDefault(Object value, String defaultValue) {
		return value == null || TextUtils.isEmpty(value.toString()) ? defaultValue : value.toString();
	}

	/**
	 * Blank text reads as "0", so Double.parseDouble of the result never sees an empty string.
	 */
	public static String toNumberText(String value) {
		return isBlank(value) ? "0" : value.trim();
	}

	public static double parseAmount(String value) {
		return Double.parseDouble(toNumberText(value));
	}

	/**
	 * Reads an amount as the screens show it, such as "12,345,678.00元": the thousands separators
	 * and the unit are dropped before parsing.
	 */
	public static double stringToDouble(String value) {
		return Double.parseDouble(toNumberText(value == null ? null : value.replaceAll("[^0-9.\\-]", "")));
	}

	public static long stringToLong(String value) {
		return Long.parseLong(toNumberText(value));
	}

	public static float roundValue(float value) {
		return Math.round(value);
	}

	public static String format2Decimals(double value) {
		return new DecimalFormat("0.00").format(value);
	}

	public static String format2Decimals(String value) {
		return formatTwoDecimals(value);
	}

	public static String formatTwoDecimalsStr(String value) {
		return formatTwoDecimals(value);
	}

	public static String formatTwoDecimalsStr(double value) {
		return format2Decimals(value);
	}

	public static String formatDecimal(double value) {
		return new DecimalFormat("0.00").format(value);
	}

	public static String formatFloat(float value) {
		return new DecimalFormat("0.0").format(value);
	}

	public static String formatNumber(double value) {
		return new DecimalFormat("0.00").format(value);
	}

	public static String formatNumber(String value) {
		return formatTwoDecimals(value);
	}

	public static String formatAmount(double value) {
		return new DecimalFormat("0.00").format(value);
	}

	public static String formatAmount(String value) {
		return formatTwoDecimals(value);
	}

	/**
	 * Groups the digits of an amount text by three, keeping the decimals it has.
	 */
	public static String formatAmountText(String value) {
		return formatMoneyAmount(value);
	}

	/**
	 * Blank amounts show as an empty text; others are grouped by three with two decimals.
	 */
	public static String formatGroupedAmountOpt(String value) {
		return isBlank(value) ? "" : formatCommaAmount(value);
	}

	public static String formatGroupedAmountOpt(double value) {
		return formatCommaAmount(String.valueOf(value));
	}

	public static String formatMoney(double value) {
		return new DecimalFormat(",##0.00").format(value);
	}

	public static String formatMoney(String value) {
		return formatCommaAmount(value);
	}

	public static String formatPrice(double value) {
		return new DecimalFormat("0.00").format(value);
	}

	public static String formatPrice(String value) {
		return formatTwoDecimals(value);
	}

	public static String formatPriceText(String value) {
		return formatTwoDecimals(value);
	}

	public static String formatDate(long millis) {
		return formatMillis(millis, "yyyy-MM-dd");
	}

	public static String millisToDate(long millis) {
		return formatMillis(millis, "yyyy-MM-dd");
	}

	public static String getReadableTimeYMD(long millis) {
		return formatMillis(millis, "yyyy-MM-dd");
	}

	public static String formatDateTime(long millis) {
		return formatMillis(millis, "yyyy-MM-dd HH:mm");
	}

	public static String formatTime(long millis) {
		return formatMillis(millis, "yyyy-MM-dd HH:mm");
	}

	public static String formatCreateTime(long millis) {
		return formatMillis(millis, "yyyy-MM-dd HH:mm");
	}

	public static String formatClosingTime(long millis) {
		return formatMillis(millis, "yyyy-MM-dd HH:mm");
	}

	/**
	 * The transfer date arrives untyped: a number of milliseconds, numeric text, or null (shown
	 * as an empty text).
	 */
	public static String formatTransferDate(Object date) {
		if (date == null || TextUtils.isEmpty(date.toString())) {
			return "";
		}
		long millis = date instanceof Number ? ((Number) date).longValue() : Long.parseLong(date.toString());
		return formatMillis(millis, "yyyy-MM-dd");
	}

	public static String getReadableTimeYMDHM(long millis) {
		return formatMillis(millis, "yyyy-MM-dd HH:mm");
	}

	public static String getTimeFormatTY(long millis) {
		return formatMillis(millis, "yyyy-MM-dd");
	}

	public static String formatDateString(String dateStr, String fromPattern, String toPattern) {
		return reformatDate(dateStr, fromPattern, toPattern);
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" text to its "HH:mm" part; text in another form is returned as it is.
	 */
	public static String getDateTimeMinuteOnly(String dateTime) {
		Date date = parseDateWithPattern(dateTime, "yyyy-MM-dd HH:mm:ss");
		return date == null ? dateTime : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
	}

	/**
	 * Picker text "yyyy-MM-dd HH:mm" to the display form "yyyy年MM月dd日 HH:mm"; toPickerTime turns
	 * it back.
	 */
	public static String toDisplayTime(String pickerTime) {
		return reformatDate(pickerTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
	}

	public static String toPickerTime(String displayTime) {
		return reformatDate(displayTime, "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm");
	}

	public static String dateToTimestamp(String dateStr, String pattern) {
		return String.valueOf(parseToMillis(dateStr, pattern));
	}

	public static long parseDateMillis(String dateStr) {
		return parseDateToMillis(dateStr);
	}

	public static long dateToMillis(String dateStr) {
		return parseDateToMillis(dateStr);
	}

	public static Date stringToDate(String dateStr) {
		return parseDate(dateStr);
	}

	public static String getWeekOfDate(String date) {
		return getWeekdayName(date);
	}
}
