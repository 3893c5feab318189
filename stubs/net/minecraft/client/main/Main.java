// Stand-in for the game under Fabric Loader and Mixin: starts the mod, plays one action a line.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.velrovo.legacyswing.client.LegacyBrokenSwingAnimationClient;
import com.velrovo.legacyswing.client.config.ModMenuIntegration;
import com.velrovo.legacyswing.client.mixin.ItemInHandRendererMixin;
import dev.isxander.yacl3.api.YetAnotherConfigLib.ConfigScreen;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Scanner;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.HumanoidArm;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Unlike the game's launcher, the constructor initialises the mod and each text line runs one
 * command, with the mixin's handlers called directly by reflection instead of through Mixin during
 * rendering.
 */
public class Main {
    private final Minecraft client = Minecraft.getInstance();
    private final ModMenuIntegration modMenu = new ModMenuIntegration();
    private final ItemInHandRendererMixin mixin = new ItemInHandRendererMixin();
    private float attackStrength = 1;

    public Main() {
        new LegacyBrokenSwingAnimationClient().onInitializeClient();
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(game.play(in.nextLine()));
        }
    }

    public String play(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        String seen = "";
        switch (words[0]) {
            case "join" -> client.player = new LocalPlayer();
            case "press" -> client.getWindow().heldKeys.add(keyCode(arg));
            case "release" -> client.getWindow().heldKeys.remove(keyCode(arg));
            case "tick" -> {
                // The stored attack strength is whatever the @ModifyVariable handler returns for
                // the given value, or for 1 when none is given, not the game's own cooldown.
                attackStrength = (float) handler(ModifyVariable.class).invoke(mixin, arg.isEmpty() ? 1F : Float.parseFloat(arg));
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
            }
            case "swing" -> {
                PoseStack poseStack = new PoseStack();
                CallbackInfo ci = new CallbackInfo("swingArm", true);
                handler(Inject.class).invoke(mixin, Float.parseFloat(arg), poseStack, 1, HumanoidArm.RIGHT, ci);
                // The pose matrix is printed only when the handler cancelled the swing, and
                // "vanilla swing" otherwise.
                seen = ci.isCancelled() ? poseStack.pose.toString() : "vanilla swing\n";
            }
            case "modmenu" -> client.setScreen(modMenu.getModConfigScreenFactory().create(new Screen(Component.literal("Mods"))));
            case "set" -> ((ConfigScreen) client.screen).set(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            case "save" -> ((ConfigScreen) client.screen).save();
            case "close" -> client.screen.onClose();
        }
        return seen + "screen: " + (client.screen == null ? "none" : client.screen.getTitle().getString())
            + ", attack strength: " + attackStrength;
    }

    private static int keyCode(String key) {
        return InputConstants.getKey("key.keyboard." + key.toLowerCase()).getValue();
    }

    private Method handler(Class<? extends Annotation> annotation) {
        for (Method method : ItemInHandRendererMixin.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new IllegalStateException("no @" + annotation.getSimpleName() + " handler");
    }
}
