package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game: a world whose block states can be read. */
public interface BlockAndTintGetter {
    BlockState m_8055_(BlockPos pos);
}
