// Stand-in for Bukkit's FileConfiguration, not the real API: top-level values read from a YAML
// file, with defaults behind them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	public Options options(){
		return options;
	}

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	/** The value set at path, else its default; 0 when that is no number. */
	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** The value set at path, else its default, as text; null when there is neither. */
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path){
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	/** Reads the file's values when it exists. */
	public void load(File file){
		if(!file.exists()){
			return;
		}
		try(InputStream in = Files.newInputStream(file.toPath())){
			Map<String, Object> read = new Yaml().load(in);
			if(read != null){
				values.putAll(read);
			}
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the header as "# " lines, then the values (with the defaults when copyDefaults is on). */
	public void save(File file){
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		if(options.copyDefaults){
			saved.putAll(defaults);
		}
		saved.putAll(values);
		StringBuilder text = new StringBuilder();
		if(options.header != null){
			for(String line : options.header.split("\r?\n")){
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumper).dump(saved));
		try{
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public static class Options {
		private String header;
		private boolean copyDefaults;

		public Options header(String header){
			this.header = header;
			return this;
		}

		public Options copyDefaults(boolean copyDefaults){
			this.copyDefaults = copyDefaults;
			return this;
		}
	}
}
