package net.minecraft.core;

/** Stand-in of the game: the position of a block. */
public record BlockPos(int x, int y, int z) {
    public BlockPos m_142300_(Direction side) {
        Vec3i normal = side.m_122436_();
        return new BlockPos(x + normal.m_123341_(), y + normal.m_123342_(), z + normal.m_123343_());
    }
}
