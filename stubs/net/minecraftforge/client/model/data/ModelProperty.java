package net.minecraftforge.client.model.data;

/** Stand-in of Forge: a key of model data, told apart by identity. */
public class ModelProperty<T> {
}
