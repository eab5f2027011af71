/*
 * Back-press handling for a fragment's child stack: it returns false when the child back stack is
 * empty; otherwise it offers the press to the first child fragment and pops the stack if that
 * child declines.
 */
package com.landario.iphomeiot.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BackPressImpl implements OnBackPressListener {

    private Fragment fragment;

    public BackPressImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {

        if (fragment == null) return false;

        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        if (childFragmentManager.getBackStackEntryCount() == 0) {
            return false;
        } else {
            childFragmentManager = fragment.getChildFragmentManager();
            // The child at index 0 must implement OnBackPressListener; true is returned whether
            // the child consumed the press or the stack was popped.
            OnBackPressListener currentFragment = (OnBackPressListener)
                    childFragmentManager.getFragments().get(0);
            if(!currentFragment.onBackPressed()) childFragmentManager.popBackStackImmediate();
            return true;
        }

    }
}
