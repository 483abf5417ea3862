/*
 * Integration tests that load the built plugin jar into a Bukkit server made of Mockito objects,
 * then dispatch the "c" command and fire inventory click events at the opened console. enable()
 * wires up the server once for the whole class. Each test then calls console() to open the console
 * and click() to send events through the shared plugin manager. Effects on the player and the
 * world are checked with Mockito verification.
 */
package de.EvmeLix;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.logging.*;

import net.minecraft.server.v1_8_R3.DispenserRegistry;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.junit.*;
import org.mockito.ArgumentCaptor;

/** Loads target/AdminConsole.jar as a server does; the server, the player and the world are Mockito stand-ins. */
public class AdminConsoleIT {

	/**
	 * These are static so that the plugin enabled once in enable() keeps its command and listeners
	 * for every test, while player, world and own are built fresh for each test instance.
	 */
	static Server server = mock(Server.class);
	static SimpleCommandMap commands = new SimpleCommandMap(server);
	static SimplePluginManager plugins = new SimplePluginManager(server, commands);
	Player player = mock(Player.class);
	World world = mock(World.class);
	/**
	 * The player's own 36-slot inventory, used as the bottom inventory of every clicked view.
	 */
	Inventory own = new CraftInventoryCustom(null, 36, "Player");

	@BeforeClass
	public static void enable() throws Exception {
		DispenserRegistry.c();
		when(server.getLogger()).thenReturn(new Logger("server", null) {
			// Any log call that carries a level, a message and a throwable fails the test, so an
			// exception the server logs on the plugin's behalf is not silently swallowed.
			public void log(Level level, String message, Throwable thrown) { throw new AssertionError(message, thrown); }
		});
		when(server.isPrimaryThread()).thenReturn(true);
		when(server.getPluginManager()).thenReturn(plugins);
		when(server.getScheduler()).thenReturn(mock(BukkitScheduler.class));
		// Scheduled tasks run at once on the calling thread, so their effects are already visible
		// when the test verifies.
		when(server.getScheduler().runTask(any(Plugin.class), any(Runnable.class))).thenAnswer(i -> { i.getArgument(1, Runnable.class).run(); return null; });
		when(server.getItemFactory()).thenReturn(CraftItemFactory.instance());
		// Answers from the command map, so the plugin can find the commands registered while its
		// jar was loaded.
		when(server.getPluginCommand(anyString())).thenAnswer(i -> commands.getCommand(i.getArgument(0)));
		// Both createInventory forms build real inventories, so titles and items can be read back
		// in assertions.
		when(server.createInventory(any(), anyInt(), anyString())).thenAnswer(i -> new CraftInventoryCustom(i.getArgument(0), (int) i.getArgument(1), (String) i.getArgument(2)));
		when(server.createInventory(any(), any(InventoryType.class), anyString())).thenAnswer(i -> new CraftInventoryCustom(i.getArgument(0), (InventoryType) i.getArgument(1), (String) i.getArgument(2)));
		Bukkit.setServer(server);
		plugins.registerInterface(JavaPluginLoader.class);
		// The jar path is relative to the working directory, so the jar must be built before these
		// tests run.
		plugins.enablePlugin(plugins.loadPlugin(new File("target/AdminConsole.jar")));
	}

	/**
	 * Verification fails if nothing was opened; if several inventories were opened, the last one
	 * captured is returned.
	 */
	Inventory opened() {
		ArgumentCaptor<Inventory> inventory = ArgumentCaptor.forClass(Inventory.class);
		verify(player, atLeastOnce()).openInventory(inventory.capture());
		return inventory.getValue();
	}

	Inventory console() {
		commands.dispatch(player, "c");
		Inventory console = opened();
		// Clears the recorded opening so later verifications see only what the clicks do; the
		// stubs stay in place.
		clearInvocations(player);
		when(player.getWorld()).thenReturn(world);
		return console;
	}

	/**
	 * Returns true when a listener cancelled the click event built on this view.
	 */
	boolean click(Inventory top, int slot) {
		InventoryClickEvent e = new InventoryClickEvent(new InventoryView() {
			public Inventory getTopInventory() { return top; }
			public Inventory getBottomInventory() { return own; }
			public HumanEntity getPlayer() { return player; }
			public InventoryType getType() { return top.getType(); }
		}, SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
		plugins.callEvent(e);
		return e.isCancelled();
	}

	@Test
	public void playerCommandOpensConsole() {
		Inventory console = console();
		assertEquals("§2AdminConsole", console.getTitle());
		String[] names = { "§aSet the Time", "§6§lGOD SWORD", "§c§lComing Soon", "§c§lComing Soon", "§2§lConsole" };
		for(int slot = 0; slot < names.length; slot++) {
			assertEquals(names[slot], console.getItem(slot).getItemMeta().getDisplayName());
		}
	}

	@Test
	public void consoleCommandOpensNothing() {
		ConsoleCommandSender sender = mock(ConsoleCommandSender.class);
		assertTrue(commands.dispatch(sender, "c"));
		verify(sender).sendMessage("This command is for players only");
	}

	@Test
	public void clockTogglesDayAndNight() {
		Inventory console = console();
		// Successive getTime calls return 6000 and then 20000, so the first click moves day to
		// 15000 and the second moves night back to 600.
		when(world.getTime()).thenReturn(6000L, 20000L);
		assertTrue(click(console, 0));
		verify(world).setTime(15000);
		verify(player).sendMessage("§2You set from day to night");
		assertTrue(click(console, 0));
		verify(world).setTime(600);
		verify(player).sendMessage("§2You set from night to day");
	}

	@Test
	public void mapOpensSecondInventory() {
		assertTrue(click(console(), 4));
		verify(player).sendMessage("Test");
		verify(player).closeInventory();
		assertEquals("killa", opened().getTitle());
	}

	@Test
	public void otherClicksChangeNothing() {
		Inventory console = console();
		assertTrue(click(console, 1));
		// Items placed in the player's own inventory, one of them with lore; clicks on them must
		// be cancelled yet have no effect.
		own.setItem(9, new ItemStack(Material.DIRT));
		ItemStack tool = new ItemStack(Material.IRON_PICKAXE);
		org.bukkit.inventory.meta.ItemMeta meta = tool.getItemMeta();
		meta.setLore(java.util.Arrays.asList("Efficiency I"));
		tool.setItemMeta(meta);
		own.setItem(10, tool);
		assertTrue(click(console, 9));
		assertTrue(click(console, 10));
		Inventory chest = new CraftInventoryCustom(null, 9, "Chest");
		chest.setItem(0, console.getItem(0));
		// A different inventory holding the same item is not cancelled, so the handling depends on
		// the clicked inventory and not only on the item.
		assertFalse(click(chest, 0));
		verify(world, never()).setTime(anyLong());
		verify(player, never()).openInventory(any(Inventory.class));
		verify(player, never()).sendMessage(anyString());
	}
}
