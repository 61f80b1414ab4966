/*
 * Static helpers for naming an integer error code, turning a split APK file name into a config
 * name, retrying a field compare-and-set, hashing a list of files into one Base64 SHA-256 string,
 * choosing an effective ad unit id from JSON rules, and setting a View's frame or flag bits by
 * reflection. findEffectiveAdUnitId decides each rule through hasMatchingRegex, which reads a
 * case-insensitivity flag from AdsRuntime for each pattern. The two reflective setters share
 * static caches. Each member is looked up on first use, and its looked-up flag is set even when
 * the member was not found, so a missing member is not searched for again.
 */
package ads.util;

import android.util.Base64;
import android.util.Log;
import android.view.View;

import services.AdsGlobals;

import config.AdsRuntime;

import app.monitor.AdConfigKeys;

import helpers.RtbHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUtils {

    /**
     * Filled by the first setViewFrame call. It stays null if View has no
     * setFrame(int,int,int,int), and once setFrameMethodLookedUp is true no new lookup happens.
     */
    public static Method setFrameMethod;

    /**
     * Filled by the first setViewFlags call in the same way, from View's mViewFlags field.
     */
    public static Field viewFlagsField;

    public static boolean setFrameMethodLookedUp;

    public static boolean viewFlagsFieldLookedUp;
    public static RtbHelper defaultHelper = new RtbHelper();

    public static final int[] layerAttrs = new int[]{
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    public static final int[] itemAttrs = new int[]{
            android.R.attr.id,
            android.R.attr.drawable};
    public static final int[] transitionAttrs = new int[]{
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible};

    /**
     * Codes 2 through 8 each have a name, and every other value, such as 0, 1 or a negative, falls
     * to the default. So 7 gives EMPTY_URL and 1 gives WRONG_EXP_SETUP.
     */
    public static String describeErrorCode(int errorCode) {
        switch (errorCode) {
            case 2: {
                return "CONTEXT_NOT_AN_ACTIVITY";
            }
            case 3: {
                return "CONTEXT_NULL";
            }
            case 4: {
                return "CCT_NOT_SUPPORTED";
            }
            case 5: {
                return "CCT_READY_TO_OPEN";
            }
            case 6: {
                return "ACTIVITY_NOT_FOUND";
            }
            case 7: {
                return "EMPTY_URL";
            }
            case 8: {
                return "UNKNOWN";
            }
        }
        return "WRONG_EXP_SETUP";
    }

    /**
     * Strips .apk and an optional _digits suffix, then rewrites the rest. base-master or base-main
     * give an empty result, and base-xxhdpi gives config.xxhdpi. Any other name has its dashes
     * turned into .config. and a master or main suffix dropped, so feature-master_2.apk gives
     * feature and feature-xxhdpi.apk gives feature.config.xxhdpi. A name not ending in .apk
     * throws.
     */
    public static String splitConfigName(File file) {
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        String result = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (result.equals("base-master") || result.equals("base-main")) {
            return "";
        }
        boolean startsWithBase = result.startsWith("base-");
        if (!startsWithBase) {
            result = result.replace("-", ".config.").replace(".config.master", "");
        }
        String target = startsWithBase ? "base-" : ".config.main";
        String replacement = startsWithBase ? "config." : "";
        return result.replace(target, replacement);
    }

    /**
     * A failed compareAndSet is retried only while the field still holds expect, compared by
     * reference. As soon as another value is seen, the method returns false instead of looping.
     */
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater updater, Object obj, Object expect, Object update) {
        while (true) {
            if (updater.compareAndSet(obj, expect, update)) {
                return true;
            }
            if (updater.get(obj) != expect) return false;
        }
    }

    /**
     * Files are fed in list order into one digest with nothing between them, so the result depends
     * on both order and contents, and an empty list hashes empty input. Each stream is closed
     * before the next file is opened.
     */
    public static String computeSha256Digest(List<File> list) throws IOException, NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : list) {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                int read;
                do {
                    read = fileInputStream.read(buffer);
                    // read returns -1 only at end of file, which ends the loop, and this guard
                    // keeps that -1 from reaching update.
                    if (read > 0) {
                        instance.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable th) {
                // On any failure the stream is closed, and an error from close is dropped so the
                // original failure is the one rethrown.
                try {
                    fileInputStream.close();
                } catch (Throwable ignored) {
                }
                throw th;
            }
            fileInputStream.close();
        }
        // Flag value 11 is URL_SAFE | NO_WRAP | NO_PADDING, giving a single line that uses - and _
        // and has no trailing =.
        return Base64.encodeToString(instance.digest(), 11);
    }

    /**
     * config maps unitId to an array of rules. The first rule whose including patterns match
     * testId and whose excluding patterns do not wins. A rule without including never matches, and
     * a missing excluding excludes nothing. A null config, absent key or no match gives an empty
     * result. With rule {"including":["abc"],"effective_ad_unit_id":"X"}, testId abcd returns X.
     */
    public static String findEffectiveAdUnitId(JSONObject config, String testId, String unitId) {
        if (config == null) {
            return "";
        }
        JSONArray entries = config.optJSONArray(unitId);
        if (entries != null) {
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                if (entry != null) {
                    JSONArray including = entry.optJSONArray("including");
                    JSONArray excluding = entry.optJSONArray("excluding");
                    if (hasMatchingRegex(including, testId) && !hasMatchingRegex(excluding, testId)) {
                        // A matching rule without effective_ad_unit_id still ends the search and
                        // returns an empty string.
                        return entry.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    /**
     * lookingAt anchors a pattern at the start of value but not at its end, so abc matches abcd
     * but not xabc. A null array or value gives false. A pattern that fails to compile is reported
     * and skipped while the remaining patterns are still tried.
     */
    public static boolean hasMatchingRegex(JSONArray patterns, String value) {
        if (patterns == null || value == null) {
            return false;
        }
        for (int i = 0; i < patterns.length(); i++) {
            String regex = patterns.optString(i);
            try {
                // The flag is read and the pattern compiled again for every entry on each call.
                boolean caseInsensitive = ((Boolean) AdsRuntime.instance.flags.get(AdConfigKeys.caseInsensitiveRegex)).booleanValue();
                Pattern pattern = caseInsensitive ? Pattern.compile(regex, Pattern.CASE_INSENSITIVE) : Pattern.compile(regex);
                if (pattern.matcher(value).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                AdsGlobals.instance.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
            }
        }
        return false;
    }

    /**
     * Calls View's setFrame through the cached Method and does nothing if it was not found. An
     * access failure is ignored, while an exception thrown inside setFrame is rethrown as a
     * RuntimeException wrapping that original cause.
     */
    public void setViewFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameMethodLookedUp) {
            try {
                Class cls = Integer.TYPE;
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", cls, cls, cls, cls);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameMethodLookedUp = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * The mask -13 equals ~12, which clears the bits worth 4 and 8 before flags is ORed in.
     * Current flags 13 with flags 4 become (13 & -13) | 4 = 5. If mViewFlags was not found the
     * call does nothing.
     */
    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFieldLookedUp) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldLookedUp = true;
        }
        if (viewFlagsField != null) {
            try {
                // Clears the visibility bits before applying the new flags.
                viewFlagsField.setInt(view, (viewFlagsField.getInt(view) & -13) | flags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }


}
