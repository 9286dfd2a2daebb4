// Stand-in for Bukkit, not Bukkit: a player, who has every permission while an operator and none otherwise.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private boolean op;

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}
}
