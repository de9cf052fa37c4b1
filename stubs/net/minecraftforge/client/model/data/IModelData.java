package net.minecraftforge.client.model.data;

/** Stand-in of Forge: data a model computes for one block and reads back when it makes its quads. */
public interface IModelData {
    boolean hasProperty(ModelProperty<?> property);

    <T> T getData(ModelProperty<T> property);
}
