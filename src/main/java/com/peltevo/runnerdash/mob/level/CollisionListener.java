/*
 * Handles Box2D contacts by ORing both fixtures' category bits and switching on the result, so
 * each case names an unordered pair of categories. Most cases include the player's bit 2 and
 * either update static Player fields, call onHit on a TileBlock or set Assets.damage. The other
 * cases reverse or notify EnemySprites. Nothing happens while Player.exploded is true. The end,
 * pre-solve and post-solve callbacks are empty, so nothing set here is undone when fixtures
 * separate. hitFlag is raised by just one case and is cleared nowhere in this class.
 */
package com.peltevo.runnerdash.mob.level;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.gameplay.sprites.enemies.EnemySprite;
import com.peltevo.runnerdash.mob.gameplay.sprites.tiles.TileBlock;

public final class CollisionListener implements ContactListener {
	
	public static boolean hitFlag = false;

	public final void beginContact(Contact contact) {
		
		Fixture fixA = contact.getFixtureA();
        Fixture fixB = contact.getFixtureB();
        
        // combined category bits of both fixtures; the player's category bit is 2
        int categories = fixA.getFilterData().categoryBits | fixB.getFilterData().categoryBits;
        
        if(!Player.exploded) {
        	
        	switch (categories) {
        		// 3 is the player bit 2 together with bit 1; the player is put in state 14 with a
        		// stateTimer of 10.
        		case 3:
        		{
        			Player.stateTimer = 10;
        			Player.state = 14;
        			
        			break;
        		}
        		// The OR gives exactly 2 when both fixtures carry only bit 2, for example two
        		// player fixtures touching.
        		case 2:
        		{
        			Player.grounded = false;
        			break;
        		}
        		case 10:
        		{
        			// Whichever fixture is the player, the other's user data is cast to TileBlock,
        			// so a category-8 fixture must carry a TileBlock or the cast throws.
        			if (fixA.getFilterData().categoryBits == 2) {
        				((TileBlock) fixB.getUserData()).onHit();
        			}
        			else {
        				((TileBlock) fixA.getUserData()).onHit();
        			}
        			
        			Assets.damage = 5;

        			break;
        		}
        		// 258 is 2|256 and is handled exactly like case 10.
        		case 258:
        		{
        			if (fixA.getFilterData().categoryBits == 2) {
        				((TileBlock) fixB.getUserData()).onHit();
        			}
        			else {
        				((TileBlock) fixA.getUserData()).onHit();
        			}
        			
        			Assets.damage = 5;

        			break;
        		}
        		// 6 is 2|4: the tile is hit the same way, but damage is set to 999 instead of 5
        		// and hitFlag is raised.
        		case 6:
        		{
        			if (fixA.getFilterData().categoryBits == 2) {
        				((TileBlock) fixB.getUserData()).onHit();
        			}
        			else {
        				((TileBlock) fixA.getUserData()).onHit();
        			}
        			
        			Assets.damage = 999;
        			hitFlag = true;
        			
        			break;
        		}
        		// The fixture in category 64 is the EnemySprite, whichever order the fixtures come in.
        		case 96:
        		{
        			((EnemySprite) (fixA.getFilterData().categoryBits == 64 ? fixA : fixB).getUserData()).reverseDirection(true, false);
        			break;
        		}
        		// Both fixtures are in category 64 here, for example two enemies meeting, so both
        		// are cast and both are notified.
        		case 64:
        		{
        			((EnemySprite) fixA.getUserData()).onContact();
        			((EnemySprite) fixB.getUserData()).onContact();
        			break;
        		}
        		// The fixture in category 2 is the Player, whichever order the fixtures come in.
        		case 66:
        		{
        			// The music starts only when sounds are enabled and it is not already playing,
        			// so repeated contacts do not restart it.
        			if (AssetRegistry.soundsEnabled && !GameScreen.rockerMusic.isPlaying()) {
        				GameScreen.rockerMusic.play();
        			}
        			
        			// The current state is saved into prevState before it is overwritten with 4.
        			Player.prevState = Player.state;
        			Player.state = 4;
        			Player.grounded = true;
        			
        			((Player) (fixA.getFilterData().categoryBits == 2 ? fixA : fixB).getUserData()).updateBestScore();
        			break;
        		}
        		case 1026:
        		{
        			// 1026 is 2|1024; the branch decides which fixture is cast to Player and which
        			// to TileBlock, because the two casts need different types.
        			if (fixA.getFilterData().categoryBits == 2) {
        				((Player) fixA.getUserData()).updateBestScore();
        				((TileBlock) fixB.getUserData()).onHit();
        				Assets.damage = 5;
        			}
        			else {
        				((TileBlock) fixA.getUserData()).onHit();
        				Assets.damage = 5;
        				((Player) fixB.getUserData()).updateBestScore();
        			}
        			break;
        		}
        		case 2050:
        		{
        			// 2050 is 2|2048; this matches case 66 but also sets landingLocked and does
        			// not touch the music.
        			Player.landingLocked = true;
        			Player.prevState = Player.state;
        			Player.state = 4;
        			Player.grounded = true;
        			
        			((Player) (fixA.getFilterData().categoryBits == 2 ? fixA : fixB).getUserData()).updateBestScore();
        			break;
        		}
        	}
        	
		}
        
	}

	/**
	 * Left empty, so grounded and the other flags set in beginContact are not cleared here when a
	 * contact ends.
	 */
	public final void endContact(Contact contact) {
		
	}

	public final void preSolve(Contact contact, Manifold manifold) {
		
	}

	public final void postSolve(Contact contact, ContactImpulse impulse) {
		
	}

}
