/*
 * Implements IProxy by returning the Level in field f_91073_ of Minecraft.m_91087_().
 */
package tv.evdefen.pitg.setup;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

public class ClientProxy implements IProxy 
{

	@Override
	 public Level getClientWorld(){
	        return Minecraft.m_91087_().f_91073_;
	    }

}
