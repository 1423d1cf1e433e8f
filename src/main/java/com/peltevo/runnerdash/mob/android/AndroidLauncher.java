/*
 * Starts the game on Android: onCreate hands a new AssetRegistry to libGDX and sets full-screen,
 * hardware-accelerated and keep-screen-on window flags. The back key shows an exit dialog whose
 * Yes button closes the activity through ExitClickListener, while onBackPressed sends the user to
 * the home screen instead of finishing. A single options-menu item opens a dialog showing the
 * credit line.
 */
package com.peltevo.runnerdash.mob.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.peltevo.runnerdash.mob.AssetRegistry;

public class AndroidLauncher extends AndroidApplication {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is set before initialize, which then makes the game's own view the content.
        setContentView(android.R.layout.activity_list_item);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new AssetRegistry(), config);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_HARDWARE_ACCELERATED only exists from API 11, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // Launches the home screen as a new task; the activity is left running in the background
        // rather than finished.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "RunnerDash \u00a9BRIGHTFIELD - a game by J.Marlow");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
           case Menu.FIRST:
                    // showDialog calls onCreateDialog with this id the first time and reuses that
                    // dialog afterwards.
                    this.showDialog(Menu.FIRST);
                    break;
            default:
                break;
        }
        // Returns true for any item, marking every selection handled.
        return true;
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        if (id == Menu.FIRST) {
            return new AlertDialog.Builder(this).setMessage("RunnerDash \u00a9BRIGHTFIELD - a game by J.Marlow")
                    .setPositiveButton("OK", null)
                    .create();
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("RunnerDash \u00a9BRIGHTFIELD").setMessage(">>> EXIT? <<<")
                    .setPositiveButton("Yes", new ExitClickListener(this))
                    .setNegativeButton("No", null)
                    .show();
        }
        // Every key, back included, still goes on to the default handling after the dialog is
        // shown.
        return super.onKeyDown(keyCode, event);
    }

}
