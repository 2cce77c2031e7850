/*
 * Tracks how long each player has been online and reports it on command. onEnable first checks the
 * server's NMS version through NMSUtilities and disables the plugin when it is not listed.
 * Otherwise it starts a main-thread task that counts time into the plugin config under the keys
 * uuid.time.seconden, .minuten, .uren and .dagen. onCommand reads the same four keys back for the
 * sender or for a named online player, so the config is the only state the task and the command
 * share.
 */
package nl.Cyleto.Time;

import nl.Cyleto.Time.util.NMSUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable(){
        NMSUtilities nms = new NMSUtilities(Bukkit.getServer());
        if(!nms.isSupported()){
            // Returning right after disabling means the counter task is never scheduled.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        // Every second, add one second of online time to each online player and carry it over into minutes, hours and days
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
            public void run(){
                for (Player p : Bukkit.getOnlinePlayers()){
                    String sec = p.getUniqueId() + ".time" + ".seconden";
                    String min = p.getUniqueId() + ".time" + ".minuten";
                    String uren = p.getUniqueId() + ".time" + ".uren";
                    String dagen = p.getUniqueId() + ".time" + ".dagen";

                    // getInt yields 0 for keys not set yet, so a player seen for the first time
                    // starts at zero; these four values are read before the increment below.
                    int secint = getConfig().getInt(sec);
                    int minint = getConfig().getInt(min);
                    int urenint = getConfig().getInt(uren);
                    int dagenint = getConfig().getInt(dagen);

                    // The new seconds value is written and saved before the checks read it back
                    // from the config.
                    getConfig().set(sec, secint + 1);
                    saveConfig();
                    // Only one branch runs per tick, and the minute and hour carries are tested
                    // only on ticks where seconds stayed below 60. For example, with seconden 59
                    // and minuten 59, this tick sets seconden to 0 and minuten to 60, and the next
                    // tick moves that into uren and resets minuten.
                    if(getConfig().getInt(sec) >= 60){
                        getConfig().set(sec, 0);
                        getConfig().set(min, minint + 1);
                        saveConfig();
                    } else if(getConfig().getInt(min) >= 60){
                        getConfig().set(uren, urenint + 1);
                        getConfig().set(min, 0);
                        saveConfig();
                    } else if(getConfig().getInt(uren) >= 24){
                        getConfig().set(uren, 0);
                        getConfig().set(dagen, dagenint + 1);
                        saveConfig();
                    }
                }
            }
        }, 0, 20);
        this.saveConfig();
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // Only the time command is handled; senders that are not players fall through and get
        // false.
        if(cmd.getName().equalsIgnoreCase("time")){
            if(sender instanceof Player){
                // With no arguments the sender's own totals are shown, from days down to seconds.
                if(args.length == 0){
                    Player p = (Player) sender;

                    String sec = p.getUniqueId() + ".time" + ".seconden";
                    String min = p.getUniqueId() + ".time" + ".minuten";
                    String uren = p.getUniqueId() + ".time" + ".uren";
                    String dagen = p.getUniqueId() + ".time" + ".dagen";

                    int sec2 = getConfig().getInt(sec);
                    int min2 = getConfig().getInt(min);
                    int uren2 = getConfig().getInt(uren);
                    int dagen2 = getConfig().getInt(dagen);

                    ChatColor da = ChatColor.DARK_AQUA;
                    ChatColor a = ChatColor.AQUA;
                    p.sendMessage(da + "Jij bent momenteel " + a + dagen2 + da + " dagen, " + a + uren2 + da + " uren, " + a + min2 + da + " minuten, " + a + sec2 + da + " seconden online geweest!");
                    return true;
                } else if(args[0].equalsIgnoreCase("info")){
                    if(args.length == 2){
                        // Bukkit.getPlayer matches only online players, so totals stored for
                        // offline players cannot be looked up this way.
                        Player p = Bukkit.getPlayer(args[1]);
                        if(p == null){
                            sender.sendMessage(ChatColor.RED + "Deze speler is niet online!");
                        }

                        if(p != null){
                            String sec = p.getUniqueId() + ".time" + ".seconden";
                            String min = p.getUniqueId() + ".time" + ".minuten";
                            String uren = p.getUniqueId() + ".time" + ".uren";
                            String dagen = p.getUniqueId() + ".time" + ".dagen";

                            int sec2 = getConfig().getInt(sec);
                            int min2 = getConfig().getInt(min);
                            int uren2 = getConfig().getInt(uren);
                            int dagen2 = getConfig().getInt(dagen);

                            ChatColor da = ChatColor.DARK_AQUA;
                            ChatColor a = ChatColor.AQUA;
                            sender.sendMessage(da + "Speler " + a + p.getName() + da + " heeft momenteel " + a + dagen2 + da + " dagen, " + a + uren2 + da + " uren, " + a + min2 + da + " minuten, " + a + sec2 + da + " seconden online geweest!");
                            return true;
                        }
                    }
                    // Reached when the argument count is not 2 or the named player is offline; in
                    // that case no usage text is sent.
                    return true;
                } else {
                    // Any other first argument gets the usage hint.
                    sender.sendMessage(ChatColor.DARK_BLUE + "Gebruik: /time");
                    return true;
                }
            }
        }
        return false;
    }
}
