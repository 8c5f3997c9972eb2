/*
 * Opens a real ShopScreen through the Minecraft stub and feeds its input hooks to check where
 * input lands: the controller's field, the open layer's editor, the two-step Escape close, and
 * which pointer types reach listeners.
 */
package ml.luxinfine.shop.gui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class ShopScreenTest {
	private final Minecraft mc = new Minecraft();
	private final ShopController controller = new ShopController(mc.field_71466_p);
	private final ShopScreen screen = new ShopScreen(controller);

	@Before
	public void open() {
		// Runs before each test, leaving the screen current with func_73866_w_ already called by
		// the stub.
		mc.func_147108_a(screen);
	}

	private static void type(EventDispatcher dispatcher, String text, KeyboardEvent.Type type) {
		for (char c : text.toCharArray()) dispatcher.dispatch(new KeyboardEvent(c, 0, type));
	}

	@Test
	public void clickAndKeyPressesTypeIntoTheField() {
		screen.func_73864_a(20, 15, 0);
		type(controller.getDispatcher(), "ab", KeyboardEvent.Type.PRESS);
		// A release must type nothing, so c never appears.
		type(controller.getDispatcher(), "c", KeyboardEvent.Type.RELEASE);
		assertEquals("ab", controller.field.getText());
	}

	@Test
	public void openLayerTakesPressesAndTicks() {
		new ShopLayer(controller).open();
		// This click is inside the field's box, yet with the layer open it must not focus the
		// field.
		screen.func_73864_a(20, 15, 0);
		screen.func_73864_a(20, 45, 0);
		type(controller.getLayer().getDispatcher(), "hi", KeyboardEvent.Type.PRESS);
		screen.func_73876_c();
		assertEquals("hi", controller.getLayer().editor.getText());
		assertEquals(1, controller.getLayer().editor.cursorCounter);
		assertFalse(controller.field.focused);
		// One call to func_73876_c advanced only the editor's counter, to 1.
		assertEquals(0, controller.field.cursorCounter);
	}

	@Test
	public void escapeClosesTheLayerThenTheScreen() {
		new ShopLayer(controller).open();
		screen.func_73869_a((char) 27, Keyboard.KEY_ESCAPE);
		assertNull(controller.getLayer());
		assertSame(screen, mc.field_71462_r);
		screen.func_73869_a((char) 27, Keyboard.KEY_ESCAPE);
		assertNull(mc.field_71462_r);
		assertFalse(Keyboard.areRepeatEventsEnabled());
	}

	@Test
	public void dragReachesNoListener() {
		List<PointerEvent> seen = new ArrayList<>();
		controller.getDispatcher().pointerListeners.add(seen::add);
		// The drag must reach no pointer listener; only the following release should, as one
		// RELEASE event.
		screen.func_146273_a(20, 15, 0, 0);
		screen.func_146286_b(20, 15, 0);
		assertEquals(1, seen.size());
		assertEquals(PointerEvent.Type.RELEASE, seen.get(0).type);
	}
}
