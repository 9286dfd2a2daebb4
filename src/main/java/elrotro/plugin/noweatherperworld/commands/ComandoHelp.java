package elrotro.plugin.noweatherperworld.commands;

import elrotro.plugin.noweatherperworld.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for /nwpwhelp; it only sends text and never reads or changes the config.
 */
public class ComandoHelp implements CommandExecutor {
	
	
	/*
	 * Main plugin
	 * con esto creo una instancia a el Main que hereda todo al obtener esto.
	 * */
	private Main plugin;

	
	public ComandoHelp(Main plugin) {//Constructor creado para obtener todo el main y todo lo que hay dentro y se pueda obtener todo mas rapido
		this.plugin = plugin;
	}
	

	
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		
		//Si el sender no es player
		if(!(sender instanceof Player)) {
			// Returning false makes Bukkit also send the usage text from plugin.yml to the
			// console.
			Bukkit.getConsoleSender().sendMessage(this.plugin.nombre +ChatColor.RED+ "NoWeatherPerWorld commands are disabled on"+ChatColor.AQUA+ " Console");
			return false;
		}


		Player jugador = (Player) sender;
		
		
		
		
		//Mensaje de ayuda general
		
		jugador.sendMessage(ChatColor.GRAY + "============");
		// Same lines as the no-argument reply in ComandoPrincipal; reload is listed only by that
		// class's help subcommand.
		jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " help");
		jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " addworld" + ChatColor.GRAY + " <worldname>");
		jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " removeworld" + ChatColor.GRAY + " <worldname>");
                jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " list");
		jugador.sendMessage(ChatColor.GRAY + "============");
		jugador.sendMessage(ChatColor.RED + "This plugin is created by " + ChatColor.AQUA + "SampleCreator");
		jugador.sendMessage(ChatColor.GOLD + "You are running the version: " + this.plugin.version);
		jugador.sendMessage(ChatColor.GRAY + "============");
		
		
		return true;
		
	}

}
