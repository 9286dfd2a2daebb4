/*
 * Handles the /NoWeatherPerWorld command for players by choosing a branch from the first argument:
 * list, removeworld, help, reload or addworld, with a help text when no argument is given. The
 * registered worlds live in the plugin config as a string list under "world.worlds". Add and
 * remove read that list, change it, set it back under the same key and save config.yml, while
 * reload rereads the file from disk. Console senders are turned away before any branch runs.
 * Returning true means the command was handled, while false makes Bukkit also send the usage text
 * from plugin.yml.
 */
package elrotro.plugin.noweatherperworld.commands;

import elrotro.plugin.noweatherperworld.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ComandoPrincipal implements CommandExecutor {
	
	
	/*
	 * Main plugin
	 * con esto creo una instancia a el Main que hereda todo al obtener esto.
	 * */
	private Main plugin;

	
	/**
	 * The stored plugin gives access to getConfig, saveConfig, reloadConfig and the nombre and
	 * version prefix strings used in every message.
	 */
	public ComandoPrincipal(Main plugin) {//Constructor creado para obtener todo el main y todo lo que hay dentro y se pueda obtener todo mas rapido
		this.plugin = plugin;
	}
	

	
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		
		//Si el sender no es player
		if(!(sender instanceof Player)) {
			// The rejection goes to the server console, not to the sender, and the false return
			// also triggers Bukkit's usage text.
			Bukkit.getConsoleSender().sendMessage(this.plugin.nombre +ChatColor.RED+ "NoWeatherPerWorld commands are disabled on"+ChatColor.AQUA+ " Console");
			return false;
		}

		//Si el sender es player
		Player jugador = (Player) sender;
		
		//Si el jugador pone algun argumento
		if(args.length > 0) {
			
                        // Each sub-command name is compared with equalsIgnoreCase, so "LIST" and
                        // "list" both match; any word not matched here reaches the final else
                        // branch.
                        if(args[0].equalsIgnoreCase("list")) {
                            // A player without noweather.admin gets no message here and drops
                            // through to the shared return false after the chain.
                            if(jugador.hasPermission("noweather.admin")) {
                                FileConfiguration config = plugin.getConfig();
                                // getStringList gives an empty list when the key is missing, so
                                // the loop then prints only the header lines.
                                List<String> worldlist = config.getStringList("world.worlds");
                                jugador.sendMessage(ChatColor.GRAY + "============");
                                jugador.sendMessage(this.plugin.nombre + ChatColor.GREEN + " List of Worlds:");
                                
                                for (int i = 0; i < worldlist.size(); i++) {
                                    String texto = worldlist.get(i);
                                    jugador.sendMessage("- " + texto);
                                }
                                // The listing ends by returning false, so Bukkit follows the list
                                // with the command's usage text.
                                return false;
                            }
                        } else if (args[0].equalsIgnoreCase("removeworld")) {
                            // A length of 1 means "removeworld" was typed with no name; any
                            // arguments after args[1] are ignored.
                            if(args.length == 1) {
                                jugador.sendMessage(ChatColor.GRAY + "============");
                                jugador.sendMessage(this.plugin.nombre +ChatColor.RED+ " Incorrect usage!, please try again.");
                                jugador.sendMessage(ChatColor.GRAY + "============");
                                
                                return true;
                            } else {
                                String worldc = args[1];//args 1 es el nombre del mundo
                                FileConfiguration config = plugin.getConfig();
                                List<String> worlds = plugin.getConfig().getStringList("world.worlds");//esto me obtiene la lista de mundos registrados
                                
                                // List.contains uses String.equals, so the match is
                                // case-sensitive: "World" does not match a stored "world". This
                                // check runs before the permission check.
                                if(!worlds.contains(worldc)){
                                    jugador.sendMessage(ChatColor.GRAY + "============");
                                    jugador.sendMessage(this.plugin.nombre +ChatColor.RED+ " The world selected doesnt exist in the config!");
                                    jugador.sendMessage(ChatColor.GRAY + "============");
                                    
                                    return true;
                                }
                                
                                if(jugador.hasPermission("noweather.admin")) {
                                    // remove(Object) drops only the first matching entry; the list
                                    // is then set back under the key and saved, so the removal
                                    // survives a restart. Without the permission, control falls to
                                    // the shared return false.
                                    worlds.remove(worldc);
                                    config.set("world.worlds", worlds);//se mete otra vez al config el array de worlds
                                    this.plugin.saveConfig();
                                    jugador.sendMessage(ChatColor.GRAY + "============");
                                    jugador.sendMessage(this.plugin.nombre +ChatColor.GREEN+ "You have deleted the world "+ChatColor.RED+worldc+ChatColor.GREEN+" from NoWeatherPerWorld!");
                                    jugador.sendMessage(ChatColor.GRAY + "============");
                                    
                                    return true;   
                                }
                              
                            }
                        }else if(args[0].equalsIgnoreCase("help")) {
                            
                            	// This help text also lists reload, which the no-argument help
                            	// further down leaves out.
                            	jugador.sendMessage(ChatColor.GRAY + "============");
                		jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " help");
                		jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " addworld" + ChatColor.GRAY + " <worldname>");
		                jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " removeworld" + ChatColor.GRAY + " <worldname>");
                                jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " list");
                                jugador.sendMessage(ChatColor.GREEN + "/nwpw" + ChatColor.RED + " reload");
                		jugador.sendMessage(ChatColor.GRAY + "============");
                		jugador.sendMessage(ChatColor.RED + "This plugin is created by " + ChatColor.AQUA + "SampleCreator");
                		jugador.sendMessage(ChatColor.GOLD + "You are running the version: " + this.plugin.version);
                		jugador.sendMessage(ChatColor.GRAY + "============");
                            
                            return true;
                        }else if(args[0].equalsIgnoreCase("reload")) {
			    
			    // Si la persona tiene el permiso 'noweather.admin'
			   if(jugador.hasPermission("noweather.admin")) {
			    	// reloadConfig rereads config.yml from disk, which is why add and remove call
			    	// saveConfig right away; otherwise a reload would discard their changes.
			    	plugin.reloadConfig();
			    	
			    	//mensajes varios
                                jugador.sendMessage(ChatColor.GRAY + "============");
				jugador.sendMessage(this.plugin.nombre +ChatColor.GREEN+ " The configuration of the plugin is now "+ChatColor.GOLD+"reloaded"+ChatColor.GREEN+"!");
				jugador.sendMessage(ChatColor.GRAY + "============");
				
				return true;
			    	
			    }
                        }else if(args[0].equalsIgnoreCase("addworld")) {
                            
                            // When the name is missing and the player lacks noweather.admin, no
                            // message is sent and the method returns false at the end of the
                            // chain.
                            if(args.length == 1) {
                                //Si no se ingresa el nombre del mundo
				if(jugador.hasPermission("noweather.admin")) {
					
					jugador.sendMessage(ChatColor.GRAY + "============");
					jugador.sendMessage(this.plugin.nombre +ChatColor.RED+ " Incorrect usage!, please try again.");
					jugador.sendMessage(ChatColor.GRAY + "============");
					
					return true;
				}
                                
                            }else{
                                
                                String worldc = args[1];//args 1 es el nombre del mundo
				// Bukkit.getWorld returns null when no loaded world has this name, so only worlds
				// loaded on the server can be added.
				World mundo = Bukkit.getWorld(worldc);//Inicializamos el objeto de el mundo 
				if(mundo == null){
					//Si el mundo no existe en el servidor
					jugador.sendMessage(ChatColor.GRAY + "============");
					jugador.sendMessage(this.plugin.nombre +ChatColor.RED+ " The world selected doesnt exist!");
					jugador.sendMessage(ChatColor.GRAY + "============");
					
					return true;
				}
				
				FileConfiguration config = plugin.getConfig();
				List<String> worlds = plugin.getConfig().getStringList("world.worlds");//esto me obtiene la lista de mundos registrados
				// If the config has no "world.worlds" key at all, nothing is added. For example,
				// with a config lacking that key, "/nwpw addworld world" sends no message and
				// returns false.
				if(config.contains("world.worlds")) {
					
					// The duplicate check and the stored entry use mundo.getName(), the server's
					// name for the world, while the success message repeats worldc exactly as the
					// player typed it.
					if(worlds.contains(mundo.getName())) {//si el mundo ya se encuentra en el array de la lista
						jugador.sendMessage(ChatColor.GRAY + "============");
						jugador.sendMessage(this.plugin.nombre +ChatColor.RED+ "You cant add this world because its already in the list!");
						jugador.sendMessage(ChatColor.GRAY + "============");
						
						return true;
					}
					
					if(jugador.hasPermission("noweather.admin")) {
						// The name is appended at the end of the list and saved at once, so /nwpw
						// list shows worlds in the order they were added.
						worlds.add(mundo.getName());
						config.set("world.worlds", worlds);//se mete otra vez al config el array de worlds
						this.plugin.saveConfig();
						
						jugador.sendMessage(ChatColor.GRAY + "============");
						jugador.sendMessage(this.plugin.nombre +ChatColor.GREEN+ " You have added the world "+ChatColor.GOLD+worldc+ChatColor.GREEN+" to NoWeather List!");
						jugador.sendMessage(ChatColor.GRAY + "============");
						
						return true;
					}
				}
                                
                            }
                        }else {
                            //si el comando no existe
                            jugador.sendMessage(this.plugin.nombre+ChatColor.RED+" This argument doesnt exist! please check everything in "+ChatColor.GREEN+"/nwpw help");
                            return true;
                        }
			
			// All branches that did not return, such as a missing permission or a missing config
			// key, end here with false.
			return false;
			
		}else {
			
			
			//Mensaje de ayuda general
			
			jugador.sendMessage(ChatColor.GRAY + "============");
			// With no arguments the player gets the help text without the reload line; the player
			// needs no permission to see it.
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

}
