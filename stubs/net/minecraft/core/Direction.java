package net.minecraft.core;

/** Stand-in of the game: the six sides of a block, in opposite pairs, each with its normal. */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public enum Axis { X, Y, Z }

    private final Vec3i normal;

    Direction(int x, int y, int z) {
        this.normal = new Vec3i(x, y, z);
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public Vec3i m_122436_() {
        return normal;
    }
}
