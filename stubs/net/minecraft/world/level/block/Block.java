package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Stand-in of the game: a block whose states carry the given properties, all false by default. */
public class Block {
    private final BlockState defaultState;

    public Block(BooleanProperty... properties) {
        Map<BooleanProperty, Boolean> values = new HashMap<>();
        for(BooleanProperty property : properties) {
            values.put(property, false);
        }
        this.defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
