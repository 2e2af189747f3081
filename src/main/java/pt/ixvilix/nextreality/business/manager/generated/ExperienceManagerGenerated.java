/*
 * Receives action objects from the event bus and hands each to an abstract handler that a subclass
 * implements, with helpers that wrap results in event objects and post them back on the bus. setup
 * stores the context and registers the manager on the bus, so no action reaches it before that
 * call. The InitializeAction handler sends a start notice, runs the subclass initialization, sends
 * a finish notice and then sets isInitialized. Every other action handler first waits in
 * checkInitialization until that flag is true. Collaborators are taken from shared singletons at
 * construction and can be replaced through the setters.
 */
package pt.ixvilix.nextreality.business.manager.generated;

import android.content.Context;

import java.util.List;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.ManagerBase;
import pt.ixvilix.app.eventbus.action.InitializeAction;
import pt.ixvilix.app.eventbus.event.OnErrorEvent;
import pt.ixvilix.app.helper.BusHelper;
import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.action.AddFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.GetExperienceAction;
import pt.ixvilix.nextreality.business.action.GetExperiencesAction;
import pt.ixvilix.nextreality.business.action.GetFavoritesExperiencesAction;
import pt.ixvilix.nextreality.business.action.RemoveFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.SearchExperienceAction;
import pt.ixvilix.nextreality.business.action.SearchFavoriteExperienceAction;
import pt.ixvilix.nextreality.business.event.OnAddFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.business.event.OnExperienceEvent;
import pt.ixvilix.nextreality.business.event.OnExperiencesEvent;
import pt.ixvilix.nextreality.business.event.OnFavoriteExperiencesEvent;
import pt.ixvilix.nextreality.business.event.OnRemoveFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.business.repository.CacheRepository;
import pt.ixvilix.nextreality.business.repository.ExperienceApiRepository;
import pt.ixvilix.nextreality.business.repository.PersistenceRepository;

/**
 * Basic class for Nextreality app Experiences business logic.
 */
public abstract class ExperienceManagerGenerated extends ManagerBase {

    /**
     * Log tag passed to logHelper when the initialization wait is interrupted.
     */
    private static final String TAG = "ExperienceManagerGenerated";

    /**
     * Each collaborator defaults to the shared singleton of its type. Replacing busHelper must
     * happen before setup, because setup registers with whichever bus helper is current at that
     * moment.
     */
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    protected ExperienceApiRepository experienceApiRepository = ExperienceApiRepository.getInstance();
    protected CacheRepository cacheRepository = CacheRepository.getInstance();
    protected PersistenceRepository persistenceRepository = PersistenceRepository.getInstance();

    /**
     * Null until setup or setContext is called.
     */
    protected Context context;

    protected ExperienceManagerGenerated() {}

    public void setBusHelper(BusHelper busHelper) { this.busHelper = busHelper; }

    public void setLogHelper(LogHelper logHelper) { this.logHelper = logHelper; }

    public void setExperienceApiRepository(ExperienceApiRepository rep) { this.experienceApiRepository = rep; }

    public void setCacheRepository(CacheRepository rep) { this.cacheRepository = rep; }

    public void setPersistenceRepository(PersistenceRepository rep) { this.persistenceRepository = rep; }

    public void setContext (Context cont) { this.context = cont; }

    /**
     * The context is stored first, then this manager is registered so the bus can deliver the
     * onEventAsync handlers below.
     */
    public void setup(Context cont) {
        setContext(cont);
        busHelper.register(this);
    }

    /**
     * The flag is set only after the finish notice has been sent, so handlers waiting in
     * checkInitialization resume after it. If HandleInitializeAction throws, no finish notice is
     * sent and the flag stays false.
     */
    public void onEventAsync(InitializeAction action) {
        sendOnInitializationStarted();

        HandleInitializeAction();

        sendOnInitializedEvent();
        isInitialized = true;
    }

    /**
     * Each action handler from here down blocks in checkInitialization before calling its subclass
     * handler, so actions posted before initialization finishes are held until it completes.
     */
    public void onEventAsync(GetExperiencesAction action) {
        checkInitialization();
        HandleGetExperiencesAction(action);
    }

    public void onEventAsync(GetExperienceAction action) {
        checkInitialization();
        HandleGetExperienceAction(action);
    }

    public void onEventAsync(SearchExperienceAction action) {
        checkInitialization();
        HandleSearchExperienceAction(action);
    }

    public void onEventAsync(SearchFavoriteExperienceAction action) {
        checkInitialization();
        HandleSearchFavoriteExperienceAction(action);
    }

    public void onEventAsync(GetFavoritesExperiencesAction action) {
        checkInitialization();
        HandleGetFavoritesExperiencesAction(action);
    }

    public void onEventAsync(AddFavoriteExperiencesAction action) {
        checkInitialization();
        HandleAddFavoriteExperiencesAction(action);
    }

    public void onEventAsync(RemoveFavoriteExperiencesAction action) {
        checkInitialization();
        HandleRemoveFavoriteExperiencesAction(action);
    }

    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    /**
     * Builds the event around the action that caused it, posts it and returns the same instance so
     * the caller can also use it. Each sendOn method below follows this pattern with its own
     * payload.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase action, int errorCode, String message) {
        OnErrorEvent onErrorEvent = new OnErrorEvent(action, errorCode, message);
        busHelper.post(onErrorEvent);
        return onErrorEvent;
    }

    public OnExperiencesEvent sendOnExperiencesEvent(ActionBase action, List<ExperienceGroupModel> experiences) {
        OnExperiencesEvent onExperiencesEvent = new OnExperiencesEvent(action, experiences);
        busHelper.post(onExperiencesEvent);
        return onExperiencesEvent;
    }

    /**
     * The boolean result travels in the event with the single experience and the action that asked
     * for it.
     */
    public OnExperienceEvent sendOnExperienceEvent(ActionBase action, ExperienceGroupModel experience, boolean result ) {
        OnExperienceEvent onExperienceEvent = new OnExperienceEvent(action, experience, result);
        busHelper.post(onExperienceEvent);
        return onExperienceEvent;
    }

    public OnFavoriteExperiencesEvent sendOnFavoriteExperiencesEvent(ActionBase action, List<ExperienceGroupModel> experiences) {
        OnFavoriteExperiencesEvent onFavoriteExperiencesEvent = new OnFavoriteExperiencesEvent(action, experiences);
        busHelper.post(onFavoriteExperiencesEvent);
        return onFavoriteExperiencesEvent;
    }

    public OnAddFavoriteExperiencesResultEvent sendOnAddFavoriteExperiencesResultEvent(ActionBase action, boolean isAdded) {
        OnAddFavoriteExperiencesResultEvent onEvent = new OnAddFavoriteExperiencesResultEvent(action, isAdded);
        busHelper.post(onEvent);
        return onEvent;
    }

    public OnRemoveFavoriteExperiencesResultEvent sendOnRemoveFavoriteExperiencesResultEvent(ActionBase action, boolean isRemoved) {
        OnRemoveFavoriteExperiencesResultEvent onEvent = new OnRemoveFavoriteExperiencesResultEvent(action, isRemoved);
        busHelper.post(onEvent);
        return onEvent;
    }


    /**
     * One subclass hook per action type. HandleInitializeAction runs before the flag is set, and
     * the other hooks run only after checkInitialization has seen it set.
     */
    public abstract void HandleInitializeAction();

    public abstract void HandleGetExperiencesAction(GetExperiencesAction action);

    public abstract void HandleGetExperienceAction(GetExperienceAction action);

    public abstract void HandleSearchExperienceAction(SearchExperienceAction action);

    public abstract void HandleSearchFavoriteExperienceAction(SearchFavoriteExperienceAction action);

    public abstract void HandleGetFavoritesExperiencesAction(GetFavoritesExperiencesAction action);

    public abstract void HandleRemoveFavoriteExperiencesAction(RemoveFavoriteExperiencesAction action);

    public abstract void HandleAddFavoriteExperiencesAction(AddFavoriteExperiencesAction action);


    /**
     * Set to true only by the InitializeAction handler, after initialization has finished. It is
     * read by checkInitialization on other threads, hence volatile.
     */
    protected volatile boolean isInitialized = false;

    /**
     * Polls the flag every 10 milliseconds. An interrupt is logged and the loop continues, so the
     * method returns only once isInitialized is true, and until InitializeAction completes the
     * calling thread keeps waiting.
     */
    protected void checkInitialization() {
        while(!isInitialized){
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                this.logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }


}
