// Stand-in for YetAnotherConfigLib's option.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class Option<T> {
    Component name;
    private Consumer<T> setter;
    private Function<String, T> controller;
    private T pending;

    public static <T> Option<T> createBuilder() {
        return new Option<>();
    }

    public Option<T> name(Component name) {
        this.name = name;
        return this;
    }

    /**
     * The description is dropped here, while YetAnotherConfigLib shows it for the option.
     */
    public Option<T> description(OptionDescription description) {
        return this;
    }

    /**
     * defaultValue is ignored here, while YetAnotherConfigLib keeps it for resetting the option.
     */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.setter = setter;
        pending = getter.get();
        return this;
    }

    public Option<T> controller(Function<Option<T>, ? extends Function<String, T>> controllerBuilder) {
        controller = controllerBuilder.apply(this);
        return this;
    }

    public Option<T> build() {
        return this;
    }

    void type(String text) {
        pending = controller.apply(text);
    }

    void save() {
        setter.accept(pending);
    }
}
