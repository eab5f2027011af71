/*
 * Holds the shared intent keys, request codes and drawable tables for the scene tab. A scene icon
 * is picked by a number: 0 to 16 index defaultIcon directly, and 50 to 57 index defaultImg after
 * subtracting 50. defaultResAll lists a camera button followed by both tables in the same order,
 * so its length equals DEFAULT_RES_NUM.
 */
package com.landario.ipiot.main.tabscene;

import com.landario.ipiot.R;

public class SceneTabConstant {
    public static final String EXTRA_SCENE = "EXTRA_SCENE";

    /**
     * Base size that SceneTabFragment multiplies by the display density before loading scene
     * images, e.g. 94 × 3.0 = 282 pixels.
     */
    public static final int ICON_SIZE = 94;
    public static final int REQUEST_GALLERY = 1000;

    public static final int DEFAULT_ICON_MIN = 0;
    public static final int DEFAULT_ICON_MAX = 16;
    /**
     * 0 to 16 inclusive gives 17, which must equal the length of defaultIcon; adding an icon means
     * raising DEFAULT_ICON_MAX as well.
     */
    public static final int DEFAULT_ICON_NUM = DEFAULT_ICON_MAX - DEFAULT_ICON_MIN + 1;
    public static final int DEFAULT_IMG_MIN = 50;
    public static final int DEFAULT_IMG_MAX = 57;
    /**
     * 50 to 57 inclusive gives 8 entries; an icon number n maps to defaultImg[n - 50], e.g. 52
     * gives index 2.
     */
    public static final int DEFAULT_IMG_NUM = DEFAULT_IMG_MAX - DEFAULT_IMG_MIN + 1;
    /**
     * 17 + 8 + 1 = 26, where the extra one is the camera entry at the start of defaultResAll.
     */
    public static final int DEFAULT_RES_NUM = DEFAULT_ICON_NUM + DEFAULT_IMG_NUM + 1;
    public static final int[] defaultIcon = {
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

    public static final int[] defaultImg = {
            R.drawable.ico_mode_51,
            R.drawable.ico_mode_52,
            R.drawable.ico_mode_53,
            R.drawable.ico_mode_54,
            R.drawable.ico_mode_55,
            R.drawable.ico_mode_56,
            R.drawable.ico_mode_57,
            R.drawable.ico_mode_58
    };

    /**
     * Keep this in step with the two tables above: position 0 is the camera button, positions 1 to
     * 17 repeat defaultIcon and positions 18 to 25 repeat defaultImg.
     */
    public static final int[] defaultResAll = {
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

    protected static final String EXTRA_WHERE_FROM = "EXTRA_WHERE_FROM";
    protected static final int REQUEST_ADD_SCENE_DETAIL = 1001;
    protected static final String EXTRA_SCENE_ID = "EXTRA_SCENE_ID";

}
