/*
 * Tests the horse features: selling an owned horse with a paper contract near a village, the
 * server-configured payout, the Z gait toggle, the horseshoe slot with its modifiers and saving,
 * the screen frame of that slot, and horse armor attributes. ownedHorse builds a horse owned by
 * the test player with set f_22276_, f_22288_ and f_22279_ bases. village places a meeting point
 * of interest with a villager nearby. A sale takes two uses of paper in the main hand: the first
 * writes the contract and the second sells.
 */
package net.rensatra.catalytic_library;

import static org.junit.jupiter.api.Assertions.*;
import com.google.common.collect.*;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensatra.catalytic_library.api.IHorseshoeItem;
import org.junit.jupiter.api.Test;

class HorseTest extends HostTest {
    /**
     * A flat +0.1 to f_22279_, which the test horseshoe gives in the FEET slot.
     */
    static final AttributeModifier SPEED = new AttributeModifier(UUID.randomUUID(), "shoe", 0.1, AttributeModifier.Operation.ADDITION);
    static final UUID OWN = UUID.randomUUID();
    /**
     * Registered once when the class loads, under the test namespace, so the horseshoe slot has an
     * item to accept.
     */
    static final Item SHOE = ForgeRegistries.ITEMS.register(new ResourceLocation("test", "horseshoe"), new Shoe());

    /**
     * A horseshoe item whose modifiers exist only for EquipmentSlot.FEET; every other slot gets an
     * empty map.
     */
    static class Shoe extends Item implements IHorseshoeItem {
        @Override
        public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
            return slot == EquipmentSlot.FEET ? ImmutableMultimap.of(Attributes.f_22279_, SPEED) : ImmutableMultimap.of();
        }
    }

    Horse ownedHorse() {
        Horse horse = spawn(EntityType.HORSE);
        horse.setOwnerUUID(player.m_20148_());
        base(horse, Attributes.f_22276_, 30);
        base(horse, Attributes.f_22288_, 1.0);
        base(horse, Attributes.f_22279_, 0.3375);
        return horse;
    }

    /**
     * Places both parts of a village: a meeting point at (10, 0, 0) and a villager moved to (20,
     * 0, 0). aContractRefusesAnotherHorseAndNeedsAVillage shows that either part alone is refused.
     */
    void village() {
        level.m_8904_().add(new BlockPos(10, 0, 0), new PoiType("meeting"));
        spawn(EntityType.VILLAGER).m_6027_(20, 0, 0);
    }

    String lastMessage() { return player.messages.get(player.messages.size() - 1).getString(); }

    @Test
    void aContractSellsItsHorseNearAVillage() {
        Horse horse = ownedHorse();
        HorseInventoryMenu menu = horse.openCustomInventoryScreen(player);
        // The items in slots 0 and 1 become the two drops counted after the sale.
        menu.slots.get(0).set(new ItemStack(Items.f_42450_));
        menu.slots.get(1).set(new ItemStack(Items.IRON_HORSE_ARMOR));
        ItemStack paper = new ItemStack(Items.f_42516_);
        player.m_8061_(EquipmentSlot.MAINHAND, paper);
        player.interactOn(horse, InteractionHand.MAIN_HAND);
        // The first use stores the price 128 in the paper's tag, along with a display name and
        // lore naming the payout item.
        assertEquals(128, paper.getTag().m_128451_("sell_price"));
        assertTrue(paper.getTag().m_128469_("display").getString("Name").contains("Horse Sale Contract"));
        assertTrue(paper.getTag().m_128469_("display").getList("Lore").toString().contains("item.minecraft.emerald"));
        village();
        // Once the village is in place, the second use pays 128 of f_42616_, drops the two slot
        // items, removes the horse, clears the paper's tag and reports the price.
        player.interactOn(horse, InteractionHand.MAIN_HAND);
        assertEquals(128, player.m_150109_().items.stream().filter(s -> s.m_150930_(Items.f_42616_)).mapToInt(ItemStack::getCount).sum());
        assertEquals(2, level.drops.size());
        assertFalse(level.entities.contains(horse));
        assertNull(paper.getTag());
        assertTrue(lastMessage().startsWith("Horse sold for 128"));
    }

    @Test
    void aSaleDropsTheChestContentsAndThePayoutAFullInventoryCannotHold() {
        // A chested horse with a 17-slot container holds a diamond at index 16. Adding 36 paper
        // stacks leaves the player no room for the payout.
        var donkey = new AbstractChestedHorse(EntityType.LLAMA, level) {{ f_30520_ = new SimpleContainer(17); f_30520_.m_6836_(16, new ItemStack(Items.DIAMOND)); }};
        donkey.setOwnerUUID(player.m_20148_());
        base(donkey, Attributes.f_22276_, 30);
        for (int i = 0; i < 36; i++) player.m_150109_().m_36054_(new ItemStack(Items.f_42516_));
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42516_));
        village();
        player.interactOn(donkey, InteractionHand.MAIN_HAND);
        player.interactOn(donkey, InteractionHand.MAIN_HAND);
        // The drops come in order: the chest's diamond first, then the payout the full inventory
        // could not take.
        assertEquals(java.util.List.of(Items.DIAMOND, Items.f_42616_), level.drops.stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void aContractRefusesAnotherHorseAndNeedsAVillage() {
        Horse horse = ownedHorse();
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42516_));
        // Writes the contract with no village present. A villager alone, and then a meeting point
        // alone with the villager moved to 200, each get the village message.
        player.interactOn(horse, InteractionHand.MAIN_HAND);
        Entity villager = spawn(EntityType.VILLAGER);
        player.interactOn(horse, InteractionHand.MAIN_HAND);
        assertEquals("You must be near a village to sell a horse.", lastMessage());
        villager.m_6027_(200, 0, 0);
        level.m_8904_().add(new BlockPos(0, 0, 0), new PoiType("meeting"));
        player.interactOn(horse, InteractionHand.MAIN_HAND);
        assertEquals("You must be near a village to sell a horse.", lastMessage());
        village();
        // A second horse owned by the same player is refused by this contract, and the first horse
        // stays in the level.
        player.interactOn(ownedHorse(), InteractionHand.MAIN_HAND);
        assertEquals("This contract is for a different horse.", lastMessage());
        assertTrue(level.entities.contains(horse));
    }

    @Test
    void onlyTheOwnerHoldingPaperGetsAContract() {
        Horse horse = ownedHorse();
        // Holding a diamond does nothing, and paper used on a horse owned by someone else gets no
        // tag and no message.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND));
        player.interactOn(horse, InteractionHand.MAIN_HAND);
        horse.setOwnerUUID(UUID.randomUUID());
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42516_));
        player.interactOn(horse, InteractionHand.MAIN_HAND);
        assertNull(player.m_6844_(EquipmentSlot.MAINHAND).getTag());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void thePayoutComesFromTheServerConfig() throws Exception {
        try {
            village();
            // For each payout item the player must get 64, the max_horse_payout. For the id
            // minecraft:nothing the test expects f_42616_. Each pass counts a different item, so
            // the earlier pass's payout is not counted again, and the finally block deletes the
            // server config.
            for (var paid : java.util.Map.of("diamond", Items.DIAMOND, "nothing", Items.f_42616_).entrySet()) {
                config(ModConfig.Type.SERVER, "[horse_selling]\nmax_horse_payout = 64\nhorse_payout_item = \"minecraft:" + paid.getKey() + "\"\n");
                Horse horse = ownedHorse();
                player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42516_));
                player.interactOn(horse, InteractionHand.MAIN_HAND);
                player.interactOn(horse, InteractionHand.MAIN_HAND);
                assertEquals(64, player.m_150109_().items.stream().filter(s -> s.m_150930_(paid.getValue())).mapToInt(ItemStack::getCount).sum());
            }
        } finally {
            config(ModConfig.Type.SERVER, null);
        }
    }

    @Test
    void pressingZTogglesTheWalkingGait() {
        Horse horse = ownedHorse();
        // The client's player field is set so that the key press reaches this rider.
        Minecraft.m_91087_().f_91074_ = player;
        player.startRiding(horse);
        // The first pressKey(90) switches to walking, scaling the ridden speed to 0.3375 × 0.18 =
        // 0.06075. The second press switches back to 0.3375.
        Minecraft.m_91087_().pressKey(90);
        assertEquals(0.3375f * 0.18f, horse.getRiddenSpeed(player), 1e-6);
        Minecraft.m_91087_().pressKey(90);
        assertEquals(0.3375f, horse.getRiddenSpeed(player), 1e-6);
    }

    @Test
    void aHorseshoeSlotAppliesItsModifiersAndIsSaved() {
        Horse horse = ownedHorse();
        Slot slot = horse.openCustomInventoryScreen(player).slots.get(2);
        // Slot 2 of the horse menu sits at x 8, y 54 with an m_6641_ value of 1. It refuses paper,
        // takes the shoe, and then refuses a second shoe.
        assertEquals(java.util.List.of(2, 8, 54, 1), java.util.List.of(slot.index, slot.x, slot.y, slot.m_6641_()));
        assertFalse(slot.m_5857_(new ItemStack(Items.f_42516_)));
        assertTrue(slot.m_5857_(new ItemStack(SHOE)));
        slot.set(new ItemStack(SHOE));
        assertFalse(slot.m_5857_(new ItemStack(SHOE)));
        // The shoe's modifier gives 0.3375 + 0.1 = 0.4375.
        assertEquals(0.4375, horse.m_21133_(Attributes.f_22279_), 1e-9);
        Horse loaded = spawn(EntityType.HORSE);
        // The horse is saved and loaded into a fresh horse, which is expected at 0.8 rather than
        // 0.4375. Emptying the slot afterwards returns the first horse to 0.3375.
        loaded.load(horse.saveWithoutId(new CompoundTag()));
        assertEquals(0.8, loaded.m_21133_(Attributes.f_22279_), 1e-9);
        slot.set(ItemStack.f_41583_);
        assertEquals(0.3375, horse.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void chestedHorsesGetNoHorseshoeSlot() {
        var llama = spawn(EntityType.LLAMA);
        // A llama keeps its two-slot inventory and menu, with no horseshoe slot.
        assertEquals(2, llama.getInventorySize());
        assertEquals(2, llama.openCustomInventoryScreen(player).slots.size());
    }

    @Test
    void theScreenDrawsTheHorseshoeSlotFrame() {
        Horse horse = spawn(EntityType.HORSE);
        HorseInventoryScreen screen = new HorseInventoryScreen(horse.openCustomInventoryScreen(player), player.m_150109_(), horse);
        screen.init(400, 300);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        // The second blit must be an 18×18 frame at (119, 120), which is the slot's (8, 54) offset
        // by (111, 66), read from the texture at u 0, v 166 + 54.
        assertEquals(new GuiGraphics.Blit(new ResourceLocation("textures/gui/container/horse.png"), 119, 120, 0, 166 + 54, 18, 18), graphics.blits.get(1));
    }

    @Test
    void horseArmorGivesItsProtectionOnceAndOwnModifiersWin() {
        Horse horse = spawn(EntityType.HORSE);
        Slot armorSlot = horse.openCustomInventoryScreen(player).slots.get(1);
        armorSlot.set(new ItemStack(Items.IRON_HORSE_ARMOR));
        // Iron horse armor adds 5 f_22284_ only once. An armor item whose own modifiers give 2
        // yields 2 rather than the 9 passed to it, and an empty slot leaves 0.
        assertEquals(5, horse.m_21133_(Attributes.f_22284_), 1e-9);
        armorSlot.set(new ItemStack(new HorseArmorItem(9) {
            @Override
            public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
                return ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(OWN, "own", 2, AttributeModifier.Operation.ADDITION));
            }
        }));
        assertEquals(2, horse.m_21133_(Attributes.f_22284_), 1e-9);
        armorSlot.set(ItemStack.f_41583_);
        assertEquals(0, horse.m_21133_(Attributes.f_22284_), 1e-9);
    }
}
