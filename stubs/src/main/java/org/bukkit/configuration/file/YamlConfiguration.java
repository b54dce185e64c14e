// Stand-in for Bukkit's YamlConfiguration: flat keys read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists())
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null)
					config.values = loaded;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(values, out);
		}
	}

	public void set(String path, Object value) { values.put(path, value); }
	public boolean contains(String path) { return values.containsKey(path); }
	public String getString(String path) { return String.valueOf(values.get(path)); }
	public int getInt(String path) { return ((Number) values.get(path)).intValue(); }
	public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }
}
