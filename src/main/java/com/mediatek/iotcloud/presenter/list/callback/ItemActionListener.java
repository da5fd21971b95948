package com.mediatek.iotcloud.presenter.list.callback;

/**
 * An interface that handles click events from list items.
 *
 * @param <T> the data entity
 */
public interface ItemActionListener<T> {
    /**
     * Invoked when a particular item in the list is clicked.
     *
     * @param item clicked item
     */
    void onItemClick(T item);
}
