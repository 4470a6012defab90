// Stand-in for the game's gizmo style: an ARGB fill colour.
package net.minecraft.gizmos;

public record GizmoStyle(int fill) {
    public static GizmoStyle fill(int argb) {
        return new GizmoStyle(argb);
    }
}
