package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

/** Stand-in of the game: a texture of an atlas; each new one is given the next free place in the atlas. */
public record Material(ResourceLocation atlas, ResourceLocation texture) {
    private static final Map<Material, TextureAtlasSprite> SPRITES = new HashMap<>();

    public TextureAtlasSprite m_119204_() {
        return SPRITES.computeIfAbsent(this, material -> new TextureAtlasSprite(texture, SPRITES.size()));
    }
}
