/*
 * Launches the Zombies activity under Robolectric and checks the app class, the game view, the
 * billing toasts and credits, and the back-key exit prompt. Billing goes through the GameInterface
 * stub, which always fails, unless a test swaps in ShadowGameInterface. Item ids are recorded by
 * ShadowZombies.
 */
package com.raldanex.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowZombies.class)
public class ZombiesTest {
	private Zombies zombies;

	@Before
	public void launch() {
		ShadowZombies.credited.clear();
		// setup runs create, start and resume, so the game view and billing set-up exist before
		// each test.
		zombies = Robolectric.buildActivity(Zombies.class).setup().get();
	}

	private void buy(String sku) {
		zombies.buy(sku);
		// Idling runs anything buy posted to the main looper, so toasts and credits are in place
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		ViewGroup content = zombies.findViewById(android.R.id.content);
		// Cocos2dxActivity's onCreate sets the view from onCreateView as the content, so it is the
		// first child.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void unpaidBillingToastsFailure() {
		buy(Zombies.SHOP_DIAMOND_9);
		// Result 2 from the stub's doBilling gives this failure toast and no credit.
		assertEquals("购买道具：[011] 失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowZombies.credited.isEmpty());
	}

	@Test
	@Config(shadows = ShadowGameInterface.class)
	public void paidBillingCreditsItsItemAndCancelCreditsNothing() {
		// Set explicitly because an earlier test may have left another value in the static field.
		ShadowGameInterface.result = 1;
		buy(Zombies.SHOP_DIAMOND_9);
		buy(Zombies.SHOP_DIAMOND_15);
		assertEquals(Arrays.asList(9, 15), ShadowZombies.credited);
		assertEquals("购买道具：[001] 成功！", ShadowToast.getTextOfLatestToast());

		// Result 0 is treated as a cancel: a toast but no new credit.
		ShadowGameInterface.result = 0;
		buy(Zombies.SHOP_DIAMOND_22);
		assertEquals(Arrays.asList(9, 15), ShadowZombies.credited);
		assertEquals("购买道具：[015] 取消！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownOrNullSkuStartsNoBilling() {
		// An sku with no mapping and a null sku both start no billing, so no toast appears.
		buy("com.raldanex.zombies.shop_dialog_8");
		buy(null);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void backKeyAsksBeforeLeavingAndCancelKeepsPlaying() {
		// Keys other than back are not consumed and open no dialog.
		assertFalse(zombies.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Back is consumed and opens the exit prompt built by GameInterface.exit.
		assertTrue(zombies.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// The negative button calls onCancelExit, which toasts and leaves the activity running.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(prompt.isShowing());
		assertFalse(zombies.isFinishing());
	}
}
