package tv.evdefen.pitg.enums;

import com.mojang.math.Vector3d;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;

/**
 * <p>
 * The pieces of a block's outer surface that a pane is drawn from. Each side is cut by a rim a sixteenth of
 * the block wide: a side piece is the middle of its side, an edge piece the two rim strips along its edge and
 * a corner piece the three rim squares at its corner. Each face of a piece carries a texture name.
 * </p>
 */
public enum BlockShape {
    /**
     * There are 24 pieces: four sides (with no middle of top or bottom), twelve edges and eight
     * corners. One face per named side gives 4 + 24 + 24 = 52 faces.
     */
    NORTH(Direction.NORTH), EAST(Direction.EAST), SOUTH(Direction.SOUTH), WEST(Direction.WEST),
    NORTH_TOP(Direction.NORTH, Direction.UP), EAST_TOP(Direction.EAST, Direction.UP),
    SOUTH_TOP(Direction.SOUTH, Direction.UP), WEST_TOP(Direction.WEST, Direction.UP),
    NORTH_BOTTOM(Direction.NORTH, Direction.DOWN), EAST_BOTTOM(Direction.EAST, Direction.DOWN),
    SOUTH_BOTTOM(Direction.SOUTH, Direction.DOWN), WEST_BOTTOM(Direction.WEST, Direction.DOWN),
    NORTH_EAST(Direction.NORTH, Direction.EAST), NORTH_WEST(Direction.NORTH, Direction.WEST),
    SOUTH_EAST(Direction.SOUTH, Direction.EAST), SOUTH_WEST(Direction.SOUTH, Direction.WEST),
    NORTH_EAST_TOP(Direction.NORTH, Direction.EAST, Direction.UP),
    NORTH_WEST_TOP(Direction.NORTH, Direction.WEST, Direction.UP),
    SOUTH_EAST_TOP(Direction.SOUTH, Direction.EAST, Direction.UP),
    SOUTH_WEST_TOP(Direction.SOUTH, Direction.WEST, Direction.UP),
    NORTH_EAST_BOTTOM(Direction.NORTH, Direction.EAST, Direction.DOWN),
    NORTH_WEST_BOTTOM(Direction.NORTH, Direction.WEST, Direction.DOWN),
    SOUTH_EAST_BOTTOM(Direction.SOUTH, Direction.EAST, Direction.DOWN),
    SOUTH_WEST_BOTTOM(Direction.SOUTH, Direction.WEST, Direction.DOWN);

    private static final double RIM = 1.0 / 16;

    private final List<Direction> faces;
    /**
     * This map is held by the constant, so it is shared by every pane drawn. A face that was never
     * set reads null.
     */
    private final Map<Direction, String> textures = new EnumMap<>(Direction.class);

    BlockShape(Direction... faces) {
        this.faces = List.of(faces);
    }

    public List<Direction> getFaces() {
        return faces;
    }

    public String getTexture(Direction face) {
        return textures.get(face);
    }

    public boolean hasTexture(Direction face) {
        return textures.containsKey(face);
    }

    public void setTexture(Direction face, String texture) {
        textures.put(face, texture);
    }

    public void clearTexture(Direction face) {
        textures.remove(face);
    }

    /**
     * The four corners of this piece on the given side, counter-clockwise seen from outside. The piece spans
     * the rim at each side it names and the middle on every other axis.
     */
    public List<Vector3d> getVertices(Direction face) {
        double[] min = {RIM, RIM, RIM};
        double[] max = {1 - RIM, 1 - RIM, 1 - RIM};
        for(Direction side : faces) {
            int[] normal = components(side.m_122436_());
            for(int axis = 0; axis < 3; axis++) {
                if(normal[axis] != 0) {
                    // A named side narrows its axis to the rim: 15/16 to 1 for a positive normal,
                    // 0 to 1/16 for a negative one. For example, NORTH_TOP spans y from 15/16 to 1
                    // and z from 0 to 1/16.
                    min[axis] = normal[axis] > 0 ? 1 - RIM : 0;
                    max[axis] = min[axis] + RIM;
                }
            }
        }

        // u and v run across the face so that u, v and the outward normal make a right-handed frame.
        int[] normal = components(face.m_122436_());
        int axis = normal[0] != 0 ? 0 : normal[1] != 0 ? 1 : 2;
        // For a positive normal, u is the axis after the normal's; for a negative normal it is the
        // one after that. v is the axis left over (0 + 1 + 2 = 3). UP gives u = z, v = x; NORTH
        // gives u = y, v = x.
        int u = (axis + (normal[axis] > 0 ? 1 : 2)) % 3;
        int v = 3 - axis - u;

        List<Vector3d> vertices = new ArrayList<>();
        double[][] corners = {{min[u], min[v]}, {max[u], min[v]}, {max[u], max[v]}, {min[u], max[v]}};
        for(double[] corner : corners) {
            double[] point = new double[3];
            point[axis] = normal[axis] > 0 ? 1 : 0;
            point[u] = corner[0];
            point[v] = corner[1];
            vertices.add(new Vector3d(point[0], point[1], point[2]));
        }
        return vertices;
    }

    private static int[] components(Vec3i vector) {
        return new int[] {vector.m_123341_(), vector.m_123342_(), vector.m_123343_()};
    }
}
