package tv.evdefen.pitg.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Base of the mod's pane blocks; only neighbours of this kind hide the faces of a pane.
 */
public abstract class AbstractGlassPane extends Block {
    /**
     * The given properties are the flags every state of the block carries, and all of them are
     * false by default.
     */
    protected AbstractGlassPane(BooleanProperty... properties) {
        super(properties);
    }
}
