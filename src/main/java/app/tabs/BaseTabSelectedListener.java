package app.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Declares nothing itself, so concrete subclasses must implement all of TabLayout.OnTabSelectedListener.
 */
public abstract class BaseTabSelectedListener implements TabLayout.OnTabSelectedListener {}
