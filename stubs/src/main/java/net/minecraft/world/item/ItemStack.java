// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item;

import com.google.common.collect.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    public Item m_41720_() { return item; }

    public boolean m_150930_(Item item) { return this.item == item; }

    public int getCount() { return count; }

    public CompoundTag getTag() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public ItemStack m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        display.putString("Name", Component.Serializer.m_130703_(name));
        tag.m_128365_("display", display);
        return this;
    }

    public void enchant(Enchantment enchantment, int level) {
        CompoundTag entry = new CompoundTag();
        entry.putString("id", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        // The level is stored as an int here; Minecraft stores a short.
        entry.m_128405_("lvl", level);
        ListTag list = m_41784_().getList("Enchantments");
        list.add(entry);
        tag.m_128365_("Enchantments", list);
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // Modifiers saved in the stack's AttributeModifiers tag are ignored here; Minecraft uses
        // them in place of the item's defaults.
        if (m_41619_()) return ImmutableMultimap.of();
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(this, slot, item.getDefaultAttributeModifiers(slot));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getModifiers();
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Count is written as an int here; Minecraft writes a byte.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag);
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag");
        return stack;
    }
}
