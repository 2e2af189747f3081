/*
 * Sets up the app's singleton repositories, managers and helpers in a fixed sequence when the
 * process starts, then posts an initialization event on the bus and starts analytics.
 */
package pt.ixvilix.nextreality;

import android.app.Application;

import pt.ixvilix.app.eventbus.action.InitializeAction;
import pt.ixvilix.app.helper.BusHelper;
import pt.ixvilix.nextreality.business.manager.ExperienceManager;
import pt.ixvilix.nextreality.business.repository.CacheRepository;
import pt.ixvilix.nextreality.business.repository.PersistenceRepository;
import pt.ixvilix.nextreality.helper.AnalyticsHelper;
import pt.ixvilix.nextreality.helper.NavigationHelper;
import pt.ixvilix.nextreality.helper.NextRealityHelper;

/**
 * Application class. Initializes the framework and analytics.
 */
public class NextRealityApplication extends Application {

    @Override
    public void onCreate() {
        // Setup runs before the superclass onCreate, so the singletons are configured by the time
        // it returns.
        initialization();
        super.onCreate();
    }

    /**
     * Framework initialization method
     */
    private void initialization() {
        CacheRepository.getInstance().setup();
        PersistenceRepository.getInstance().setup(this);
        CacheRepository.getInstance().setup();
        ExperienceManager.getInstance().setup(this);
        NavigationHelper.getInstance().setup(this);
        NextRealityHelper.getInstance().initialize(this, Constants.NEXT_REALITY_API_KEY);
        // The event is posted only after every setup call above has run; analytics is initialized
        // after it.
        BusHelper.getInstance().post(new InitializeAction());
        AnalyticsHelper.getInstance().initialize(this);
    }
}
