/*
 * Connects this screen's input, tick and render callbacks to a ShopController and, when it has
 * one, its ShopLayer. While controller.getLayer() is non-null, keyboard, pointer, scroll and tick
 * handling go to the layer instead of the controller. Rendering always draws the controller first
 * and then draws any layer over it. Key repeat is switched on in the constructor and off again in
 * func_146281_b.
 */
package ml.luxinfine.shop.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ShopScreen extends GuiScreen {
	public final ShopController controller;
	
	/**
	 * controller.init() runs once here, while func_73866_w_ calls initialize() on the controller
	 * and on any layer each time it runs.
	 */
	public ShopScreen(ShopController controller) {
		Keyboard.enableRepeatEvents(true);
		this.controller = controller;
		controller.init();
	}
	
	@Override
	public void func_73866_w_() {
		controller.initialize();
		if (controller.getLayer() != null) controller.getLayer().initialize();
	}

	public ShopController getController() {
		return controller;
	}

	public boolean func_73868_f() {
		return false;
	}
	
	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
	}
	
	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
		super.func_146281_b();
	}
	
	@Override
	public void func_146282_l() {
		super.func_146282_l();
		if (controller.getLayer() != null) {
			// A true key state becomes PRESS and false becomes RELEASE; each event goes to exactly
			// one dispatcher.
			controller.getLayer().getDispatcher().dispatch(new KeyboardEvent(Keyboard.getEventCharacter(), Keyboard.getEventKey(), Keyboard.getEventKeyState() ? KeyboardEvent.Type.PRESS : KeyboardEvent.Type.RELEASE));
		} else {
			controller.getDispatcher().dispatch(new KeyboardEvent(Keyboard.getEventCharacter(), Keyboard.getEventKey(), Keyboard.getEventKeyState() ? KeyboardEvent.Type.PRESS : KeyboardEvent.Type.RELEASE));
		}
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.controller.render();
		if (controller.getLayer() != null) {
			GL11.glPushMatrix();
			// Doubles z coordinates for the layer's drawing only; the push/pop pair restores the
			// matrix afterwards.
			GL11.glScaled(1, 1, 2);
			controller.getLayer().render();
			GL11.glPopMatrix();
		}
	}
	
	protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceLastClick) {
		if (controller.getLayer() != null) {
			// Unlike press and release events, drag events are dispatched already marked handled.
			controller.getLayer().getDispatcher().dispatch(new PointerEvent(mouseX, mouseY, PointerEvent.Type.DRAG).markHandled());
		} else {
			controller.getDispatcher().dispatch(new PointerEvent(mouseX, mouseY, PointerEvent.Type.DRAG).markHandled());
		}
	}
	
	protected void func_73869_a(char typedChar, int keyCode) {
		// Only Escape is acted on here. With a layer open it closes just that layer; otherwise
		// null goes to func_147108_a.
		if (keyCode == Keyboard.KEY_ESCAPE) {
			ShopLayer layer = controller.getLayer();
			if (layer != null) layer.close();
			else {
				this.field_146297_k.func_147108_a(null);
				this.field_146297_k.func_71381_h();
			}
		}
	}
	
	public void func_73876_c() {
		if (controller.getLayer() != null) controller.getLayer().update();
		else controller.update();
	}
	
	protected void func_146286_b(int mouseX, int mouseY, int button) {
		if (controller.getLayer() != null) {
			controller.getLayer().getDispatcher().dispatch(new PointerEvent(mouseX, mouseY, PointerEvent.Type.RELEASE));
		} else {
			controller.getDispatcher().dispatch(new PointerEvent(mouseX, mouseY, PointerEvent.Type.RELEASE));
		}
	}
	
	protected void func_73864_a(int mouseX, int mouseY, int button) {
		if (controller.getLayer() != null) {
			controller.getLayer().getDispatcher().dispatch(new PointerEvent(mouseX, mouseY, PointerEvent.Type.PRESS));
		} else {
			controller.getDispatcher().dispatch(new PointerEvent(mouseX, mouseY, PointerEvent.Type.PRESS));
		}
	}
	
	@Override
	public void func_146274_d() {
		super.func_146274_d();
		// Mouse.getDWheel returns the delta since its previous call and then resets it, so the
		// second read is normally 0. A first read of 120 therefore dispatches scroll(120).
		int wheel = Mouse.getDWheel();
		if (Mouse.getDWheel() != wheel) {
			if (controller.getLayer() != null) controller.getLayer().getDispatcher().scroll(wheel);
			else controller.getDispatcher().scroll(wheel);
		}
	}
}
