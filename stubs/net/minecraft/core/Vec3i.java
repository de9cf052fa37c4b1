package net.minecraft.core;

/** Stand-in of the game: a vector of whole numbers x, y, z. */
public record Vec3i(int m_123341_, int m_123342_, int m_123343_) {
}
