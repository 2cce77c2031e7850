// Stand-in for a Bukkit server (v1_12_R1).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler {

    private final File folder;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private Map<String, Object> description;
    private JavaPlugin plugin;
    private long ticks;

    public CraftServer(File folder){
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception{
        run(new CraftServer(new File(".")));
    }

    protected static void run(CraftServer server) throws Exception{
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        server.load();
        while(true){
            while(in.ready()){
                String line = in.readLine();
                if(line.equals("stop")){
                    return;
                }
                server.console(line);
            }
            server.tick();
            Thread.sleep(50);
        }
    }

    public void load() throws Exception{
        description = new Yaml().load(CraftServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    public void tick(){
        tasks.forEach((task, time) -> {
            if(time[0] == ticks){
                time[0] += time[1];
                task.run();
            }
        });
        ticks++;
    }

    public void console(String line){
        String[] words = line.split(" +");
        if(words[0].equals("join")){
            players.put(words[1], player(words[1]));
        } else if(words[0].equals("quit")){
            players.remove(words[1]);
        } else if(words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])){
            dispatch(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else {
            dispatch(System.out::println, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void dispatch(CommandSender sender, String label, String[] args){
        Map<?, ?> command = (Map<?, ?>) ((Map<?, ?>) description.get("commands")).get(label);
        if(plugin == null || command == null){
            sender.sendMessage("Unknown command.");
        } else if(!plugin.onCommand(sender, new Command(label){}, label, args)){
            sender.sendMessage(((String) command.get("usage")).replace("<command>", label));
        }
    }

    private Player player(String name){
        return new Player(){
            public UUID getUniqueId(){
                return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
            }

            public String getName(){
                return name;
            }

            public void sendMessage(String message){
                System.out.println("[" + name + "] " + message);
            }
        };
    }

    public PluginManager getPluginManager(){
        return this;
    }

    public BukkitScheduler getScheduler(){
        return this;
    }

    public Collection<? extends Player> getOnlinePlayers(){
        return players.values();
    }

    /**
     * Matches the exact name only, unlike Bukkit, whose getPlayer also accepts a case-insensitive
     * name prefix.
     */
    public Player getPlayer(String name){
        return players.get(name);
    }

    /**
     * Cancels every scheduled task, not just the given plugin's as Bukkit does.
     */
    public void disablePlugin(Plugin plugin){
        tasks.clear();
        this.plugin = null;
        System.out.println("Disabled " + description.get("name"));
    }

    /**
     * Returns the task count rather than a unique id as Bukkit does, and scheduling the same
     * Runnable again replaces its entry.
     */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
        tasks.put(task, new long[]{ticks + delay, period});
        return tasks.size();
    }
}
