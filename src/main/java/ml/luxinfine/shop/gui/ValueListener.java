/*
 * Callback notified with a single int through onValue.
 */
package ml.luxinfine.shop.gui;

public interface ValueListener {
    void onValue(int value);
}
