/*
 * Callback that receives a single int through handleValue.
 */
package ml.luxinfine.shop.gui;

public interface ValueHandler {
    void handleValue(int value);
}
