/*
 * Turns a data channel's numeric type, as reported by McsDataChannelType, into a view for the
 * channel, or into a category number. Both methods switch on the same type codes, and each
 * category groups types that get related views. Category 1 covers 1, 2 and 13, which build
 * IntegerChannelView, FloatChannelView and PwmSliderChannel. Category 2 covers 12 and 22, which
 * share PwmChannelView, and 26, which builds SliderChannel. Category 3 covers 11, which builds
 * LowHighChannel. Adding a type means updating both switches.
 */
package com.mediatek.iotcloud.util;

import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.control.CarouselChannel;
import com.mediatek.iotcloud.view.channel.control.GamepadChannel;
import com.mediatek.iotcloud.view.channel.control.KeyBarChannel;
import com.mediatek.iotcloud.view.channel.control.LowHighChannel;
import com.mediatek.iotcloud.view.channel.control.OnOffChannel;
import com.mediatek.iotcloud.view.channel.control.PwmSliderChannel;
import com.mediatek.iotcloud.view.channel.control.SliderChannel;
import com.mediatek.iotcloud.view.channel.control.SwitchChannel;
import com.mediatek.iotcloud.view.channel.control.VideoStreamingChannel;
import com.mediatek.iotcloud.view.channel.datatype.FloatChannelView;
import com.mediatek.iotcloud.view.channel.datatype.GpsChannelView;
import com.mediatek.iotcloud.view.channel.datatype.HexChannelView;
import com.mediatek.iotcloud.view.channel.datatype.IntegerChannelView;
import com.mediatek.iotcloud.view.channel.datatype.PwmChannelView;
import com.mediatek.iotcloud.view.channel.datatype.StatusChannelView;
import com.mediatek.iotcloud.view.channel.datatype.StringChannelView;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.domain.McsDataChannelType;
import com.mediatek.mcs.entity.DataChannelEntity;

public class ChannelFactory {

    /**
     * Returns 1, 2 or 3 for the listed types and 0 for any other type, including types that
     * createChannel can still build a view for, such as 3 or 14.
     */
    public static int getChannelCategory(DataChannelEntity channelEntity){
        int type = McsDataChannelType.getChannelType(channelEntity);

        // types without a category stay 0
        int category = 0;
        switch (type){

            case 1:
            case 2:
            case 13:
                category = 1;
                break;

            case 11:
                category = 3;
                break;

            case 12:
            case 22:
            case 26:
                category = 2;
                break;

        }

        return category;

    }


    /**
     * Returns null for any type not listed, for example 8, 9 or 18 through 21 and 23 through 25,
     * so callers must check before adding the view. Only some views receive the history listener;
     * the others take just the channel data.
     */
    public static DataPointChannelView createChannel(McsDataChannel channelData, ChannelView.HistoryClickListener historyListener){
        DataPointChannelView resultView = null;

        int type = McsDataChannelType.getChannelType(channelData.getDataChannelEntity());

        switch (type){
            case 1:
                resultView = new IntegerChannelView(channelData, historyListener);
                break;
            case 2:
                resultView = new FloatChannelView(channelData, historyListener);
                break;
            case 3:
                resultView = new OnOffChannel(channelData);
                break;
            case 4:
                resultView = new HexChannelView(channelData);
                break;
            case 5:
                resultView = new StringChannelView(channelData);
                break;
            case 6:
                resultView = new GpsChannelView(channelData, historyListener);
                break;
            case 7:
                resultView = new SwitchChannel(channelData);
                break;
            case 10:
                resultView = new KeyBarChannel(channelData);
                break;
            case 11:
                resultView = new LowHighChannel(channelData, historyListener);
                break;
            // Types 12 and 22 both build PwmChannelView, so both are in category 2.
            case 12:
            case 22:
                resultView = new PwmChannelView(channelData, historyListener);
                break;
            case 13:
                resultView = new PwmSliderChannel(channelData, historyListener);
                break;
            case 14:
                resultView = new GamepadChannel(channelData);
                break;
            case 15:
                resultView = new CarouselChannel(channelData, historyListener);
                break;
            case 16:
                resultView = new VideoStreamingChannel(channelData);
                break;
            case 17:
                resultView = new StatusChannelView(channelData);
                break;
            case 26:
                resultView = new SliderChannel(channelData, historyListener);
                break;
        }

        return resultView;

    }

}
