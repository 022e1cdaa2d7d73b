package com.ixnebex.devtools.utils;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

public class Chat {

	//Text that shows hover when pointed at and suggests suggest into the chat box when clicked
	public static TextComponent genHoverAndSuggestTextComponent(String text, String hover, String suggest) {
		TextComponent comp = new TextComponent(text);
		comp.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(hover)));
		comp.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, suggest));
		return comp;
	}
	
}
