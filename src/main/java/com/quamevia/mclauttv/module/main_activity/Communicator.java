/*
 * Callbacks to the main screen: hide the image progress bar, open a stream URL, select a category.
 */
package com.quamevia.mclauttv.module.main_activity;

public interface Communicator {
    void hideProgressbarImageLoading();

    void showTVFragment(String url);

    void onCategorySelected(String category);
}
