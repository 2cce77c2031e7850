// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    DARK_BLUE, DARK_AQUA, AQUA, RED;

    @Override
    public String toString(){
        return "\u00A7" + "13bc".charAt(ordinal());
    }
}
