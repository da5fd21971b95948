package com.mediatek.iotcloud.view;

/**
 * Something that can be shown and hidden.
 */
public interface VisibilityToggle {

    /**
     * Makes the item visible; hide reverses it.
     */
    void show();

    void hide();

}
