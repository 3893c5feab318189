// Stand-in for the player in a world.
package net.minecraft.client.player;

public class LocalPlayer {
}
