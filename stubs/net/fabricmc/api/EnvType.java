// Stand-in for the Fabric loader and its API, which can't be had here: a plain, working replacement.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
