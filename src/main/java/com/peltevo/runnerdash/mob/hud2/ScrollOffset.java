package com.peltevo.runnerdash.mob.hud2;

import com.peltevo.runnerdash.mob.Assets;

public final class ScrollOffset
{
    private boolean isEnabled;
    public ScrollOffset(final float delta, final float x, final float y, final float width, final float height, final boolean isVertical)
    {
        isEnabled = false;

        // Truncation toward zero keeps this equal to panelY <= -16: -15.9 casts to -15 and
        // fails.
        if ((int) Assets.panelY <= -16) {

            // At 60 fps (delta about 0.0167) the offset rises roughly 0.32 per frame.
            Assets.panelY += 19.19f * delta;
        }
        else
        {
            Assets.posY += delta;
        }
    }
}
