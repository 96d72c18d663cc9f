/*
 * Names a width-height pair shown in the crop ratio list.
 */
package app.crop.ratio;

import app.ratio.model.BaseRatio;

public class AspectRatio extends BaseRatio {
    public AspectRatio(int x, int y) {
        super(x, y);
    }
}
