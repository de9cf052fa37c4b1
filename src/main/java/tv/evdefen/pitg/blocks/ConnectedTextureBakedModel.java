/*
 * Builds connected-texture quads for glass-pane blocks from a list of shape pieces computed per
 * position. getModelData asks the block (cast to GlassPane) for its default shape list, runs
 * cullHiddenFaces and then patchConnectedTextures on it using the six neighbouring block states,
 * and stores the list under MODEL_PROPERTY. getQuads reads that list back and emits one quad per
 * face that still has a texture, looking up its Material in the textures map by the face's texture
 * key. The order of the two passes matters: patching only touches faces that still have a texture,
 * so faces cleared by culling stay hidden.
 */
package tv.evdefen.pitg.blocks;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.VertexFormatElement;
import com.mojang.math.Vector3d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.client.model.data.ModelProperty;
import net.minecraftforge.client.model.pipeline.BakedQuadBuilder;

import tv.evdefen.pitg.enums.BlockShape;

/**
 * <p>
 * Baked model that creates quads from list of block shapes.
 * </p>
 */
public class ConnectedTextureBakedModel implements IDynamicBakedModel {
    /**
     * Key shared by getModelData, which stores the patched shape list under it, and getQuads,
     * which reads it back; no other key is used.
     */
    private static final ModelProperty<List<BlockShape>> MODEL_PROPERTY = new ModelProperty<>();
    /**
     * Maps texture keys returned by BlockShape.getTexture, including the "border" key set by
     * patchTexture, to materials; getQuads looks up every drawn face here.
     */
    private Map<String, Material> textures;

    private static final Direction.Axis X = Direction.Axis.X;
    private static final Direction.Axis Y = Direction.Axis.Y;
    private static final Direction.Axis Z = Direction.Axis.Z;
    /**
     * Holds one boolean block-state property for each of the six directions; the culling and
     * patching checks find the property to test on a neighbour through this map.
     */
    private static final Map<Direction, BooleanProperty> PROPS = Map.of(Direction.NORTH, BlockStateProperties.f_61368_,
            Direction.EAST, BlockStateProperties.f_61369_, Direction.SOUTH, BlockStateProperties.f_61370_,
            Direction.WEST, BlockStateProperties.f_61371_, Direction.UP, BlockStateProperties.f_61366_, Direction.DOWN,
            BlockStateProperties.f_61367_);

    public ConnectedTextureBakedModel(Map<String, Material> textures) {
        this.textures = textures;
    }

    @Nonnull
    @Override
    public IModelData getModelData(@Nonnull BlockAndTintGetter world, @Nonnull BlockPos pos, @Nonnull BlockState state, @Nonnull IModelData tileData) {
        // Builds a new shape list for every call, so the mutations made by the two passes below
        // stay local to this position.
        List<BlockShape> shapes = ((GlassPane)state.m_60734_()).makeDefaultModel(state);

        // Culling must run before patching, because patchTexture only touches faces for which
        // hasTexture is still true.
        cullHiddenFaces(shapes, world, pos);
        patchConnectedTextures(shapes, world, pos);

        // The shape list is stored itself, so getQuads sees every texture change made above.
        ModelDataMap.Builder dataMap = new ModelDataMap.Builder();
        dataMap.withInitial(MODEL_PROPERTY, shapes);

        return dataMap.build();
    }

    /**
     * All three tests must pass, and && stops at the first false one, so m_61138_ and m_61143_ are
     * only called on blocks whose m_60734_ result is an AbstractGlassPane.
     */
    private static boolean getProperty(BlockState state, BooleanProperty property) {
        return state.m_60734_() instanceof AbstractGlassPane && state.m_61138_(property) && state.m_61143_(property);
    }

    /**
     * Clears the face on side when the neighbour on that side is a pane whose property for the
     * direction returned by side.m_122424_() is set.
     */
    private void clearFacing(BlockShape shape, Map<Direction, BlockState> states, Direction side) {
        if(getProperty(states.get(side), PROPS.get(side.m_122424_()))) {
            shape.clearTexture(side);
        }
    }

    /**
     * Checks each face of the pair against the other's property: with UP and NORTH, the UP face is
     * cleared when the block above has the NORTH property set, and the NORTH face is cleared when
     * the block to the north has the UP property set.
     */
    private void clearAligned(BlockShape shape, Map<Direction, BlockState> states, Direction face1, Direction face2) {
        if(getProperty(states.get(face1), PROPS.get(face2))) {
            shape.clearTexture(face1);
        }
        if(getProperty(states.get(face2), PROPS.get(face1))) {
            shape.clearTexture(face2);
        }
    }

    /**
     * Sets a face to the "border" texture only if it still has a texture. The neighbour across the
     * other face of the pair must have this face's property, set to true. Unlike getProperty, this
     * check does not require the neighbour to be an AbstractGlassPane.
     */
    private void patchTexture(BlockShape shape, Map<Direction, BlockState> blocks, Direction face1, Direction face2) {
        // Pair (face1, face2) swaps roles between the two checks: face2 is bordered when the
        // neighbour on face1 has face2's property set, and face1 when the neighbour on face2 has
        // face1's property set.
        if(shape.hasTexture(face2) && blocks.get(face1).m_61138_(PROPS.get(face2)) && blocks.get(face1).m_61143_(PROPS.get(face2))) {
            shape.setTexture(face2, "border");
        }
        if(shape.hasTexture(face1) && blocks.get(face2).m_61138_(PROPS.get(face1)) && blocks.get(face2).m_61143_(PROPS.get(face1))) {
            shape.setTexture(face1, "border");
        }
    }

    /**
     * Looks up the neighbours again rather than reusing the culling pass's map, so getModelData
     * reads each of the six neighbours twice.
     */
    private void patchConnectedTextures(List<BlockShape> shapes, BlockAndTintGetter world, BlockPos pos) {
        Map<Direction, BlockState> blocks = getBlocks(world, pos);

        for(BlockShape shape : shapes) {
            List<Direction> faces = shape.getFaces();
            int faceCount = faces.size();

            // Only shapes with two or three faces are patched; any other face count leaves the
            // shape as culling left it.
            if(faceCount == 2) {
                patchTexture(shape, blocks, faces.get(0), faces.get(1));
            } else if(faceCount == 3) {
                // With faces a, b and c, all three pairs (a, b), (a, c) and (b, c) are checked, so
                // one face can be switched to "border" by more than one pair.
                patchTexture(shape, blocks, faces.get(0), faces.get(1));
                patchTexture(shape, blocks, faces.get(0), faces.get(2));
                patchTexture(shape, blocks, faces.get(1), faces.get(2));
            }
        }
    }

    /**
     * Returns exactly six entries, one per Direction, each holding the state at the position
     * offset by pos.m_142300_ in that direction.
     */
    private Map<Direction, BlockState> getBlocks(BlockAndTintGetter world, BlockPos pos) {
        Map<Direction, BlockState> blocks = new HashMap<>();
        for(Direction d : Direction.values()) {
            blocks.put(d, world.m_8055_(pos.m_142300_(d)));
        }
        return blocks;
    }

    /**
     * Removes shape faces that should not be drawn since they are hidden by
     * adjacent connected glass panes.
     * @param shapes List of shapes.
     * @param world The world where shapes are.
     * @param pos The shapes' origin position.
     */
    private void cullHiddenFaces(List<BlockShape> shapes, BlockAndTintGetter world, BlockPos pos) {
        Map<Direction, BlockState> blocks = getBlocks(world, pos);

        /*
            For each shape, clear the texture of every face that
            touches a neighbouring glass pane connected towards it,
            so that faces hidden between the panes are not drawn.
         */
        for(BlockShape shape : shapes) {
            // Each case clears the faces that point in the shape's named directions, then checks
            // every pair of those directions with clearAligned; enum constants with no case here
            // leave the shape untouched.
            switch(shape) {
                case NORTH:
                    clearFacing(shape, blocks, Direction.NORTH);
                    break;
                case EAST:
                    clearFacing(shape, blocks, Direction.EAST);
                    break;
                case SOUTH:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    break;
                case WEST:
                    clearFacing(shape, blocks, Direction.WEST);
                    break;
                // For NORTH_TOP, the north face is cleared by a pane to the north that has the
                // property for NORTH.m_122424_(), the up face likewise for UP, and then the
                // UP/NORTH pair is checked crosswise.
                case NORTH_TOP:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.UP, Direction.NORTH);
                    break;
                case EAST_TOP:
                    clearFacing(shape, blocks, Direction.EAST);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.UP, Direction.EAST);
                    break;
                case SOUTH_TOP:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.UP, Direction.SOUTH);
                    break;
                case WEST_TOP:
                    clearFacing(shape, blocks, Direction.WEST);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.UP, Direction.WEST);
                    break;
                case NORTH_BOTTOM:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.NORTH);
                    break;
                case EAST_BOTTOM:
                    clearFacing(shape, blocks, Direction.EAST);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.EAST);
                    break;
                case SOUTH_BOTTOM:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.SOUTH);
                    break;
                case WEST_BOTTOM:
                    clearFacing(shape, blocks, Direction.WEST);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.WEST);
                    break;
                case NORTH_EAST:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.EAST);
                    clearAligned(shape, blocks, Direction.NORTH, Direction.EAST);
                    break;
                case NORTH_WEST:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.WEST);
                    clearAligned(shape, blocks, Direction.NORTH, Direction.WEST);
                    break;
                case SOUTH_EAST:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.EAST);
                    clearAligned(shape, blocks, Direction.SOUTH, Direction.EAST);
                    break;
                case SOUTH_WEST:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.WEST);
                    clearAligned(shape, blocks, Direction.SOUTH, Direction.WEST);
                    break;
                // Three-direction corners check three single faces and all three pairs of those
                // directions.
                case NORTH_EAST_TOP:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.EAST);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.NORTH, Direction.EAST);
                    clearAligned(shape, blocks, Direction.UP, Direction.NORTH);
                    clearAligned(shape, blocks, Direction.UP, Direction.EAST);
                    break;
                case NORTH_WEST_TOP:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.WEST);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.NORTH, Direction.WEST);
                    clearAligned(shape, blocks, Direction.UP, Direction.NORTH);
                    clearAligned(shape, blocks, Direction.UP, Direction.WEST);
                    break;
                case SOUTH_EAST_TOP:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.EAST);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.SOUTH, Direction.EAST);
                    clearAligned(shape, blocks, Direction.UP, Direction.SOUTH);
                    clearAligned(shape, blocks, Direction.UP, Direction.EAST);
                    break;
                case SOUTH_WEST_TOP:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.WEST);
                    clearFacing(shape, blocks, Direction.UP);
                    clearAligned(shape, blocks, Direction.SOUTH, Direction.WEST);
                    clearAligned(shape, blocks, Direction.UP, Direction.SOUTH);
                    clearAligned(shape, blocks, Direction.UP, Direction.WEST);
                    break;
                case NORTH_EAST_BOTTOM:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.EAST);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.NORTH, Direction.EAST);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.NORTH);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.EAST);
                    break;
                case NORTH_WEST_BOTTOM:
                    clearFacing(shape, blocks, Direction.NORTH);
                    clearFacing(shape, blocks, Direction.WEST);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.NORTH, Direction.WEST);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.NORTH);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.WEST);
                    break;
                case SOUTH_EAST_BOTTOM:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.EAST);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.SOUTH, Direction.EAST);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.SOUTH);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.EAST);
                    break;
                case SOUTH_WEST_BOTTOM:
                    clearFacing(shape, blocks, Direction.SOUTH);
                    clearFacing(shape, blocks, Direction.WEST);
                    clearFacing(shape, blocks, Direction.DOWN);
                    clearAligned(shape, blocks, Direction.SOUTH, Direction.WEST);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.SOUTH);
                    clearAligned(shape, blocks, Direction.DOWN, Direction.WEST);
                    break;
            }
        }
    }

    /**
     * Quads depend only on extraData, so state may be null here without effect.
     */
    @Nonnull
    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state,
                                    @Nullable Direction side,
                                    @Nonnull Random rand,
                                    @Nonnull IModelData extraData) {
        List<BakedQuad> quads = new ArrayList<>();

        // All quads are returned for the null side only; any non-null side gets an empty list, as
        // does data missing MODEL_PROPERTY.
        if(side == null && extraData.hasProperty(MODEL_PROPERTY)) {
            List<BlockShape> blockShapes = extraData.getData(MODEL_PROPERTY);

            // An empty or absent shape list yields the shared empty list instead of a new one.
            if(blockShapes == null || blockShapes.isEmpty()) {
                return Collections.emptyList();
            }

            for(BlockShape shape : blockShapes) {
                for(Direction face : shape.getFaces()) {
                    if(shape.hasTexture(face)) {
                        // Faces whose texture was cleared by culling are skipped, so each shape
                        // adds between zero and one quad per face from getFaces.
                        quads.add(buildQuad(textures.get(shape.getTexture(face)), face, shape.getVertices(face)));
                    }
                }
            }
        } else {
            return Collections.emptyList();
        }

        return quads;
    }

    /**
     * The sprite from texture.m_119204_() is given both to the builder and to putVertex for UV
     * mapping; each vertex from getVertices is written in the list's order.
     */
    private BakedQuad buildQuad(Material texture, Direction face, List<Vector3d> vertices) {
        BakedQuadBuilder builder = new BakedQuadBuilder(texture.m_119204_());
        builder.setQuadOrientation(face);

        for(Vector3d vertex : vertices) {
            // The normal is the face's m_122436_ vector, and the colour is fixed white: r, g and b
            // are all 1.0.
            putVertex(builder, face.m_122436_(), vertex, 0, 0, texture.m_119204_(), 1.0f, 1.0f, 1.0f);
        }

        return builder.build();
    }

    private TextureAtlasSprite getTexture(ResourceLocation texture) {
        return null;
    }

    /**
     * Writes one vertex by walking the builder's vertex format elements in order; every element
     * index j receives exactly one put call, including elements it has no data for.
     */
    private void putVertex(BakedQuadBuilder builder, Vec3i normal, Vector3d vertex, float u, float v, TextureAtlasSprite sprite, float r, float g, float b) {
        ImmutableList<VertexFormatElement> elements = builder.getVertexFormat().m_86023_().asList();

        for(int j = 0; j < elements.size(); j++) {
            VertexFormatElement e = elements.get(j);

            switch (e.m_86048_()) {
                case POSITION:
                    // Position is written with a fourth component of 1.0 after narrowing each
                    // double coordinate to float.
                    builder.put(j, (float) vertex.f_86214_, (float) vertex.f_86215_, (float) vertex.f_86216_, 1.0f);
                    break;
                case COLOR:
                    // Alpha is always 1.0 whatever colour is passed.
                    builder.put(j, r, g, b, 1.0f);
                    break;
                case UV:
                    // UV element index 0 maps u and v through the sprite's m_118367_ and
                    // m_118393_; index 2 is written as zeros; any other index gets an empty put.
                    switch (e.m_86049_()) {
                        case 0:
                            builder.put(j, sprite.m_118367_(u), sprite.m_118393_(v));
                            break;
                        case 2:
                            builder.put(j, 0f, 0f);
                            break;
                        default:
                            builder.put(j);
                            break;
                    }
                    break;
                case NORMAL:
                    builder.put(j, normal.m_123341_(), normal.m_123342_(), normal.m_123343_());
                    break;
                default:
                    // Elements of any other type still get an empty put so the builder advances
                    // past them.
                    builder.put(j);
                    break;
            }
        }
    }

    /**
     * These overrides return fixed values: false for the four flags, null for the sprite and the
     * overrides.
     */
    @Override
    public boolean m_7541_() {
        return false;
    }

    @Override
    public boolean m_7539_() {
        return false;
    }

    @Override
    public boolean m_7547_() {
        return false;
    }

    @Override
    public boolean m_7521_() {
        return false;
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return null;
    }

    @Override
    public ItemOverrides m_7343_() {
        return null;
    }
}
