/*
 * Runs one pass of the player's jump, speed and section logic inside its constructor, reading and
 * writing static state on Player, GameScreen, Assets, HudState and AssetRegistry. A new touch, and
 * several height or terrain checks, call handleBounce and play the jump sound. The pass then holds
 * horizontal speed near 92.5 hundredths by pushing with or against runForce, and without manual
 * control it rolls a random number that can trigger a bounce. When the player runs more than 120
 * hundredths ahead of an unlocked camera, the camera jumps to the next section, HUD counters
 * update, and the player is moved back into view.
 */
package com.peltevo.runnerdash.mob.player.jump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.ui.HudPanel;

import java.util.Random;

public final class JumpController {
    /**
     * Static, so every controller instance draws from one shared generator instead of creating and
     * seeding a new one on each pass.
     */
    private static Random random = new Random();
    private int minJumpRoll = 1, maxJumpRoll = 67;
    private int jumpRoll = 0;

    public JumpController() {
        // While animState is 7 this stops the main loop and the rest of the pass is skipped.
        if (!GameScreen.gameOver && Player.animState == 7) {
            AssetRegistry.assets.get(AssetNames.musicDir + "mainloop." + AssetNames.oggExtension, Music.class).stop();
        }
        if (Player.animState != 7) {
            // Touch is only read when neither state nor prevState is 12 and neither animState nor
            // prevAnimState is 8.
            if (Player.state != 12 && Player.prevState != 12 && Player.prevAnimState != 8 && Player.animState != 8) {
                if (Gdx.input.justTouched()) {
                    AssetRegistry.screenTouched = true;
                    Player.prevAnimState = 4;
                    // The x velocity at touch time is stored scaled by 100.
                    Assets.touchSpeed = GameScreen.player.body.getLinearVelocity().x * 100;
                    // The height in hundredths is compared with the limit, so y = 0.5 counts as
                    // 50.
                    if (Player.animState != 2 && GameScreen.player.body.getPosition().y * 100 <= Assets.jumpHeightLimit) {
                        GameScreen.player.handleBounce();
                        // The sound plays at one third of the configured volume; the returned
                        // sound id is not kept.
                        AssetRegistry.assets.get(AssetNames.fxDir + "_1_jump." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 3);
                    }
                } else {
                    AssetRegistry.screenTouched = false;
                }
            }
            if (Player.animState == 3) {
                if (GameScreen.player.body.getPosition().y * 100 <= 78) {
                    if (GameScreen.player.body.getPosition().y * 100 >= 77) {
                        GameScreen.player.handleBounce();
                        AssetRegistry.assets.get(AssetNames.fxDir + "_1_jump." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 3);
                    }
                }
            }
            // On pit terrain the body bounces on every pass while it stays below 0.44.
            if (Player.terrain == Player.pitTerrain) {
                if (GameScreen.player.body.getPosition().y * 100 < 44) {
                    GameScreen.player.handleBounce();
                    AssetRegistry.assets.get(AssetNames.fxDir + "_1_jump." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 3);
                }
            }
            if (Player.animState != 7) {
                if (Player.state == 4) {
                    if (Player.prevState == 2) {
                        // When the speed has not yet exceeded the value stored on touch, an extra
                        // 1.1 times runForce is pushed and the state returns to 2.
                        if (GameScreen.player.body.getLinearVelocity().x <= Assets.touchSpeed) {
                            GameScreen.player.body.applyForce(Assets.runForce * 1.1f, 0, 0, 0, true);
                            Player.state = 2;
                        }
                    }
                }
                if (GameScreen.player.body.getLinearVelocity().x * 100 > 92.5f) {
                    GameScreen.player.body.applyForce(-Assets.runForce, 0, 0, 0, true);
                }
                if (GameScreen.player.body.getLinearVelocity().x * 100 <= 92.5f) {
                    GameScreen.player.body.applyForce(Assets.runForce, 0, 0, 0, true);
                    if (!Assets.manualControl) {
                        // jumpRoll is a fresh value from 1 to 67 on each pass.
                        jumpRoll = random.nextInt(maxJumpRoll - minJumpRoll + 1) + minJumpRoll;
                        if (jumpRoll == 17) {
                            GameScreen.player.handleBounce();
                            AssetRegistry.assets.get(AssetNames.fxDir + "_1_jump." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 3);
                        }
                    }
                    Player.prevState = 2;
                }
                // This sets animState to 4 before the state-3 check further down.
                Player.animState = 4;
                if (Assets.sectionTracking) {
                    // The section index comes from x in hundredths divided by 208 (16 times 13).
                    // For example, x = 5.0 gives 500 / 208 = 2.4, which is section 2.
                    HudState.section = (int) (GameScreen.player.body.getPosition().x * 100 / 16f / 13f);
                    // attempts rises at most once per section, and only when it equals section and
                    // the body is above 29.
                    if ((int) (GameScreen.player.body.getPosition().y * 100) > 29) {
                        if (HudState.attempts == HudState.section) {
                            HudState.attempts++;
                            Assets.highlightTicks = 100;
                        }
                    }
                }
                if (!Player.cameraLocked) {
                    // The advance fires when the player's x is more than 120 hundredths right of
                    // the camera centre. For example, a camera at 3.52 gives 472, and a player at
                    // 4.80 gives 480, which passes.
                    if ((int) ((GameScreen.camera.position.x * 100) + 120) < (int) (GameScreen.player.body.getPosition().x * 100)) {
                        if ((int) ((GameScreen.camera.position.x * 100) + 120) < (int) (GameScreen.camera.position.x * 100 + 121)) {
                            // gravityScale grows by 224 on each section advance.
                            HudState.gravityScale += 224;
                            // This is the centre of the next section in hundredths, converted back
                            // to world units. For example, width 200 and section 1 give 400 - 100 +
                            // 52 = 352, which is 3.52.
                            GameScreen.camera.position.x = ((Assets.sectionWidth * (HudState.section + 1)) - (Assets.sectionWidth / 2) + 52) / 100f;
                            if ((int) (GameScreen.player.body.getPosition().y * 100) > 29) {
                                if (HudState.attempts == HudState.section) {
                                    HudState.attempts++;
                                    Assets.highlightTicks = 100;
                                }
                            }
                            // section is incremented after the camera move, so the position above
                            // used the previous section.
                            HudState.section++;
                            if (HudState.section <= 1) {
                                // Sections 0 and 1 reset the spawn point to 0 with an offset of
                                // 65.
                                Player.spawnX = 0;
                                Player.trackOffsetX = 65;
                            } else {
                                // For example, section 2 gives 234 * 2 - 184 = 284.
                                Player.spawnX = (HudState.section * Assets.sectionWidth) - 184;
                                Player.trackOffsetX = 52;
                            }
                            // frameCount takes the new section number, and the HUD panel is
                            // restarted before the player is moved.
                            HudState.frameCount = HudState.section;
                            HudState.comboCount = 3;
                            HudPanel.start();
                            HudPanel.setDuration(86400);

                            // The player is placed 120 hundredths left of the new camera centre.
                            // If it is already there, it is moved back by section / 100 instead.
                            if ((int) (GameScreen.player.body.getPosition().x * 100) != (int) (GameScreen.camera.position.x * 100) - 120) {
                                // The result is in world units. For example, a camera at 3.52
                                // gives (352 - 120) / 100 = 2.32.
                                Player.sectionStartX = (GameScreen.camera.position.x * 100 - 120) / 100;
                            } else {
                                Player.sectionStartX = GameScreen.player.body.getPosition().x - (HudState.section / 100f);
                            }

                            Player.terrain = Player.baseTerrain;
                            // Only x changes. y is kept and the body's angle is set to 0.
                            GameScreen.player.body.setTransform(Player.sectionStartX, GameScreen.player.body.getPosition().y, 0);
                        }
                    }
                } else {
                    if (!Assets.sectionTracking && Player.cameraLocked) {
                        // This runs on every pass while the player stays more than 353 behind, so
                        // livesLeft keeps dropping.
                        if ((int) (GameScreen.player.body.getPosition().x * 100) < ((Assets.sectionWidth * (HudState.section + 1)) - (Assets.sectionWidth / 2) + 52) - 353) {
                            HudState.livesLeft--;
                            HudState.lifeLost = true;
                        }
                    }
                }
            }
            if (Player.animState == 3) {
                // The body bounces whenever it is at or above 0.66.
                if (GameScreen.player.body.getPosition().y * 100 >= 66) {
                    GameScreen.player.handleBounce();
                    AssetRegistry.assets.get(AssetNames.fxDir + "_1_jump." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 3);
                }
            }
        }
    }

}
