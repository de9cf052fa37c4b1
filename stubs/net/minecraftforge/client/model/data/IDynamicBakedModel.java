/*
 * Bare interface here; Forge's extends the game's baked model and gives defaults, getModelData
 * among them.
 */
package net.minecraftforge.client.model.data;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of Forge: a baked model whose quads depend on the model data of the block drawn. */
public interface IDynamicBakedModel {
    List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extraData);

    IModelData getModelData(BlockAndTintGetter world, BlockPos pos, BlockState state, IModelData tileData);

    boolean m_7541_();

    boolean m_7539_();

    boolean m_7547_();

    boolean m_7521_();

    TextureAtlasSprite m_6160_();

    ItemOverrides m_7343_();
}
