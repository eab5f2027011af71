/*
 * Passes a fragment's back press down to its children: returns false with no fragment or an empty
 * child back stack; otherwise asks the first child and pops the child stack if it declines, then
 * returns true.
 */
package com.landario.ipiot.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BackPressImpl implements OnBackPressListener {

    private Fragment fragment;

    public BackPressImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        if (fragment == null) {
            return false;
        }
        int childCount = fragment.getChildFragmentManager().getBackStackEntryCount();
        if( childCount == 0 ) {
            return false;
        }
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        // The first child fragment must implement OnBackPressListener.
        OnBackPressListener f = (OnBackPressListener)childFragmentManager.getFragments().get(0);
        if( f.onBackPressed() == false ) {
            childFragmentManager.popBackStackImmediate();
        }
        return true;
    }
}
