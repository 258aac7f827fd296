/*
 * Turns a specific held item into a sale contract for a horse the player owns, then sells that
 * horse for a configured payout item. The first click with an item that has no stored horse ID
 * computes a price from the horse's stats and writes the ID, the price, a name and a lore line
 * into the item's tag. A later click on the same horse near a village drops its gear and
 * inventory, gives the player the payout, removes the horse and clears the item's tag. The item's
 * tag is the only state shared between the two clicks.
 */
package net.rensatra.catalytic_library.api.owned_mob_features;

import java.util.List;
import java.util.UUID;

import net.rensatra.catalytic_library.config.CommonConfig;
import net.rensatra.catalytic_library.mixin.AbstractHorseAccessor;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "catalytic_library", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HorseScreenHandler {
    /**
     * Keys in the held item's tag for the contracted horse's UUID and the price fixed when the
     * contract was written.
     */
    private static final String TAG_HORSE_ID = "sell_horse_id";
    private static final String TAG_PRICE = "sell_price";

    // Attribute ranges
    private static final double HEALTH_MIN = 15.0;
    private static final double HEALTH_MAX = 30.0;
    private static final double JUMP_MIN = 0.4;
    private static final double JUMP_MAX = 1.0;
    private static final double SPEED_MIN = 0.1125;
    private static final double SPEED_MAX = 0.3375;

    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        // Levels that pass this check return at once; the sell branch later casts the level to
        // ServerLevel, so only the other side may continue.
        if (player.m_9236_().m_5776_()) return;
        if (!(event.getTarget() instanceof AbstractHorse horse)) return;
        UUID ownerUUID = horse.m_21805_();
        // Only the horse's recorded owner gets past here, and a horse with no owner UUID is
        // ignored; this applies to both clicks.
        if (ownerUUID == null || !ownerUUID.equals(player.m_20148_())) {
            return;
        }

        ItemStack held = player.m_21120_(event.getHand());
        // Only one specific item acts as the contract; any other held stack leaves the interaction
        // alone.
        if (!held.m_150930_(Items.f_42516_)) return;

        CompoundTag tag = held.m_41784_();
        // No stored horse ID means the item is blank and this click writes a contract; an item
        // with an ID goes to the sell branch.
        if (!tag.m_128441_(TAG_HORSE_ID)) {
            // Attempt to assign contract
            int maxPayout = CommonConfig.MAX_HORSE_PAYOUT.get();
            Item payoutItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(CommonConfig.HORSE_PAYOUT_ITEM.get()));
            // Falls back to Items.f_42616_ when the configured name resolves to nothing or to
            // Items.f_41852_; here the item is used only to name it in the lore.
            if (payoutItem == null || payoutItem == Items.f_41852_) payoutItem = Items.f_42616_; // Fallback

            // The price is fixed now and stored, so later stat changes do not change what the sale
            // pays.
            int price = calculatePayout(horse, maxPayout);

            // The tag is written onto the whole held stack, so every item in that stack carries
            // the same contract.
            tag.m_128362_(TAG_HORSE_ID, horse.m_20148_());
            tag.m_128405_(TAG_PRICE, price);
            held.m_41714_(Component.m_237113_("Horse Sale Contract").m_130940_(ChatFormatting.GOLD));

            // Ensure display tag exists
            CompoundTag display = tag.m_128441_("display") ? tag.m_128469_("display") : new CompoundTag();
            // Putting the compound back covers the case where it was just created, so the Lore
            // write below always lands in the stored tag.
            tag.m_128365_("display", display);

            ListTag lore = new ListTag();
            lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                    Component.m_237113_("Sell price: " + price + " ")
                            .m_130940_(ChatFormatting.GREEN)
                            .m_7220_(Component.m_237115_(payoutItem.m_5524_()).m_130940_(ChatFormatting.GREEN))
            )));
            display.m_128365_("Lore", lore);
            player.m_213846_(Component.m_237113_("Right click the same horse again near a village to sell.").m_130940_(ChatFormatting.YELLOW));
        } else {
            // Second click: attempt to sell
            UUID contractHorseUUID = tag.m_128342_(TAG_HORSE_ID);
            // A contract for another horse is refused without changing the item or either horse.
            if (!contractHorseUUID.equals(horse.m_20148_())) {
                player.m_213846_(Component.m_237113_("This contract is for a different horse.").m_130940_(ChatFormatting.RED));
                return;
            }

            ServerLevel level = (ServerLevel) player.m_9236_();
            PoiManager poiManager = level.m_8904_();
            // Searches for a POI of any type and any occupancy within 64 blocks of the horse; the
            // predicate accepts every type.
            var poi = poiManager.m_27192_(holder -> true,
                    horse.m_20183_(),
                    64, PoiManager.Occupancy.ANY);

            // Villagers are searched in a box built around the player's position, not the horse's.
            // Counting as a village needs both a POI and at least one villager.
            List<Villager> villagers = level.m_45976_(
                    Villager.class,
                    AABB.m_165882_(player.m_20182_(), 64, 64, 64));
            boolean nearVillage = poi.isPresent() && !villagers.isEmpty();

            if (!nearVillage) {
                player.m_213846_(Component.m_237113_("You must be near a village to sell a horse.").m_130940_(ChatFormatting.RED));
                return;
            }

            // Uses the price stored on the first click; it is not recomputed.
            int price = tag.m_128451_(TAG_PRICE);
            // Drop saddle, armor and the rest of the inventory, if present
            if (horse.m_6254_()) {
                // When the check holds, a fresh stack of Items.f_42450_ is dropped rather than the
                // stack in the inventory, whose slot the loop below skips.
                horse.m_19983_(new ItemStack(Items.f_42450_));
            }
            // Only Horse has the armor getter, so other AbstractHorse kinds skip this step, and an
            // empty armor stack is not dropped.
            if (horse instanceof Horse armoredHorse) {
                ItemStack armor = armoredHorse.m_30722_();
                if (!armor.m_41619_()) {
                    armoredHorse.m_19983_(armor);
                }
            }
            SimpleContainer inventory = ((AbstractHorseAccessor) horse).getInventory();
            // The start index skips the leading slots already handled above: one for any horse and
            // two for Horse, which also has armor.
            for (int i = horse instanceof Horse ? 2 : 1; i < inventory.m_6643_(); i++) {
                horse.m_19983_(inventory.m_8020_(i));
            }
            // Pay player
            Item payoutItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(CommonConfig.HORSE_PAYOUT_ITEM.get()));
            // The item is resolved again at sale time, so a config change between the two clicks
            // changes the item but not the stored count.
            if (payoutItem == null || payoutItem == Items.f_41852_) payoutItem = Items.f_42616_;
            // A zero or negative price, possible when stats fall below their MIN bounds, pays
            // nothing, but the sale still goes through.
            if (price > 0) {
                player.m_150109_().m_150079_(new ItemStack(payoutItem, price));
            }
            // Remove horse
            horse.m_146870_();
            // Remove contract NBT from the paper
            held.m_41751_(null);
            player.m_213846_(
                    Component.m_237113_("Horse sold for " + price + " ")
                            .m_7220_(Component.m_237115_(payoutItem.m_5524_()))
                            .m_130940_(ChatFormatting.GREEN));
        }
    }

    /**
     * Calculates the payout based on horse stats. Each stat is scaled against its range and weighted by maxPayout/3, then summed.
     */
    private static int calculatePayout(AbstractHorse horse, int maxPayout) {
        // Each stat earns (value - MIN) / (MAX - MIN) of a third of maxPayout, so all three at MAX
        // gives maxPayout.
        double health = horse.m_21051_(Attributes.f_22276_).m_22115_();
        double jump = horse.m_21051_(Attributes.f_22288_).m_22115_();
        double speed = horse.m_21051_(Attributes.f_22279_).m_22115_();

        // Example: with maxPayout 128, perStat is 42.667. Health 22.5, jump 0.7 and speed 0.225
        // each sit halfway through their ranges, giving 21.333 three times, which rounds to 64.
        double perStat = maxPayout / 3.0;
        double healthScore = (health - HEALTH_MIN) / (HEALTH_MAX - HEALTH_MIN) * perStat;
        double jumpScore = (jump - JUMP_MIN) / (JUMP_MAX - JUMP_MIN) * perStat;
        double speedScore = (speed - SPEED_MIN) / (SPEED_MAX - SPEED_MIN) * perStat;

        // Math.round returns a long that is cast to int; stats below their MIN make their scores,
        // and possibly the sum, negative.
        return (int)Math.round(healthScore + jumpScore + speedScore);
    }
}
