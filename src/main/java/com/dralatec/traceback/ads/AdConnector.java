/*
 * Connector that takes its name, URL and credentials from a ModuleConfig and its listener and SDK
 * version from an AdNetwork. init first loads web view script from the config's settings, if any,
 * then turns each qualifying config section into a SymbolScope chain. It registers an
 * AdListenerHub for each chain, and every hub shares the same dispatcher, network and rules.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.DralatecConnector;

import java.util.List;

public final class AdConnector extends DralatecConnector {

	private ModuleConfig config;
	private CommandDispatcher adFactory;
	private AdNetwork store;

	public AdConnector(Context ctx, ModuleConfig cfg, IAgent metrics, CommandDispatcher adFactory, AdNetwork store) {
		super(ctx, metrics);
		this.config = cfg;
		this.adFactory = adFactory;
		this.store = store;
	}

	@Override
	public final void init() {
		EventParams settings = this.config.getSettings();

		if (settings != null) {
			// An empty type selects the name-and-value form of loadWebViewJs; any other type is
			// passed on alone.
			if (TextUtils.isEmpty(settings.getType())) {
				loadWebViewJs(null, settings.getName(), settings.getValue());
			} else {
				loadWebViewJs(settings.getType());
			}

		}

		for (String str : this.config.getItems().keySet()) {
			ConfigSection section = (ConfigSection) this.config.getItems().get(str);

			// Only sections whose isEnabled returns false get a hub.
			if (!section.isEnabled()) {
				SymbolScope chain = buildChain(section);
				addAdListener(new AdListenerHub(this, this.adFactory, this.store, chain, this.config.getRules()));
			}
		}
	}

	/**
	 * Walks parents by using each section's description as a key into the same item map; e.g. A
	 * with description "B", and B whose description maps to nothing, yield SymbolScope(A,
	 * SymbolScope(B, null)).
	 */
	private SymbolScope buildChain(ConfigSection section) {
		if (section != null) {
			ConfigSection parent = (ConfigSection) this.config.getItems().get(section.getDescription());
			return new SymbolScope(section, buildChain(parent));
		}
		return null;
	}

	@Override
	public final String getName() {
		return this.config.getName();
	}

	@Override
	public final String getUrl() {
		return this.config.getUrl();
	}

	@Override
	public final String getToken() {
		return this.config.getToken();
	}

	@Override
	public final String getListener() {
		return this.store.getListener();
	}

	@Override
	public final String getFullSdkVersion() {
		return this.store.getFullSdkVersion();
	}

	@Override
	public final String getSecret() {
		return this.config.getSecret();
	}

	@Override
	public final String getSignature() {
		return this.config.getSignature();
	}

	@Override
	public final List<String> getAdFields() {
		return this.config.getTags();
	}
}
