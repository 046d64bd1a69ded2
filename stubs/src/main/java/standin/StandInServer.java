// Stand-in for a Minecraft server, not a real one: it loads one plug-in jar, puts one player in an
// empty world and runs the lines typed on standard input as that player.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public final World world = new World();
	private final Location spawn = new Location(world, 0, 64, 0, 0);
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;
	private final Player player;
	private final PrintStream out;

	/**
	 * Reads plugin.yml through loader, creates its main class with its data folder in
	 * pluginsFolder, enables it, and puts one player with these permissions at 0, 64, 0, yaw 0.
	 */
	@SuppressWarnings("unchecked")
	public StandInServer(ClassLoader loader, File pluginsFolder, PrintStream out, List<String> permissions) throws Exception {
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(name, new File(pluginsFolder, name));
		this.out = out;
		player = new Player("player", spawn, permissions, out);
		Bukkit.setOnlinePlayer(player);
		plugin.onEnable();
	}

	/** Runs one typed line: "/name args...", "look <yaw>" or "show". */
	public void dispatch(String line){
		String[] words = line.trim().split("\\s+");
		String name = words[0].replaceFirst("^/", "").toLowerCase();
		if(words[0].startsWith("/") && commands.containsKey(name)){
			plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
		} else if(words[0].equals("look") && words.length == 2){
			spawn.setYaw(Float.parseFloat(words[1]));
		} else if(words[0].equals("show")){
			show();
		} else{
			out.println("Unknown command: " + line);
		}
	}

	/**
	 * Prints the blocks that are not air: their materials and box, then rows top first with one
	 * column per coordinate along X or Z, whichever spans more.
	 */
	private void show(){
		List<Block> blocks = world.getBlocks();
		if(blocks.isEmpty()){
			out.println("No blocks.");
			return;
		}
		int[] min = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
		int[] max = {Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
		Set<Material> materials = new TreeSet<Material>();
		for(Block block : blocks){
			int[] at = {block.getX(), block.getY(), block.getZ()};
			for(int i = 0; i < 3; i++){
				min[i] = Math.min(min[i], at[i]);
				max[i] = Math.max(max[i], at[i]);
			}
			materials.add(block.getType());
		}
		out.println(materials + " from " + min[0] + "," + min[1] + "," + min[2] + " to " + max[0] + "," + max[1] + "," + max[2]);
		int axis = max[0] - min[0] >= max[2] - min[2] ? 0 : 2;
		Set<List<Integer>> solid = new HashSet<List<Integer>>();
		for(Block block : blocks){
			solid.add(Arrays.asList(axis == 0 ? block.getX() : block.getZ(), block.getY()));
		}
		for(int y = max[1]; y >= min[1]; y--){
			StringBuilder row = new StringBuilder();
			for(int a = min[axis]; a <= max[axis]; a++){
				row.append(solid.contains(Arrays.asList(a, y)) ? '#' : '.');
			}
			out.println(row);
		}
	}

	/** java -jar <this jar> <plug-in jar> [permission ...], then commands on standard input. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		ClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(loader, new File("plugins"), System.out, Arrays.asList(args).subList(1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()){
			try{
				server.dispatch(line);
			} catch(RuntimeException e){
				System.out.println("An internal error occurred: " + e);
			}
		}
	}
}
