package ml.luxinfine.shop.example;

import ml.luxinfine.shop.gui.ShopController;
import ml.luxinfine.shop.gui.ShopLayer;
import ml.luxinfine.shop.gui.ShopScreen;
import net.minecraft.client.Minecraft;

import org.lwjgl.LWJGLException;

/**
 * Example start: plays the game's part and opens the shop screen in a window. With the argument
 * "layer" a layer is opened over the controller first.
 */
public final class ShopExample {
	public static void main(String[] args) throws LWJGLException {
		Minecraft mc = new Minecraft();
		ShopController controller = new ShopController(mc.field_71466_p);
		if (args.length > 0 && args[0].equals("layer")) new ShopLayer(controller).open();
		mc.func_147108_a(new ShopScreen(controller));
		mc.run();
	}
}
