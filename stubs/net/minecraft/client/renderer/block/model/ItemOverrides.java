package net.minecraft.client.renderer.block.model;

/** Stand-in of the game: how a model changes for items; nothing here uses it. */
public class ItemOverrides {
}
