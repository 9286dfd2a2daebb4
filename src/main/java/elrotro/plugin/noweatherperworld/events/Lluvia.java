/*
 * Blocks rain in the worlds named in the config list world.worlds by cancelling any weather change
 * there that would start rain; changes that clear the weather, and all changes in other worlds, go
 * ahead.
 */
package elrotro.plugin.noweatherperworld.events;

import elrotro.plugin.noweatherperworld.Main;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Lluvia implements Listener {

	private Main plugin;
	
	public Lluvia(Main plugin) {
		this.plugin = plugin;
	}
	
	
	@EventHandler
	public void AlLlover(final WeatherChangeEvent event) {
	//detectamos menaza de tormenta
		String worldName = event.getWorld().getName();
		// The list is read from the config on every event.
		List<String> worlds = plugin.getConfig().getStringList("world.worlds");
		if(worlds.contains(worldName)){
			// True means the change starts rain, so only starting rain is blocked.
			boolean rain = event.toWeatherState();
			if(rain == true){
				event.setCancelled(true);
				
			}
			
			
		}
		
		
		
		
		
		
		
		
	}
	
	
}
