/*
 * Keeps a container id and a FragmentManager and runs add or replace transactions against that
 * container.
 */
package com.quamevia.mclauttv.module.main_activity.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Adds or replaces fragments in one container. setContId and setFragmentManager must run first.
 */
public class FragmentNavigator {

    /**
     * Stays 0 until setContId is called.
     */
    private int contId;

    private FragmentManager fragmentManager;

    public void setContId(int contId) {
        this.contId = contId;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        commit(fragmentManager.beginTransaction().add(contId, fragment), addToBackStack);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        commit(fragmentManager.beginTransaction().replace(contId, fragment), addToBackStack);
    }

    private void commit(FragmentTransaction transaction, boolean addToBackStack) {
        if (addToBackStack) {
            // With a null name the transaction goes on the back stack unnamed, and Back undoes it.
            transaction.addToBackStack(null);
        }
        // commit schedules the change rather than running it at once, and it throws if the
        // activity state has already been saved.
        transaction.commit();
    }
}
