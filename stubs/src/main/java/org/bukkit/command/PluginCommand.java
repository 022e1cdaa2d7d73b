// Stand-in for the Bukkit server API.
package org.bukkit.command;

import java.util.List;

public final class PluginCommand extends Command {
	private CommandExecutor executor;
	private TabCompleter completer;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Only forwards to the executor, unlike Bukkit, which also checks the sender's permission
		// and sends the usage when onCommand returns false.
		return executor.onCommand(sender, this, commandLabel, args);
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		// Without a completer this throws; Bukkit falls back to the executor or to player names.
		return completer.onTabComplete(sender, this, alias, args);
	}
}
