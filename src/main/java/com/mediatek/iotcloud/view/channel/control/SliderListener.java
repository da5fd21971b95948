/*
 * Adapter that hands the slider progress reported on action up to SliderChannel.sendSliderValue,
 * which submits it as a data point.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;

final class SliderListener implements OnActionUpListener {

    private final SliderChannel owner;

    private SliderListener(SliderChannel owner) {
        this.owner = owner;
    }
    
    public static OnActionUpListener create(SliderChannel owner){
        return new SliderListener(owner);
    }

    @Override
    public void onActionUp(int progress) {
        owner.sendSliderValue(progress);
    }
}
