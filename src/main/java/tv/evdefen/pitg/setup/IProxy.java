/*
 * Declares one accessor returning a Level, which ClientProxy supplies from Minecraft.
 */
package tv.evdefen.pitg.setup;

import net.minecraft.world.level.Level;

public interface IProxy {

	public Level getClientWorld();
}
