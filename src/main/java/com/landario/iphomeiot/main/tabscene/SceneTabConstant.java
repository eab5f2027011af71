/*
 * Holds intent extra keys, request codes and the drawable tables that turn a scene's stored icon
 * number into an image. Numbers 0 to 16 index defaultIcon directly. Numbers 50 to 57 index
 * defaultImg after subtracting DEFAULT_IMG_MIN, as SceneRunActivity does.
 */
package com.landario.iphomeiot.main.tabscene;

import com.landario.iphomeiot.R;

public class SceneTabConstant {
    /**
     * Carries the simple class name of the calling activity, which SceneDeviceActivity compares
     * against its known callers.
     */
    protected static final String EXTRA_WHERE_FROM = "EXTRA_WHERE_FROM";
    protected static final String EXTRA_SCENE_ID = "EXTRA_SCENE_ID";
    protected static final int REQUEST_ADD_SCENE_DETAIL = 1001;

    /**
     * Carries the scene id string that SceneRunActivity looks up.
     */
    public static final String EXTRA_SCENE = "EXTRA_SCENE";

    public static final int REQUEST_GALLERY = 1000;

    /**
     * Index 0 is the plain default icon. SceneRunActivity treats iconPath 0 as a marker for a
     * user-chosen image and shows this drawable only when no image is stored.
     */
    public static final int[] defaultIcon = new int[]{
            R.drawable.ic_mode_detail_default,
            R.drawable.ic_mode_detail_living,
            R.drawable.ic_mode_detail_sleep,
            R.drawable.ic_mode_detail_outdoor,
            R.drawable.ic_mode_detail_childernsafe,
            R.drawable.ic_mode_detail_indoor,
            R.drawable.ic_mode_detail_movie,
            R.drawable.ic_mode_detail_babysleep,
            R.drawable.ic_mode_detail_security,
            R.drawable.ic_mode_detail_silversafety,
            R.drawable.ic_mode_detail_party,
            R.drawable.ic_mode_detail_wind,
            R.drawable.ic_mode_detail_spday,
            R.drawable.ic_mode_detail_heart,
            R.drawable.ic_mode_detail_game,
            R.drawable.ic_mode_detail_eat,
            R.drawable.ic_mode_detail_star
    };
    /**
     * Must equal the 17 entries of defaultIcon, because DEFAULT_ICON_MAX is derived from it and
     * bounds the direct index.
     */
    public static final int DEFAULT_ICON_NUM = 17;
    public static final int DEFAULT_ICON_MIN = 0;
    public static final int DEFAULT_ICON_MAX = DEFAULT_ICON_NUM - 1;

    public static final int[] defaultImg = new int[]{
            R.drawable.ico_mode_51,
            R.drawable.ico_mode_52,
            R.drawable.ico_mode_53,
            R.drawable.ico_mode_54,
            R.drawable.ico_mode_55,
            R.drawable.ico_mode_56,
            R.drawable.ico_mode_57,
            R.drawable.ico_mode_58
    };
    public static final int DEFAULT_IMG_NUM = 8;
    public static final int DEFAULT_IMG_MIN = 50;
    /**
     * 50 + 8 - 1 = 57, the last number that still maps into defaultImg's 8 entries.
     */
    public static final int DEFAULT_IMG_MAX = DEFAULT_IMG_MIN + DEFAULT_IMG_NUM - 1;

    /**
     * Icon edge length in dp; callers multiply it by the display density to get pixels.
     */
    public static final int ICON_SIZE = 94;

    /**
     * 17 + 8 + 1 = 26, matching defaultResAll. That table holds the camera button at index 0, the
     * 17 icons at 1 to 17 and the 8 images at 18 to 25.
     */
    public static final int DEFAULT_RES_NUM = DEFAULT_ICON_NUM + DEFAULT_IMG_NUM + 1;
    public static final int[] defaultResAll = new int[]{
            R.drawable.btn_mode_popup_camera,
            R.drawable.ic_mode_detail_default,
            R.drawable.ic_mode_detail_living,
            R.drawable.ic_mode_detail_sleep,
            R.drawable.ic_mode_detail_outdoor,
            R.drawable.ic_mode_detail_childernsafe,
            R.drawable.ic_mode_detail_indoor,
            R.drawable.ic_mode_detail_movie,
            R.drawable.ic_mode_detail_babysleep,
            R.drawable.ic_mode_detail_security,
            R.drawable.ic_mode_detail_silversafety,
            R.drawable.ic_mode_detail_party,
            R.drawable.ic_mode_detail_wind,
            R.drawable.ic_mode_detail_spday,
            R.drawable.ic_mode_detail_heart,
            R.drawable.ic_mode_detail_game,
            R.drawable.ic_mode_detail_eat,
            R.drawable.ic_mode_detail_star,
            R.drawable.ico_mode_51,
            R.drawable.ico_mode_52,
            R.drawable.ico_mode_53,
            R.drawable.ico_mode_54,
            R.drawable.ico_mode_55,
            R.drawable.ico_mode_56,
            R.drawable.ico_mode_57,
            R.drawable.ico_mode_58
    };
}
