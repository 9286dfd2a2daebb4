// Stand-in for Bukkit, not Bukkit: a YAML file of nested sections under dotted paths, with the jar's defaults, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : InputStream.nullInputStream(); defaults) {
			this.values = read(in);
			this.defaults = read(defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	private static Object get(Object section, String path) {
		for (String key : path.split("\\.")) {
			section = section instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return section;
	}

	private Object get(String path) {
		Object value = get(values, path);
		return value != null ? value : get(defaults, path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> items) {
			// Every item becomes text through String.valueOf, nulls and nested maps included,
			// unlike Bukkit, which keeps only strings and primitive wrappers.
			items.forEach(item -> list.add(String.valueOf(item)));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * Returns the configuration itself, unlike Bukkit, which returns a separate options object.
	 */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
		Map<String, Object> merged = new LinkedHashMap<>(defaults);
		values.forEach((key, value) -> merged.merge(key, value, (old, now) -> old instanceof Map && now instanceof Map
				? merge((Map<String, Object>) old, (Map<String, Object>) now) : now));
		return merged;
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml(options).dump(copyDefaults ? merge(defaults, values) : values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
