// Stand-in for the game's identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier parse(String id) {
        // Unlike the game, no character check.
        String[] parts = id.split(":", 2);
        return parts.length == 1 ? new Identifier("minecraft", id) : new Identifier(parts[0], parts[1]);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
