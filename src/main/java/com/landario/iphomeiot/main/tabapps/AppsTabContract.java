/*
 * Declares both sides of the apps tab. View resolves string resources and opens each app screen.
 * Present maps a clicked preference key to one of those View actions.
 */
package com.landario.iphomeiot.main.tabapps;

public interface AppsTabContract {

    interface View {
        String getTreeString(int idx);

        void callLog();
        void monitoring();
        void wallpaper();

        void portal();
        void solidmation();
        void settings();
        void notice();
        void vote();
        void carLog();
        void delivery();
        void parkingLog();
        void ems();
        void visitor();
        void as();
        void manual();
        void shop();
        void userLog();
        void emergencyHistory();
        void onePassTagManage();
        void exitPlan();
        void lobby();

        void ioLock();
        void lhOnePass();
    }

    interface Present {
        boolean onTreeClick(String key);
    }
}
