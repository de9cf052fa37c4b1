package com.mojang.blaze3d.vertex;

/** Stand-in of the game: one element of a vertex format, its kind and its index among elements of that kind. */
public class VertexFormatElement {
    public enum Usage { POSITION, COLOR, UV, NORMAL, PADDING }

    private final Usage usage;
    private final int index;

    public VertexFormatElement(Usage usage, int index) {
        this.usage = usage;
        this.index = index;
    }

    public Usage m_86048_() {
        return usage;
    }

    public int m_86049_() {
        return index;
    }
}
