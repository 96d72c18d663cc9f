/*
 * Holds one constant array of nineteen integer ids for the crop view's styleable attributes. The
 * class is final and has no methods, so code reads attrIds directly.
 */
package app.crop;

public final class CropStyleIds {

    /*
     * Styleable attribute ids of the crop view.
     */
    public final static int[] attrIds = new int[]{
            2130969976,
            2130969977,
            2130969978,
            2130969979,
            2130969980,
            2130969981,
            2130969982,
            2130969983,
            2130969984,
            2130969985,
            2130969986,
            2130969987,
            2130969988,
            2130969989,
            2130969990,
            2130969991,
            2130969992,
            2130969993,
            2130969994
    };

}
