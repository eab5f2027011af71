/*
 * Constants shared by the coach screens: the extra and argument keys, category indexes 0 to 5, and
 * each category's page count.
 */
package com.landario.ipiot.main.tabcoach;

import com.landario.ipiot.base.BaseView;

public interface CoachTabView extends BaseView<CoachTabPresenter> {
    String KEY_SHOW_PAGE = "showPage";
    String KEY_PAGE_COUNT = "pageCount";

    int PAGE_ELECTRIC = 0;
    int PAGE_GAS = 1;
    int PAGE_WATER = 2;
    int PAGE_HOT_WATER = 3;
    int PAGE_HEATING = 4;
    int PAGE_INNER = 5;

    /**
     * Each count must match the page indexes that CoachFragment's text methods handle; for
     * example, electric's 4 covers indexes 0 to 3.
     */
    int PAGE_ELECTRIC_NUM = 4;
    int PAGE_GAS_NUM = 1;
    int PAGE_WATER_NUM = 1;
    int PAGE_HOT_WATER_NUM = 1;
    int PAGE_HEATING_NUM = 1;
    int PAGE_INNER_NUM = 4;

}
