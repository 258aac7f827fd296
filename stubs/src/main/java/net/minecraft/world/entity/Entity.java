// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private Entity vehicle;
    public int f_19802_;
    public int f_19797_;
    public int remainingFireTicks;
    public float fireDamage;
    public Function<Entity, DamageSource> fireSource;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData();
    }

    protected void defineSynchedData() {}

    public Level m_9236_() { return level; }

    public UUID m_20148_() { return uuid; }

    public Vec3 m_20182_() { return position; }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }

    public double m_20185_() { return position.x(); }

    public double m_20186_() { return position.y(); }

    public double m_20189_() { return position.z(); }

    public void m_6027_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Entity m_20202_() { return vehicle; }

    /**
     * Only stores the vehicle; Minecraft also checks the ride and adds this entity as a passenger.
     */
    public void startRiding(Entity vehicle) { this.vehicle = vehicle; }

    public SynchedEntityData m_20088_() { return entityData; }

    public EntityType<?> m_6095_() { return type; }

    public void m_146870_() { level.entities.remove(this); }

    public void m_19983_(ItemStack stack) { if (!stack.m_41619_()) level.drops.add(stack); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {}

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public CompoundTag getPersistentData() { return persistentData; }

    public void tick() {
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        // Uses the fire type's own source and damage, unlike Minecraft, which deals on-fire damage
        // of 1.
        if (remainingFireTicks > 0 && remainingFireTicks-- % 20 == 0) m_6469_(fireSource.apply(this), fireDamage);
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes only subclass data; Minecraft also saves position, motion and UUID.
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

    protected void addAdditionalSaveData(CompoundTag tag) {}

    protected void readAdditionalSaveData(CompoundTag tag) {}
}
