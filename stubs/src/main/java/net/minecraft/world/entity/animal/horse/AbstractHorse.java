// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Mob implements OwnableEntity, ContainerListener {
    private static final EntityDataAccessor<Boolean> DATA_SADDLED = SynchedEntityData.m_135353_(AbstractHorse.class, EntityDataSerializers.f_135035_);
    protected SimpleContainer f_30520_;
    private UUID owner;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        f_30520_ = new SimpleContainer(getInventorySize());
        f_30520_.addListener(this);
        updateContainerEquipment();
    }

    @Override
    protected void defineSynchedData() { m_20088_().m_135372_(DATA_SADDLED, false); }

    public UUID m_21805_() { return owner; }

    public void setOwnerUUID(UUID owner) { this.owner = owner; }

    public boolean m_6254_() { return m_20088_().m_135370_(DATA_SADDLED); }

    public boolean m_7482_() { return false; }

    public int getInventorySize() { return 2; }

    protected void updateContainerEquipment() { m_20088_().m_135381_(DATA_SADDLED, !f_30520_.m_8020_(0).m_41619_()); }

    public void containerChanged(Container container) { updateContainerEquipment(); }

    public float getRiddenSpeed(Player player) { return (float) m_21133_(Attributes.f_22279_); }

    /**
     * Only builds and returns the menu here; Minecraft's method opens the screen for the player
     * and returns nothing.
     */
    public HorseInventoryMenu openCustomInventoryScreen(Player player) { return new HorseInventoryMenu(0, player.m_150109_(), f_30520_, this); }

    /**
     * Only the owner is saved here; Minecraft also writes taming state and the saddle slot.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) { if (owner != null) tag.m_128362_("Owner", owner); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { if (tag.m_128441_("Owner")) owner = tag.m_128342_("Owner"); }
}
