package tv.evdefen.pitg;

import java.util.Map;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;

import tv.evdefen.pitg.blocks.ConnectedTextureBakedModel;
import tv.evdefen.pitg.blocks.GlassPane;
import tv.evdefen.pitg.setup.ClientProxy;
import tv.evdefen.pitg.setup.IProxy;

/**
 * The mod: its glass pane block, the model that draws it and the proxy that hands out the client world.
 */
@Mod("pitg")
public class Pitg {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    public final IProxy proxy = new ClientProxy();
    public final GlassPane glassPane = new GlassPane();
    /**
     * The keys are the texture names that piece faces carry. makeDefaultModel sets "glass", and
     * the tests expect the glass_pane_border sprite where a joint is bordered.
     */
    public final ConnectedTextureBakedModel model = new ConnectedTextureBakedModel(Map.of(
            "glass", new Material(BLOCK_ATLAS, new ResourceLocation("pitg", "block/glass_pane")),
            "border", new Material(BLOCK_ATLAS, new ResourceLocation("pitg", "block/glass_pane_border"))));
}
