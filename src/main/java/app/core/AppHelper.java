/*
 * Shared helper: it holds several interchangeable instances of a class with no instance state, a
 * three-worker pool, a scheduler, tables of Android style attribute ids, and static utilities. The
 * utilities cover a search on a sorted key table, turning a keyset definition into an immutable
 * handle, the Poly1305 one-time authenticator, a cached instant-app check, and trace sections
 * gated by SDK level. The Poly1305 routine depends on the two little-endian 32-bit helpers at the
 * end, which read the key and message and write the tag. The only shared mutable state is the
 * instant-app cache and its context, and only the synchronized check touches them.
 */
package app.core;

import android.content.Context;
import android.os.Trace;

import b5.Platform;

import com.bumptech.glide.manager.f_2;
import com.google.gson.internal.o;
import com.google.gson.internal.p_2;

import app.monitor.AndroidSdk;
import app.monitor.ConfigApplier;
import app.monitor.Configuration;
import app.monitor.EmptyHolder;
import app.monitor.KeyEntry;
import app.monitor.KeyStatus;
import app.monitor.KeysetDefinition;
import app.monitor.KeysetEntry;
import app.monitor.KeysetHandle;
import app.monitor.OutputPrefixType;
import app.monitor.Provider;
import app.monitor.Releasable;
import app.monitor.Scheduler;
import app.monitor.WorkerPool;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import m2.Lifecycle;
import m2.SizeUtil;

import u6.Cleanable;

import v8.KeyTable;

import x3.Initializer;

/**
 * Each interface method is either empty or a one-line pass-through, so any of the static instances
 * below can be handed to code that expects one of these interfaces.
 */
public final class AppHelper
        implements p_2,
                Provider,
                Initializer,
                ConfigApplier,
                Lifecycle,
                Cleanable {
    /**
     * Static fields initialize in source order, so this instance exists before the pool, the
     * scheduler and the static block run.
     */
    public static final AppHelper primary = new AppHelper();
    /**
     * The pool is built with 3 as its only argument and is shared by every user of this class.
     */
    public static final WorkerPool workerPool = new WorkerPool(3);
    public static final Scheduler scheduler = new Scheduler();
    public static final AppHelper secondary = new AppHelper();
    public static final AppHelper tertiary = new AppHelper();

    static {
        // Runs during class initialization, between the creation of the secondary and tertiary
        // instances and the fallback instance, and the object it creates is not kept.
        new f_2(0);
    }

    public static final AppHelper fallback = new AppHelper();
    /**
     * The position of each id in these arrays is the index used to read that attribute back from a
     * styled-attributes result, so inserting or reordering entries shifts every later index.
     * Platform ids come before app ids here, which keeps each array in ascending id order.
     */
    public static final int[] cardViewAttrs = {
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        com.global.stock.GoodNightKissGIFImage.R.attr.cardBackgroundColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.cardCornerRadius,
        com.global.stock.GoodNightKissGIFImage.R.attr.cardElevation,
        com.global.stock.GoodNightKissGIFImage.R.attr.cardMaxElevation,
        com.global.stock.GoodNightKissGIFImage.R.attr.cardPreventCornerOverlap,
        com.global.stock.GoodNightKissGIFImage.R.attr.cardUseCompatPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.contentPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.contentPaddingBottom,
        com.global.stock.GoodNightKissGIFImage.R.attr.contentPaddingLeft,
        com.global.stock.GoodNightKissGIFImage.R.attr.contentPaddingRight,
        com.global.stock.GoodNightKissGIFImage.R.attr.contentPaddingTop
    };
    /**
     * Three scroll-related layout attributes, read back at indices 0 to 2.
     */
    public static final int[] appBarScrollAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.layout_scrollEffect,
        com.global.stock.GoodNightKissGIFImage.R.attr.layout_scrollFlags,
        com.global.stock.GoodNightKissGIFImage.R.attr.layout_scrollInterpolator
    };
    public static final int[] bottomSheetAttrs = {
        android.R.attr.maxWidth,
        android.R.attr.maxHeight,
        android.R.attr.elevation,
        com.global.stock.GoodNightKissGIFImage.R.attr.backgroundTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_draggable,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_expandedOffset,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_fitToContents,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_halfExpandedRatio,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_hideable,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_peekHeight,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_saveFlags,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_skipCollapsed,
        com.global.stock.GoodNightKissGIFImage.R.attr.gestureInsetBottomIgnored,
        com.global.stock.GoodNightKissGIFImage.R.attr.marginLeftSystemWindowInsets,
        com.global.stock.GoodNightKissGIFImage.R.attr.marginRightSystemWindowInsets,
        com.global.stock.GoodNightKissGIFImage.R.attr.marginTopSystemWindowInsets,
        com.global.stock.GoodNightKissGIFImage.R.attr.paddingBottomSystemWindowInsets,
        com.global.stock.GoodNightKissGIFImage.R.attr.paddingLeftSystemWindowInsets,
        com.global.stock.GoodNightKissGIFImage.R.attr.paddingRightSystemWindowInsets,
        com.global.stock.GoodNightKissGIFImage.R.attr.paddingTopSystemWindowInsets,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearanceOverlay
    };
    /**
     * The longest chip table; platform text attributes take the first seven slots and app
     * attributes follow.
     */
    public static final int[] chipAttrs = {
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.ellipsize,
        android.R.attr.maxWidth,
        android.R.attr.text,
        android.R.attr.checkable,
        com.global.stock.GoodNightKissGIFImage.R.attr.checkedIcon,
        com.global.stock.GoodNightKissGIFImage.R.attr.checkedIconEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.checkedIconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.checkedIconVisible,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipBackgroundColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipCornerRadius,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipEndPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipIcon,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipIconEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipIconSize,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipIconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipIconVisible,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipMinHeight,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipMinTouchTargetSize,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipStartPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipStrokeColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipStrokeWidth,
        com.global.stock.GoodNightKissGIFImage.R.attr.chipSurfaceColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.closeIcon,
        com.global.stock.GoodNightKissGIFImage.R.attr.closeIconEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.closeIconEndPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.closeIconSize,
        com.global.stock.GoodNightKissGIFImage.R.attr.closeIconStartPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.closeIconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.closeIconVisible,
        com.global.stock.GoodNightKissGIFImage.R.attr.ensureMinTouchTargetSize,
        com.global.stock.GoodNightKissGIFImage.R.attr.hideMotionSpec,
        com.global.stock.GoodNightKissGIFImage.R.attr.iconEndPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.iconStartPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.rippleColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearanceOverlay,
        com.global.stock.GoodNightKissGIFImage.R.attr.showMotionSpec,
        com.global.stock.GoodNightKissGIFImage.R.attr.textEndPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.textStartPadding
    };
    public static final int[] clockFaceAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.clockFaceBackgroundColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.clockNumberTextColor
    };
    public static final int[] clockHandAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.clockHandColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.materialCircleRadius,
        com.global.stock.GoodNightKissGIFImage.R.attr.selectorSize
    };
    public static final int[] extendedFabAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_autoHide,
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_autoShrink
    };
    public static final int[] fabBehaviorAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_autoHide
    };
    public static final int[] foregroundAttrs = {
        android.R.attr.foreground,
        android.R.attr.foregroundGravity,
        com.global.stock.GoodNightKissGIFImage.R.attr.foregroundInsidePadding
    };
    public static final int[] autoCompleteAttrs = {
        android.R.attr.inputType,
        android.R.attr.popupElevation,
        com.global.stock.GoodNightKissGIFImage.R.attr.simpleItemLayout,
        com.global.stock.GoodNightKissGIFImage.R.attr.simpleItemSelectedColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.simpleItemSelectedRippleColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.simpleItems
    };
    public static final int[] materialButtonAttrs = {
        android.R.attr.background,
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        android.R.attr.checkable,
        com.global.stock.GoodNightKissGIFImage.R.attr.backgroundTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.backgroundTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerRadius,
        com.global.stock.GoodNightKissGIFImage.R.attr.elevation,
        com.global.stock.GoodNightKissGIFImage.R.attr.icon,
        com.global.stock.GoodNightKissGIFImage.R.attr.iconGravity,
        com.global.stock.GoodNightKissGIFImage.R.attr.iconPadding,
        com.global.stock.GoodNightKissGIFImage.R.attr.iconSize,
        com.global.stock.GoodNightKissGIFImage.R.attr.iconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.iconTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.rippleColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearanceOverlay,
        com.global.stock.GoodNightKissGIFImage.R.attr.strokeColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.strokeWidth,
        com.global.stock.GoodNightKissGIFImage.R.attr.toggleCheckedStateOnClick
    };
    public static final int[] toggleGroupAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.checkedButton,
        com.global.stock.GoodNightKissGIFImage.R.attr.selectionRequired,
        com.global.stock.GoodNightKissGIFImage.R.attr.singleSelection
    };
    public static final int[] calendarAttrs = {
        android.R.attr.windowFullscreen,
        com.global.stock.GoodNightKissGIFImage.R.attr.dayInvalidStyle,
        com.global.stock.GoodNightKissGIFImage.R.attr.daySelectedStyle,
        com.global.stock.GoodNightKissGIFImage.R.attr.dayStyle,
        com.global.stock.GoodNightKissGIFImage.R.attr.dayTodayStyle,
        com.global.stock.GoodNightKissGIFImage.R.attr.nestedScrollable,
        com.global.stock.GoodNightKissGIFImage.R.attr.rangeFillColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.yearSelectedStyle,
        com.global.stock.GoodNightKissGIFImage.R.attr.yearStyle,
        com.global.stock.GoodNightKissGIFImage.R.attr.yearTodayStyle
    };
    public static final int[] navigationItemAttrs = {
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        com.global.stock.GoodNightKissGIFImage.R.attr.itemFillColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.itemShapeAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.itemShapeAppearanceOverlay,
        com.global.stock.GoodNightKissGIFImage.R.attr.itemStrokeColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.itemStrokeWidth,
        com.global.stock.GoodNightKissGIFImage.R.attr.itemTextColor
    };
    public static final int[] compoundButtonAttrs = {
        android.R.attr.button,
        com.global.stock.GoodNightKissGIFImage.R.attr.buttonCompat,
        com.global.stock.GoodNightKissGIFImage.R.attr.buttonIcon,
        com.global.stock.GoodNightKissGIFImage.R.attr.buttonIconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.buttonIconTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.buttonTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.centerIfNoTextEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.checkedState,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorAccessibilityLabel,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorShown,
        com.global.stock.GoodNightKissGIFImage.R.attr.useMaterialThemeColors
    };
    public static final int[] switchAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.buttonTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.useMaterialThemeColors
    };
    public static final int[] shapeableAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearanceOverlay
    };
    /**
     * Both the platform and the app lineHeight appear, so the two values are read at separate
     * indices, 1 and 2.
     */
    public static final int[] textSpacingAttrs = {
        android.R.attr.letterSpacing,
        android.R.attr.lineHeight,
        com.global.stock.GoodNightKissGIFImage.R.attr.lineHeight
    };
    public static final int[] textAppearanceLineAttrs = {
        android.R.attr.textAppearance,
        android.R.attr.lineHeight,
        com.global.stock.GoodNightKissGIFImage.R.attr.lineHeight
    };
    public static final int[] circleAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.materialCircleRadius
    };
    public static final int[] overlapBehaviorAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.behavior_overlapTop
    };
    public static final int[] shapeCornerAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerFamily,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerFamilyBottomLeft,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerFamilyBottomRight,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerFamilyTopLeft,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerFamilyTopRight,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerSize,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerSizeBottomLeft,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerSizeBottomRight,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerSizeTopLeft,
        com.global.stock.GoodNightKissGIFImage.R.attr.cornerSizeTopRight
    };
    public static final int[] snackbarAttrs = {
        android.R.attr.maxWidth,
        com.global.stock.GoodNightKissGIFImage.R.attr.actionTextColorAlpha,
        com.global.stock.GoodNightKissGIFImage.R.attr.animationMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.backgroundOverlayColorAlpha,
        com.global.stock.GoodNightKissGIFImage.R.attr.backgroundTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.backgroundTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.elevation,
        com.global.stock.GoodNightKissGIFImage.R.attr.maxActionInlineWidth,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearanceOverlay
    };
    public static final int[] textAppearanceAttrs = {
        android.R.attr.textSize,
        android.R.attr.typeface,
        android.R.attr.textStyle,
        android.R.attr.textColor,
        android.R.attr.textColorHint,
        android.R.attr.textColorLink,
        android.R.attr.shadowColor,
        android.R.attr.shadowDx,
        android.R.attr.shadowDy,
        android.R.attr.shadowRadius,
        android.R.attr.fontFamily,
        android.R.attr.textFontWeight,
        com.global.stock.GoodNightKissGIFImage.R.attr.fontFamily,
        com.global.stock.GoodNightKissGIFImage.R.attr.fontVariationSettings,
        com.global.stock.GoodNightKissGIFImage.R.attr.textAllCaps,
        com.global.stock.GoodNightKissGIFImage.R.attr.textLocale
    };
    public static final int[] textInputLayoutFocusedRectAttrs = {
        com.global.stock.GoodNightKissGIFImage.R.attr.textInputLayoutFocusedRectEnabled
    };
    /**
     * The text-input table mixes seven platform attributes with app ones, and the index of each
     * app attribute counts from 7.
     */
    public static final int[] textInputLayoutAttrs = {
        android.R.attr.enabled,
        android.R.attr.textColorHint,
        android.R.attr.maxWidth,
        android.R.attr.minWidth,
        android.R.attr.hint,
        android.R.attr.maxEms,
        android.R.attr.minEms,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxBackgroundColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxBackgroundMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxCollapsedPaddingTop,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxCornerRadiusBottomEnd,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxCornerRadiusBottomStart,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxCornerRadiusTopEnd,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxCornerRadiusTopStart,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxStrokeColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxStrokeErrorColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxStrokeWidth,
        com.global.stock.GoodNightKissGIFImage.R.attr.boxStrokeWidthFocused,
        com.global.stock.GoodNightKissGIFImage.R.attr.counterEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.counterMaxLength,
        com.global.stock.GoodNightKissGIFImage.R.attr.counterOverflowTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.counterOverflowTextColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.counterTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.counterTextColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.endIconCheckable,
        com.global.stock.GoodNightKissGIFImage.R.attr.endIconContentDescription,
        com.global.stock.GoodNightKissGIFImage.R.attr.endIconDrawable,
        com.global.stock.GoodNightKissGIFImage.R.attr.endIconMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.endIconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.endIconTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorContentDescription,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorIconDrawable,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorIconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorIconTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.errorTextColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.expandedHintEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.helperText,
        com.global.stock.GoodNightKissGIFImage.R.attr.helperTextEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.helperTextTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.helperTextTextColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.hintAnimationEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.hintEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.hintTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.hintTextColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.passwordToggleContentDescription,
        com.global.stock.GoodNightKissGIFImage.R.attr.passwordToggleDrawable,
        com.global.stock.GoodNightKissGIFImage.R.attr.passwordToggleEnabled,
        com.global.stock.GoodNightKissGIFImage.R.attr.passwordToggleTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.passwordToggleTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.placeholderText,
        com.global.stock.GoodNightKissGIFImage.R.attr.placeholderTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.placeholderTextColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.prefixText,
        com.global.stock.GoodNightKissGIFImage.R.attr.prefixTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.prefixTextColor,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.shapeAppearanceOverlay,
        com.global.stock.GoodNightKissGIFImage.R.attr.startIconCheckable,
        com.global.stock.GoodNightKissGIFImage.R.attr.startIconContentDescription,
        com.global.stock.GoodNightKissGIFImage.R.attr.startIconDrawable,
        com.global.stock.GoodNightKissGIFImage.R.attr.startIconTint,
        com.global.stock.GoodNightKissGIFImage.R.attr.startIconTintMode,
        com.global.stock.GoodNightKissGIFImage.R.attr.suffixText,
        com.global.stock.GoodNightKissGIFImage.R.attr.suffixTextAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.suffixTextColor
    };
    public static final int[] textAppearanceEnforceAttrs = {
        android.R.attr.textAppearance,
        com.global.stock.GoodNightKissGIFImage.R.attr.enforceMaterialTheme,
        com.global.stock.GoodNightKissGIFImage.R.attr.enforceTextAppearance
    };
    /**
     * Another stateless instance, which behaves exactly like the ones above.
     */
    public static final AppHelper defaultInstance = new AppHelper();
    public static final EmptyHolder emptyHolder = new EmptyHolder();
    /**
     * Cached instant-app answer. A null value means no answer has been computed for the current
     * context.
     */
    public static Boolean instantAppCache;
    /**
     * Application context that the cached answer belongs to. Identity comparison against it
     * decides whether the cache is reused.
     */
    public static Context appContext;

    public AppHelper() {}

    // Binary search of the sorted keys for key + 1; when absent, returns the insertion point.
    public static final int findIndex(KeyTable table, int key) {
        // Assumes keys is sorted ascending without duplicates and holds at least entries.length
        // values, because the search bounds come from entries and not from keys.
        int[] keys = table.keys;
        // Searching for key + 1 makes both outcomes land on the first index whose key is greater
        // than key. For example, with keys {2, 5, 9} and key 4 the search finds 5 at index 1, and
        // with key 5 it misses 6 and returns 2.
        int target = key + 1;
        int left = 0;
        // An empty table gives right = -1, so the loop goes straight to the not-found branch and
        // returns 0.
        int right = table.entries.length - 1;
        do {
            if (left <= right) {
                // The unsigned shift halves the sum without going negative, even when left + right
                // overflows int.
                int mid = (left + right) >>> 1;
                int midVal = keys[mid];
                if (midVal < target) {
                    left = mid + 1;
                } else if (midVal > target) {
                    right = mid - 1;
                } else {
                    if (mid < 0) {
                        return ~mid;
                    }
                    return mid;
                }
            } else {
                // At this point left is the insertion point. Since -left - 1 is negative for any
                // left of 0 or more, the complement branch runs and ~(-left - 1) equals left
                // again.
                if (-left - 1 < 0) {
                    return ~(-left - 1);
                }
                return -left - 1;
            }
        } while (true);
    }

    public static KeysetHandle buildKeyset(KeysetDefinition definition) {
        // Keys from every group are flattened into this one list, ordered by the map's value
        // iteration and then by each group's list order.
        List entries = new ArrayList();
        OutputPrefixType prefixType = OutputPrefixType.DEFAULT;
        OutputPrefixType outputPrefixType = definition.outputPrefixType;
        Iterator groups = definition.entries.values().iterator();

        while (groups.hasNext()) {
            List list = (List) groups.next();
            Iterator entryIterator = list.iterator();

            while (entryIterator.hasNext()) {
                KeysetEntry keyEntry = (KeysetEntry) entryIterator.next();
                KeyStatus status;
                // The stored status is offset by 2, so 3 becomes ENABLED, 4 DISABLED and 5
                // DESTROYED. Any other value aborts the whole build with an exception, even if
                // earlier keys were fine.
                switch (keyEntry.status - 2) {
                    case 1:
                        status = KeyStatus.ENABLED;
                        break;
                    case 2:
                        status = KeyStatus.DISABLED;
                        break;
                    case 3:
                        status = KeyStatus.DESTROYED;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }

                // Only the status, key id and key data carry over, and the definition's own entry
                // objects are not placed in the handle.
                entries.add(new KeyEntry(status, keyEntry.keyId, keyEntry.keyData));
            }
        }

        KeysetEntry primaryEntry = definition.primary;
        // With no primary entry, the handle is built with a null primary id and the membership
        // check is skipped.
        Integer primaryKeyId = primaryEntry != null ? primaryEntry.keyId : null;

        try {
            if (primaryKeyId != null) {
                int primaryKeyId2 = primaryKeyId;
                int i = 0;

                // A linear scan is enough here. The first entry whose id matches the primary id
                // proves membership, and the handle is returned at once.
                for (int n = entries.size(); i < n; ++i) {
                    KeyEntry entry = (KeyEntry) entries.get(i);
                    if (entry.keyId == primaryKeyId2) {
                        return new KeysetHandle(
                                outputPrefixType,
                                Collections.unmodifiableList(entries),
                                primaryKeyId);
                    }
                }

                // A primary id that names no listed key is rejected. The catch below turns this
                // checked exception into an unchecked IllegalStateException, so callers do not
                // declare it.
                throw new GeneralSecurityException(
                        "primary key ID is not present in entries");
            }

            // Reached only when the primary id is null, and the handle wraps an unmodifiable view
            // of the entry list.
            return new KeysetHandle(
                    outputPrefixType, Collections.unmodifiableList(entries), primaryKeyId);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] computePoly1305(byte[] key, byte[] data) {
        // The first 16 key bytes form r and are read as overlapping 32-bit words at offsets 0, 3,
        // 6, 9 and 12. Shifting by 0, 2, 4, 6 and 8 bits then yields five 26-bit limbs. The key
        // must hold at least 32 bytes, or a later read runs past its end.
        long t0 = readUnsignedIntLe(0, key);
        long t1 = readUnsignedIntLe(3, key);
        long t2 = readUnsignedIntLe(6, key);
        long t3 = readUnsignedIntLe(9, key);
        // 67108863 is 2^26 - 1, the limb mask. The extra masks on r1 to r4 clear the bits that the
        // Poly1305 standard requires cleared in r.
        long r0 = t0 >> 0 & 67108863L;
        long r1 = t1 >> 2 & 67108863L & 67108611L;
        long r2 = t2 >> 4 & 67108863L & 67092735L;
        long r3 = t3 >> 6 & 67108863L & 66076671L;
        long r4 =
                (readUnsignedIntLe(12, key) >> 8 & 67108863L & (long) 1048575) & (long) 1048575;
        // Multiplying by 5 ahead of time folds high partial products back into range, since 2^130
        // is congruent to 5 modulo the prime 2^130 - 5.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        // Seventeen bytes leave room for the pad byte after a full 16-byte block.
        byte[] block = new byte[17];
        long h0 = 0L;
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;

        // Empty data skips the loop, so the accumulator stays zero and the tag equals the last 16
        // key bytes.
        for (int offset = 0; offset < data.length; offset += 16) {
            int blockLength = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, block, 0, blockLength);
            // Appends the 1 bit that marks the block end. For a full block this lands in byte 16,
            // which is 2^128. For example, 20 bytes of data give a 16-byte block with byte 16 set,
            // then a 4-byte block with byte 4 set and bytes 5 to 16 zeroed.
            block[blockLength] = 1;
            // Zeroing after a short block clears leftovers from the previous block and also clears
            // byte 16, so no 2^128 bit is added for it.
            if (blockLength != 16) {
                Arrays.fill(block, blockLength + 1, block.length, (byte) 0);
            }

            h0 += readUnsignedIntLe(0, block) >> 0 & 67108863L;
            h1 += readUnsignedIntLe(3, block) >> 2 & 67108863L;
            h2 += readUnsignedIntLe(6, block) >> 4 & 67108863L;
            h3 += readUnsignedIntLe(9, block) >> 6 & 67108863L;
            // Byte 16 shifted left 24 places sits at bit 128 of the top limb, which starts at bit
            // 104.
            h4 += (readUnsignedIntLe(12, block) >> 8 & 67108863L) | ((long) block[16] << 24);
            // These five sums are the schoolbook product of h and r with wrapped terms already
            // scaled by 5. Each product of limbs near 26 bits stays far below 2^63, so the sums
            // fit in a long.
            long d0 =
                    h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            long d1 =
                    h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2;
            long d2 =
                    h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3;
            long d3 =
                    h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4;
            long d4 =
                    h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0;
            // The carry chain brings each limb back to 26 bits. The carry out of d4 re-enters d0
            // multiplied by 5, and a second carry from d0 into d1 keeps d0 small before the next
            // block.
            d1 += d0 >> 26;
            d0 &= 67108863L;
            d2 += d1 >> 26;
            d1 &= 67108863L;
            d3 += d2 >> 26;
            d2 &= 67108863L;
            d4 += d3 >> 26;
            d3 &= 67108863L;
            d0 += (d4 >> 26) * 5L;
            d4 &= 67108863L;
            d1 += d0 >> 26;
            d0 &= 67108863L;
            h0 = d0;
            h1 = d1;
            h2 = d2;
            h3 = d3;
            h4 = d4;
        }

        // Final carry propagation.
        long c2 = h2 + (h1 >> 26);
        h2 = c2 & 67108863L;
        long c3 = h3 + (c2 >> 26);
        h3 = c3 & 67108863L;
        long c4 = h4 + (c3 >> 26);
        h4 = c4 & 67108863L;
        // The top carry again folds back into h0 times 5, using the same modular reduction as
        // inside the loop.
        long c0 = (c4 >> 26) * 5L + h0;
        h0 = c0 & 67108863L;
        h1 = (h1 & 67108863L) + (c0 >> 26);

        // Compute h + 5 - 2^130 and keep it only when it is not negative.
        long g0 = h0 + 5L;
        long g1 = (g0 >> 26) + h1;
        long g2 = h2 + (g1 >> 26);
        long g3 = h3 + (g2 >> 26);
        long g4 = h4 + (g3 >> 26) - 67108864L;
        // g4 is negative exactly when h is less than 2^130 - 5, and then the arithmetic shift
        // gives an all-ones mask that keeps h. Otherwise the mask is zero and the reduced value g
        // is kept, without branching on the data.
        long mask = g4 >> 63;
        long notMask = ~mask;
        long f0 = h0 & mask | g0 & 67108863L & notMask;
        long f1 = h1 & mask | g1 & 67108863L & notMask;
        long f2 = h2 & mask | g2 & 67108863L & notMask;
        long f3 = h3 & mask | g3 & 67108863L & notMask;
        long f4 = h4 & mask | g4 & notMask;
        // Repacks the five 26-bit limbs into four 32-bit words: limb 1 contributes its low 6 bits
        // to word 0 and its upper 20 to word 1, and so on.
        f0 |= f1 << 26;
        f1 = (f1 >> 6) | (f2 << 20);
        f2 = (f2 >> 12) | (f3 << 14);
        f3 = (f3 >> 18) | (f4 << 8);
        // Adds s, the last 16 key bytes, as a 128-bit number, passing each carry upward via the
        // shift by 32.
        long t = readUnsignedIntLe(16, key) + (f0 & 4294967295L);
        long acc1 = readUnsignedIntLe(20, key) + (f1 & 4294967295L) + (t >> 32);
        long acc2 = readUnsignedIntLe(24, key) + (f2 & 4294967295L) + (acc1 >> 32);
        long acc3 = readUnsignedIntLe(28, key) + (f3 & 4294967295L) + (acc2 >> 32);
        byte[] out = new byte[16];
        // writeIntLe keeps only the low 32 bits of each sum, so the final carry out of the top
        // word is dropped and the tag is taken modulo 2^128.
        writeIntLe(0, t, out);
        writeIntLe(4, acc1, out);
        writeIntLe(8, acc2, out);
        writeIntLe(12, acc3, out);
        return out;
    }

    public static synchronized boolean isInstantApp2(Context context) {
        // The application context is the cache key, so calls from different activities of one app
        // share a single answer.
        Context applicationContext = context.getApplicationContext();
        Context oldContext = appContext;
        // The cached answer is reused only when a result exists and the application context is the
        // same object as last time.
        if (oldContext != null && instantAppCache != null && oldContext == applicationContext) {
            return instantAppCache;
        } else {
            // Clearing first means an exception during the lookup leaves no stale answer, and
            // because appContext is not updated in that case, the next call recomputes.
            instantAppCache = null;
            // On platforms with a direct instant-app query the package manager answers; otherwise
            // the presence of the instant-apps runtime class on the class path decides it.
            if (Platform.supportsInstantApps()) {
                instantAppCache = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = true;
                } catch (ClassNotFoundException ignored) {
                    instantAppCache = false;
                }
            }

            // Recorded only after a successful answer, which pairs the cache with this context.
            appContext = applicationContext;
            return instantAppCache;
        }
    }

    public static void beginTrace(String traceName) {
        // android.os.Trace exists from API 18, so on older devices these calls do nothing. Each
        // beginTrace must be matched by an endTrace on the same thread, because sections nest.
        if (AndroidSdk.sdkInt >= 18) {
            Trace.beginSection(traceName);
        }
    }

    /**
     * Gated by the same SDK check as beginTrace, so a begin and its end are both skipped or both
     * run.
     */
    public static void endTrace() {
        if (AndroidSdk.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Has no state to clear, so this does nothing.
     */
    @Override
    public void reset() {
    }

    /**
     * The holder must implement Releasable; anything else fails with a ClassCastException.
     */
    @Override
    public void release(Object holder) {
        ((Releasable) holder).releaseResources();
    }

    /**
     * Multiplies the measured dimension by value and returns it as a boxed Float. Failures from
     * measuring propagate as MeasureException.
     */
    @Override
    public Object scale(n2.Measure size, float value) throws n2.MeasureException {
        float dimension = SizeUtil.measureOf(size);
        return dimension * value;
    }

    /**
     * Returns its input unchanged, e.g. 7 gives 7.
     */
    @Override
    public int identity(int value) {
        return value;
    }

    @Override
    public void apply(boolean enabled, Context context, Configuration settings) {
    }

    /**
     * Returns a fresh object on each call, so callers never share the result.
     */
    @Override
    public Object f() {
        return new o();
    }

    /**
     * Needs offset + 3 to be within src. Bytes are masked to 0 to 255 before combining, so sign
     * bits do not spread.
     */
    public static long readUnsignedIntLe(int offset, byte[] src) {
        int b0 = src[offset] & 255;
        int b1 = src[offset + 1] & 255;
        int b2 = src[offset + 2] & 255;
        int b3 = src[offset + 3] & 255;
        // The final mask undoes sign extension when bit 31 is set. For example, bytes FF 00 00 80
        // give 2147483903 rather than a negative value.
        return (long) (b0 | b1 << 8 | b2 << 16 | b3 << 24) & 4294967295L;
    }

    /**
     * Writes the low 32 bits of value in little-endian order into dest at offset to offset + 3.
     * Higher bits are discarded.
     */
    public static void writeIntLe(int offset, long value, byte[] dest) {
        for (int i = 0; i < 4; ++i) {
            // Taking the low byte and then shifting right by 8 emits least significant byte first.
            // For example, 0x0102030405 writes 05 04 03 02.
            dest[offset + i] = (byte) ((int) (value & 255L));
            value >>= 8;
        }
    }
}
