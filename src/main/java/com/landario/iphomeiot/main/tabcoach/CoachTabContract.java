/*
 * Keys shared by intent extras and fragment arguments, six category codes 0 to 5 in coach-list
 * order, and each category's page count.
 */
package com.landario.iphomeiot.main.tabcoach;

public interface CoachTabContract {

    String KEY_SHOW_PAGE = "showPage";
    String KEY_PAGE_COUNT = "pageCount";

    int PAGE_ELECTRIC = 0;
    int PAGE_GAS = 1;
    int PAGE_WATER = 2;
    int PAGE_HOT_WATER = 3;
    int PAGE_HEATING = 4;
    int PAGE_INNER = 5;

    int PAGE_ELECTRIC_NUM = 4;
    int PAGE_GAS_NUM = 1;
    int PAGE_WATER_NUM = 1;
    int PAGE_HOT_WATER_NUM = 1;
    int PAGE_HEATING_NUM = 1;
    int PAGE_INNER_NUM = 4;
}
