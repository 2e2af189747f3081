/*
 * Abstract activity base whose layout and menu resource hooks return zero and whose setup step
 * does nothing.
 */
package pt.ixvilix.nextreality.ui.activity.generated;

import pt.ixvilix.app.base.CommonSingleActivityBase;

public abstract class MainActivityGenerated extends CommonSingleActivityBase {

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected int getMenuRes() {
        return 0;
    }

    @Override
    protected void setup() {}
}
