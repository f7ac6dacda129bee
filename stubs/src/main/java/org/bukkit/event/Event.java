// Stand-in for Bukkit's Event: what the stand-in server fires to the registered handlers.
package org.bukkit.event;

public abstract class Event {
}
