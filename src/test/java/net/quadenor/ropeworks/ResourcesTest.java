/*
 * Checks the mod's resource files against what the code uses: the tool's tooltip lines and
 * formatting, and for each anchor a language name, a blockstate with all six facings, and models.
 * Model textures are gathered by following parents within the mod. Texture ids held in the
 * renderers' static fields are collected by reflection. Each collected path must then resolve on
 * the classpath.
 */
package net.quadenor.ropeworks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.quadenor.ropeworks.client.render.AnchorRenderer;
import net.quadenor.ropeworks.client.render.BuntingAnchorRenderer;
import net.quadenor.ropeworks.registry.ModItems;

class ResourcesTest {
    @BeforeAll
    static void start() throws Exception {
        Mod.start(null, null);
    }

    @Test
    void toolTooltipIsFiveTranslatedLines() {
        List<class_2561> tooltip = new ArrayList<>();
        // The tooltip is built with null for the world and context arguments.
        ModItems.ROPETOOL.method_7851(new class_1799(ModItems.ROPETOOL), null, tooltip, null);

        // A null key marks the second line, which must be empty.
        String[] keys = {"item.ropeworks.ropetool.desc", null, "item.ropeworks.ropetool.use1",
                "item.ropeworks.ropetool.use2", "item.ropeworks.ropetool.use3"};
        assertEquals(keys.length, tooltip.size());
        for (int i = 0; i < keys.length; i++) {
            String line = tooltip.get(i).getString();
            if (keys[i] == null) assertEquals("", line);
            else assertFalse(line.isBlank() || line.equals(keys[i]), keys[i]);
        }
        assertEquals(class_124.field_1080, tooltip.get(0).getFormatting());
        assertEquals(class_124.field_1063, tooltip.get(4).getFormatting());
    }

    @Test
    void everyBlockAndItemHasNameBlockstateAndModelsAndEveryTextureExists() throws Exception {
        JsonObject lang = json("lang/en_us.json");
        Set<String> textures = new TreeSet<>();
        for (String id : StartTest.ANCHORS) {
            assertTrue(lang.has("block.ropeworks." + id), id);
            JsonObject variants = json("blockstates/" + id + ".json").getAsJsonObject("variants");
            // Each of the six facings must have its own variant with a model.
            for (String facing : new String[] {"down", "up", "north", "south", "west", "east"}) {
                textures.addAll(modelTextures(variants.getAsJsonObject("facing=" + facing).get("model").getAsString()));
            }
            textures.addAll(modelTextures("ropeworks:item/" + id));
        }
        assertTrue(lang.has("item.ropeworks.ropetool") && lang.has("itemGroup.ropeworks"));
        textures.addAll(modelTextures("ropeworks:item/ropetool"));

        for (Class<?> renderer : List.of(AnchorRenderer.class, BuntingAnchorRenderer.class)) {
            for (Field field : renderer.getDeclaredFields()) {
                // Instance fields are skipped, since field.get(null) works only on static fields.
                if (!Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                collectIds(field.get(null), textures);
            }
        }
        // Fewer than 81 paths means the gathering missed whole groups of textures.
        assertTrue(textures.size() > 80, textures.toString());
        for (String texture : textures) assertNotNull(ResourcesTest.class.getResource(texture), texture);
    }

    private static JsonObject json(String path) throws Exception {
        var in = ResourcesTest.class.getResourceAsStream("/assets/ropeworks/" + path);
        // A missing resource fails here with its path, before the parser sees a null stream.
        assertNotNull(in, path);
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The texture files a model of this mod names, through its parents of this mod too. */
    private static Set<String> modelTextures(String model) throws Exception {
        Set<String> found = new TreeSet<>();
        // The model id must carry a namespace; id[1] is the path under models/.
        String[] id = model.split(":");
        JsonObject json = json("models/" + id[1] + ".json");
        if (json.has("textures")) {
            for (var e : json.getAsJsonObject("textures").entrySet()) {
                String value = e.getValue().getAsString();
                // Values starting with # point to another texture variable, not a file, so they
                // are skipped.
                if (!value.startsWith("#")) found.add("/assets/ropeworks/textures/" + value.split(":")[1] + ".png");
            }
        }
        JsonElement parent = json.get("parent");
        // Only parents in the ropeworks namespace are followed, since json reads only under
        // /assets/ropeworks.
        if (parent != null && parent.getAsString().startsWith("ropeworks:")) found.addAll(modelTextures(parent.getAsString()));
        return found;
    }

    private static void collectIds(Object value, Set<String> into) {
        // Ids from renderer fields already include their folder and extension, so they are only
        // prefixed with /assets/ and the namespace.
        if (value instanceof class_2960 id) into.add("/assets/" + id.namespace() + "/" + id.path());
        if (value instanceof Object[] array) for (Object o : array) collectIds(o, into);
    }
}
