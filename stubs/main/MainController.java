package main;

import coroutine.internal.ListFilter;
import data.StateHolder;
import store.KeyValueStore;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch builds
 * (ads.interstitial.AdEventForwarder kind 0): the sessions controller over its data source, state
 * and store. It keeps what it is given and does nothing with it.
 */
public final class MainController {
    public final ListFilter filter;
    public final StateHolder state;
    public final MainDataSource dataSource;
    public final MainViewModel viewModel;
    public final KeyValueStore store;

    public MainController(ListFilter filter, StateHolder state, MainDataSource dataSource, MainViewModel viewModel,
            KeyValueStore store) {
        this.filter = filter;
        this.state = state;
        this.dataSource = dataSource;
        this.viewModel = viewModel;
        this.store = store;
    }
}
