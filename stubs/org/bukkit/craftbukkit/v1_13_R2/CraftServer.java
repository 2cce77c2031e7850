// Stand-in for a Bukkit server (v1_13_R2, not listed by Time).
package org.bukkit.craftbukkit.v1_13_R2;

import java.io.File;

public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {

    public CraftServer(File folder){
        super(folder);
    }

    public static void main(String[] args) throws Exception{
        run(new CraftServer(new File(".")));
    }
}
