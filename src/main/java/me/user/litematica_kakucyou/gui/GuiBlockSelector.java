/*
 * Shows a searchable, scrollable list of registry blocks in which each row is a button that
 * toggles that block in HighlightConfig. Typing refilters searchResults and scrolling moves
 * scrollOffset. Both then rebuild the widgets, recreating only the rows that fit on screen.
 * extractRenderState repeats the same row arithmetic to draw item icons over the buttons and a
 * scrollbar, so the two layouts must change together.
 */
package me.user.litematica_kakucyou.gui;

import java.util.ArrayList;
import java.util.List;

import me.user.litematica_kakucyou.config.HighlightConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class GuiBlockSelector extends Screen {

    private final Screen parent;
    private EditBox searchField;
    /**
     * Holds at most 500 entries, capped by updateSearch; the rows show a window of it that starts
     * at scrollOffset.
     */
    private List<Block> searchResults = new ArrayList<>();
    /**
     * Index of the first visible result, reset to 0 on every new query.
     */
    private int scrollOffset = 0;
    /**
     * Also the button height, so the rows touch without overlapping.
     */
    private static final int ENTRY_HEIGHT = 22;
    /**
     * Y position of the first row, placed below the search box and the selected-count line.
     */
    private static final int LIST_TOP = 55;
    private static final int BUTTON_WIDTH = 220;

    public GuiBlockSelector(Screen parent) {
        super(Component.translatable("litematica_kakucyou.gui.block_selector.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // 検索フィールド
        searchField = new EditBox(font, width / 2 - 100, 25, 200, 18,
                Component.literal("検索..."));
        searchField.setHint(Component.translatable("litematica_kakucyou.gui.search_hint"));
        searchField.setResponder(query -> {
            updateSearch(query);
            rebuildButtons();
        });
        addRenderableWidget(searchField);
        setInitialFocus(searchField);

        // An empty query matches every block, so the list opens with the first 500 registry
        // entries.
        updateSearch("");
        rebuildButtons();
    }

    private void updateSearch(String query) {
        searchResults.clear();
        scrollOffset = 0;
        // Matching is case-insensitive: the query and the display name are lowered, and registry
        // ids are already lower case.
        String lower = query.toLowerCase();

        for (Block block : BuiltInRegistries.BLOCK) {
            String id = BuiltInRegistries.BLOCK.getKey(block).toString();
            // Uses the translated name in the current language, so a search can hit either the id
            // or the text the player sees.
            String name = Component.translatable(block.getDescriptionId()).getString().toLowerCase();

            if (lower.isEmpty() || id.contains(lower) || name.contains(lower)) {
                searchResults.add(block);
                // Stops scanning at 500 matches, which bounds the list size and the scroll range.
                if (searchResults.size() >= 500) break;
            }
        }
    }

    private void rebuildButtons() {
        // clearWidgets also removes the search box, so it has to be re-added and refocused before
        // the rows.
        clearWidgets();
        addRenderableWidget(searchField);
        setInitialFocus(searchField);

        int listHeight = height - LIST_TOP - 10;
        // Example: a height of 240 gives listHeight 175 and 7 rows (175 / 22 rounded down).
        int maxVisible = listHeight / ENTRY_HEIGHT;
        int bx = width / 2 - BUTTON_WIDTH / 2;

        for (int i = 0; i < maxVisible; i++) {
            int idx = i + scrollOffset;
            if (idx >= searchResults.size()) break;

            Block block = searchResults.get(idx);
            int y = LIST_TOP + i * ENTRY_HEIGHT;
            boolean highlighted = HighlightConfig.isHighlighted(block);

            // §a and §7 are formatting codes for green and gray; the spaces pad unselected rows.
            String prefix = highlighted ? "§a✔ " : "    ";
            String blockName = Component.translatable(block.getDescriptionId()).getString();
            String blockId = BuiltInRegistries.BLOCK.getKey(block).toString();
            String label = prefix + blockName + " §7(" + blockId + ")";

            Button btn = Button.builder(
                    Component.literal(label),
                    b -> {
                        // Rechecks the config at click time instead of trusting the captured flag,
                        // then rebuilds so the check mark updates.
                        if (HighlightConfig.isHighlighted(block)) {
                            HighlightConfig.removeBlock(block);
                        } else {
                            HighlightConfig.addBlock(block);
                        }
                        rebuildButtons();
                    })
                    .bounds(bx, y, BUTTON_WIDTH, ENTRY_HEIGHT)
                    .build();
            addRenderableWidget(btn);
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Example: with 100 results and 7 rows the offset is clamped to 0..93. With fewer results
        // than rows the upper bound goes negative and max keeps the offset at 0.
        int maxVisible = (height - LIST_TOP - 10) / ENTRY_HEIGHT;
        // One row per notch, wheel up (positive) towards the top; stops at the last full page.
        scrollOffset = Math.max(0, Math.min(scrollOffset - (int) scrollY, searchResults.size() - maxVisible));
        rebuildButtons();
        return true;
    }

    @Override
    public void onClose() {
        // Returns to the screen that opened this one rather than closing the GUI.
        minecraft.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        context.centeredText(font, title, width / 2, 8, -1);

        int selected = HighlightConfig.getHighlightedBlockIds().size();
        context.text(font,
                Component.translatable("litematica_kakucyou.gui.selected_count", selected).getString(),
                width / 2 - 100, 43, 0xFFFFDD44);

        // アイテムアイコンを描画（rebuildButtonsと同じ計算）
        int listHeight = height - LIST_TOP - 10;
        int maxVisible = listHeight / ENTRY_HEIGHT;
        int iconX = width / 2 - BUTTON_WIDTH / 2 + 2;
        for (int i = 0; i < maxVisible; i++) {
            int idx = i + scrollOffset;
            if (idx >= searchResults.size()) break;
            Block block = searchResults.get(idx);
            // The +2 offsets here and in iconX inset the icon inside its 22px row.
            int y = LIST_TOP + i * ENTRY_HEIGHT + 2;
            ItemStack stack = new ItemStack(block.asItem());
            // Blocks with no item form give an empty stack and get no icon.
            if (!stack.isEmpty()) {
                context.fakeItem(stack, iconX, y);
            }
        }

        if (searchResults.size() > maxVisible && maxVisible > 0) {
            // The thumb covers the visible fraction of the track, with a minimum of 10px; e.g. 175
            // * 7 / 100 = 12.
            int barH = Math.max(10, listHeight * maxVisible / searchResults.size());
            // The thumb top scales scrollOffset onto the track: at offset 93 of 100, 175 * 93 /
            // 100 = 162, so the thumb ends at 174, inside the 175px track.
            int barY = LIST_TOP + (searchResults.size() > 0 ? listHeight * scrollOffset / searchResults.size() : 0);
            // Sits 3px to the right of the buttons.
            int barX = width / 2 + BUTTON_WIDTH / 2 + 3;
            context.fill(barX, LIST_TOP, barX + 3, LIST_TOP + listHeight, 0xFF444444);
            context.fill(barX, barY, barX + 3, barY + barH, 0xFFAAAAAA);
        }

        context.centeredText(font,
                Component.translatable("litematica_kakucyou.gui.esc_to_back"),
                width / 2, height - 8, 0xFFAAAAAA);
    }
}
