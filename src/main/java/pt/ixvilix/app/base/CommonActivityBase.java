/*
 * Abstract activity whose onCreate sets the content view from getLayoutRes and then calls setup.
 * As a result, the layout's views already exist when a subclass's setup runs.
 */
package pt.ixvilix.app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class CommonActivityBase extends AppCompatActivity {
    private static final String TAG = "CommonActivityBase";

    //region Life cycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        setup();
    }


    //endregion

    //region Setup screen

    protected abstract int getLayoutRes();

    protected abstract void setup();

    protected abstract int getMenuRes();

    //endregion
}
