package net.minecraft.resources;

/** Stand-in of the game: the name of a resource, namespace:path. */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
