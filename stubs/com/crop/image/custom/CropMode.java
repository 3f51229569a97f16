// Stand-in for the crop library's CropMode (com.crop.image.custom): the ratios the crop frame can take.
package com.crop.image.custom;

public enum CropMode {
    RATIO_FIT_IMAGE, RATIO_FREE, RATIO_1_1, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9
}
