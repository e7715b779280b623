// Stand-in for the smarteist auto image slider (com.smarteist.autoimageslider) written for this
// project: the indicator animation the home screens pick. The stand-in SliderView only keeps it.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * The library's enum has several more types.
     */
    WORM
}
