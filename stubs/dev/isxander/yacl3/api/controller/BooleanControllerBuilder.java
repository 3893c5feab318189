// Stand-in for YetAnotherConfigLib's boolean controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.util.function.Function;

public interface BooleanControllerBuilder extends Function<String, Boolean> {
    static BooleanControllerBuilder create(Option<Boolean> option) {
        // Parses typed text, while YetAnotherConfigLib shows a toggle.
        return Boolean::parseBoolean;
    }
}
