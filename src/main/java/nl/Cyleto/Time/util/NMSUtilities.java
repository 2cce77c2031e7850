/*
 * Reads the server's NMS version from the package of its implementation class and checks it
 * against a fixed list of supported versions.
 */
package nl.Cyleto.Time.util;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;

public class NMSUtilities {

    private final String nmsVersion;
    /**
     * Only membership is tested, so the order of entries does not matter.
     */
    private final List<String> supportedVersions = Arrays.asList(
            "v1_9_R1",
            "v1_8_R3",
            "v1_9_R2",
            "v1_10_R1",
            "v1_11_R1",
            "v1_12_R1",
            "v1_13_R1"
    );

    /**
     * For a package such as org.bukkit.craftbukkit.v1_12_R1, index 3 gives v1_12_R1; a package
     * with fewer segments throws ArrayIndexOutOfBoundsException.
     */
    public NMSUtilities(final Server server){
        // The fourth package segment of the server implementation is the NMS version
        nmsVersion = server.getClass().getPackage().getName().replace(".", ",").split(",")[3];
    }

    public String getNMSVersion(){
        return nmsVersion;
    }

    public boolean isSupported(){
        return supportedVersions.contains(nmsVersion);
    }
}
