package net.minecraft.world.level.block.state.properties;

/** Stand-in of the game: a named true or false property of block states. */
public class BooleanProperty {
    private final String name;

    public BooleanProperty(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
