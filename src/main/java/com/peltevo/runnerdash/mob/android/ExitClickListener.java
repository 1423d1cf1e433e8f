/*
 * Closes the launcher activity when the exit dialog's Yes button is pressed, whatever dialog or
 * button index it is given.
 */
package com.peltevo.runnerdash.mob.android;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {

    private AndroidLauncher launcher;

    ExitClickListener(final AndroidLauncher myLauncher) {
        launcher = myLauncher;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        launcher.finish();
    }
}
