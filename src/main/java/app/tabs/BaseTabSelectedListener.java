package app.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Declares nothing itself, so concrete subclasses must implement all of TabLayout.OnTabSelectedListener.
 */
public interface BaseTabSelectedListener extends TabLayout.OnTabSelectedListener {}
