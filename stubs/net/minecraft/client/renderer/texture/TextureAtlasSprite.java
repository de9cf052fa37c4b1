package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** Stand-in of the game: a texture in its own square of a 16 by 16 atlas, given by its slot along the top row. */
public class TextureAtlasSprite {
    private final ResourceLocation name;
    private final int slot;

    public TextureAtlasSprite(ResourceLocation name, int slot) {
        this.name = name;
        this.slot = slot;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** The atlas u of the point at u (0 to 1) across this sprite. */
    public float m_118367_(float u) {
        // Here u runs from 0 to 1 across the sprite, whereas the game's method takes 0 to 16.
        return (slot + u) / 16f;
    }

    /** The atlas v of the point at v (0 to 1) down this sprite. */
    public float m_118393_(float v) {
        return v / 16f;
    }
}
