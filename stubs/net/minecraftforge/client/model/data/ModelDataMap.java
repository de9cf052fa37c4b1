/*
 * Lacks Forge's setData, so a map is filled only through its Builder.
 */
package net.minecraftforge.client.model.data;

import java.util.HashMap;
import java.util.Map;

/** Stand-in of Forge: model data held in a map from property to value. */
public class ModelDataMap implements IModelData {
    private final Map<ModelProperty<?>, Object> data;

    private ModelDataMap(Map<ModelProperty<?>, Object> data) {
        this.data = data;
    }

    @Override
    public boolean hasProperty(ModelProperty<?> property) {
        return data.containsKey(property);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(ModelProperty<T> property) {
        return (T) data.get(property);
    }

    public static class Builder {
        private final Map<ModelProperty<?>, Object> data = new HashMap<>();

        public <T> Builder withInitial(ModelProperty<T> property, T value) {
            data.put(property, value);
            return this;
        }

        public ModelDataMap build() {
            return new ModelDataMap(data);
        }
    }
}
