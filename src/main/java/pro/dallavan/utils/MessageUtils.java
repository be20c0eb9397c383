/*
 * Turns MiniMessage-formatted text into an Adventure component, and gives an empty component for
 * null instead of failing.
 */
package pro.dallavan.utils;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public final class MessageUtils {

    public static Component parse(String text) {
        if (text == null) return Component.empty();
        return MiniMessage.miniMessage().deserialize(text);
    }
}
