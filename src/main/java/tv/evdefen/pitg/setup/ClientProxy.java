package tv.evdefen.pitg.setup;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 * Client-side IProxy implementation; it imports net.minecraft.client classes, so it only works
 * where those classes exist.
 */
public class ClientProxy implements IProxy 
{

	@Override
	 public World getClientWorld(){
	        return Minecraft.func_71410_x().field_71441_e;
	    }

}
