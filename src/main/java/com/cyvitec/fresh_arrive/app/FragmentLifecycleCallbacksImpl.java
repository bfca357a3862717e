package com.cyvitec.fresh_arrive.app;

import androidx.fragment.app.FragmentManager;

/**
 * Registered for every fragment by GlobalConfiguration; it overrides none of the callbacks.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
