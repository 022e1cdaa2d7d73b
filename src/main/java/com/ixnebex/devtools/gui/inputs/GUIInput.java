/*
 * Base for one-shot input listeners that hand the player's answer, typed as E, to onResult.
 */
package com.ixnebex.devtools.gui.inputs;

import org.bukkit.event.Listener;

public abstract class GUIInput<E> implements Listener{
	
	//Gets the result
	public abstract void onResult(E result);
	
}
