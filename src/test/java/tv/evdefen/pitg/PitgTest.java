/*
 * Drives the pane model through Main.draw, which asks it for model data and then its general
 * quads, over a world each test instance builds afresh: JOINED connected north to a pane connected
 * south and up, plus ALONE where a test places it. Results are checked by quad count, side and
 * texture path, and one quad is checked element by element.
 */
package tv.evdefen.pitg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;

class PitgTest {
    /**
     * ALONE sits five blocks along x, so neither JOINED nor its northern neighbour at 0,0,-1
     * touches it.
     */
    private static final BlockPos JOINED = new BlockPos(0, 0, 0);
    private static final BlockPos ALONE = new BlockPos(5, 0, 0);

    private final Pitg mod = new Pitg();
    private final Level level = new Level();

    PitgTest() {
        // Main.draw reads the world through the proxy, which returns this field (see
        // theProxyGivesTheClientWorld), so this must be set before any draw.
        Minecraft.m_91087_().f_91073_ = level;
        place(JOINED, BlockStateProperties.f_61368_);
        place(JOINED.m_142300_(Direction.NORTH), BlockStateProperties.f_61370_, BlockStateProperties.f_61366_);
    }

    private void place(BlockPos pos, BooleanProperty... connected) {
        BlockState state = mod.glassPane.defaultBlockState();
        for(BooleanProperty property : connected) {
            state = state.setValue(property, true);
        }
        level.setBlock(pos, state);
    }

    /**
     * True when every vertex has z at most 1/16, so the quad lies in the north rim.
     */
    private static boolean inNorthRim(BakedQuad quad) {
        for(float[][] vertex : quad.vertices()) {
            if(vertex[0][2] > 1 / 16f) {
                return false;
            }
        }
        return true;
    }

    private static String texture(BakedQuad quad) {
        return quad.sprite().getName().path();
    }

    @Test
    void connectedPanesDropTheFacesBetweenThemAndBorderTheTopOfTheJointBelowAnUpwardConnection() {
        List<BakedQuad> quads = Main.draw(mod, JOINED);

        // A lone pane gives 52 faces: 4 side pieces with one face, 12 edges with two and 8 corners
        // with three. Dropping the 9 that face north leaves 43.
        assertEquals(43, quads.size());
        for(BakedQuad quad : quads) {
            assertTrue(quad.side() != Direction.NORTH);
            // Only the up faces in the north rim, those of NORTH_TOP, NORTH_EAST_TOP and
            // NORTH_WEST_TOP, get the border.
            assertEquals(quad.side() == Direction.UP && inNorthRim(quad) ? "block/glass_pane_border" : "block/glass_pane", texture(quad));
            // Counter-clockwise seen from outside: (p1 - p0) x (p2 - p1) points along the side's normal.
            float[] p0 = quad.vertices()[0][0], p1 = quad.vertices()[1][0], p2 = quad.vertices()[2][0];
            // For the strip below, a = (0, 0, 1/16) and b = (14/16, 0, 0). Their cross product is
            // (0, 14/256, 0), whose dot with the up normal is 14/256 > 0.
            float[] a = {p1[0] - p0[0], p1[1] - p0[1], p1[2] - p0[2]}, b = {p2[0] - p1[0], p2[1] - p1[1], p2[2] - p1[2]};
            Vec3i n = quad.side().m_122436_();
            assertTrue((a[1] * b[2] - a[2] * b[1]) * n.m_123341_() + (a[2] * b[0] - a[0] * b[2]) * n.m_123342_()
                    + (a[0] * b[1] - a[1] * b[0]) * n.m_123343_() > 0);
        }

        // The top strip of NORTH_TOP, along the joint, element by element.
        BakedQuad top = quads.stream().filter(quad -> quad.side() == Direction.UP).findFirst().orElseThrow();
        TextureAtlasSprite sprite = top.sprite();
        assertEquals("block/glass_pane_border", texture(top));
        // At y = 1, x runs from 1/16 to 15/16 and z from 0 to 1/16, with w = 1. The corners step
        // along z first because, on an up face, getVertices takes u as z and v as x.
        float[][] corners = {{1 / 16f, 1, 0, 1}, {1 / 16f, 1, 1 / 16f, 1}, {15 / 16f, 1, 1 / 16f, 1}, {15 / 16f, 1, 0, 1}};
        for(int i = 0; i < 4; i++) {
            float[][] vertex = top.vertices()[i];
            assertArrayEquals(corners[i], vertex[0]);
            // The other elements follow the block format: opaque white, the sprite's corner uv,
            // lightmap 0, the up normal and empty padding.
            assertArrayEquals(new float[] {1, 1, 1, 1}, vertex[1]);
            assertArrayEquals(new float[] {sprite.m_118367_(0), sprite.m_118393_(0)}, vertex[2]);
            assertArrayEquals(new float[] {0, 0}, vertex[3]);
            assertArrayEquals(new float[] {0, 1, 0}, vertex[4]);
            assertArrayEquals(new float[0], vertex[5]);
        }
    }

    @Test
    void aLonePaneDrawnAfterAConnectedOneGetsEveryFaceAsGlass() {
        // Drawing JOINED first gives some faces the border name; the lone pane drawn next must
        // keep none of it.
        place(ALONE);
        Main.draw(mod, JOINED);

        List<BakedQuad> quads = Main.draw(mod, ALONE);

        assertEquals(52, quads.size());
        assertTrue(quads.stream().allMatch(quad -> texture(quad).equals("block/glass_pane")));
    }

    @Test
    void theProxyGivesTheClientWorld() {
        assertSame(level, mod.proxy.getClientWorld());
    }

    @Test
    void aPaneAboveConnectedNorthHidesTheTopOfNorthTop() {
        place(ALONE);
        place(ALONE.m_142300_(Direction.UP), BlockStateProperties.f_61368_);

        List<BakedQuad> up = Main.draw(mod, ALONE).stream().filter(quad -> quad.side() == Direction.UP).toList();

        // A lone pane has 8 up faces; the pane above hides the 3 in the north rim, which leaves 5.
        assertEquals(5, up.size());
        assertTrue(up.stream().noneMatch(PitgTest::inNorthRim));
    }

    @Test
    void aNeighbourThatIsNoPaneHidesNothing() {
        place(ALONE);
        Block other = new Block(BlockStateProperties.f_61370_);
        // This neighbour is connected toward ALONE, so only its not being a pane keeps it from
        // hiding faces.
        level.setBlock(ALONE.m_142300_(Direction.NORTH), other.defaultBlockState().setValue(BlockStateProperties.f_61370_, true));

        assertEquals(52, Main.draw(mod, ALONE).size());
    }

    @Test
    void onlyTheGeneralQueryWithShapesGivesQuads() {
        BlockState state = level.m_8055_(JOINED);
        IModelData data = mod.model.getModelData(level, JOINED, state, new ModelDataMap.Builder().build());

        // Quads come only for a null side. UP gives nothing even with the pane's own data, and a
        // null side gives nothing with data the model did not fill.
        assertTrue(mod.model.getQuads(state, Direction.UP, new Random(), data).isEmpty());
        assertTrue(mod.model.getQuads(state, null, new Random(), new ModelDataMap.Builder().build()).isEmpty());
    }
}
