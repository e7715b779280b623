// Stand-in for the smarteist auto image slider (com.smarteist.autoimageslider) written for this
// project: the page transform the home screens pick. The stand-in SliderView only keeps it.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * The library's enum lists many more transforms.
     */
    SIMPLETRANSFORMATION
}
