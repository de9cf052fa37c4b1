package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game: a world holding the states placed in it, air everywhere else. */
public class Level implements BlockAndTintGetter {
    private static final BlockState AIR = new Block().defaultBlockState();
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public void setBlock(BlockPos pos, BlockState state) {
        states.put(pos, state);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }
}
