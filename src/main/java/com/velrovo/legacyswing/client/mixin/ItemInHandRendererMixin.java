/*
 * Changes how the held item is drawn in two ways, each controlled by a config flag that is read on
 * every call, so changes made on the settings screen apply at once. The first hook replaces the
 * arm swing with its own translation and rotations and then cancels the original method. The
 * second hook replaces the attack cooldown value stored during tick with full charge.
 */
package com.velrovo.legacyswing.client.mixin;

import com.velrovo.legacyswing.client.config.LCEBrokenSwingConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {

    @Inject(method = "swingArm", at = @At("HEAD"), cancellable = true)
    private void injectLCEConsoleSwing(float swingProgress, PoseStack poseStack, int invert, HumanoidArm arm, CallbackInfo ci) {
        
        // Skip custom LCE animation if disabled in Mod Menu config!
        if (!LCEBrokenSwingConfig.CONFIG.enableLCESwing) return;

        // With no swing in progress, the method returns without cancelling, so the normal swing
        // transform still runs. It does the same when the feature is disabled.
        if (swingProgress <= 0.0F) return;

        // Raising progress to the fourth power makes the motion start slowly. At progress 0.5 the
        // timeline is 0.0625.
        float lceTimeline = (float) Math.pow(swingProgress, 4.0);
        
        // sqrt of the timeline equals progress squared. At progress 0.5 that gives sin(0.25π) ≈
        // 0.707. Y gives sin(0.5π) = 1, and Z gives sin(0.0625π) ≈ 0.195.
        float lceSwingX = Mth.sin(Mth.sqrt(lceTimeline) * (float) Math.PI);
        float lceSwingY = Mth.sin(Mth.sqrt(lceTimeline) * (float) Math.PI * 2.0F);
        float lceSwingZ = Mth.sin(lceTimeline * (float) Math.PI);
        
        // Multiplying by invert mirrors the sideways move and the Y/Z rotations for the other arm.
        float buggedMoveX = invert * (-lceSwingX * 0.55F);
        float buggedMoveY = lceSwingY * 0.25F;
        float buggedMoveZ = -lceSwingZ * 0.2F;
        
        poseStack.translate(buggedMoveX, buggedMoveY, buggedMoveZ);

        // Rotations are applied in order. The 45° Y turn here and the −45° turn on the last
        // rotation frame the Z and X tilts inside a turned frame.
        poseStack.mulPose(Axis.YP.rotationDegrees(invert * (45.0F + lceSwingX * -20.0F)));
        poseStack.mulPose(Axis.ZP.rotationDegrees(invert * lceSwingX * -20.0F));
        poseStack.mulPose(Axis.XP.rotationDegrees(lceSwingX * -80.0F));
        
        poseStack.mulPose(Axis.YP.rotationDegrees(invert * -45.0F));

        // Cancelling keeps the original swing code from adding its own transform on top of this
        // one.
        ci.cancel();
    }

    // Disable attack charge state raising/lowering transitions when enabled in the config
    @ModifyVariable(
            method = "tick",
            at = @At(
                    value = "STORE",
                    target = "Lnet/minecraft/client/player/LocalPlayer;getAttackCooldownPercent(F)F"
            ),
            ordinal = 0
    )
    private float forceFullAttackCooldown(float originalCooldown) {
        if (LCEBrokenSwingConfig.CONFIG.removeCooldownAnimation) {
            // 1.0 is a fully charged attack, so the held item never dips during cooldown or item
            // switching.
            return 1.0F;
        }
        return originalCooldown;
    }
}
