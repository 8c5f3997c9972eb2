package net.minecraft.client.gui;

/**
 * Stand-in for the game's GuiButton: only a parameter type here.
 */
public class GuiButton {
}
