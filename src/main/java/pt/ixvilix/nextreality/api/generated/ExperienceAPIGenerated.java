/*
 * Abstract base of ExperienceAPI that adds no members to NRApiBase.
 */
package pt.ixvilix.nextreality.api.generated;

import pt.ixvilix.api.base.NRApiBase;

public abstract class ExperienceAPIGenerated extends NRApiBase {
}
