/*
 * Unlike the game, which reuses one state per set of values, setValue here builds a new object on
 * each call.
 */
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Stand-in of the game: a block with a value for each of its properties. */
public class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;

    public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_61138_(BooleanProperty property) {
        return values.containsKey(property);
    }

    public Boolean m_61143_(BooleanProperty property) {
        if(!m_61138_(property)) {
            throw new IllegalArgumentException("No property " + property + " in " + this);
        }
        return values.get(property);
    }

    public BlockState setValue(BooleanProperty property, boolean value) {
        m_61143_(property);
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
