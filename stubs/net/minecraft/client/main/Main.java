package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.fml.common.Mod;
import tv.evdefen.pitg.Pitg;

/**
 * Stand-in of the game's start: loads the mod, places a pane at each x,y,z[:side,...] argument, connected on
 * the sides named, makes that world the client world, then draws each pane with the mod's model and prints
 * its quads.
 */
public class Main {
    private static final Map<String, BooleanProperty> SIDES = Map.of("up", BlockStateProperties.f_61366_,
            "down", BlockStateProperties.f_61367_, "north", BlockStateProperties.f_61368_,
            "east", BlockStateProperties.f_61369_, "south", BlockStateProperties.f_61370_,
            "west", BlockStateProperties.f_61371_);

    public static void main(String[] args) {
        Pitg mod = new Pitg();
        System.out.println("Loaded mod " + Pitg.class.getAnnotation(Mod.class).value());

        Level level = new Level();
        List<BlockPos> panes = new ArrayList<>();
        for(String arg : args) {
            String[] parts = arg.split(":");
            String[] xyz = parts[0].split(",");
            BlockPos pos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            BlockState state = mod.glassPane.defaultBlockState();
            for(int i = 1; i < parts.length; i++) {
                for(String side : parts[i].split(",")) {
                    state = state.setValue(SIDES.get(side), true);
                }
            }
            level.setBlock(pos, state);
            panes.add(pos);
        }
        Minecraft.m_91087_().f_91073_ = level;

        for(BlockPos pos : panes) {
            List<BakedQuad> quads = draw(mod, pos);
            System.out.println(pos + ": " + quads.size() + " quads");
            for(BakedQuad quad : quads) {
                StringBuilder line = new StringBuilder("  " + quad.side() + " " + quad.sprite().getName());
                for(float[][] vertex : quad.vertices()) {
                    line.append(" (").append(vertex[0][0]).append(", ").append(vertex[0][1]).append(", ").append(vertex[0][2]).append(")");
                }
                System.out.println(line);
            }
        }
    }

    /** Draws the pane at pos in the mod's client world as the game does: model data first, then the general quads. */
    public static List<BakedQuad> draw(Pitg mod, BlockPos pos) {
        Level world = mod.proxy.getClientWorld();
        BlockState state = world.m_8055_(pos);
        return mod.model.getQuads(state, null, new Random(), mod.model.getModelData(world, pos, state, new ModelDataMap.Builder().build()));
    }
}
