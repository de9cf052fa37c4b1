package net.minecraft.client;

import net.minecraft.world.level.Level;

/** Stand-in of the game: the running game and its client world. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
