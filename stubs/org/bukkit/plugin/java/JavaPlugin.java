// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private File configFile;
    private FileConfiguration config;

    public void init(File dataFolder){
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable(){
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        return false;
    }

    /**
     * Skips the jar's bundled config.yml defaults that Bukkit's getConfig applies.
     */
    public FileConfiguration getConfig(){
        if(config == null){
            config = new FileConfiguration();
            config.load(configFile);
        }
        return config;
    }

    public void saveConfig(){
        getConfig().save(configFile);
    }
}
