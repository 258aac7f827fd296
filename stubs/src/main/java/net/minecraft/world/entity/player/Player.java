// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import dev.shadowsoffire.attributeslib.AttributesLib;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory m_150109_() { return inventory; }

    public void m_213846_(Component message) { messages.add(message); }

    /**
     * Deals only the attack damage attribute, unlike Minecraft, whose attack takes no strength and
     * adds enchantment and critical bonuses.
     */
    public boolean attack(Entity target, float strength) {
        AttributesLib.localAtkStrength = strength;
        return target.m_6469_(m_9236_().m_269111_().m_269298_(DamageTypes.f_268464_, this), (float) m_21133_(Attributes.f_22281_));
    }

    public boolean interactOn(Entity target, InteractionHand hand) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
    }
}
