/*
 * Base class for the gameplay tests. Before each test it installs mocks into the static Gdx
 * fields, then builds and creates a fresh AssetRegistry. Tests then advance the game by rendering
 * only the current screen, simulate one-frame touches, and can run until a screen change to check
 * how textures are released around that switch. Because the game keeps most of its state in
 * statics, the tests set the flags they depend on themselves.
 */
package com.peltevo.runnerdash.mob;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import java.nio.IntBuffer;
import org.junit.Before;
import org.mockito.invocation.Invocation;

/**
 * Runs the game on libGDX's headless backend with a mocked GL (shaders compile and link), mocked
 * input and mocked audio, so each sound and music can be checked. Frames are rendered one by one
 * at 60 a second.
 */
public abstract class HeadlessGame {

	protected AssetRegistry game;
	protected Input input;

	@Before
	public void startGame() {
		// The headless application is created only for the first test in the JVM and reused after
		// that. The mocks below replace whatever Gdx fields it set.
		if (Gdx.app == null) {
			new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
		}
		GL20 gl = mock(GL20.class);
		// A nonzero handle, so shader and program creation are treated as succeeding.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Textures get a handle, so disposing one reaches glDeleteTexture.
		when(gl.glGenTexture()).thenReturn(1);
		// Only the status query being asked about gets a 1 written into its buffer. Any other
		// query leaves the buffer as the caller filled it.
		doAnswer(call -> status(call.getArgument(1), GL20.GL_COMPILE_STATUS, call.getArgument(2)))
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(call -> status(call.getArgument(1), GL20.GL_LINK_STATUS, call.getArgument(2)))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		// Both fields must point at the same mock, so that code using either one is recorded for
		// verify and for the scan in leave.
		Gdx.gl = Gdx.gl20 = gl;
		Audio audio = mock(Audio.class);
		// A new mock per call, so each loaded sound or music is its own object and verify on one
		// counts only its plays.
		when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
		when(audio.newMusic(any())).thenAnswer(call -> mock(Music.class));
		Gdx.audio = audio;
		// Reports the same 728x416 size as the desktop window, so touch heights scale the way they
		// do on desktop.
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(728);
		when(graphics.getHeight()).thenReturn(416);
		Gdx.graphics = graphics;
		input = mock(Input.class);
		Gdx.input = input;
		// A new game per test. create loads every queued asset and sets the loading splash, as
		// GameStartTest asserts.
		game = new AssetRegistry();
		game.create();
	}

	/**
	 * Used as a doAnswer for void methods, so the return value is ignored and null is enough.
	 */
	private static Object status(int asked, int wanted, IntBuffer out) {
		if (asked == wanted) {
			out.put(0, 1);
		}
		return null;
	}

	protected Screen screen() {
		return game.getScreen();
	}

	/**
	 * Calls render on the current screen only, at 1/60 s. The screen is looked up again on every
	 * iteration, so a switch made during a frame takes effect on the next one.
	 */
	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.getScreen().render(1 / 60f);
		}
	}

	/** A touch that starts this frame, at a height of the 416-pixel window. */
	protected void touch(int y) {
		// justTouched is true for exactly one frame. getY stays stubbed afterwards. Input y counts
		// from the top of the window, so 50 is near the top and 400 is near the bottom of 416.
		when(input.justTouched()).thenReturn(true);
		when(input.getY()).thenReturn(y);
		frames(1);
		when(input.justTouched()).thenReturn(false);
	}

	/**
	 * Renders frames with the given step until the screen changes; the screen left may draw
	 * nothing once it has deleted a texture.
	 */
	protected void leave(Runnable step) {
		Screen left = screen();
		// Stops at the first step after which the screen differs, or after 1000 steps. Clearing
		// invocations before each step leaves only the last step's GL calls to inspect.
		for (int i = 0; i < 1000 && screen() == left; i++) {
			clearInvocations(Gdx.gl);
			step.run();
		}
		boolean deleted = false;
		// Invocations come back in call order, so once a glDeleteTexture has been seen, any later
		// glDrawElements fails the test.
		for (Invocation call : mockingDetails(Gdx.gl).getInvocations()) {
			deleted |= call.getMethod().getName().equals("glDeleteTexture");
			assertFalse("drawn after a texture was deleted", deleted && call.getMethod().getName().equals("glDrawElements"));
		}
		// The step that switched screens must have deleted at least one texture.
		assertTrue(deleted);
	}

	/**
	 * Builds the same effects path the registry loaded, so the returned object is the mock Sound
	 * created for that file.
	 */
	protected static Sound sound(String name) {
		return AssetRegistry.assets.get(AssetNames.fxDir + name + "." + AssetNames.oggExtension, Sound.class);
	}
}
