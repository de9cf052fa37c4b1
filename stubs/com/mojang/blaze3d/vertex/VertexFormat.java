package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableList;

/** Stand-in of the game: the elements each vertex is written as, in order. */
public class VertexFormat {
    private final ImmutableList<VertexFormatElement> elements;

    public VertexFormat(ImmutableList<VertexFormatElement> elements) {
        this.elements = elements;
    }

    public ImmutableList<VertexFormatElement> m_86023_() {
        return elements;
    }
}
