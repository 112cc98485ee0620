// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) IChatBaseComponent (see README): chat JSON read through gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    /** The plain text of the component and its extras. */
    String getText();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            String text = text(JsonParser.parseString(json));
            return () -> text;
        }

        private static String text(JsonElement element) {
            if (element.isJsonPrimitive()) {
                return element.getAsString();
            }
            StringBuilder out = new StringBuilder();
            if (element.isJsonArray()) {
                element.getAsJsonArray().forEach(part -> out.append(text(part)));
                return out.toString();
            }
            // Only text and extra are read here, so translate, score and selector components give
            // no text, unlike the server's serializer.
            if (element.getAsJsonObject().has("text")) {
                out.append(element.getAsJsonObject().get("text").getAsString());
            }
            if (element.getAsJsonObject().has("extra")) {
                out.append(text(element.getAsJsonObject().get("extra")));
            }
            return out.toString();
        }
    }
}
