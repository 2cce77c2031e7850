/*
 * Runs the v1_12_R1 stub server unchanged under the v1_11_R1 package name.
 */
package org.bukkit.craftbukkit.v1_11_R1;

public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {

    public CraftServer(java.io.File folder){
        super(folder);
    }
}
