// Stand-in for Bukkit, not Bukkit: a world's name and weather; a change of weather fires a WeatherChangeEvent.
package org.bukkit;

import org.bukkit.event.weather.WeatherChangeEvent;

public class World {
	private final Server server;
	private final String name;
	private boolean storm;

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		WeatherChangeEvent event = new WeatherChangeEvent(this, storm);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			this.storm = storm;
		}
	}
}
