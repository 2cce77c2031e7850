// Bukkit API stand-in; keeps values under their dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Map<String, Object> values = new LinkedHashMap<>();

    public int getInt(String path){
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void set(String path, Object value){
        values.put(path, value);
    }

    /**
     * Swallows read failures, unlike Bukkit's load(File), which throws IOException.
     */
    public void load(File file){
        try(FileReader reader = new FileReader(file)){
            values = new Yaml().load(reader);
        } catch(IOException e){
            // no file yet
        }
    }

    public void save(File file){
        file.getParentFile().mkdirs();
        try(FileWriter writer = new FileWriter(file)){
            new Yaml().dump(values, writer);
        } catch(IOException e){
            e.printStackTrace();
        }
    }
}
