/*
 * Keeps each put as given and throws on an element out of order, whereas Forge's builder pads
 * elements to four floats, packs them and does not check element numbers.
 */
package net.minecraftforge.client.model.pipeline;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexFormatElement;
import com.mojang.blaze3d.vertex.VertexFormatElement.Usage;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

/** Stand-in of Forge: builds a quad of four vertices in the block format, one put per element, in order. */
public class BakedQuadBuilder {
    private static final VertexFormat BLOCK = new VertexFormat(ImmutableList.of(
            new VertexFormatElement(Usage.POSITION, 0), new VertexFormatElement(Usage.COLOR, 0),
            new VertexFormatElement(Usage.UV, 0), new VertexFormatElement(Usage.UV, 2),
            new VertexFormatElement(Usage.NORMAL, 0), new VertexFormatElement(Usage.PADDING, 0)));

    private final TextureAtlasSprite sprite;
    private final float[][][] vertices = new float[4][BLOCK.m_86023_().size()][];
    private Direction side;
    private int vertex;
    private int element;

    public BakedQuadBuilder(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    public void setQuadOrientation(Direction side) {
        this.side = side;
    }

    public VertexFormat getVertexFormat() {
        return BLOCK;
    }

    public void put(int element, float... values) {
        if(element != this.element) {
            throw new IllegalStateException("Expected element " + this.element + ", got " + element);
        }
        vertices[vertex][element] = values;
        if(++this.element == vertices[vertex].length) {
            this.element = 0;
            vertex++;
        }
    }

    public BakedQuad build() {
        if(vertex != 4) {
            throw new IllegalStateException("A quad needs 4 vertices, got " + vertex);
        }
        return new BakedQuad(side, sprite, vertices);
    }
}
