/*
 * Supplies the list of named keys, with their values, for a KeyBar.
 */
package com.mediatek.iotcloud.view.channel.widget;

import java.util.List;

public interface SliderKeysProvider {
    public List<KeyBar.KeyItem> getSliderKeys();
}
