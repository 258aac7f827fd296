// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;

public class PoiManager {
    private final Map<BlockPos, Holder<PoiType>> pois = new HashMap<>();

    public void add(BlockPos pos, PoiType type) { pois.put(pos, () -> type); }

    public Optional<BlockPos> m_27192_(Predicate<Holder<PoiType>> predicate, BlockPos pos, int radius, Occupancy occupancy) {
        return pois.entrySet().stream().filter(e -> predicate.test(e.getValue()) && e.getKey().distSqr(pos) <= (double) radius * radius)
                .map(Map.Entry::getKey).min(Comparator.comparingDouble(p -> p.distSqr(pos)));
    }

    /**
     * Only ANY exists here; Minecraft also has HAS_SPACE and IS_OCCUPIED.
     */
    public enum Occupancy { ANY }
}
