/*
 * Carries a bindMap and an ordered bindA4List to whoever receives the event.
 */
package com.android.autohome.feature.home.event;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class HomeBindA4ListEvent {
	private HashMap<String, String> bindMap;
	private LinkedHashSet<String> bindA4List;

	/**
	 * Both collections are stored by reference, not copied, so changes the sender makes after
	 * construction show through the getters. The LinkedHashSet keeps its elements in insertion
	 * order.
	 */
	public HomeBindA4ListEvent(HashMap<String, String> bindMap, LinkedHashSet<String> bindA4List) {
		this.bindMap = bindMap;
		this.bindA4List = bindA4List;
	}

	public LinkedHashSet<String> getBindA4List() {
		return bindA4List;
	}

	public void setBindA4List(LinkedHashSet<String> bindA4List) {
		this.bindA4List = bindA4List;
	}

	public HashMap<String, String> getBindMap() {
		return bindMap;
	}

	public void setBindMap(HashMap<String, String> bindMap) {
		this.bindMap = bindMap;
	}
}
