package pt.ixvilix.nextreality.business.action;

import pt.ixvilix.nextreality.business.action.generated.GetExperiencesActionGenerated;

/**
 * Custom action class. Use this class to customize the action.
 *
 */
public class GetExperiencesAction extends GetExperiencesActionGenerated {

    /**
     * Constructor.
     *
     *
     */
    public GetExperiencesAction() {
        // Takes no parameters and adds nothing to its generated parent.
        super();
    }
}
