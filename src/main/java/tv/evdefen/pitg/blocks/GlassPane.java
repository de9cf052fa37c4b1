package tv.evdefen.pitg.blocks;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import tv.evdefen.pitg.enums.BlockShape;

/**
 * Glass pane whose states tell, for each of the six sides, whether it is connected there.
 */
public class GlassPane extends AbstractGlassPane {
    public GlassPane() {
        // There is one connection flag per side: up, down, north, east, south and west.
        super(BlockStateProperties.f_61366_, BlockStateProperties.f_61367_, BlockStateProperties.f_61368_,
                BlockStateProperties.f_61369_, BlockStateProperties.f_61370_, BlockStateProperties.f_61371_);
    }

    /**
     * Every piece, with each face set back to "glass" so that nothing an earlier model left carries over.
     */
    public List<BlockShape> makeDefaultModel(BlockState state) {
        // The constants are shared by every pane and every call, so whatever an earlier model set
        // stays until it is overwritten here.
        List<BlockShape> shapes = List.of(BlockShape.values());
        for(BlockShape shape : shapes) {
            for(Direction face : shape.getFaces()) {
                shape.setTexture(face, "glass");
            }
        }
        return shapes;
    }
}
