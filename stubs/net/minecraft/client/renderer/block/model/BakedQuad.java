package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

/** Stand-in of the game: a quad facing side, with the values put for each element of each of its four vertices. */
public record BakedQuad(Direction side, TextureAtlasSprite sprite, float[][][] vertices) {
}
