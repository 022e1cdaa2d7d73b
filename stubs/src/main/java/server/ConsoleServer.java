// Stand-in for the Bukkit server API: the console host that does the server's part for DevTools.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

//One world, one operator player and the console; the scheduler runs when tick() is called
public class ConsoleServer implements Server, BukkitScheduler {
	private final Logger logger = Logger.getLogger("Minecraft");
	private final SimplePluginManager pluginManager = new SimplePluginManager();
	private final List<Task> tasks = new CopyOnWriteArrayList<>();
	private long ticks;
	public final World world = () -> "world";
	public final ConsolePlayer player = new ConsolePlayer(true, new Location(world, 1.5, 64, 2.5));
	public final Sender console = new Sender();
	public JavaPlugin plugin;

	public ConsoleServer() { Bukkit.setServer(this); }
	public Logger getLogger() { return logger; }
	public SimplePluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return this; }
	/**
	 * Owner and title are ignored here; in Bukkit, the created inventory keeps its holder and
	 * shows the title.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) { return new ConsoleInventory(size); }

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		ConsoleServer server = new ConsoleServer();
		server.load(new File("target/server/plugins/DevTools"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			try {
				server.take(line);
			} catch(NumberFormatException e) {
				System.out.println("Not a number: " + line);
			}
		}
		server.plugin.onDisable();
	}

	//Loads the plugin named in plugin.yml as a server does, then enables it
	@SuppressWarnings("unchecked")
	public void load(File dataFolder) throws ReflectiveOperationException {
		Map<String, Object> desc = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, dataFolder, ((Map<String, Object>) desc.get("commands")).keySet());
		plugin.onEnable();
	}

	//Runs one typed line as the player or the console
	public void take(String line) {
		String[] words = line.split(" ");
		if(line.startsWith("/")) command(player, line);
		else if(words[0].equals("console") && words.length > 1) command(console, line.substring(8));
		else if(words[0].equals("tab") && words.length > 1) System.out.println(tabComplete(player, line.substring(4)));
		else if(words[0].equals("move") && words.length == 4) player.location = at(words);
		else if(words[0].equals("break") && words.length == 4) report(new BlockBreakEvent(at(words).getBlock(), player));
		else if(line.equals("rightclick")) report(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		else if(line.equals("leftclick")) report(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		else System.out.println("Lines: /<command> | console /<command> | tab /<command> | move X Y Z | break X Y Z | rightclick | leftclick");
	}

	private Location at(String[] words) {
		return new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
	}

	private void report(Event e) {
		pluginManager.callEvent(e);
		System.out.println(e.getClass().getSimpleName() + (e.isCancelled() ? " was cancelled" : " went ahead"));
	}

	//Runs a typed command as the sender; a player's passes PlayerCommandPreprocessEvent first
	public void command(CommandSender sender, String line) {
		// Bukkit fires ServerCommandEvent for console commands; this stub fires none.
		if(sender instanceof Player) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent((Player) sender, line);
			pluginManager.callEvent(e);
			if(e.isCancelled()) return;
		}
		// The original line is split, so any change a handler makes to the event's message is
		// ignored; a Bukkit server dispatches the message as the event left it.
		String[] words = line.substring(1).split(" ");
		PluginCommand cmd = plugin.getCommand(words[0]);
		if(cmd == null) sender.sendMessage("Unknown command.");
		else cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	//The completions of a line as typed; a trailing space asks for the next argument
	public List<String> tabComplete(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ", -1);
		PluginCommand cmd = plugin.getCommand(words[0]);
		return cmd == null ? new ArrayList<>() : cmd.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	//Advances one tick and runs the tasks that are due
	public void tick() {
		ticks++;
		for(Task t : tasks) {
			if(t.next > ticks) continue;
			t.next = ticks + t.period;
			if(t.period < 0) t.cancel();
			t.task.run();
		}
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) { return runTaskTimer(plugin, task, 0, -1); }

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task();
		t.task = task;
		t.next = ticks + delay;
		t.period = period;
		tasks.add(t);
		return t;
	}

	private class Task implements BukkitTask {
		private Runnable task;
		private long next, period;

		public void cancel() { tasks.remove(this); }
	}

	//The console holds every permission; all a sender is sent is printed and kept
	public static class Sender implements CommandSender {
		public final List<String> received = new ArrayList<>();

		public boolean hasPermission(String name) { return true; }

		public void sendMessage(String message) {
			received.add(message);
			System.out.println(message);
		}
	}

	public static class ConsolePlayer extends Sender implements Player {
		private final boolean op;
		private final UUID uuid = UUID.randomUUID();
		private final ConsoleInventory inventory = new ConsoleInventory(36);
		public Location location;
		public ConsoleInventory open;

		public ConsolePlayer(boolean op, Location location) {
			this.op = op;
			this.location = location;
		}

		public boolean hasPermission(String name) { return op; }
		public UUID getUniqueId() { return uuid; }
		public Location getLocation() { return location; }
		public PlayerInventory getInventory() { return inventory; }

		/**
		 * No PlayerTeleportEvent is fired and the move always succeeds; Bukkit fires that event
		 * and lets listeners cancel or redirect the teleport.
		 */
		public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
			this.location = location;
			return true;
		}

		public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
			sendMessage("[title] " + title + " | " + subtitle);
		}

		//A chat component shows as its text, its hover text and what a click does
		public Spigot spigot() {
			return new Spigot() {
				public void sendMessage(BaseComponent c) {
					// A component without a hover or click event gives NullPointerException here;
					// Spigot sends such components as they are.
					ConsolePlayer.this.sendMessage(c.toPlainText() + " (hover: " + ((Text) c.getHoverEvent().getContents().get(0)).getValue()
						+ ") (click " + c.getClickEvent().getAction() + ": " + c.getClickEvent().getValue() + ")");
				}
			};
		}

		//Closes what is open first, as the server does
		public InventoryView openInventory(Inventory inv) {
			// No InventoryOpenEvent is fired and the returned view is empty; Bukkit fires that
			// event, which can cancel the opening, and returns a view of both inventories.
			closeInventory();
			open = (ConsoleInventory) inv;
			open.viewers.add(this);
			return new InventoryView() { };
		}

		public void closeInventory() {
			if(open == null) return;
			Inventory inv = open;
			open.viewers.remove(this);
			open = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, inv));
		}
	}

	public static class ConsoleInventory implements PlayerInventory {
		private final ItemStack[] items;
		private final List<HumanEntity> viewers = new ArrayList<>();
		private ItemStack hand;

		public ConsoleInventory(int size) { items = new ItemStack[size]; }
		public int getSize() { return items.length; }
		public ItemStack getItem(int index) { return items[index]; }
		public void setItem(int index, ItemStack item) { items[index] = item; }
		public List<HumanEntity> getViewers() { return viewers; }
		public ItemStack getItemInMainHand() { return hand; }
		public void setItemInMainHand(ItemStack item) { hand = item; }
	}
}
