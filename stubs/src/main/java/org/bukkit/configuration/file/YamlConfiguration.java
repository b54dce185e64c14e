// Stand-in for Bukkit's YamlConfiguration: flat keys read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.length() > 0)
			try (InputStream in = new FileInputStream(file)) {
				config.values = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(values).getBytes("UTF-8"));
	}

	/**
	 * A dotted path is stored as one flat key, unlike Bukkit, which nests it into sections.
	 */
	public void set(String path, Object value) { values.put(path, value); }
	public boolean contains(String path) { return values.containsKey(path); }
	public String getString(String path) { return String.valueOf(values.get(path)); }
	/**
	 * A missing key throws here, where Bukkit returns 0.
	 */
	public int getInt(String path) { return ((Number) values.get(path)).intValue(); }
	public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }
}
