// Stand-in for the game's item renderer: the mixin's target.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
