// Stand-in for YetAnotherConfigLib's option description.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class OptionDescription {
    /**
     * The text is discarded here, while YetAnotherConfigLib keeps it.
     */
    public static OptionDescription of(Component... text) {
        return new OptionDescription();
    }
}
