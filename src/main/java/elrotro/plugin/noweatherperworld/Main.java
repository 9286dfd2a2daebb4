package elrotro.plugin.noweatherperworld;

import elrotro.plugin.noweatherperworld.commands.ComandoHelp;
import elrotro.plugin.noweatherperworld.commands.ComandoPrincipal;
import elrotro.plugin.noweatherperworld.events.Lluvia;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * nombre and version are built once, when the plugin object is constructed, from the plugin.yml
 * data returned by getDescription().
 */
public class Main extends JavaPlugin {
	
	/*
	 * rutaConfig
	 * es la ruta que va buscar al archivo de config o lo va a crear
	 * */
	public String rutaConfig;
	
	/*
	 * pdffile
	 * es una variable para obtener toda la informacion del plugin.yml
	 * */
	PluginDescriptionFile pdffile = this.getDescription();
	
	
	/*
	 * Version
	 * esta variable obtiene la informacion de version extraida desde el pdffile
	 */
	public String version = ChatColor.GREEN + pdffile.getVersion();


	/*
	 * Nombre
	 * esta variable obtiene la informacion de nombre extraida desde el pdffile
	 */
	public String nombre = ChatColor.GOLD + "[" + ChatColor.AQUA + pdffile.getName() + ChatColor.GOLD + "]";
	
	
	
	@Override
	public void onEnable() {

		/* 
		 * Inicializar CFG
		 * Esto es para que el directorio config.yml sea leido y se cree automaticamente si es que no existe
		 * Luego "Inicializamos los EVENTOS y COMANDOS asi esten en otra clase
		 * 
		 * */
		
		//Mensaje de encendido del plugin
		Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.RED+" is now loaded without errors! "+ChatColor.AQUA+"(version: "+version+ChatColor.AQUA+")");
		
		// The config is prepared before the listener and the command executors are registered, so
		// config.yml is on disk before they can run.
		registerConfig();
		registerEvents();
		registrarComandos();
	}
	
	
	@Override
	public void onDisable() {
		//Mensaje de apagado del plugin
		Bukkit.getConsoleSender().sendMessage(nombre +ChatColor.AQUA+" is now disabled!,"+ChatColor.GREEN+" thank you for use it! :)");

	}
	
	/*
	 * Metodos registrar
	 * Estos son los metodos para registrar Eventos y Comandos
	 * */
	
	// Crear directorio de EVENTOS
	public void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        
        pm.registerEvents(new Lluvia(this), this);
    }
	
	// Creamos el directorio de COMANDOS
    public void registrarComandos() {
    	// getCommand returns null for a name not declared in plugin.yml, so both names here must
    	// match that file.
    	this.getCommand("NoWeatherPerWorld").setExecutor(new ComandoPrincipal(this));	
    	this.getCommand("nwpwhelp").setExecutor(new ComandoHelp(this));
    }
    
    // Creamos el DIRECTORIO y con esto ruta hacia el CONFIG
    public void registerConfig() {
		File config = new File(this.getDataFolder(), "config.yml");
		rutaConfig = config.getPath();
		
		// Defaults are copied and written only on first run; an existing config.yml is left as it
		// is, so defaults added later never reach it.
		if(!config.exists()) {
			this.getConfig().options().copyDefaults(true);
			saveConfig();
		}
	}
	
}
