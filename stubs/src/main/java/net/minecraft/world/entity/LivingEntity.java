// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(type.attributes);
        health = m_21233_();
    }

    public boolean m_21224_() { return health <= 0; }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public float m_21223_() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(m_21233_(), health)); }

    public void m_5634_(float amount) { if (health > 0) setHealth(health + amount); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // During the cooldown every hit is refused here; Minecraft still lets a larger hit
        // through, dealing only the excess.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)) || m_9236_().f_46443_ || m_21224_() || f_19802_ > 10) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        // Damage goes straight to health here, with no armor, enchantment or absorption reduction
        // as in Minecraft.
        setHealth(health - damage.getAmount());
        f_19802_ = 20;
        return true;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) return false;
        // An existing effect is replaced outright here, even by a weaker or shorter one; Minecraft
        // merges the two.
        MobEffectInstance old = effects.put(instance.m_19544_(), instance);
        if (old != null) old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            if (!instance.tick(this) && effects.remove(instance.m_19544_(), instance)) instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
        }
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }

    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); }

    public AttributeMap m_21204_() { return attributes; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = equipment.put(slot, stack);
        old = old == null ? ItemStack.f_41583_ : old;
        attributes.m_22161_(old.m_41638_(slot));
        attributes.m_22178_(stack.m_41638_(slot));
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, old, stack));
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
}
