package app.photo.editor.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adjust tool's values, one engine "@adjust" step each; a value runs min..default..max as its
 * bar runs 0..0.5..1.
 */
public class BlendTool {
    public final List<Param> paramList = new ArrayList<>();
    public int selectedIndex;

    public BlendTool() {
        add("brightness", -1f, 0f, 1f);
        add("contrast", 0.1f, 1f, 3f);
        add("saturation", 0f, 1f, 3f);
        add("sharpen", 0f, 0f, 10f);
    }

    private void add(String name, float min, float def, float max) {
        Param p = new Param(name);
        p.minValue = min;
        p.defaultValue = p.value = def;
        p.maxValue = max;
        p.index = paramList.size();
        paramList.add(p);
    }

    /** The engine config with every step at its default. */
    public String config() {
        StringBuilder config = new StringBuilder();
        for (Param p : paramList) {
            config.append("@adjust ").append(p.name).append(' ').append(p.defaultValue).append(' ');
        }
        return config.toString().trim();
    }

    public static class Param {
        public final String name;
        public float progress = 0.5f;
        public float minValue, defaultValue, maxValue, value;
        public int index;

        Param(String name) {
            this.name = name;
        }
    }
}
