// Stand-in for YetAnotherConfigLib's builder and screen.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
    private final List<Option<?>> options = new ArrayList<>();
    private Component title;
    private Runnable saveFunction;

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib();
    }

    public YetAnotherConfigLib title(Component title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        // Merges every category into one flat option list, while YetAnotherConfigLib keeps each
        // category apart.
        options.addAll(category.options);
        return this;
    }

    public YetAnotherConfigLib save(Runnable saveFunction) {
        this.saveFunction = saveFunction;
        return this;
    }

    public YetAnotherConfigLib build() {
        return this;
    }

    public ConfigScreen generateScreen(Screen parent) {
        return new ConfigScreen(parent);
    }

    public class ConfigScreen extends Screen {
        private final Screen parent;

        ConfigScreen(Screen parent) {
            super(title);
            this.parent = parent;
        }

        public void set(String name, String text) {
            // Looks up options by their exact label and throws when no option matches, which
            // YetAnotherConfigLib's screen does not need.
            options.stream().filter(o -> o.name.getString().equals(name)).findFirst().orElseThrow().type(text);
        }

        public void save() {
            options.forEach(Option::save);
            saveFunction.run();
        }

        @Override
        public void onClose() {
            Minecraft.getInstance().setScreen(parent);
        }
    }
}
