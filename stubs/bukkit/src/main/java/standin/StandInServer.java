// Stand-in for a Bukkit server, not Bukkit itself: it loads the plug-in that plugin.yml names, runs the
// command lines typed on standard input, and prints every message and every console command that no
// plug-in here handles (such as PermissionsEx's pex commands).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server{
	private static final Pattern PLAYER_LINE = Pattern.compile("(\\S+): /(.*)");

	private final PrintStream out;
	private final Set<String> operators = new HashSet<>();
	private final Sender console = new Sender("console");
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;

	private class Sender implements CommandSender{
		final String name;

		Sender(String name){
			this.name = name;
		}

		public void sendMessage(String message){
			out.println("to " + name + ": " + message);
		}

		public boolean hasPermission(String permission){
			return this == console || operators.contains(name);
		}
	}

	/** Reads plugin.yml from the classpath and creates the plug-in class that it names. */
	@SuppressWarnings("unchecked")
	private StandInServer(PrintStream out) throws ReflectiveOperationException{
		this.out = out;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this);
	}

	public static void main(String[] args) throws Exception{
		serve(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	/** Loads and enables the plug-in, runs each line of in until it ends, then disables the plug-in. */
	public static void serve(BufferedReader in, PrintStream out) throws ReflectiveOperationException, IOException{
		StandInServer server = new StandInServer(out);
		server.plugin.onEnable();
		for(String line; (line = in.readLine()) != null; ){
			Matcher player = PLAYER_LINE.matcher(line);
			if(line.startsWith("op ")){
				server.operators.add(line.substring(3).trim());
			}else if(player.matches()){
				server.dispatchCommand(server.new Sender(player.group(1)), player.group(2));
			}else{
				server.dispatchCommand(server.console, line);
			}
		}
		server.plugin.onDisable();
	}

	public CommandSender getConsoleSender(){
		return console;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		String label = words[0], name = label.toLowerCase();
		Map<String, String> command = commands.get(name);
		if(command == null){
			out.println(((Sender) sender).name + " runs: " + commandLine);
			return false;
		}
		if(!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))){
			sender.sendMessage(command.get("usage").replace("<command>", label));
		}
		return true;
	}
}
